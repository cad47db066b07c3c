/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CorrelationPropertyRetrievalExpression. */
package org.eclipse.bpmn2;

public interface CorrelationPropertyRetrievalExpression extends BaseElement {
	default FormalExpression getMessagePath() { return (FormalExpression) eGet(eClass().getEStructuralFeature("messagePath")); }
	default void setMessagePath(FormalExpression value) { eSet(eClass().getEStructuralFeature("messagePath"), value); }
	default Message getMessageRef() { return (Message) eGet(eClass().getEStructuralFeature("messageRef")); }
	default void setMessageRef(Message value) { eSet(eClass().getEStructuralFeature("messageRef"), value); }
}
