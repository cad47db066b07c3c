/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Correlation. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Correlation;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CorrelationImpl extends WSDLElementImpl implements Correlation {
}
