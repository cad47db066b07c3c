/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): the package of the BPEL 2.0 model. */
package org.eclipse.bpel.model;

import org.eclipse.emf.ecore.EPackage;

public interface BPELPackage extends EPackage {

	String eNS_URI = "http://docs.oasis-open.org/wsbpel/2.0/process/executable";

	BPELPackage eINSTANCE = org.eclipse.bpel.model.impl.BPELPackageImpl.init();
}
