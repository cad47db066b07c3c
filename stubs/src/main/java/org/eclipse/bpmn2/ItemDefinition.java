/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ItemDefinition. */
package org.eclipse.bpmn2;

/**
 * Setters only for these two; Eclipse BPMN2 also has isIsCollection and getItemKind.
 */
public interface ItemDefinition extends RootElement {
	default void setIsCollection(boolean value) { eSet(eClass().getEStructuralFeature("isCollection"), value); }
	default void setItemKind(ItemKind value) { eSet(eClass().getEStructuralFeature("itemKind"), value); }
	default String getStructureRef() { return (String) eGet(eClass().getEStructuralFeature("structureRef")); }
	default void setStructureRef(String value) { eSet(eClass().getEStructuralFeature("structureRef"), value); }
}
