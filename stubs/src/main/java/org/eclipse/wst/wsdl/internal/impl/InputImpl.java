/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Input. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Input;

public class InputImpl extends WSDLElementImpl implements Input {
}
