/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Receive. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Receive;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ReceiveImpl extends WSDLElementImpl implements Receive {
}
