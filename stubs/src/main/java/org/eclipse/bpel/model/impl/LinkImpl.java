/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Link. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Link;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class LinkImpl extends WSDLElementImpl implements Link {
}
