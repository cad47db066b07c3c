/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): PartnerLink. */
package org.eclipse.bpel.model;

import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.Role;

public interface PartnerLink extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default void setPartnerLinkType(PartnerLinkType value) { eSet(eClass().getEStructuralFeature("partnerLinkType"), value); }
	default Role getMyRole() { return (Role) eGet(eClass().getEStructuralFeature("myRole")); }
	default void setMyRole(Role value) { eSet(eClass().getEStructuralFeature("myRole"), value); }
	default Role getPartnerRole() { return (Role) eGet(eClass().getEStructuralFeature("partnerRole")); }
	default void setPartnerRole(Role value) { eSet(eClass().getEStructuralFeature("partnerRole"), value); }
}
