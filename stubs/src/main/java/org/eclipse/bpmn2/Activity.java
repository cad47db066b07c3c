/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Activity. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Activity extends FlowNode {
	/**
	 * Only a setter for ioSpecification is given here; the Eclipse BPMN2 Activity also has
	 * getIoSpecification.
	 */
	default void setIoSpecification(InputOutputSpecification value) { eSet(eClass().getEStructuralFeature("ioSpecification"), value); }
	default List<Property> getProperties() { return (List<Property>) eGet(eClass().getEStructuralFeature("properties")); }
	default List<DataInputAssociation> getDataInputAssociations() { return (List<DataInputAssociation>) eGet(eClass().getEStructuralFeature("dataInputAssociations")); }
	default List<DataOutputAssociation> getDataOutputAssociations() { return (List<DataOutputAssociation>) eGet(eClass().getEStructuralFeature("dataOutputAssociations")); }
	default LoopCharacteristics getLoopCharacteristics() { return (LoopCharacteristics) eGet(eClass().getEStructuralFeature("loopCharacteristics")); }
	default void setLoopCharacteristics(LoopCharacteristics value) { eSet(eClass().getEStructuralFeature("loopCharacteristics"), value); }
	default List<BoundaryEvent> getBoundaryEventRefs() { return (List<BoundaryEvent>) eGet(eClass().getEStructuralFeature("boundaryEventRefs")); }
	default SequenceFlow getDefault() { return (SequenceFlow) eGet(eClass().getEStructuralFeature("default")); }
}
