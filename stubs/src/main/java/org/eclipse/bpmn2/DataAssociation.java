/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataAssociation. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface DataAssociation extends BaseElement {
	default List<ItemAwareElement> getSourceRef() { return (List<ItemAwareElement>) eGet(eClass().getEStructuralFeature("sourceRef")); }
	default ItemAwareElement getTargetRef() { return (ItemAwareElement) eGet(eClass().getEStructuralFeature("targetRef")); }
	default void setTargetRef(ItemAwareElement value) { eSet(eClass().getEStructuralFeature("targetRef"), value); }
}
