/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Property. */
package org.eclipse.bpmn2;

public interface Property extends ItemAwareElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
