/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ExtensionAttributeValue. */
package org.eclipse.bpmn2;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface ExtensionAttributeValue extends EObject {
	default FeatureMap getValue() { return (FeatureMap) eGet(eClass().getEStructuralFeature("value")); }
}
