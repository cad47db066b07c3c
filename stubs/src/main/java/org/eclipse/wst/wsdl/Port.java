/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Port. */
package org.eclipse.wst.wsdl;

import javax.xml.namespace.QName;

public interface Port extends ExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	/**
	 * Here getBinding returns a QName, WST a Binding.
	 */
	default QName getBinding() { return (QName) eGet(eClass().getEStructuralFeature("binding")); }
	default void setBinding(QName value) { eSet(eClass().getEStructuralFeature("binding"), value); }
}
