/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Query. */
package org.eclipse.bpel.model;

public interface Query extends BPELExtensibleElement {
	default String getQueryLanguage() { return (String) eGet(eClass().getEStructuralFeature("queryLanguage")); }
	default void setQueryLanguage(String value) { eSet(eClass().getEStructuralFeature("queryLanguage"), value); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
