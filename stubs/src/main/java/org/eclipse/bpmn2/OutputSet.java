/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): OutputSet. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface OutputSet extends BaseElement {
	default List<DataOutput> getDataOutputRefs() { return (List<DataOutput>) eGet(eClass().getEStructuralFeature("dataOutputRefs")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
