/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ItemAwareElement. */
package org.eclipse.bpmn2;

public interface ItemAwareElement extends BaseElement {
	default ItemDefinition getItemSubjectRef() { return (ItemDefinition) eGet(eClass().getEStructuralFeature("itemSubjectRef")); }
	default void setItemSubjectRef(ItemDefinition value) { eSet(eClass().getEStructuralFeature("itemSubjectRef"), value); }
}
