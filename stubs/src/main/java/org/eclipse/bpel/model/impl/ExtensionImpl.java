/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Extension. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Extension;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ExtensionImpl extends WSDLElementImpl implements Extension {
}
