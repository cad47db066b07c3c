/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Extension. */
package org.eclipse.bpel.model;

public interface Extension extends BPELExtensibleElement {
	default String getNamespace() { return (String) eGet(eClass().getEStructuralFeature("namespace")); }
	default void setNamespace(String value) { eSet(eClass().getEStructuralFeature("namespace"), value); }
	default void setMustUnderstand(Boolean value) { eSet(eClass().getEStructuralFeature("mustUnderstand"), value); }
}
