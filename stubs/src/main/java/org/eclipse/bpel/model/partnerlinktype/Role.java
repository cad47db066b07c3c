/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype): Role. */
package org.eclipse.bpel.model.partnerlinktype;

import org.eclipse.wst.wsdl.ExtensibilityElement;

public interface Role extends ExtensibilityElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Object getPortType() { return (Object) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(Object value) { eSet(eClass().getEStructuralFeature("portType"), value); }
}
