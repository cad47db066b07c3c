/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ServiceTask. */
package org.eclipse.bpmn2;

public interface ServiceTask extends Task {
	default Operation getOperationRef() { return (Operation) eGet(eClass().getEStructuralFeature("operationRef")); }
	default void setOperationRef(Operation value) { eSet(eClass().getEStructuralFeature("operationRef"), value); }
}
