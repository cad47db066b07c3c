/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): StartEvent. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.StartEvent;

public class StartEventImpl extends FlowNodeImpl implements StartEvent {
}
