/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Assign. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Assign;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class AssignImpl extends WSDLElementImpl implements Assign {
}
