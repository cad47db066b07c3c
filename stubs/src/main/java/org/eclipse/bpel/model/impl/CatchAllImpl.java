/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): CatchAll. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.CatchAll;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CatchAllImpl extends WSDLElementImpl implements CatchAll {
}
