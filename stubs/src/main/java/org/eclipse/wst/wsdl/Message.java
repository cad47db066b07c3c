/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Message. */
package org.eclipse.wst.wsdl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.xml.namespace.QName;
import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Message extends ExtensibleElement, javax.wsdl.Message {
	default QName getQName() { return (QName) eGet(eClass().getEStructuralFeature("qName")); }
	default void setQName(QName value) { eSet(eClass().getEStructuralFeature("qName"), value); }
	default EList<Part> getEParts() { return (EList<Part>) eGet(eClass().getEStructuralFeature("eParts")); }
	default boolean isUndefined() { return (Boolean) eGet(eClass().getEStructuralFeature("undefined")); }
	default void setUndefined(boolean value) { eSet(eClass().getEStructuralFeature("undefined"), value); }
	default void addPart(javax.wsdl.Part part) { getEParts().add((Part) part); }
	default Part getPart(String name) { return getEParts().stream().filter(part -> name.equals(part.getName())).findFirst().orElse(null); }
	default Part removePart(String name) { Part part = getPart(name); getEParts().remove(part); return part; }
	default Map<String, Part> getParts() { Map<String, Part> parts = new LinkedHashMap<String, Part>(); getEParts().forEach(part -> parts.put(part.getName(), part)); return parts; }
	default List<Part> getOrderedParts(List names) { return names == null ? getEParts() : ((List<String>) names).stream().map(name -> getPart(name)).collect(Collectors.toList()); }
}
