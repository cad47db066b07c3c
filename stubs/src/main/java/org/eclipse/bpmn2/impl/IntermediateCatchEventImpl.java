/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): IntermediateCatchEvent. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.IntermediateCatchEvent;

public class IntermediateCatchEventImpl extends FlowNodeImpl implements IntermediateCatchEvent {
}
