/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): CorrelationPropertyRetrievalExpression. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.CorrelationPropertyRetrievalExpression;

public class CorrelationPropertyRetrievalExpressionImpl extends BaseElementImpl implements CorrelationPropertyRetrievalExpression {
}
