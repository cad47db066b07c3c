/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): OnMessage. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.OnMessage;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class OnMessageImpl extends WSDLElementImpl implements OnMessage {
}
