/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties): the package of the message properties. */
package org.eclipse.bpel.model.messageproperties;

import org.eclipse.emf.ecore.EPackage;

public interface MessagepropertiesPackage extends EPackage {

	String eNS_URI = "http://docs.oasis-open.org/wsbpel/2.0/varprop";

	MessagepropertiesPackage eINSTANCE = org.eclipse.bpel.model.messageproperties.impl.MessagepropertiesPackageImpl.init();
}
