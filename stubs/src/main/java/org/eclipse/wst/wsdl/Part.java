/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Part. */
package org.eclipse.wst.wsdl;

import javax.xml.namespace.QName;

public interface Part extends ExtensibleElement, javax.wsdl.Part {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default QName getElementName() { return (QName) eGet(eClass().getEStructuralFeature("elementName")); }
	default void setElementName(QName value) { eSet(eClass().getEStructuralFeature("elementName"), value); }
	default QName getTypeName() { return (QName) eGet(eClass().getEStructuralFeature("typeName")); }
	default void setTypeName(QName value) { eSet(eClass().getEStructuralFeature("typeName"), value); }
}
