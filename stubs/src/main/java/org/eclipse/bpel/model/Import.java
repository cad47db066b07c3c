/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Import. */
package org.eclipse.bpel.model;

public interface Import extends BPELExtensibleElement {
	default String getNamespace() { return (String) eGet(eClass().getEStructuralFeature("namespace")); }
	default void setNamespace(String value) { eSet(eClass().getEStructuralFeature("namespace"), value); }
	default String getLocation() { return (String) eGet(eClass().getEStructuralFeature("location")); }
	default void setLocation(String value) { eSet(eClass().getEStructuralFeature("location"), value); }
	default String getImportType() { return (String) eGet(eClass().getEStructuralFeature("importType")); }
	default void setImportType(String value) { eSet(eClass().getEStructuralFeature("importType"), value); }
}
