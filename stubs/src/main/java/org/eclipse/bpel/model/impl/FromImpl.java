/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): From. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.From;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class FromImpl extends WSDLElementImpl implements From {
}
