/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Source. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Source;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class SourceImpl extends WSDLElementImpl implements Source {
}
