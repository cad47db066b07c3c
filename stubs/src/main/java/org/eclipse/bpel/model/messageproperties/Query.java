/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties): Query. */
package org.eclipse.bpel.model.messageproperties;

import org.eclipse.wst.wsdl.ExtensibilityElement;

public interface Query extends ExtensibilityElement {
	default String getQueryLanguage() { return (String) eGet(eClass().getEStructuralFeature("queryLanguage")); }
	default void setQueryLanguage(String value) { eSet(eClass().getEStructuralFeature("queryLanguage"), value); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
