/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): PartnerLinks. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.PartnerLinks;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class PartnerLinksImpl extends WSDLElementImpl implements PartnerLinks {
}
