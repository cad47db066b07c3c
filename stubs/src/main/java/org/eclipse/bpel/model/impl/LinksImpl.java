/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Links. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Links;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class LinksImpl extends WSDLElementImpl implements Links {
}
