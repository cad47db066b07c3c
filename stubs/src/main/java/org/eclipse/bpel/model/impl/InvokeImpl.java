/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Invoke. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Invoke;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class InvokeImpl extends WSDLElementImpl implements Invoke {
}
