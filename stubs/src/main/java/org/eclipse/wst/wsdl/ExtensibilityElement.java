/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): an extensibility element as a model object. */
package org.eclipse.wst.wsdl;

import org.eclipse.emf.ecore.EObject;

public interface ExtensibilityElement extends EObject, javax.wsdl.extensions.ExtensibilityElement {
}
