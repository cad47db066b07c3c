/*
 * Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.util): a WSDL 1.1 file as a resource. wsdl4j
 * reads and writes the XML; its definition is mapped to and from the model here. Schemas in the types become
 * org.eclipse.xsd schemas; the BPEL partnerLinkType, property and propertyAlias elements become model objects.
 */
package org.eclipse.wst.wsdl.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesPackage;
import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.bpel.model.messageproperties.PropertyAlias;
import org.eclipse.bpel.model.messageproperties.Query;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypePackage;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.ExtensibilityElement;
import org.eclipse.wst.wsdl.Fault;
import org.eclipse.wst.wsdl.Import;
import org.eclipse.wst.wsdl.Input;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Output;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.Port;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.Service;
import org.eclipse.wst.wsdl.Types;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.XSDSchemaExtensibilityElement;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDSchemaImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Unlike WST's resource, which keeps each model object tied to its DOM element and writes from
 * that DOM, this one converts through wsdl4j once on load and once on save; documentation elements
 * are not read, and bindings stay unknown extensibility elements.
 */
public class WSDLResourceImpl extends ResourceImpl {

	private static final org.eclipse.wst.wsdl.WSDLFactory MODEL = org.eclipse.wst.wsdl.WSDLFactory.eINSTANCE;

	private static final String PLNK = PartnerlinktypePackage.eNS_URI;

	private static final String VPROP = MessagepropertiesPackage.eNS_URI;

	private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";

