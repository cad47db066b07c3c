/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): a WSDL definition. */
package org.eclipse.wst.wsdl.internal.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.wst.wsdl.Definition;

public class DefinitionImpl extends WSDLElementImpl implements Definition {

	/** The namespace prefixes declared on the definitions element. */
	private final Map<String, String> namespaces = new LinkedHashMap<String, String>();

	public Map<String, String> getNamespaces() {
		return namespaces;
	}
}
