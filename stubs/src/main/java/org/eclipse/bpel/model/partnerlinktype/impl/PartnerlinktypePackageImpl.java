/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype.impl): the package of the BPEL partner
 * link types, WSDL extensibility elements, built at run time (see Bpmn2PackageImpl.define for the notation).
 */
package org.eclipse.bpel.model.partnerlinktype.impl;

import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypePackage;
import org.eclipse.bpmn2.impl.Bpmn2PackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.wst.wsdl.WSDLPackage;

public class PartnerlinktypePackageImpl extends EPackageImpl implements PartnerlinktypePackage {

	private static final String[] CLASSES = {
		"PartnerLinkType:ExtensibilityElement|name:String;role:Role*",
		"Role:ExtensibilityElement|name:String;portType:Object",
	};

	public static PartnerlinktypePackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof PartnerlinktypePackage) {
			return (PartnerlinktypePackage) registered;
		}
		PartnerlinktypePackageImpl thePackage = new PartnerlinktypePackageImpl();
		Bpmn2PackageImpl.define(thePackage, "org.eclipse.bpel.model.partnerlinktype", CLASSES,
				WSDLPackage.eINSTANCE.getEClassifier("ExtensibilityElement"));
		return thePackage;
	}

	private PartnerlinktypePackageImpl() {
		super(eNS_URI, PartnerlinktypeFactory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("partnerlinktype");
		setNsPrefix("plnk");
	}
}
