/*
 * Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): the BPMN 2.0 semantic model package, built at run time
 * from the compact class table below, with the XML names of the BPMN 2.0 schema as EMF extended metadata.
 */
package org.eclipse.bpmn2.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.Bpmn2Package;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

public class Bpmn2PackageImpl extends EPackageImpl implements Bpmn2Package {

	/**
	 * Only part of the BPMN 2.0 model is listed here. Classes such as UserTask, ScriptTask and
	 * Lane, and features such as the diagrams of Definitions, are absent, and processType is a
	 * String. The Eclipse BPMN2 package has all of these and types processType with the
	 * ProcessType enumeration.
	 */
	private static final String[] CLASSES = {
		"DocumentRoot|definitions:Definitions",
		"ExtensionAttributeValue|value=:0:FeatureMap*",
		"Import|importType:String;location:String;namespace:String",
		"!BaseElement|id:String;documentation:Documentation*;extensionValues=extensionElements:ExtensionAttributeValue*",
		"Documentation:BaseElement|text:String$",
		"!RootElement:BaseElement",
		"Definitions:BaseElement|imports=import:Import*;rootElements=rootElement:RootElement*^;name:String;targetNamespace:String;expressionLanguage:String;typeLanguage:String",
		"!CallableElement:RootElement|supportedInterfaceRefs=supportedInterfaceRef:Interface*&;ioSpecification:InputOutputSpecification;name:String",
		"!FlowElementsContainer:BaseElement|flowElements=flowElement:FlowElement*^",
		"Process:CallableElement,FlowElementsContainer|properties=property:Property*;definitionalCollaborationRef:Collaboration&@;isExecutable:boolean;processType:String",
		"!FlowElement:BaseElement|name:String",
		"!FlowNode:FlowElement|incoming:SequenceFlow*&~targetRef;outgoing:SequenceFlow*&~sourceRef",
		"SequenceFlow:FlowElement|conditionExpression:Expression;sourceRef:FlowNode&@+~outgoing;targetRef:FlowNode&@+~incoming",
		"!InteractionNode|incomingConversationLinks:ConversationLink*&-~targetRef;outgoingConversationLinks:ConversationLink*&-~sourceRef",
		"!Activity:FlowNode|ioSpecification:InputOutputSpecification;properties=property:Property*;dataInputAssociations=dataInputAssociation:DataInputAssociation*;dataOutputAssociations=dataOutputAssociation:DataOutputAssociation*;loopCharacteristics:LoopCharacteristics^;boundaryEventRefs:BoundaryEvent*&-~attachedToRef;default:SequenceFlow&@",
		"Task:Activity",
		"ServiceTask:Task|implementation:String;operationRef:Operation&@",
		"SubProcess:Activity,FlowElementsContainer|triggeredByEvent:boolean",
		"!Event:FlowNode,InteractionNode|properties=property:Property*",
		"!CatchEvent:Event|dataOutputs=dataOutput:DataOutput*;dataOutputAssociation:DataOutputAssociation*;outputSet:OutputSet;eventDefinitions=eventDefinition:EventDefinition*^",
		"!ThrowEvent:Event|dataInputs=dataInput:DataInput*;dataInputAssociation:DataInputAssociation*;inputSet:InputSet;eventDefinitions=eventDefinition:EventDefinition*^",
		"StartEvent:CatchEvent|isInterrupting:boolean",
		"EndEvent:ThrowEvent",
		"IntermediateCatchEvent:CatchEvent",
		"IntermediateThrowEvent:ThrowEvent",
		"BoundaryEvent:CatchEvent|attachedToRef:Activity&@~boundaryEventRefs;cancelActivity:boolean",
		"!EventDefinition:RootElement",
		"MessageEventDefinition:EventDefinition|operationRef:Operation&;messageRef:Message&@",
		"ErrorEventDefinition:EventDefinition|errorRef:Error&@",
		"TerminateEventDefinition:EventDefinition",
		"!Gateway:FlowNode",
		"ExclusiveGateway:Gateway|default:SequenceFlow&@",
		"ParallelGateway:Gateway",
		"EventBasedGateway:Gateway",
		"Expression:BaseElement",
		"FormalExpression:Expression|body:String$;evaluatesToTypeRef:ItemDefinition&@;language:String",
		"ItemDefinition:RootElement|import:Import&@;isCollection:boolean;itemKind:ItemKind;structureRef:String",
		"Message:RootElement|itemRef:ItemDefinition&@;name:String",
		"Interface:RootElement|operations=operation:Operation*;name:String;implementationRef:String",
		"Operation:BaseElement|inMessageRef:Message&;outMessageRef:Message&;errorRefs=errorRef:Error*&;name:String;implementationRef:String",
		"Error:RootElement|errorCode:String;name:String;structureRef:ItemDefinition&@",
		"Collaboration:RootElement|participants=participant:Participant*;conversations=conversationNode:ConversationNode*^;conversationLinks=conversationLink:ConversationLink*;correlationKeys=correlationKey:CorrelationKey*;name:String",
		"Participant:BaseElement,InteractionNode|interfaceRefs=interfaceRef:Interface*&;name:String;processRef:Process&@",
		"!ConversationNode:BaseElement,InteractionNode|participantRefs=participantRef:Participant*&;correlationKeys=correlationKey:CorrelationKey*;name:String",
		"Conversation:ConversationNode",
		"ConversationLink:BaseElement|name:String;sourceRef:InteractionNode&@~outgoingConversationLinks;targetRef:InteractionNode&@~incomingConversationLinks",
		"CorrelationKey:BaseElement|correlationPropertyRef:CorrelationProperty*&;name:String",
		"CorrelationProperty:RootElement|correlationPropertyRetrievalExpression:CorrelationPropertyRetrievalExpression*;name:String;type:ItemDefinition&@",
		"CorrelationPropertyRetrievalExpression:BaseElement|messagePath:FormalExpression;messageRef:Message&@",
		"PartnerRole:RootElement|participantRef:Participant*&;name:String",
		"!ItemAwareElement:BaseElement|itemSubjectRef:ItemDefinition&@",
		"Property:ItemAwareElement|name:String",
		"DataInput:ItemAwareElement|inputSetRefs:InputSet*&-~dataInputRefs;isCollection:boolean;name:String",
		"DataOutput:ItemAwareElement|outputSetRefs:OutputSet*&-~dataOutputRefs;isCollection:boolean;name:String",
		"DataObject:FlowElement,ItemAwareElement|isCollection:boolean",
		"DataObjectReference:FlowElement,ItemAwareElement|dataObjectRef:DataObject&@",
		"InputOutputSpecification:BaseElement|dataInputs=dataInput:DataInput*;dataOutputs=dataOutput:DataOutput*;inputSets=inputSet:InputSet*;outputSets=outputSet:OutputSet*",
		"InputSet:BaseElement|dataInputRefs:DataInput*&~inputSetRefs;name:String",
		"OutputSet:BaseElement|dataOutputRefs:DataOutput*&~outputSetRefs;name:String",
		"!DataAssociation:BaseElement|sourceRef:ItemAwareElement*&;targetRef:ItemAwareElement&;transformation:FormalExpression",
		"DataInputAssociation:DataAssociation",
		"DataOutputAssociation:DataAssociation",
		"!LoopCharacteristics:BaseElement",
		"MultiInstanceLoopCharacteristics:LoopCharacteristics|loopCardinality:Expression;loopDataInputRef:ItemAwareElement&;loopDataOutputRef:ItemAwareElement&;inputDataItem:DataInput;outputDataItem:DataOutput;completionCondition:Expression;behavior:MultiInstanceBehavior;isSequential:boolean",
	};

