/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Flow. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Flow;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class FlowImpl extends WSDLElementImpl implements Flow {
}
