/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): FlowElement. */
package org.eclipse.bpmn2;

public interface FlowElement extends BaseElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
