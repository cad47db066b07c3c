/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Expression. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Expression;

public class ExpressionImpl extends BaseElementImpl implements Expression {
}
