/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Collaboration. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Collaboration extends RootElement {
	default List<Participant> getParticipants() { return (List<Participant>) eGet(eClass().getEStructuralFeature("participants")); }
	default List<ConversationNode> getConversations() { return (List<ConversationNode>) eGet(eClass().getEStructuralFeature("conversations")); }
	default List<ConversationLink> getConversationLinks() { return (List<ConversationLink>) eGet(eClass().getEStructuralFeature("conversationLinks")); }
	default List<CorrelationKey> getCorrelationKeys() { return (List<CorrelationKey>) eGet(eClass().getEStructuralFeature("correlationKeys")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
