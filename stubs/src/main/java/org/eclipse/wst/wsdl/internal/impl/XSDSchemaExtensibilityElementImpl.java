/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): XSDSchemaExtensibilityElement. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.XSDSchemaExtensibilityElement;

public class XSDSchemaExtensibilityElementImpl extends WSDLElementImpl implements XSDSchemaExtensibilityElement {
}
