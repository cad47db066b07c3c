/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): SequenceFlow. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.SequenceFlow;

public class SequenceFlowImpl extends BaseElementImpl implements SequenceFlow {
}
