/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CallableElement. */
package org.eclipse.bpmn2;

public interface CallableElement extends RootElement {
	/**
	 * Write-only here; the Eclipse BPMN2 CallableElement also has getIoSpecification.
	 */
	default void setIoSpecification(InputOutputSpecification value) { eSet(eClass().getEStructuralFeature("ioSpecification"), value); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
