/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): EndEvent. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.EndEvent;

public class EndEventImpl extends FlowNodeImpl implements EndEvent {
}
