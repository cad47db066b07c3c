/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties): PropertyAlias. */
package org.eclipse.bpel.model.messageproperties;

import org.eclipse.wst.wsdl.ExtensibilityElement;

public interface PropertyAlias extends ExtensibilityElement {
	default Object getPropertyName() { return (Object) eGet(eClass().getEStructuralFeature("propertyName")); }
	default void setPropertyName(Object value) { eSet(eClass().getEStructuralFeature("propertyName"), value); }
	default Object getMessageType() { return (Object) eGet(eClass().getEStructuralFeature("messageType")); }
	default void setMessageType(Object value) { eSet(eClass().getEStructuralFeature("messageType"), value); }
	default String getPart() { return (String) eGet(eClass().getEStructuralFeature("part")); }
	default void setPart(String value) { eSet(eClass().getEStructuralFeature("part"), value); }
	default Query getQuery() { return (Query) eGet(eClass().getEStructuralFeature("query")); }
	default void setQuery(Query value) { eSet(eClass().getEStructuralFeature("query"), value); }
}
