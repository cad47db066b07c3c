/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): FormalExpression. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.FormalExpression;

public class FormalExpressionImpl extends BaseElementImpl implements FormalExpression {
}
