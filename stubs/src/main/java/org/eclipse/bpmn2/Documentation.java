/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Documentation. */
package org.eclipse.bpmn2;

public interface Documentation extends BaseElement {
	default String getText() { return (String) eGet(eClass().getEStructuralFeature("text")); }
	default void setText(String value) { eSet(eClass().getEStructuralFeature("text"), value); }
}
