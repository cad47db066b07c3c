/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Variables. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Variables;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class VariablesImpl extends WSDLElementImpl implements Variables {
}
