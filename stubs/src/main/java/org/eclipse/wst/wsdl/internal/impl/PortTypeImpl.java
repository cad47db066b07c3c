/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): PortType. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.PortType;

public class PortTypeImpl extends WSDLElementImpl implements PortType {
}
