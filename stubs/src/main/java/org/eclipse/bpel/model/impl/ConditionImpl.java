/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Condition. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Condition;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ConditionImpl extends WSDLElementImpl implements Condition {
}
