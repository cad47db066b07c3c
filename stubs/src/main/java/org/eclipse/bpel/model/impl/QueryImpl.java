/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Query. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Query;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class QueryImpl extends WSDLElementImpl implements Query {
}
