/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ConversationLink. */
package org.eclipse.bpmn2;

public interface ConversationLink extends BaseElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default InteractionNode getSourceRef() { return (InteractionNode) eGet(eClass().getEStructuralFeature("sourceRef")); }
	default void setSourceRef(InteractionNode value) { eSet(eClass().getEStructuralFeature("sourceRef"), value); }
	default InteractionNode getTargetRef() { return (InteractionNode) eGet(eClass().getEStructuralFeature("targetRef")); }
	default void setTargetRef(InteractionNode value) { eSet(eClass().getEStructuralFeature("targetRef"), value); }
}
