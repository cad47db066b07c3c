/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): While. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.While;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class WhileImpl extends WSDLElementImpl implements While {
}
