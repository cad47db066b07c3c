/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Exit. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Exit;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ExitImpl extends WSDLElementImpl implements Exit {
}
