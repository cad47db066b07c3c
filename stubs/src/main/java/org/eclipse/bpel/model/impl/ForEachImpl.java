/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): ForEach. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.ForEach;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ForEachImpl extends WSDLElementImpl implements ForEach {
}
