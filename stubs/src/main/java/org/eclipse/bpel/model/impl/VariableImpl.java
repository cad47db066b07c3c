/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Variable. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Variable;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class VariableImpl extends WSDLElementImpl implements Variable {
}
