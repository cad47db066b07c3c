/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): FlowNode. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface FlowNode extends FlowElement {
	default List<SequenceFlow> getIncoming() { return (List<SequenceFlow>) eGet(eClass().getEStructuralFeature("incoming")); }
	default List<SequenceFlow> getOutgoing() { return (List<SequenceFlow>) eGet(eClass().getEStructuralFeature("outgoing")); }
}
