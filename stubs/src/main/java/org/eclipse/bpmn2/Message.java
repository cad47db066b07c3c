/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Message. */
package org.eclipse.bpmn2;

public interface Message extends RootElement {
	default ItemDefinition getItemRef() { return (ItemDefinition) eGet(eClass().getEStructuralFeature("itemRef")); }
	default void setItemRef(ItemDefinition value) { eSet(eClass().getEStructuralFeature("itemRef"), value); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
