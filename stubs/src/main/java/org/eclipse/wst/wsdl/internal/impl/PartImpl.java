/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Part. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Part;

public class PartImpl extends WSDLElementImpl implements Part {
}
