/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype.impl): PartnerLinkType. */
package org.eclipse.bpel.model.partnerlinktype.impl;

import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class PartnerLinkTypeImpl extends WSDLElementImpl implements PartnerLinkType {
}
