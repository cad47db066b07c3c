/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): UnknownExtensibilityElement. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.UnknownExtensibilityElement;

public class UnknownExtensibilityElementImpl extends WSDLElementImpl implements UnknownExtensibilityElement {
}
