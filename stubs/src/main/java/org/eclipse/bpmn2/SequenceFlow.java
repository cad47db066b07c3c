/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): SequenceFlow. */
package org.eclipse.bpmn2;

/**
 * Lacks getConditionExpression, which the Eclipse BPMN2 SequenceFlow has.
 */
public interface SequenceFlow extends FlowElement {
	default FlowNode getSourceRef() { return (FlowNode) eGet(eClass().getEStructuralFeature("sourceRef")); }
	default void setSourceRef(FlowNode value) { eSet(eClass().getEStructuralFeature("sourceRef"), value); }
	default FlowNode getTargetRef() { return (FlowNode) eGet(eClass().getEStructuralFeature("targetRef")); }
	default void setTargetRef(FlowNode value) { eSet(eClass().getEStructuralFeature("targetRef"), value); }
}
