/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Output. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Output;

public class OutputImpl extends WSDLElementImpl implements Output {
}
