/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Sequence. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Sequence;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class SequenceImpl extends WSDLElementImpl implements Sequence {
}
