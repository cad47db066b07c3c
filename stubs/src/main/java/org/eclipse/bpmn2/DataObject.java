/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataObject. */
package org.eclipse.bpmn2;

public interface DataObject extends FlowElement, ItemAwareElement {
	default void setIsCollection(boolean value) { eSet(eClass().getEStructuralFeature("isCollection"), value); }
}
