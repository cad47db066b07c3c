/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Catch. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Catch;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CatchImpl extends WSDLElementImpl implements Catch {
}
