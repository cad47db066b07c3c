/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DocumentRoot. */
package org.eclipse.bpmn2;

import org.eclipse.emf.ecore.EObject;

public interface DocumentRoot extends EObject {
	default Definitions getDefinitions() { return (Definitions) eGet(eClass().getEStructuralFeature("definitions")); }
}
