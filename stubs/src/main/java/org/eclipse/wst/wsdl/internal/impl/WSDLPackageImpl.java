/*
 * Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): the WSDL 1.1 model package, built
 * at run time from the class table below (see Bpmn2PackageImpl.define for its notation).
 */
package org.eclipse.wst.wsdl.internal.impl;

import javax.xml.namespace.QName;

import org.eclipse.bpmn2.impl.Bpmn2PackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.eclipse.wst.wsdl.WSDLPackage;
import org.eclipse.xsd.XSDPackage;
import org.w3c.dom.Element;

public class WSDLPackageImpl extends EPackageImpl implements WSDLPackage {

	/**
	 * Unlike WST's package, the table defines no Binding classes, so Definition has no bindings;
	 * WSDLResourceImpl keeps wsdl:binding elements as unknown extensibility elements.
	 */
	private static final String[] CLASSES = {
		"!WSDLElement|enclosingDefinition:Definition&-",
		"!ExtensibleElement:WSDLElement|eExtensibilityElements:ExtensibilityElement*",
		"!ExtensibilityElement:WSDLElement|elementType:QName;required:Boolean",
		"UnknownExtensibilityElement:ExtensibilityElement|element:Element",
		"XSDSchemaExtensibilityElement:ExtensibilityElement|schema:XSDSchema",
		"Definition:ExtensibleElement|qName:QName;targetNamespace:String;location:String;eImports:Import*;eTypes:Types;eMessages:Message*;ePortTypes:PortType*;eServices:Service*",
		"Import:ExtensibleElement|namespaceURI:String;locationURI:String",
		"Types:ExtensibleElement",
		"Message:ExtensibleElement|qName:QName;eParts:Part*;undefined:boolean",
		"Part:ExtensibleElement|name:String;elementName:QName;typeName:QName;elementDeclaration:XSDElementDeclaration&;typeDefinition:XSDTypeDefinition&",
		"PortType:ExtensibleElement|qName:QName;eOperations:Operation*;undefined:boolean",
		"Operation:ExtensibleElement|name:String;eInput:Input;eOutput:Output;eFaults:Fault*;undefined:boolean",
		"Input:ExtensibleElement|name:String;eMessage:Message&",
		"Output:ExtensibleElement|name:String;eMessage:Message&",
		"Fault:ExtensibleElement|name:String;eMessage:Message&",
		"Service:ExtensibleElement|qName:QName;ePorts:Port*",
		"Port:ExtensibleElement|name:String;binding:QName",
	};

	public static WSDLPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof WSDLPackage) {
			return (WSDLPackage) registered;
		}
		WSDLPackageImpl thePackage = new WSDLPackageImpl();
		XSDPackage xsd = XSDPackage.eINSTANCE;
		Bpmn2PackageImpl.define(thePackage, "org.eclipse.wst.wsdl", CLASSES, QName.class, Element.class,
				xsd.getXSDSchema(), xsd.getXSDElementDeclaration(), xsd.getXSDTypeDefinition());
		return thePackage;
	}

	private WSDLPackageImpl() {
		super(eNS_URI, WSDLFactory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("wsdl");
		setNsPrefix("wsdl");
	}
}
