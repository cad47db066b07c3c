/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): ExtensibleElement. */
package org.eclipse.wst.wsdl;

import java.util.List;
import org.eclipse.emf.common.util.EList;

public interface ExtensibleElement extends WSDLElement, javax.wsdl.extensions.ElementExtensible {
	@SuppressWarnings("rawtypes")
	default EList getEExtensibilityElements() { return (EList) eGet(eClass().getEStructuralFeature("eExtensibilityElements")); }
	default void addExtensibilityElement(javax.wsdl.extensions.ExtensibilityElement element) { getEExtensibilityElements().add((ExtensibilityElement) element); }
	default javax.wsdl.extensions.ExtensibilityElement removeExtensibilityElement(javax.wsdl.extensions.ExtensibilityElement element) { getEExtensibilityElements().remove(element); return element; }
	default List<ExtensibilityElement> getExtensibilityElements() { return getEExtensibilityElements(); }
}
