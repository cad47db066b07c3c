/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ThrowEvent. */
package org.eclipse.bpmn2;

import java.util.List;

/**
 * Features are looked up by name through eGet, not generated fields.
 */
@SuppressWarnings("unchecked")
public interface ThrowEvent extends Event {
	default List<DataInput> getDataInputs() { return (List<DataInput>) eGet(eClass().getEStructuralFeature("dataInputs")); }
	default List<DataInputAssociation> getDataInputAssociation() { return (List<DataInputAssociation>) eGet(eClass().getEStructuralFeature("dataInputAssociation")); }
	default void setInputSet(InputSet value) { eSet(eClass().getEStructuralFeature("inputSet"), value); }
	default List<EventDefinition> getEventDefinitions() { return (List<EventDefinition>) eGet(eClass().getEStructuralFeature("eventDefinitions")); }
}
