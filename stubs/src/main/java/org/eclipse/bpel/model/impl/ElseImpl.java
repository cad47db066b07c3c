/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Else. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Else;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ElseImpl extends WSDLElementImpl implements Else {
}
