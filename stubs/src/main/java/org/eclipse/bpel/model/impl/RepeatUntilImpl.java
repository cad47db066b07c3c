/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): RepeatUntil. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.RepeatUntil;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class RepeatUntilImpl extends WSDLElementImpl implements RepeatUntil {
}
