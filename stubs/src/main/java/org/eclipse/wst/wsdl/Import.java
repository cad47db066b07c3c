/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Import. */
package org.eclipse.wst.wsdl;

/**
 * Unlike the real WST Import, this stub does not extend javax.wsdl.Import.
 */
public interface Import extends ExtensibleElement {
	default String getNamespaceURI() { return (String) eGet(eClass().getEStructuralFeature("namespaceURI")); }
	default void setNamespaceURI(String value) { eSet(eClass().getEStructuralFeature("namespaceURI"), value); }
	default String getLocationURI() { return (String) eGet(eClass().getEStructuralFeature("locationURI")); }
	default void setLocationURI(String value) { eSet(eClass().getEStructuralFeature("locationURI"), value); }
}
