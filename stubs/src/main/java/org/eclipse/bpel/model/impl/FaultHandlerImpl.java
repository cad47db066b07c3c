/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): FaultHandler. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.FaultHandler;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class FaultHandlerImpl extends WSDLElementImpl implements FaultHandler {
}
