/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Import. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Import;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ImportImpl extends WSDLElementImpl implements Import {
}
