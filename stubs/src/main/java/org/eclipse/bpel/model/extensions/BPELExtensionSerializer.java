/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.extensions): writes an extension element of a BPEL process. */
package org.eclipse.bpel.model.extensions;

import java.io.PrintWriter;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.xml.namespace.QName;

import org.eclipse.bpel.model.Process;
import org.eclipse.bpel.model.resource.BPELWriter;
import org.w3c.dom.Node;

@SuppressWarnings("rawtypes")
public interface BPELExtensionSerializer {

	/**
	 * The library inherits this method from javax.wsdl ExtensionSerializer; this stub does not
	 * extend that interface.
	 */
	void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter writer,
			Definition definition, ExtensionRegistry extensionRegistry) throws WSDLException;

	void marshall(Class parentType, QName elementType, ExtensibilityElement extension, Node parentNode,
			Process process, ExtensionRegistry extensionRegistry, BPELWriter bpelWriter) throws WSDLException;
}
