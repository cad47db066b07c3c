/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Extensions. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Extensions;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ExtensionsImpl extends WSDLElementImpl implements Extensions {
}
