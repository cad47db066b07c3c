/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Scope. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Scope;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class ScopeImpl extends WSDLElementImpl implements Scope {
}
