/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties): Property. */
package org.eclipse.bpel.model.messageproperties;

import org.eclipse.wst.wsdl.ExtensibilityElement;

public interface Property extends ExtensibilityElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Object getType() { return (Object) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(Object value) { eSet(eClass().getEStructuralFeature("type"), value); }
}
