/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): If. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.If;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class IfImpl extends WSDLElementImpl implements If {
}
