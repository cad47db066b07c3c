/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Import. */
package org.eclipse.bpmn2;

import org.eclipse.emf.ecore.EObject;

public interface Import extends EObject {
	default String getImportType() { return (String) eGet(eClass().getEStructuralFeature("importType")); }
	default void setImportType(String value) { eSet(eClass().getEStructuralFeature("importType"), value); }
	default String getLocation() { return (String) eGet(eClass().getEStructuralFeature("location")); }
	default void setLocation(String value) { eSet(eClass().getEStructuralFeature("location"), value); }
	default String getNamespace() { return (String) eGet(eClass().getEStructuralFeature("namespace")); }
	default void setNamespace(String value) { eSet(eClass().getEStructuralFeature("namespace"), value); }
}
