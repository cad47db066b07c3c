/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Service. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Service;

public class ServiceImpl extends WSDLElementImpl implements Service {
}
