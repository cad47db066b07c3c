/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Interface. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Interface extends RootElement {
	default List<Operation> getOperations() { return (List<Operation>) eGet(eClass().getEStructuralFeature("operations")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
