/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.resource): writes a process as BPEL 2.0 executable XML.
 * The model's features are written in their order: values as attributes, contained objects as elements named after
 * their class (or, for conditions and expressions, after their feature), references to BPEL objects by name and
 * references to WSDL and XSD objects as prefixed QNames. Extension elements are written by the serializer that
 * BPELExtensionRegistry holds for their package namespace and class name, DOM extension elements as they are. The
 * namespace declarations of the file that a process was read from are declared again.
 */
package org.eclipse.bpel.model.resource;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.Process;
import org.eclipse.bpel.model.extensions.BPELExtensionRegistry;
import org.eclipse.bpel.model.extensions.BPELExtensionSerializer;
import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.ExtensibilityElement;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.WSDLElement;
import org.eclipse.xsd.XSDNamedComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BPELWriter {

	/** Variables written as attributes holding their name, by the feature that contains them. */
	static final String[] NAMED_VARIABLES = { "counterName", "faultVariable", "variable" };

	private Document document;

	private Process process;

	private final Map<String, String> prefixes = new LinkedHashMap<String, String>();

	public void write(Process process, OutputStream outputStream) throws IOException {
		try {
			this.process = process;
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			prefixes.put(BPELPackage.eNS_URI, "bpel");
			prefixes.put(process.getTargetNamespace(), "tns");
			for (Adapter adapter : process.eAdapters()) {
				if (adapter instanceof BPELReader.Namespaces) {
					((BPELReader.Namespaces) adapter).prefixes.forEach((namespace, prefix) -> {
						if (!prefixes.containsValue(prefix)) {
							prefixes.putIfAbsent(namespace, prefix);
						}
					});
				}
			}
			Element root = write(process, "process");
			document.appendChild(root);
			for (Map.Entry<String, String> prefix : prefixes.entrySet()) {
				root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefix.getValue(), prefix.getKey());
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(document), new StreamResult(outputStream));
		} catch (Exception e) {
			throw new IOException("Cannot write the BPEL process : " + e.getMessage(), e);
		}
	}

	private Element write(EObject object, String name) throws WSDLException {
		Element element = document.createElementNS(BPELPackage.eNS_URI, "bpel:" + name);
		writeExtensions(object, element);
		for (EStructuralFeature feature : object.eClass().getEAllStructuralFeatures()) {
			Object value = object.eGet(feature);
			if (value == null || feature.isMany() && ((java.util.List<?>) value).isEmpty()
					|| feature.getName().equals("eExtensibilityElements") || feature.isTransient()) {
				continue;
			}
			if (feature instanceof EAttribute) {
				writeValue(object, feature.getName(), value, element);
			} else if (!((EReference) feature).isContainment()) {
				String names = "";
				for (Object target : feature.isMany() ? (java.util.List<?>) value : java.util.List.of(value)) {
					String targetName = reference((EObject) target);
					names += targetName == null ? "" : (names.isEmpty() ? "" : " ") + targetName;
				}
				if (!names.isEmpty()) {
					element.setAttribute(feature.getName().equals("link") ? "linkName"
							: feature.getName().equals("XSDElement") ? "element" : feature.getName(), names);
				}
			} else if (java.util.Arrays.asList(NAMED_VARIABLES).contains(feature.getName())) {
				element.setAttribute(feature.getName(), reference((EObject) value));
			} else if (feature.getName().equals("expression")) {
				writeExpression((EObject) value, element);
			} else if (feature.getName().equals("faultHandler")) {
				for (Node child = write((EObject) value, "faultHandlers").getFirstChild(); child != null; child = child.getNextSibling()) {
					element.appendChild(child.cloneNode(true));
				}
			} else {
				for (Object child : feature.isMany() ? (java.util.List<?>) value : java.util.List.of(value)) {
					element.appendChild(write((EObject) child, elementName((EObject) child, feature)));
				}
			}
		}
		return element;
	}

	/** The element name of a contained object: conditions and expressions after their feature, others after their class. */
	static String elementName(EObject object, EStructuralFeature feature) {
		String className = object.eClass().getName();
		if (className.equals("Condition") || className.equals("Expression")) {
			return feature.getName();
		}
		switch (className) {
		case "EventHandler": return "eventHandlers";
		case "FaultHandler": return "faultHandlers";
		case "ElseIf": return "elseif";
		default: return Character.toLowerCase(className.charAt(0)) + className.substring(1);
		}
	}

	private void writeValue(EObject object, String name, Object value, Element element) {
		if (name.equals("body") || name.equals("value")) {
			element.setTextContent(value.toString());
		} else if (name.equals("literal")) {
			Element literal = document.createElementNS(BPELPackage.eNS_URI, "bpel:literal");
			try {
				if (!value.toString().trim().startsWith("<")) {
					throw new IllegalArgumentException("text");
				}
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element content = factory.newDocumentBuilder().parse(new org.xml.sax.InputSource(
						new java.io.StringReader(value.toString()))).getDocumentElement();
				literal.appendChild(document.importNode(content, true));
			} catch (Exception e) {
				literal.setTextContent(value.toString());
			}
			element.appendChild(literal);
		} else if (value instanceof Boolean) {
			element.setAttribute(name, ((Boolean) value) ? "yes" : "no");
		} else if (value instanceof QName) {
			element.setAttribute(name, qName((QName) value));
		} else {
			element.setAttribute(name, value.toString());
		}
	}

	private void writeExpression(EObject expression, Element element) {
		for (EStructuralFeature feature : expression.eClass().getEAllStructuralFeatures()) {
			Object value = expression.eGet(feature);
			if (value != null && feature instanceof EAttribute) {
				writeValue(expression, feature.getName(), value, element);
			}
		}
	}

	private void writeExtensions(EObject object, Element element) throws WSDLException {
		EStructuralFeature feature = object.eClass().getEStructuralFeature("eExtensibilityElements");
		if (feature == null) {
			return;
		}
		for (Object extension : (java.util.List<?>) object.eGet(feature)) {
			if (extension instanceof UnknownExtensibilityElement) {
				element.appendChild(document.importNode(((UnknownExtensibilityElement) extension).getElement(), true));
				continue;
			}
			EObject extensionObject = (EObject) extension;
			QName type = new QName(extensionObject.eClass().getEPackage().getNsURI(), extensionObject.eClass().getName());
			BPELExtensionSerializer serializer = BPELExtensionRegistry.getInstance().getSerializer(type);
			if (serializer == null) {
				throw new WSDLException(WSDLException.CONFIGURATION_ERROR, "No serializer is registered for " + type);
			}
			serializer.marshall(object.getClass(), type, (ExtensibilityElement) extension, element, process,
					BPELExtensionRegistry.getInstance(), this);
		}
	}

	/** A referenced object: BPEL objects and operations, parts and roles by name, others by their prefixed QName. */
	private String reference(EObject target) {
		QName name = referenceName(target, process.getTargetNamespace());
		return name != null ? qName(name) : (String) target.eGet(target.eClass().getEStructuralFeature("name"));
	}

	/**
	 * The QName by which a WSDL or XSD object is referred to, or null for objects referred to by name and for anonymous
	 * XSD components. A partner link type or property outside any definition takes the given namespace.
	 */
	static QName referenceName(EObject target, String namespace) {
		if (target instanceof XSDNamedComponent && ((XSDNamedComponent) target).getName() != null) {
			return new QName(((XSDNamedComponent) target).getTargetNamespace(), ((XSDNamedComponent) target).getName());
		} else if (target instanceof Message) {
			return ((Message) target).getQName();
		} else if (target instanceof PortType) {
			return ((PortType) target).getQName();
		} else if (target instanceof PartnerLinkType || target instanceof Property) {
			Definition definition = ((WSDLElement) target).getEnclosingDefinition();
			String name = (String) target.eGet(target.eClass().getEStructuralFeature("name"));
			return new QName(definition != null ? definition.getTargetNamespace() : namespace, name);
		}
		return null;
	}

	private String qName(QName name) {
		String prefix = prefixes.get(name.getNamespaceURI());
		for (int i = prefixes.size(); prefix == null; i++) {
			if (!prefixes.containsValue("ns" + i)) {
				prefix = "ns" + i;
				prefixes.put(name.getNamespaceURI(), prefix);
			}
		}
		return prefix + ":" + name.getLocalPart();
	}
}
