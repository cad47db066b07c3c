/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): CorrelationSet. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.CorrelationSet;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CorrelationSetImpl extends WSDLElementImpl implements CorrelationSet {
}