	public WSDLResourceImpl(URI uri) {
		super(uri);
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		try {
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", false);
			// Imports are not followed, so each Import gets only its namespace and location, while
			// WST's Import can resolve to the imported definition or schema.
			reader.setFeature("javax.wsdl.importDocuments", false);
			Document document = parse(inputStream);
			getContents().add(read(reader.readWSDL(getURI().toString(), document), document.getDocumentElement()));
		} catch (WSDLException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/** The namespace-aware DOM of an XML file. */
	public static Document parse(InputStream inputStream) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(inputStream);
		} catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private Definition read(javax.wsdl.Definition source, Element root) {
		Definition definition = MODEL.createDefinition();
		definition.setQName(source.getQName());
		definition.setTargetNamespace(source.getTargetNamespace());
		definition.setLocation(getURI().toString());
		definition.getNamespaces().putAll(source.getNamespaces());
		for (List<javax.wsdl.Import> imports : ((Map<String, List<javax.wsdl.Import>>) source.getImports()).values()) {
			for (javax.wsdl.Import sourceImport : imports) {
				Import wsdlImport = MODEL.createImport();
				wsdlImport.setNamespaceURI(sourceImport.getNamespaceURI());
				wsdlImport.setLocationURI(sourceImport.getLocationURI());
				definition.addImport(wsdlImport);
			}
		}
		if (source.getTypes() != null) {
			definition.setETypes(MODEL.createTypes());
			for (Object element : source.getTypes().getExtensibilityElements()) {
				if (element instanceof Schema) {
					XSDSchemaExtensibilityElement schema = MODEL.createXSDSchemaExtensibilityElement();
					schema.setSchema(XSDSchemaImpl.createSchema(((Schema) element).getElement()));
					definition.getETypes().addExtensibilityElement(schema);
				}
			}
		}
		for (javax.wsdl.Message sourceMessage : (Iterable<javax.wsdl.Message>) source.getMessages().values()) {
			Message message = message(definition, sourceMessage.getQName());
			message.setUndefined(sourceMessage.isUndefined());
			for (javax.wsdl.Part sourcePart : (List<javax.wsdl.Part>) sourceMessage.getOrderedParts(null)) {
				Part part = MODEL.createPart();
				part.setName(sourcePart.getName());
				// Only the QNames are set; elementDeclaration and typeDefinition stay unset, where
				// WST resolves them against the schemas.
				part.setElementName(sourcePart.getElementName());
				part.setTypeName(sourcePart.getTypeName());
				message.addPart(part);
			}
		}
		for (javax.wsdl.PortType sourcePortType : (Iterable<javax.wsdl.PortType>) source.getPortTypes().values()) {
			PortType portType = portType(definition, sourcePortType.getQName());
			for (javax.wsdl.Operation sourceOperation : (List<javax.wsdl.Operation>) sourcePortType.getOperations()) {
				Operation operation = MODEL.createOperation();
				operation.setName(sourceOperation.getName());
				if (sourceOperation.getInput() != null) {
					Input input = MODEL.createInput();
					input.setName(sourceOperation.getInput().getName());
					input.setEMessage(message(definition, sourceOperation.getInput().getMessage().getQName()));
					operation.setEInput(input);
				}
				if (sourceOperation.getOutput() != null) {
					Output output = MODEL.createOutput();
					output.setName(sourceOperation.getOutput().getName());
					output.setEMessage(message(definition, sourceOperation.getOutput().getMessage().getQName()));
					operation.setEOutput(output);
				}
				for (javax.wsdl.Fault sourceFault : (Iterable<javax.wsdl.Fault>) sourceOperation.getFaults().values()) {
					Fault fault = MODEL.createFault();
					fault.setName(sourceFault.getName());
					fault.setEMessage(message(definition, sourceFault.getMessage().getQName()));
					operation.getEFaults().add(fault);
				}
				portType.addOperation(operation);
			}
		}
		for (javax.wsdl.Service sourceService : (Iterable<javax.wsdl.Service>) source.getServices().values()) {
			Service service = MODEL.createService();
			service.setQName(sourceService.getQName());
			Element serviceElement = named(children(root, WSDL, "service"), sourceService.getQName().getLocalPart());
			for (javax.wsdl.Port sourcePort : (Iterable<javax.wsdl.Port>) sourceService.getPorts().values()) {
				Port port = MODEL.createPort();
				port.setName(sourcePort.getName());
				port.setBinding(sourcePort.getBinding() == null ? null : sourcePort.getBinding().getQName());
				// Each child of the port outside the WSDL namespace, such as a soap:address,
				// becomes an unknown extensibility element taken from the DOM, where WST maps SOAP
				// elements to its SOAP binding model.
				for (Element element : children(named(children(serviceElement, WSDL, "port"), port.getName()), null, null)) {
					port.addExtensibilityElement(readExtension(definition, element));
				}
				service.getEPorts().add(port);
			}
			definition.getEServices().add(service);
		}
		// Each wsdl:binding element becomes an unknown extensibility element of the definition and
		// is written back as that DOM element, where WST has Binding objects.
		for (Element binding : children(root, WSDL, "binding")) {
			definition.addExtensibilityElement(readExtension(definition, binding));
		}
		for (Object element : source.getExtensibilityElements()) {
			if (element instanceof javax.wsdl.extensions.UnknownExtensibilityElement) {
				definition.addExtensibilityElement(readExtension(definition,
						((javax.wsdl.extensions.UnknownExtensibilityElement) element).getElement()));
			}
		}
		return definition;
	}

	private ExtensibilityElement readExtension(Definition definition, Element element) {
		String kind = element.getNamespaceURI() + "#" + element.getLocalName();
		if (kind.equals(PLNK + "#partnerLinkType")) {
			PartnerLinkType partnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
			partnerLinkType.setName(element.getAttribute("name"));
			for (Element roleElement : children(element, PLNK, "role")) {
				Role role = PartnerlinktypeFactory.eINSTANCE.createRole();
				role.setName(roleElement.getAttribute("name"));
				role.setPortType(portType(definition, qName(roleElement, roleElement.getAttribute("portType"))));
				partnerLinkType.getRole().add(role);
			}
			return partnerLinkType;
		} else if (kind.equals(VPROP + "#property")) {
			Property property = MessagepropertiesFactory.eINSTANCE.createProperty();
			property.setName(element.getAttribute("name"));
			QName type = qName(element, element.getAttribute("type"));
			if (type != null) {
				property.setType(typeDefinition(type));
			}
			return property;
		} else if (kind.equals(VPROP + "#propertyAlias")) {
			PropertyAlias alias = MessagepropertiesFactory.eINSTANCE.createPropertyAlias();
			QName propertyName = qName(element, element.getAttribute("propertyName"));
			alias.setPropertyName(property(definition, propertyName));
			alias.setMessageType(message(definition, qName(element, element.getAttribute("messageType"))));
			alias.setPart(element.hasAttribute("part") ? element.getAttribute("part") : null);
			for (Element queryElement : children(element, VPROP, "query")) {
				Query query = MessagepropertiesFactory.eINSTANCE.createQuery();
				query.setQueryLanguage(queryElement.hasAttribute("queryLanguage") ? queryElement.getAttribute("queryLanguage") : null);
				query.setValue(queryElement.getTextContent());
				alias.setQuery(query);
			}
			return alias;
		}
		UnknownExtensibilityElement unknown = MODEL.createUnknownExtensibilityElement();
		unknown.setElement(element);
		unknown.setElementType(new QName(element.getNamespaceURI(), element.getLocalName()));
		return unknown;
	}

	/** The child elements of the given name, or with no name given, those of other namespaces than WSDL's. */
	private static List<Element> children(Element parent, String namespace, String localName) {
		List<Element> children = new java.util.ArrayList<Element>();
		for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (localName == null ? !WSDL.equals(node.getNamespaceURI())
					: namespace.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName()))) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** The element among the given ones whose name attribute is the given name. */
	private static Element named(List<Element> elements, String name) {
		return elements.stream().filter(it -> it.getAttribute("name").equals(name)).findFirst().get();
	}

