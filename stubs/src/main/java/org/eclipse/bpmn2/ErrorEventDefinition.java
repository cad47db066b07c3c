/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ErrorEventDefinition. */
package org.eclipse.bpmn2;

public interface ErrorEventDefinition extends EventDefinition {
	default Error getErrorRef() { return (Error) eGet(eClass().getEStructuralFeature("errorRef")); }
	default void setErrorRef(Error value) { eSet(eClass().getEStructuralFeature("errorRef"), value); }
}
