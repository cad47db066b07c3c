/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Types. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Types;

public class TypesImpl extends WSDLElementImpl implements Types {
}
