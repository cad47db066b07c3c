/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): PartnerRole. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface PartnerRole extends RootElement {
	default List<Participant> getParticipantRef() { return (List<Participant>) eGet(eClass().getEStructuralFeature("participantRef")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
