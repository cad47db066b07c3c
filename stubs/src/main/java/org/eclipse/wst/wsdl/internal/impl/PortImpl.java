/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Port. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Port;

public class PortImpl extends WSDLElementImpl implements Port {
}
