/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): ElseIf. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.ElseIf;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ElseIfImpl extends WSDLElementImpl implements ElseIf {
}
