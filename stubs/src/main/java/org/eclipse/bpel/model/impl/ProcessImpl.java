/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Process. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Process;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ProcessImpl extends WSDLElementImpl implements Process {
}
