/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): WSDLElement. */
package org.eclipse.wst.wsdl;

import org.eclipse.emf.ecore.EObject;

public interface WSDLElement extends EObject {
	default void setEnclosingDefinition(Definition value) { eSet(eClass().getEStructuralFeature("enclosingDefinition"), value); }
	default Definition getEnclosingDefinition() {
		for (EObject object = this; object != null; object = object.eContainer()) {
			if (object instanceof Definition) {
				return (Definition) object;
			}
		}
		return (Definition) eGet(eClass().getEStructuralFeature("enclosingDefinition"));
	}
}
