package net.sydalin.tf.application;

import net.sydalin.tf.common.AbstractExecutorResult;

/**
 * Represents the result of a running workflow from the
 * <code>IWorkflowExecutor</code>.
 */
public class WorkflowExecutorResult extends AbstractExecutorResult {

	public WorkflowExecutorResult() {
		super();
	}
}
