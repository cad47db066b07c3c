/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): ExtensibilityElement. */
package org.eclipse.wst.wsdl;

import javax.xml.namespace.QName;

public interface ExtensibilityElement extends WSDLElement, javax.wsdl.extensions.ExtensibilityElement {
	default QName getElementType() { return (QName) eGet(eClass().getEStructuralFeature("elementType")); }
	default void setElementType(QName value) { eSet(eClass().getEStructuralFeature("elementType"), value); }
	default Boolean getRequired() { return (Boolean) eGet(eClass().getEStructuralFeature("required")); }
	default void setRequired(Boolean value) { eSet(eClass().getEStructuralFeature("required"), value); }
}
