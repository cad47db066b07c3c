/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): FlowElementsContainer. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface FlowElementsContainer extends BaseElement {
	default List<FlowElement> getFlowElements() { return (List<FlowElement>) eGet(eClass().getEStructuralFeature("flowElements")); }
}
