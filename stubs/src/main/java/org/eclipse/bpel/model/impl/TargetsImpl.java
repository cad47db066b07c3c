/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Targets. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Targets;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class TargetsImpl extends WSDLElementImpl implements Targets {
}
