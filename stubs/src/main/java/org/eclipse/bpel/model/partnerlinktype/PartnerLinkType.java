/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype): PartnerLinkType. */
package org.eclipse.bpel.model.partnerlinktype;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.wsdl.ExtensibilityElement;

@SuppressWarnings("unchecked")
public interface PartnerLinkType extends ExtensibilityElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default EList<Role> getRole() { return (EList<Role>) eGet(eClass().getEStructuralFeature("role")); }
}
