/* Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): finds a compiled module in a folder. */
package org.eclipse.m2m.atl.emftvm.util;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DefaultModuleResolver {

	private final String uriPrefix;

	private final ResourceSet resourceSet;

	public DefaultModuleResolver(String uriPrefix, ResourceSet resourceSet) {
		this.uriPrefix = uriPrefix;
		this.resourceSet = resourceSet;
	}

	/**
	 * Only reads the module's bytes, while EMFTVM's resolver loads and returns the Module.
	 */
	public void resolveModule(String name) {
		URI module = URI.createURI(uriPrefix + name + ".emftvm");
		try (InputStream in = resourceSet.getURIConverter().createInputStream(module)) {
			in.readAllBytes();
		} catch (IOException e) {
			throw new VMException("Cannot read the module " + module + " : " + e.getMessage());
		}
	}
}
