/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Empty. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Empty;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class EmptyImpl extends WSDLElementImpl implements Empty {
}
