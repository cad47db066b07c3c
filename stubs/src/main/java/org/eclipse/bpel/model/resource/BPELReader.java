/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.resource): reads BPEL 2.0 executable XML as BPELWriter
 * writes it. Names of BPEL objects are resolved to the nearest declaration in scope; WSDL QNames to the objects that the
 * process's imports of their namespace declare, XSD QNames to those of any imported schema or of the XML Schema
 * built-in types, operations, roles and parts to those of the port type, partner link type and message they belong to.
 * What cannot be resolved becomes a proxy that carries only its name. Foreign elements become
 * UnknownExtensibilityElements; the file's namespace declarations are kept on the process.
 */
package org.eclipse.bpel.model.resource;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.Process;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;
import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.eclipse.wst.wsdl.internal.util.WSDLResourceImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.impl.XSDSchemaImpl;
import org.eclipse.xsd.util.XSDConstants;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BPELReader {

	/** The features that name the owners of operations, roles and parts beside them, by the class of what they own. */
	private static final Map<String, String> OWNERS = Map.of("Operation", "portType", "Role", "partnerLinkType", "Part", "variable");

	private static final List<String> EXPRESSIONS = Arrays.asList("condition", "joinCondition", "transitionCondition",
			"startCounterValue", "finalCounterValue");

	/** References to resolve once the whole process is read: object, feature, value, element of the value. */
	private final List<Object[]> references = new ArrayList<Object[]>();

	private Process process;

	private Resource resource;

	private final Namespaces namespaces = new Namespaces();

	/** The namespace declarations of the file that a process was read from, by namespace. */
	public static class Namespaces extends AdapterImpl {
		final Map<String, String> prefixes = new LinkedHashMap<String, String>();
	}

	public Process read(Document document, Resource resource) {
		this.resource = resource;
		process = (Process) read(document.getDocumentElement(), BPELPackage.eINSTANCE.getEClassifier("Process"));
		for (Object[] reference : references) {
			resolve((EObject) reference[0], (EReference) reference[1], (String) reference[2], (Element) reference[3]);
		}
		process.eAdapters().add(namespaces);
		return process;
	}

	private EObject read(Element element, Object eClass) {
		EObject object = BPELFactory.eINSTANCE.create((EClass) eClass);
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			String name = attribute.getLocalName().equals("linkName") ? "link"
					: attribute.getLocalName().equals("element") ? "XSDElement" : attribute.getLocalName();
			EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
			if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI()) && !name.equals("xmlns")) {
				namespaces.prefixes.putIfAbsent(attribute.getValue(), name);
			}
			if (attribute.getNamespaceURI() != null || feature == null) {
				continue;
			} else if (feature instanceof EAttribute) {
				Class<?> type = feature.getEType().getInstanceClass();
				object.eSet(feature, type == Boolean.class ? (Object) "yes".equals(attribute.getValue())
						: type == QName.class ? WSDLResourceImpl.qName(element, attribute.getValue()) : attribute.getValue());
			} else if (Arrays.asList(BPELWriter.NAMED_VARIABLES).contains(name) && ((EReference) feature).isContainment()) {
				EObject variable = BPELFactory.eINSTANCE.createVariable();
				variable.eSet(variable.eClass().getEStructuralFeature("name"), attribute.getValue());
				object.eSet(feature, variable);
			} else {
				references.add(new Object[] { object, feature, attribute.getValue(), element });
			}
		}
		EStructuralFeature text = object.eClass().getEStructuralFeature(object.eClass().getName().equals("Query") ? "value" : "body");
		if (text != null) {
			object.eSet(text, element.getTextContent().trim());
		} else if (object.eClass().getEStructuralFeature("expressionLanguage") == null
				&& (element.hasAttribute("expressionLanguage") || hasText(element))) {
			EObject expression = BPELFactory.eINSTANCE.createExpression();
			expression.eSet(expression.eClass().getEStructuralFeature("body"), element.getTextContent().trim());
			if (element.hasAttribute("expressionLanguage")) {
				expression.eSet(expression.eClass().getEStructuralFeature("expressionLanguage"), element.getAttribute("expressionLanguage"));
			}
			object.eSet(object.eClass().getEStructuralFeature("expression"), expression);
		}
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				readChild(object, (Element) node);
			}
		}
		return object;
	}

	@SuppressWarnings("unchecked")
	private void readChild(EObject object, Element child) {
		String name = child.getLocalName();
		if (!BPELPackage.eNS_URI.equals(child.getNamespaceURI())) {
			// Any element outside the BPEL namespace is kept only as an
			// UnknownExtensibilityElement, because this stub asks BPELExtensionRegistry for no
			// deserializer. The Eclipse BPEL reader, unlike this stub, first looks one up in that
			// registry and falls back to an unknown element only when none is registered.
			UnknownExtensibilityElement extension = WSDLFactory.eINSTANCE.createUnknownExtensibilityElement();
			extension.setElement(withoutIndentation(child));
			extension.setElementType(new QName(child.getNamespaceURI(), name));
			((List<Object>) object.eGet(object.eClass().getEStructuralFeature("eExtensibilityElements"))).add(extension);
			return;
		} else if (name.equals("literal")) {
			object.eSet(object.eClass().getEStructuralFeature("literal"), content(child));
			return;
		} else if (EXPRESSIONS.contains(name)) {
			object.eSet(object.eClass().getEStructuralFeature(name),
					read(child, BPELPackage.eINSTANCE.getEClassifier(name.endsWith("Value") ? "Expression" : "Condition")));
			return;
		}
		EObject owner = object;
		if ((name.equals("catch") || name.equals("catchAll")) && object.eClass().getEStructuralFeature("faultHandler") != null) {
			if (object.eGet(object.eClass().getEStructuralFeature("faultHandler")) == null) {
				object.eSet(object.eClass().getEStructuralFeature("faultHandler"), BPELFactory.eINSTANCE.createFaultHandler());
			}
			owner = (EObject) object.eGet(object.eClass().getEStructuralFeature("faultHandler"));
		}
		String className = name.equals("eventHandlers") ? "EventHandler" : name.equals("faultHandlers") ? "FaultHandler"
				: name.equals("elseif") ? "ElseIf" : Character.toUpperCase(name.charAt(0)) + name.substring(1);
		EClass eClass = (EClass) BPELPackage.eINSTANCE.getEClassifier(className);
		for (EReference feature : owner.eClass().getEAllContainments()) {
			if (feature.getEReferenceType().isSuperTypeOf(eClass) && !EXPRESSIONS.contains(feature.getName())) {
				EObject value = read(child, eClass);
				if (feature.isMany()) {
					((List<Object>) owner.eGet(feature)).add(value);
				} else {
					owner.eSet(feature, value);
				}
				return;
			}
		}
	}

	private static boolean hasText(Element element) {
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().trim().isEmpty()
					|| node.getNodeType() == Node.CDATA_SECTION_NODE) {
				return true;
			}
		}
		return false;
	}

	/** The element without the white space between its elements, which the writer indents anew. */
	private static Element withoutIndentation(Element element) {
		for (Node node = element.getFirstChild(), next; node != null; node = next) {
			next = node.getNextSibling();
			if (node.getNodeType() == Node.TEXT_NODE && node.getNodeValue().trim().isEmpty()) {
				element.removeChild(node);
			} else if (node instanceof Element) {
				withoutIndentation((Element) node);
			}
		}
		return element;
	}

	/** The content of a literal: its element as XML, or its text. */
	private static String content(Element literal) {
		for (Node node = literal.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				try {
					Transformer transformer = TransformerFactory.newInstance().newTransformer();
					transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
					StringWriter writer = new StringWriter();
					transformer.transform(new DOMSource(node), new StreamResult(writer));
					return writer.toString();
				} catch (javax.xml.transform.TransformerException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return literal.getTextContent();
	}

	@SuppressWarnings("unchecked")
	private void resolve(EObject object, EReference feature, String value, Element element) {
		for (String name : value.trim().split("\\s+")) {
			EObject target = target(object, feature.getEReferenceType(), name, element);
			if (feature.isMany()) {
				((List<Object>) object.eGet(feature)).add(target);
			} else {
				object.eSet(feature, target);
			}
		}
	}

	private EObject target(EObject object, EClass type, String name, Element element) {
		EObject found = type.getEPackage() == BPELPackage.eINSTANCE ? declaration(object, type, name)
				: imported(object, type, name, element);
		if (found != null) {
			return found;
		}
		QName qName = WSDLResourceImpl.qName(element, name);
		EObject target;
		switch (type.getName()) {
		case "Message":
			Message message = WSDLFactory.eINSTANCE.createMessage();
			message.setQName(qName);
			target = message;
			break;
		case "PortType":
			PortType portType = WSDLFactory.eINSTANCE.createPortType();
			portType.setQName(qName);
			target = portType;
			break;
		case "XSDElementDeclaration":
			XSDElementDeclaration declaration = XSDFactory.eINSTANCE.createXSDElementDeclaration();
			declaration.setTargetNamespace(qName.getNamespaceURI());
			declaration.setName(qName.getLocalPart());
			target = declaration;
			break;
		case "XSDTypeDefinition":
			target = WSDLResourceImpl.typeDefinition(qName);
			break;
		case "PartnerLinkType":
			PartnerLinkType partnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
			partnerLinkType.setName(qName.getLocalPart());
			partnerLinkType.setEnclosingDefinition(WSDLResourceImpl.definition(qName.getNamespaceURI()));
			target = partnerLinkType;
			break;
		case "Role":
			Role role = PartnerlinktypeFactory.eINSTANCE.createRole();
			role.setName(name);
			target = role;
			break;
		case "Property":
			Property property = MessagepropertiesFactory.eINSTANCE.createProperty();
			property.setName(qName.getLocalPart());
			property.setEnclosingDefinition(WSDLResourceImpl.definition(qName.getNamespaceURI()));
			target = property;
			break;
		default:
			target = type.getEPackage().getEFactoryInstance().create(type);
			target.eSet(type.getEStructuralFeature("name"), name);
		}
		((InternalEObject) target).eSetProxyURI(URI.createURI(qName.getNamespaceURI()).appendFragment(qName.getLocalPart()));
		return target;
	}

	/**
	 * The object that a WSDL or XSD reference names: an operation, role or part among those of the port type, partner
	 * link type or message that the element names beside it, others by their QName in the resources that the process
	 * imports for its namespace, XSD objects in any imported resource or the schema for schemas. Null when there is none.
	 */
	private EObject imported(EObject object, EClass type, String name, Element element) {
		String ownerName = OWNERS.get(type.getName());
		if (ownerName != null) {
			EStructuralFeature ownerFeature = object.eClass().getEStructuralFeature(ownerName);
			if (ownerFeature == null || !element.hasAttribute(ownerName)) {
				return null;
			}
			EObject owner = target(object, (EClass) ownerFeature.getEType(), element.getAttribute(ownerName), element);
			if (owner.eClass().getEStructuralFeature("messageType") != null) {
				owner = (EObject) owner.eGet(owner.eClass().getEStructuralFeature("messageType"));
			}
			return owner == null ? null : owner.eContents().stream().filter(it -> type.isInstance(it)
					&& name.equals(it.eGet(type.getEStructuralFeature("name")))).findFirst().orElse(null);
		}
		QName qName = WSDLResourceImpl.qName(element, name);
		List<EObject> roots = new ArrayList<EObject>();
		if (XSDConstants.isSchemaForSchemaNamespace(qName.getNamespaceURI())) {
			roots.add(XSDSchemaImpl.getSchemaForSchema(qName.getNamespaceURI()));
		}
		URI base = resource.getURI().isRelative() ? URI.createFileURI(new File(resource.getURI().toFileString()).getAbsolutePath())
				: resource.getURI();
		for (org.eclipse.bpel.model.Import bpelImport : process.getImports()) {
			if ((qName.getNamespaceURI().equals(bpelImport.getNamespace()) || type.getEPackage() == XSDPackage.eINSTANCE)
					&& bpelImport.getLocation() != null && resource.getResourceSet() != null) {
				try {
					roots.addAll(resource.getResourceSet().getResource(URI.createURI(bpelImport.getLocation()).resolve(base), true).getContents());
				} catch (RuntimeException e) {
					// an import that cannot be read leaves the reference a proxy
				}
			}
		}
		for (Iterator<EObject> contents = EcoreUtil.getAllContents(roots, true); contents.hasNext();) {
			EObject candidate = contents.next();
			if (type.isInstance(candidate) && qName.equals(BPELWriter.referenceName(candidate, null))) {
				return candidate;
			}
		}
		return null;
	}

	/** The declaration of the given class and name whose scope encloses the object most closely. */
	private EObject declaration(EObject object, EClass type, String name) {
		EObject found = null;
		int foundDepth = -1;
		for (java.util.Iterator<EObject> contents = process.eAllContents(); contents.hasNext();) {
			EObject candidate = contents.next();
			if (type.isInstance(candidate) && name.equals(candidate.eGet(type.getEStructuralFeature("name")))) {
				EObject owner = candidate.eContainer();
				if (owner.eClass().getEStructuralFeature("children") != null) {
					owner = owner.eContainer();
				}
				int depth = 0;
				for (EObject ancestor = owner; ancestor != null; ancestor = ancestor.eContainer()) {
					depth++;
				}
				if (EcoreUtil.isAncestor(owner, object) && depth > foundDepth) {
					found = candidate;
					foundDepth = depth;
				}
			}
		}
		return found;
	}
}
