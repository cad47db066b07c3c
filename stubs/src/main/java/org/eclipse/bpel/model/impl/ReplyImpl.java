/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Reply. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Reply;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ReplyImpl extends WSDLElementImpl implements Reply {
}
