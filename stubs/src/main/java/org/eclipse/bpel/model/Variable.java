/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Variable. */
package org.eclipse.bpel.model;

import org.eclipse.wst.wsdl.Message;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

public interface Variable extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Message getMessageType() { return (Message) eGet(eClass().getEStructuralFeature("messageType")); }
	default void setMessageType(Message value) { eSet(eClass().getEStructuralFeature("messageType"), value); }
	/**
	 * Only a setter is declared here, while the library's Variable also has getXSDElement.
	 */
	default void setXSDElement(XSDElementDeclaration value) { eSet(eClass().getEStructuralFeature("XSDElement"), value); }
	default XSDTypeDefinition getType() { return (XSDTypeDefinition) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(XSDTypeDefinition value) { eSet(eClass().getEStructuralFeature("type"), value); }
	default From getFrom() { return (From) eGet(eClass().getEStructuralFeature("from")); }
	default void setFrom(From value) { eSet(eClass().getEStructuralFeature("from"), value); }
}
