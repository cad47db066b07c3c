/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CorrelationProperty. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface CorrelationProperty extends RootElement {
	default List<CorrelationPropertyRetrievalExpression> getCorrelationPropertyRetrievalExpression() { return (List<CorrelationPropertyRetrievalExpression>) eGet(eClass().getEStructuralFeature("correlationPropertyRetrievalExpression")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default ItemDefinition getType() { return (ItemDefinition) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(ItemDefinition value) { eSet(eClass().getEStructuralFeature("type"), value); }
}
