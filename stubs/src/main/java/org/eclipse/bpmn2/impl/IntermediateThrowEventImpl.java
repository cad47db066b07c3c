/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): IntermediateThrowEvent. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.IntermediateThrowEvent;

public class IntermediateThrowEventImpl extends FlowNodeImpl implements IntermediateThrowEvent {
}
