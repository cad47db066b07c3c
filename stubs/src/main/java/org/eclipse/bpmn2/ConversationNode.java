/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ConversationNode. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface ConversationNode extends BaseElement, InteractionNode {
	default List<Participant> getParticipantRefs() { return (List<Participant>) eGet(eClass().getEStructuralFeature("participantRefs")); }
	default List<CorrelationKey> getCorrelationKeys() { return (List<CorrelationKey>) eGet(eClass().getEStructuralFeature("correlationKeys")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
