/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype): the factory of the model. */
package org.eclipse.bpel.model.partnerlinktype;

import org.eclipse.bpel.model.partnerlinktype.impl.*;
import org.eclipse.emf.ecore.EFactory;

public interface PartnerlinktypeFactory extends EFactory {

	PartnerlinktypeFactory eINSTANCE = new PartnerlinktypeFactoryImpl();

	default PartnerLinkType createPartnerLinkType() { return new PartnerLinkTypeImpl(); }
	default Role createRole() { return new RoleImpl(); }
}
