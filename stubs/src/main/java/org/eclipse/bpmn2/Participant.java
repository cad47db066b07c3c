/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Participant. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Participant extends BaseElement, InteractionNode {
	default List<Interface> getInterfaceRefs() { return (List<Interface>) eGet(eClass().getEStructuralFeature("interfaceRefs")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Process getProcessRef() { return (Process) eGet(eClass().getEStructuralFeature("processRef")); }
	default void setProcessRef(Process value) { eSet(eClass().getEStructuralFeature("processRef"), value); }
}
