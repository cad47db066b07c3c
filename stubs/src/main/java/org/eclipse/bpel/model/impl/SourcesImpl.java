/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Sources. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Sources;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class SourcesImpl extends WSDLElementImpl implements Sources {
}
