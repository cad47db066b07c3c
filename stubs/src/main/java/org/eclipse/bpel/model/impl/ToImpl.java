/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): To. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.To;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ToImpl extends WSDLElementImpl implements To {
}
