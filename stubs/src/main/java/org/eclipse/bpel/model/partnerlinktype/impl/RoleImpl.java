/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.partnerlinktype.impl): Role. */
package org.eclipse.bpel.model.partnerlinktype.impl;

import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class RoleImpl extends WSDLElementImpl implements Role {
}
