/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): BaseElement. */
package org.eclipse.bpmn2;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * Unlike Eclipse BPMN2, these accessors look each feature up by name through eGet and eSet.
 */
@SuppressWarnings("unchecked")
public interface BaseElement extends EObject {
	default String getId() { return (String) eGet(eClass().getEStructuralFeature("id")); }
	default void setId(String value) { eSet(eClass().getEStructuralFeature("id"), value); }
	default List<Documentation> getDocumentation() { return (List<Documentation>) eGet(eClass().getEStructuralFeature("documentation")); }
	default List<ExtensionAttributeValue> getExtensionValues() { return (List<ExtensionAttributeValue>) eGet(eClass().getEStructuralFeature("extensionValues")); }
}
