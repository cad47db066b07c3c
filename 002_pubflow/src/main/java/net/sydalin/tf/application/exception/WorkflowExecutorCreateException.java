/*
 * Checked exception the workflow executor factory throws when it cannot instantiate an executor
 * class; it carries only a message.
 */
package net.sydalin.tf.application.exception;

public class WorkflowExecutorCreateException extends Exception {

	private static final long serialVersionUID = 2364177516396315437L;

	public WorkflowExecutorCreateException() {
		super();
	}

	public WorkflowExecutorCreateException(String message) {
		super(message);
	}
}
