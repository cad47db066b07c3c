/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): the package of the WSDL 1.1 model. */
package org.eclipse.wst.wsdl;

import org.eclipse.emf.ecore.EPackage;

public interface WSDLPackage extends EPackage {

	String eNS_URI = "http://www.ibm.com/wsdl/2003/WSDL";

	WSDLPackage eINSTANCE = org.eclipse.wst.wsdl.internal.impl.WSDLPackageImpl.init();
}
