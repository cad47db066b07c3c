/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Operation. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Operation;

public class OperationImpl extends WSDLElementImpl implements Operation {
}
