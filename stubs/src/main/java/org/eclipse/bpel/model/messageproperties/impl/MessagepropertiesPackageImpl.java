/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties.impl): the package of the BPEL partner
 * link types, WSDL extensibility elements, built at run time (see Bpmn2PackageImpl.define for the notation).
 */
package org.eclipse.bpel.model.messageproperties.impl;

import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesPackage;
import org.eclipse.bpmn2.impl.Bpmn2PackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.wst.wsdl.WSDLPackage;

public class MessagepropertiesPackageImpl extends EPackageImpl implements MessagepropertiesPackage {

	private static final String[] CLASSES = {
		"Property:ExtensibilityElement|name:String;type:Object",
		"PropertyAlias:ExtensibilityElement|propertyName:Object;messageType:Object;part:String;query:Query",
		"Query:ExtensibilityElement|queryLanguage:String;value:String",
	};

	public static MessagepropertiesPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof MessagepropertiesPackage) {
			return (MessagepropertiesPackage) registered;
		}
		MessagepropertiesPackageImpl thePackage = new MessagepropertiesPackageImpl();
		Bpmn2PackageImpl.define(thePackage, "org.eclipse.bpel.model.messageproperties", CLASSES,
				WSDLPackage.eINSTANCE.getEClassifier("ExtensibilityElement"));
		return thePackage;
	}

	private MessagepropertiesPackageImpl() {
		super(eNS_URI, MessagepropertiesFactory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("messageproperties");
		setNsPrefix("vprop");
	}
}
