/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): CorrelationSets. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.CorrelationSets;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CorrelationSetsImpl extends WSDLElementImpl implements CorrelationSets {
}