	/** The QName of a prefixed value, with the namespace its prefix stands for at the element. */
	public static QName qName(Element element, String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}
		int colon = value.indexOf(':');
		String prefix = colon < 0 ? null : value.substring(0, colon);
		return new QName(element.lookupNamespaceURI(prefix), value.substring(colon + 1));
	}

	/** The message of the definition with the given QName, or a free-standing one that carries only the QName. */
	private static Message message(Definition definition, QName name) {
		Message message = definition.getMessage(name);
		if (message == null) {
			message = MODEL.createMessage();
			message.setQName(name);
			message.setUndefined(true);
			if (name.getNamespaceURI().equals(definition.getTargetNamespace())) {
				definition.addMessage(message);
			}
		}
		return message;
	}

	private static PortType portType(Definition definition, QName name) {
		PortType portType = definition.getPortTypes().get(name);
		if (portType == null) {
			portType = MODEL.createPortType();
			portType.setQName(name);
			if (name.getNamespaceURI().equals(definition.getTargetNamespace())) {
				definition.addPortType(portType);
			}
		}
		return portType;
	}

	private static Property property(Definition definition, QName name) {
		for (Object element : definition.getEExtensibilityElements()) {
			if (element instanceof Property && ((Property) element).getName().equals(name.getLocalPart())) {
				return (Property) element;
			}
		}
		Property property = MessagepropertiesFactory.eINSTANCE.createProperty();
		property.setName(name.getLocalPart());
		property.setEnclosingDefinition(definition(name.getNamespaceURI()));
		return property;
	}

	/** A free-standing definition that carries only its target namespace. */
	public static Definition definition(String targetNamespace) {
		Definition definition = MODEL.createDefinition();
		definition.setTargetNamespace(targetNamespace);
		return definition;
	}

	/** A free-standing type definition that carries only its QName. */
	public static XSDTypeDefinition typeDefinition(QName name) {
		XSDTypeDefinition type = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
		type.setTargetNamespace(name.getNamespaceURI());
		type.setName(name.getLocalPart());
		return type;
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		try {
			WSDLFactory factory = WSDLFactory.newInstance();
			// Only the first root object is saved, rebuilt as a wsdl4j definition, so comments and
			// layout of a loaded file are lost, where WST serializes its kept DOM.
			javax.wsdl.Definition target = write(factory, (Definition) getContents().get(0));
			factory.newWSDLWriter().writeWSDL(target, outputStream);
		} catch (WSDLException | javax.xml.parsers.ParserConfigurationException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	private javax.wsdl.Definition write(WSDLFactory factory, Definition definition)
			throws WSDLException, javax.xml.parsers.ParserConfigurationException {
		javax.wsdl.Definition target = factory.newDefinition();
		ExtensionRegistry registry = factory.newPopulatedExtensionRegistry();
		target.setExtensionRegistry(registry);
		target.setQName(definition.getQName());
		target.setTargetNamespace(definition.getTargetNamespace());
		target.addNamespace("wsdl", WSDL);
		for (Map.Entry<String, String> namespace : definition.getNamespaces().entrySet()) {
			target.addNamespace(namespace.getKey(), namespace.getValue());
		}
		prefix(target, definition.getTargetNamespace());
		for (Import wsdlImport : definition.getEImports()) {
			javax.wsdl.Import targetImport = target.createImport();
			targetImport.setNamespaceURI(wsdlImport.getNamespaceURI());
			targetImport.setLocationURI(wsdlImport.getLocationURI());
			target.addImport(targetImport);
		}
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		if (definition.getETypes() != null) {
			javax.wsdl.Types types = target.createTypes();
			for (Object element : definition.getETypes().getEExtensibilityElements()) {
				XSDSchema schema = ((XSDSchemaExtensibilityElement) element).getSchema();
				schema.updateElement();
				types.addExtensibilityElement(unknown(schema.getElement()));
			}
			target.setTypes(types);
		}
		for (Message message : definition.getEMessages()) {
			if (!message.isUndefined()) {
				target.addMessage(writeMessage(target, message));
			}
		}
		for (PortType portType : definition.getEPortTypes()) {
			javax.wsdl.PortType targetPortType = target.createPortType();
			targetPortType.setQName(prefixed(target, portType.getQName()));
			targetPortType.setUndefined(false);
			for (Operation operation : portType.getEOperations()) {
				javax.wsdl.Operation targetOperation = target.createOperation();
				targetOperation.setName(operation.getName());
				targetOperation.setUndefined(false);
				if (operation.getEInput() != null) {
					javax.wsdl.Input input = target.createInput();
					input.setName(operation.getEInput().getName());
					input.setMessage(writeMessage(target, operation.getEInput().getEMessage()));
					targetOperation.setInput(input);
				}
				if (operation.getEOutput() != null) {
					javax.wsdl.Output output = target.createOutput();
					output.setName(operation.getEOutput().getName());
					output.setMessage(writeMessage(target, operation.getEOutput().getEMessage()));
					targetOperation.setOutput(output);
				}
				for (Fault fault : operation.getEFaults()) {
					javax.wsdl.Fault targetFault = target.createFault();
					targetFault.setName(fault.getName());
					targetFault.setMessage(writeMessage(target, fault.getEMessage()));
					targetOperation.addFault(targetFault);
				}
				targetPortType.addOperation(targetOperation);
			}
			target.addPortType(targetPortType);
		}
		for (Service service : definition.getEServices()) {
			javax.wsdl.Service targetService = target.createService();
			targetService.setQName(prefixed(target, service.getQName()));
			for (Port port : service.getEPorts()) {
				javax.wsdl.Port targetPort = target.createPort();
				targetPort.setName(port.getName());
				if (port.getBinding() != null) {
					javax.wsdl.Binding binding = target.createBinding();
					binding.setQName(prefixed(target, port.getBinding()));
					targetPort.setBinding(binding);
				}
				for (Object element : port.getEExtensibilityElements()) {
					targetPort.addExtensibilityElement(unknown(writeExtension(target, document, (ExtensibilityElement) element)));
				}
				targetService.addPort(targetPort);
			}
			target.addService(targetService);
		}
		for (Object element : definition.getEExtensibilityElements()) {
			target.addExtensibilityElement(unknown(writeExtension(target, document, (ExtensibilityElement) element)));
		}
		return target;
	}

	private static javax.wsdl.Message writeMessage(javax.wsdl.Definition target, Message message) {
		javax.wsdl.Message targetMessage = target.createMessage();
		targetMessage.setQName(prefixed(target, message.getQName()));
		targetMessage.setUndefined(message.isUndefined());
		for (Part part : message.getEParts()) {
			javax.wsdl.Part targetPart = target.createPart();
			targetPart.setName(part.getName());
			targetPart.setElementName(prefixed(target, part.getElementName()));
			targetPart.setTypeName(prefixed(target, part.getTypeName()));
			targetMessage.addPart(targetPart);
		}
		return targetMessage;
	}

	private Element writeExtension(javax.wsdl.Definition target, Document document, ExtensibilityElement extension) {
		if (extension instanceof UnknownExtensibilityElement) {
			return ((UnknownExtensibilityElement) extension).getElement();
		}
		Element element;
		if (extension instanceof PartnerLinkType) {
			PartnerLinkType partnerLinkType = (PartnerLinkType) extension;
			element = element(target, document, PLNK, "partnerLinkType");
			element.setAttribute("name", partnerLinkType.getName());
			for (Role role : partnerLinkType.getRole()) {
				Element roleElement = element(target, document, PLNK, "role");
				roleElement.setAttribute("name", role.getName());
				roleElement.setAttribute("portType", value(target, ((PortType) role.getPortType()).getQName()));
				element.appendChild(roleElement);
			}
		} else if (extension instanceof Property) {
			Property property = (Property) extension;
			element = element(target, document, VPROP, "property");
			element.setAttribute("name", property.getName());
			if (property.getType() instanceof XSDTypeDefinition) {
				XSDTypeDefinition type = (XSDTypeDefinition) property.getType();
				element.setAttribute("type", value(target, new QName(type.getTargetNamespace(), type.getName())));
			}
		} else {
			PropertyAlias alias = (PropertyAlias) extension;
			element = element(target, document, VPROP, "propertyAlias");
			Property property = (Property) alias.getPropertyName();
			Definition enclosing = property.getEnclosingDefinition();
			String namespace = enclosing != null ? enclosing.getTargetNamespace() : target.getTargetNamespace();
			element.setAttribute("propertyName", value(target, new QName(namespace, property.getName())));
			if (alias.getMessageType() != null) {
				element.setAttribute("messageType", value(target, ((Message) alias.getMessageType()).getQName()));
			}
			if (alias.getPart() != null) {
				element.setAttribute("part", alias.getPart());
			}
			if (alias.getQuery() != null) {
				Element query = element(target, document, VPROP, "query");
				if (alias.getQuery().getQueryLanguage() != null) {
					query.setAttribute("queryLanguage", alias.getQuery().getQueryLanguage());
				}
				query.setTextContent(alias.getQuery().getValue());
				element.appendChild(query);
			}
		}
		return element;
	}

	private static Element element(javax.wsdl.Definition target, Document document, String namespace, String name) {
		return document.createElementNS(namespace, prefix(target, namespace) + ":" + name);
	}

	private static javax.wsdl.extensions.UnknownExtensibilityElement unknown(Element element) {
		javax.wsdl.extensions.UnknownExtensibilityElement unknown = new javax.wsdl.extensions.UnknownExtensibilityElement();
		unknown.setElement(element);
		unknown.setElementType(new QName(element.getNamespaceURI(), element.getLocalName()));
		return unknown;
	}

	/** The prefix of a namespace in the written definition; one is declared when there is none yet. */
	private static String prefix(javax.wsdl.Definition target, String namespace) {
		String prefix = target.getPrefix(namespace);
		if (prefix == null) {
			prefix = namespace.equals(PLNK) ? "plnk" : namespace.equals(VPROP) ? "vprop" : "ns" + target.getNamespaces().size();
			target.addNamespace(prefix, namespace);
		}
		return prefix;
	}

	private static QName prefixed(javax.wsdl.Definition target, QName name) {
		if (name != null) {
			prefix(target, name.getNamespaceURI());
		}
		return name;
	}

	private static String value(javax.wsdl.Definition target, QName name) {
		return prefix(target, name.getNamespaceURI()) + ":" + name.getLocalPart();
	}
}
