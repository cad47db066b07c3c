/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): EventHandler. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.EventHandler;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class EventHandlerImpl extends WSDLElementImpl implements EventHandler {
}
