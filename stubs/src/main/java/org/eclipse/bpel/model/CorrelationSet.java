/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): CorrelationSet. */
package org.eclipse.bpel.model;

import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface CorrelationSet extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default EList<Property> getProperties() { return (EList<Property>) eGet(eClass().getEStructuralFeature("properties")); }
}
