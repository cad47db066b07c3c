/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): OnEvent. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.OnEvent;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class OnEventImpl extends WSDLElementImpl implements OnEvent {
}
