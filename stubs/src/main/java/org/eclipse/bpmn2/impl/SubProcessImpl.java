/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): SubProcess. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.SubProcess;

public class SubProcessImpl extends FlowNodeImpl implements SubProcess {
}
