/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Process. */
package org.eclipse.bpmn2;

import java.util.List;

/**
 * Lacks the isIsExecutable accessors that the Eclipse BPMN2 Process has.
 */
@SuppressWarnings("unchecked")
public interface Process extends CallableElement, FlowElementsContainer {
	default List<Property> getProperties() { return (List<Property>) eGet(eClass().getEStructuralFeature("properties")); }
	default Collaboration getDefinitionalCollaborationRef() { return (Collaboration) eGet(eClass().getEStructuralFeature("definitionalCollaborationRef")); }
	default void setDefinitionalCollaborationRef(Collaboration value) { eSet(eClass().getEStructuralFeature("definitionalCollaborationRef"), value); }
}
