/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): XSDSchemaExtensibilityElement. */
package org.eclipse.wst.wsdl;

import org.eclipse.xsd.XSDSchema;

public interface XSDSchemaExtensibilityElement extends ExtensibilityElement {
	default XSDSchema getSchema() { return (XSDSchema) eGet(eClass().getEStructuralFeature("schema")); }
	default void setSchema(XSDSchema value) { eSet(eClass().getEStructuralFeature("schema"), value); }
}
