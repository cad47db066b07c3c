/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataInput. */
package org.eclipse.bpmn2;

public interface DataInput extends ItemAwareElement {
	/**
	 * Write-only here; the Eclipse BPMN2 DataInput also has isIsCollection.
	 */
	default void setIsCollection(boolean value) { eSet(eClass().getEStructuralFeature("isCollection"), value); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
