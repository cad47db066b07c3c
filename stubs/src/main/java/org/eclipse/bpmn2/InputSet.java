/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): InputSet. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface InputSet extends BaseElement {
	default List<DataInput> getDataInputRefs() { return (List<DataInput>) eGet(eClass().getEStructuralFeature("dataInputRefs")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
