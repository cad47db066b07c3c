/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ExclusiveGateway. */
package org.eclipse.bpmn2;

public interface ExclusiveGateway extends Gateway {
	default SequenceFlow getDefault() { return (SequenceFlow) eGet(eClass().getEStructuralFeature("default")); }
}
