/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype): the package of the partner link types. */
package org.eclipse.bpel.model.partnerlinktype;

import org.eclipse.emf.ecore.EPackage;

public interface PartnerlinktypePackage extends EPackage {

	String eNS_URI = "http://docs.oasis-open.org/wsbpel/2.0/plnktype";

	PartnerlinktypePackage eINSTANCE = org.eclipse.bpel.model.partnerlinktype.impl.PartnerlinktypePackageImpl.init();
}
