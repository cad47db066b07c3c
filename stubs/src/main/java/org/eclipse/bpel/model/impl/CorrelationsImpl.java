/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Correlations. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Correlations;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CorrelationsImpl extends WSDLElementImpl implements Correlations {
}
