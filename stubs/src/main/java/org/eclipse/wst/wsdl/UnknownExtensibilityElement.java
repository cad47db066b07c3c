/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): UnknownExtensibilityElement. */
package org.eclipse.wst.wsdl;

import org.w3c.dom.Element;

public interface UnknownExtensibilityElement extends ExtensibilityElement {
	default Element getElement() { return (Element) eGet(eClass().getEStructuralFeature("element")); }
	default void setElement(Element value) { eSet(eClass().getEStructuralFeature("element"), value); }
}
