/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Definition. */
package org.eclipse.wst.wsdl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.namespace.QName;
import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Definition extends ExtensibleElement, java.io.Serializable {
	default QName getQName() { return (QName) eGet(eClass().getEStructuralFeature("qName")); }
	default void setQName(QName value) { eSet(eClass().getEStructuralFeature("qName"), value); }
	default String getTargetNamespace() { return (String) eGet(eClass().getEStructuralFeature("targetNamespace")); }
	default void setTargetNamespace(String value) { eSet(eClass().getEStructuralFeature("targetNamespace"), value); }
	default String getLocation() { return (String) eGet(eClass().getEStructuralFeature("location")); }
	default void setLocation(String value) { eSet(eClass().getEStructuralFeature("location"), value); }
	default EList<Import> getEImports() { return (EList<Import>) eGet(eClass().getEStructuralFeature("eImports")); }
	default Types getETypes() { return (Types) eGet(eClass().getEStructuralFeature("eTypes")); }
	default void setETypes(Types value) { eSet(eClass().getEStructuralFeature("eTypes"), value); }
	default EList<Message> getEMessages() { return (EList<Message>) eGet(eClass().getEStructuralFeature("eMessages")); }
	default EList<PortType> getEPortTypes() { return (EList<PortType>) eGet(eClass().getEStructuralFeature("ePortTypes")); }
	default EList<Service> getEServices() { return (EList<Service>) eGet(eClass().getEStructuralFeature("eServices")); }
	Map<String, String> getNamespaces();
	default void addNamespace(String prefix, String namespaceURI) { getNamespaces().put(prefix, namespaceURI); }
	/**
	 * This map and the message, port type and service maps below are rebuilt from the ELists on
	 * every call, so edits to a returned map are lost, unlike WSDL4J, which returns its own live
	 * maps.
	 */
	default Map<String, List<Import>> getImports() { Map<String, List<Import>> imports = new LinkedHashMap<String, List<Import>>(); getEImports().forEach(i -> imports.computeIfAbsent(i.getNamespaceURI(), n -> new ArrayList<Import>()).add(i)); return imports; }
	default void addImport(Import wsdlImport) { getEImports().add(wsdlImport); }
	default Map<QName, Message> getMessages() { Map<QName, Message> messages = new LinkedHashMap<QName, Message>(); getEMessages().forEach(m -> messages.put(m.getQName(), m)); return messages; }
	default Message getMessage(QName name) { return getMessages().get(name); }
	default void addMessage(Message message) { getEMessages().add(message); }
	default Map<QName, PortType> getPortTypes() { Map<QName, PortType> portTypes = new LinkedHashMap<QName, PortType>(); getEPortTypes().forEach(p -> portTypes.put(p.getQName(), p)); return portTypes; }
	default void addPortType(PortType portType) { getEPortTypes().add(portType); }
	default Map<QName, Service> getServices() { Map<QName, Service> services = new LinkedHashMap<QName, Service>(); getEServices().forEach(s -> services.put(s.getQName(), s)); return services; }
}
