/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Fault. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Fault;

public class FaultImpl extends WSDLElementImpl implements Fault {
}
