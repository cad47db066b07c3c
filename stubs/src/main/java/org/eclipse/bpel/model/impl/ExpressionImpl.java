/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Expression. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Expression;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ExpressionImpl extends WSDLElementImpl implements Expression {
}
