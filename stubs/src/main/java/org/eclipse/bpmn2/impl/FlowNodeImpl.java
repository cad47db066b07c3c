/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): the base of the flow nodes. */
package org.eclipse.bpmn2.impl;

import java.util.List;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;

public abstract class FlowNodeImpl extends BaseElementImpl implements FlowNode {

	/** The lists of the incoming and outgoing features, kept in sync with the flows' targetRef and sourceRef. */
	protected List<SequenceFlow> incoming = getIncoming();

	protected List<SequenceFlow> outgoing = getOutgoing();
}
