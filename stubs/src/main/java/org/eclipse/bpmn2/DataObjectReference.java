/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataObjectReference. */
package org.eclipse.bpmn2;

public interface DataObjectReference extends FlowElement, ItemAwareElement {
	default void setDataObjectRef(DataObject value) { eSet(eClass().getEStructuralFeature("dataObjectRef"), value); }
}
