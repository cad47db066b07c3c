/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.resource): the resource factory for BPEL 2.0 process files. */
package org.eclipse.bpel.model.resource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

public class BPELResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		return new BPELResourceImpl(uri);
	}
}
