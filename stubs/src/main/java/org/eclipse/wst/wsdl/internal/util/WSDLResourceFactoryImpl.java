/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.util): the resource factory for WSDL 1.1 files. */
package org.eclipse.wst.wsdl.internal.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class WSDLResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		return new WSDLResourceImpl(uri);
	}
}