	public static Bpmn2Package init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof Bpmn2Package) {
			return (Bpmn2Package) registered;
		}
		Bpmn2PackageImpl thePackage = new Bpmn2PackageImpl();
		// Only the ItemKind and MultiInstanceBehavior enumerations are defined here; the BPMN2
		// package has further ones, such as ProcessType and GatewayDirection.
		define(thePackage, "org.eclipse.bpmn2", CLASSES, org.eclipse.bpmn2.ItemKind.class,
				org.eclipse.bpmn2.MultiInstanceBehavior.class);
		return thePackage;
	}

	private Bpmn2PackageImpl() {
		super(eNS_URI, Bpmn2Factory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("bpmn2");
		setNsPrefix("bpmn2");
	}

	/**
	 * Builds the classes of a model package from a compact table. A class is written
	 * <code>[!]Name[:Super,...]|feature;...</code> (<code>!</code>: abstract), a feature
	 * <code>name[=xmlName]:Type[modifiers]</code> with the modifiers <code>*</code> many,
	 * <code>&amp;</code> non-containment reference, <code>@</code> reference written as XML
	 * attribute, <code>&lt;</code> value written as XML element, <code>$</code> simple text
	 * content, <code>^</code> head of a substitution group, <code>-</code> transient,
	 * <code>?</code> unsettable, <code>+</code> required and <code>~opposite</code> (last). A class named DocumentRoot
	 * becomes the document root, with one element for each class of a substitution group.
	 * The given types are enumerations, Java classes taken as data types, or classifiers of
	 * other packages. The package is registered under its namespace and frozen.
	 */
	public static void define(EPackageImpl ePackage, String javaPackage, String[] classes, Object... types) {
		EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
		EcoreFactory ecore = EcoreFactory.eINSTANCE;
		Map<String, EClassifier> known = new LinkedHashMap<String, EClassifier>();
		for (Object type : types) {
			if (type instanceof EClassifier) {
				known.put(((EClassifier) type).getName(), (EClassifier) type);
				continue;
			}
			Class<?> enumeration = (Class<?>) type;
			if (!enumeration.isEnum()) {
				EDataType dataType = ecore.createEDataType();
				dataType.setName(enumeration.getSimpleName());
				dataType.setInstanceClass(enumeration);
				ePackage.getEClassifiers().add(dataType);
				known.put(dataType.getName(), dataType);
				continue;
			}
			EEnum eEnum = ecore.createEEnum();
			eEnum.setName(enumeration.getSimpleName());
			eEnum.setInstanceClass(enumeration);
			for (Object constant : enumeration.getEnumConstants()) {
				Enumerator enumerator = (Enumerator) constant;
				EEnumLiteral literal = ecore.createEEnumLiteral();
				literal.setName(enumerator.getName());
				literal.setLiteral(enumerator.getLiteral());
				literal.setValue(enumerator.getValue());
				literal.setInstance(enumerator);
				eEnum.getELiterals().add(literal);
			}
			ePackage.getEClassifiers().add(eEnum);
			known.put(eEnum.getName(), eEnum);
		}
		for (String spec : classes) {
			String name = spec.split("[|:]")[0];
			EClass eClass = ecore.createEClass();
			eClass.setAbstract(name.startsWith("!"));
			eClass.setName(name.replace("!", ""));
			try {
				// When no interface is found, the class keeps plain EObject instances, whereas
				// every class of the BPMN2 package has its own generated interface.
				eClass.setInstanceClass(Class.forName(javaPackage + "." + eClass.getName()));
			} catch (ClassNotFoundException e) {
				// a class that the project never names keeps the EObject interface
			}
			ePackage.getEClassifiers().add(eClass);
			known.put(eClass.getName(), eClass);
		}
		Map<EReference, String> opposites = new LinkedHashMap<EReference, String>();
		List<EStructuralFeature> heads = new ArrayList<EStructuralFeature>();
		for (String spec : classes) {
			String[] parts = spec.replace("!", "").split("\\|");
			String[] header = parts[0].split(":");
			EClass eClass = (EClass) known.get(header[0]);
			boolean root = eClass.getName().equals("DocumentRoot");
			annotate(eClass, "name", root ? "" : "t" + eClass.getName(), "kind", root ? "mixed" : "elementOnly");
			if (header.length > 1) {
				for (String superName : header[1].split(",")) {
					eClass.getESuperTypes().add((EClass) known.get(superName));
				}
			}
			if (parts.length < 2) {
				continue;
			}
			for (String featureSpec : parts[1].split(";")) {
				String[] opposite = featureSpec.split("~");
				int colon = opposite[0].lastIndexOf(':');
				String[] names = opposite[0].substring(0, colon).split("=");
				String typeSpec = opposite[0].substring(colon + 1);
				String typeName = typeSpec.replaceAll("[*&@<$^?+\\-]", "");
				EStructuralFeature feature = createFeature(known, typeName, typeSpec.contains("&"));
				feature.setName(names[0]);
				feature.setUpperBound(typeSpec.contains("*") ? -1 : 1);
				feature.setLowerBound(typeSpec.contains("+") ? 1 : 0);
				feature.setTransient(typeSpec.contains("-"));
				feature.setUnsettable(typeSpec.contains("?"));
				String xmlName = names.length > 1 ? names[1] : names[0];
				if (typeName.equals("FeatureMap")) {
					annotate(feature, "name", xmlName, "kind", "elementWildcard", "wildcards", "##other",
							"processing", "lax");
				} else if (typeSpec.contains("$")) {
					annotate(feature, "name", ":0", "kind", "simple");
					annotate(eClass, "name", "t" + eClass.getName(), "kind", "simple");
				} else if (feature instanceof EAttribute ? !typeSpec.contains("<") : typeSpec.contains("@")) {
					annotate(feature, "name", xmlName, "kind", "attribute");
				} else {
					annotate(feature, "name", xmlName, "kind", "element", "namespace", "##targetNamespace");
				}
				if (feature instanceof EAttribute && names[0].equals("id")) {
					((EAttribute) feature).setID(true);
				}
				if (opposite.length > 1) {
					opposites.put((EReference) feature, opposite[1]);
				}
				if (typeSpec.contains("^")) {
					heads.add(feature);
				}
				eClass.getEStructuralFeatures().add(feature);
			}
		}
		for (Map.Entry<EReference, String> entry : opposites.entrySet()) {
			EClass type = (EClass) entry.getKey().getEType();
			entry.getKey().setEOpposite((EReference) type.getEStructuralFeature(entry.getValue()));
		}
		EClass documentRoot = (EClass) known.get("DocumentRoot");
		if (documentRoot != null) {
			defineSubstitutionGroups(documentRoot, heads, known);
		}
		ePackage.freeze();
	}

	private static EStructuralFeature createFeature(Map<String, EClassifier> types, String typeName,
			boolean reference) {
		EClassifier type = types.get(typeName);
		if (type instanceof EClass) {
			EReference eReference = EcoreFactory.eINSTANCE.createEReference();
			eReference.setEType(type);
			eReference.setContainment(!reference);
			// References never resolve proxies here, unlike the BPMN2 model, whose non-containment
			// references resolve proxies to objects in other resources.
			eReference.setResolveProxies(false);
			return eReference;
		}
		EAttribute eAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		// No default value is set here, so boolean attributes start false, unlike the BPMN2 model,
		// where isInterrupting and cancelActivity default to true.
		eAttribute.setEType(type != null ? type : dataType(typeName));
		return eAttribute;
	}

	private static EDataType dataType(String typeName) {
		EcorePackage ecore = EcorePackage.eINSTANCE;
		switch (typeName) {
		case "boolean": return ecore.getEBoolean();
		case "int": return ecore.getEInt();
		case "Integer": return ecore.getEIntegerObject();
		case "Boolean": return ecore.getEBooleanObject();
		case "FeatureMap": return ecore.getEFeatureMapEntry();
		case "Object": return ecore.getEJavaObject();
		default: return ecore.getEString();
		}
	}

	/**
	 * Adds to the document root one element for each group head and each concrete class of a
	 * group, affiliated to the nearest head, so that objects are written under their own names.
	 */
	private static void defineSubstitutionGroups(EClass documentRoot, List<EStructuralFeature> heads,
			Map<String, EClassifier> types) {
		Map<String, EReference> headElements = new LinkedHashMap<String, EReference>();
		for (EStructuralFeature head : heads) {
			String name = ExtendedMetaData.INSTANCE.getName(head);
			if (!headElements.containsKey(name)) {
				headElements.put(name, rootElement(documentRoot, name, (EClass) head.getEType()));
			}
		}
		for (EReference element : new ArrayList<EReference>(headElements.values())) {
			affiliate(element, element.getEReferenceType(), headElements, true);
		}
		for (EClassifier classifier : types.values()) {
			if (classifier instanceof EClass && !((EClass) classifier).isAbstract()) {
				EClass eClass = (EClass) classifier;
				String name = Character.toLowerCase(eClass.getName().charAt(0)) + eClass.getName().substring(1);
				if (documentRoot.getEStructuralFeature(name) == null) {
					affiliate(rootElement(documentRoot, name, eClass), eClass, headElements, false);
				}
			}
		}
	}

	private static void affiliate(EReference element, EClass eClass, Map<String, EReference> heads, boolean strict) {
		EReference nearest = null;
		for (EReference head : heads.values()) {
			EClass headType = head.getEReferenceType();
			boolean covers = headType.isSuperTypeOf(eClass) && (!strict || headType != eClass);
			if (covers && (nearest == null || nearest.getEReferenceType().isSuperTypeOf(headType))) {
				nearest = head;
			}
		}
		if (nearest != null) {
			ExtendedMetaData.INSTANCE.setAffiliation(element, nearest);
		}
	}

	private static EReference rootElement(EClass documentRoot, String name, EClass type) {
		EReference element = EcoreFactory.eINSTANCE.createEReference();
		element.setName(name);
		element.setEType(type);
		element.setContainment(true);
		element.setResolveProxies(false);
		element.setTransient(true);
		annotate(element, "name", name, "kind", "element", "namespace", "##targetNamespace");
		documentRoot.getEStructuralFeatures().add(element);
		return element;
	}

	private static void annotate(org.eclipse.emf.ecore.EModelElement element, String... details) {
		EAnnotation annotation = element.getEAnnotation(ExtendedMetaData.ANNOTATION_URI);
		if (annotation == null) {
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(ExtendedMetaData.ANNOTATION_URI);
			element.getEAnnotations().add(annotation);
		}
		for (int i = 0; i < details.length; i += 2) {
			annotation.getDetails().put(details[i], details[i + 1]);
		}
	}
}
