/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): PartnerLink. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class PartnerLinkImpl extends WSDLElementImpl implements PartnerLink {
}
