/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Error. */
package org.eclipse.bpmn2;

public interface Error extends RootElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default ItemDefinition getStructureRef() { return (ItemDefinition) eGet(eClass().getEStructuralFeature("structureRef")); }
	default void setStructureRef(ItemDefinition value) { eSet(eClass().getEStructuralFeature("structureRef"), value); }
}
