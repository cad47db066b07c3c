/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): InputOutputSpecification. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface InputOutputSpecification extends BaseElement {
	default List<DataInput> getDataInputs() { return (List<DataInput>) eGet(eClass().getEStructuralFeature("dataInputs")); }
	default List<DataOutput> getDataOutputs() { return (List<DataOutput>) eGet(eClass().getEStructuralFeature("dataOutputs")); }
	default List<InputSet> getInputSets() { return (List<InputSet>) eGet(eClass().getEStructuralFeature("inputSets")); }
	default List<OutputSet> getOutputSets() { return (List<OutputSet>) eGet(eClass().getEStructuralFeature("outputSets")); }
}
