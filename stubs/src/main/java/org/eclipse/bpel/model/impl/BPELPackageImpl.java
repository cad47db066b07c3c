/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): the BPEL 2.0 model package, built at run time
 * from the class table below (see Bpmn2PackageImpl.define for its notation).
 */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesPackage;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypePackage;
import org.eclipse.bpmn2.impl.Bpmn2PackageImpl;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.wst.wsdl.WSDLPackage;
import org.eclipse.xsd.XSDPackage;

public class BPELPackageImpl extends EPackageImpl implements BPELPackage {

	/**
	 * This table holds only some BPEL 2.0 classes. Pick, Wait, Throw, Rethrow, Compensate and
	 * Validate, which the BPEL model has, do not exist in this package.
	 */
	private static final String[] CLASSES = {
		"!BPELExtensibleElement:ExtensibleElement",
		"Process:BPELExtensibleElement|name:String;targetNamespace:String;queryLanguage:String;expressionLanguage:String;suppressJoinFailure:Boolean;exitOnStandardFault:Boolean;extensions:Extensions;imports:Import*;partnerLinks:PartnerLinks;variables:Variables;correlationSets:CorrelationSets;faultHandlers:FaultHandler;eventHandlers:EventHandler;activity:Activity",
		"Import:BPELExtensibleElement|namespace:String;location:String;importType:String",
		"Extensions:BPELExtensibleElement|children:Extension*",
		"Extension:BPELExtensibleElement|namespace:String;mustUnderstand:Boolean",
		"PartnerLinks:BPELExtensibleElement|children:PartnerLink*",
		"PartnerLink:BPELExtensibleElement|name:String;initializePartnerRole:Boolean;partnerLinkType:PartnerLinkType&;myRole:Role&;partnerRole:Role&",
		"Variables:BPELExtensibleElement|children:Variable*",
		"Variable:BPELExtensibleElement|name:String;messageType:Message&;XSDElement:XSDElementDeclaration&;type:XSDTypeDefinition&;from:From",
		"CorrelationSets:BPELExtensibleElement|children:CorrelationSet*",
		"CorrelationSet:BPELExtensibleElement|name:String;properties:Property*&",
		"Correlations:BPELExtensibleElement|children:Correlation*",
		"Correlation:BPELExtensibleElement|set:CorrelationSet&;initiate:String",
		"!Activity:BPELExtensibleElement|name:String;suppressJoinFailure:Boolean;targets:Targets;sources:Sources",
		"Targets:BPELExtensibleElement|joinCondition:Condition;children:Target*",
		"Target:BPELExtensibleElement|link:Link&~targets",
		"Sources:BPELExtensibleElement|children:Source*",
		"Source:BPELExtensibleElement|link:Link&~sources;transitionCondition:Condition",
		"Links:BPELExtensibleElement|children:Link*",
		"Link:BPELExtensibleElement|name:String;sources:Source*&-~link;targets:Target*&-~link",
		"Flow:Activity|links:Links;activities:Activity*",
		"Sequence:Activity|activities:Activity*",
		"!PartnerActivity:Activity|partnerLink:PartnerLink&;portType:PortType&;operation:Operation&;correlations:Correlations",
		"Receive:PartnerActivity|variable:Variable&;createInstance:Boolean",
		"Reply:PartnerActivity|variable:Variable&;faultName:QName",
		"Invoke:PartnerActivity|inputVariable:Variable&;outputVariable:Variable&;faultHandler:FaultHandler",
		"Assign:Activity|validate:Boolean;copy:Copy*",
		"Copy:BPELExtensibleElement|keepSrcElementName:Boolean;from:From;to:To",
		"From:BPELExtensibleElement|variable:Variable&;part:Part&;partnerLink:PartnerLink&;property:Property&;literal:String;query:Query;expression:Expression",
		"To:BPELExtensibleElement|variable:Variable&;part:Part&;partnerLink:PartnerLink&;property:Property&;header:String;query:Query;expression:Expression",
		"Query:BPELExtensibleElement|queryLanguage:String;value:String",
		"Expression:BPELExtensibleElement|expressionLanguage:String;body:Object",
		"Condition:Expression",
		"If:Activity|condition:Condition;activity:Activity;elseIf:ElseIf*;else:Else",
		"ElseIf:BPELExtensibleElement|condition:Condition;activity:Activity",
		"Else:BPELExtensibleElement|activity:Activity",
		"While:Activity|condition:Condition;activity:Activity",
		"RepeatUntil:Activity|activity:Activity;condition:Condition",
		"ForEach:Activity|parallel:Boolean;counterName:Variable;startCounterValue:Expression;finalCounterValue:Expression;activity:Activity",
		"Scope:Activity|isolated:Boolean;variables:Variables;correlationSets:CorrelationSets;faultHandlers:FaultHandler;eventHandlers:EventHandler;activity:Activity",
		"EventHandler:BPELExtensibleElement|events:OnEvent*",
		"OnEvent:BPELExtensibleElement|partnerLink:PartnerLink&;portType:PortType&;operation:Operation&;messageType:Message&;variable:Variable;correlations:Correlations;activity:Activity",
		"OnMessage:BPELExtensibleElement|partnerLink:PartnerLink&;portType:PortType&;operation:Operation&;variable:Variable&;correlations:Correlations;activity:Activity",
		"FaultHandler:BPELExtensibleElement|catch:Catch*;catchAll:CatchAll",
		"Catch:BPELExtensibleElement|faultName:QName;faultVariable:Variable;faultMessageType:Message&;faultElement:XSDElementDeclaration&;activity:Activity",
		"CatchAll:BPELExtensibleElement|activity:Activity",
		"Empty:Activity",
		"Exit:Activity",
	};

	public static BPELPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof BPELPackage) {
			return (BPELPackage) registered;
		}
		BPELPackageImpl thePackage = new BPELPackageImpl();
		WSDLPackage wsdl = WSDLPackage.eINSTANCE;
		XSDPackage xsd = XSDPackage.eINSTANCE;
		Bpmn2PackageImpl.define(thePackage, "org.eclipse.bpel.model", CLASSES, wsdl.getEClassifier("ExtensibleElement"),
				wsdl.getEClassifier("Message"), wsdl.getEClassifier("PortType"), wsdl.getEClassifier("Operation"),
				wsdl.getEClassifier("Part"), wsdl.getEClassifier("QName"), xsd.getXSDElementDeclaration(),
				xsd.getXSDTypeDefinition(), PartnerlinktypePackage.eINSTANCE.getEClassifier("PartnerLinkType"),
				PartnerlinktypePackage.eINSTANCE.getEClassifier("Role"),
				MessagepropertiesPackage.eINSTANCE.getEClassifier("Property"));
		return thePackage;
	}

	private BPELPackageImpl() {
		super(eNS_URI, BPELFactory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("bpel");
		setNsPrefix("bpel");
	}
}
