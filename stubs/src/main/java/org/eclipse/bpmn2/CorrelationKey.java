/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CorrelationKey. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface CorrelationKey extends BaseElement {
	default List<CorrelationProperty> getCorrelationPropertyRef() { return (List<CorrelationProperty>) eGet(eClass().getEStructuralFeature("correlationPropertyRef")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
