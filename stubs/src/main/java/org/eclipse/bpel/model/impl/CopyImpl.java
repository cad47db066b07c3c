/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.impl): Copy. */
package org.eclipse.bpel.model.impl;

import org.eclipse.bpel.model.Copy;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class CopyImpl extends WSDLElementImpl implements Copy {
}
