/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Target. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Target;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class TargetImpl extends WSDLElementImpl implements Target {
}
