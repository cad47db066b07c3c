/* Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): a model held in an EMF resource. */
package org.eclipse.m2m.atl.emftvm;

import org.eclipse.emf.ecore.resource.Resource;

public class Model {

	private Resource resource;

	public Resource getResource() {
		return resource;
	}

	public void setResource(Resource resource) {
		this.resource = resource;
	}
}
