/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Task, subclassed by the structure components. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Task;

public class TaskImpl extends FlowNodeImpl implements Task {

	public TaskImpl() {
		super();
	}
}
