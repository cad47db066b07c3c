/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CatchEvent. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface CatchEvent extends Event {
	default List<DataOutput> getDataOutputs() { return (List<DataOutput>) eGet(eClass().getEStructuralFeature("dataOutputs")); }
	default List<DataOutputAssociation> getDataOutputAssociation() { return (List<DataOutputAssociation>) eGet(eClass().getEStructuralFeature("dataOutputAssociation")); }
	/**
	 * Write-only here; the Eclipse BPMN2 CatchEvent also has getOutputSet.
	 */
	default void setOutputSet(OutputSet value) { eSet(eClass().getEStructuralFeature("outputSet"), value); }
	default List<EventDefinition> getEventDefinitions() { return (List<EventDefinition>) eGet(eClass().getEStructuralFeature("eventDefinitions")); }
}
