/*
 * Creates workflow executors reflectively from a class name, through one shared factory instance
 * made on the first getInstance call.
 */
package net.sydalin.tf.application;

import net.sydalin.tf.application.exception.WorkflowExecutorCreateException;

import org.apache.log4j.Logger;

public class WorkflowExecutorFactory {

	private static Logger log = Logger.getLogger(WorkflowExecutorFactory.class);

	private static WorkflowExecutorFactory instance = null;

	private WorkflowExecutorFactory() {
	}

	/**
	 * The class needs a no-argument constructor that can be called from here. Reflective failures
	 * are logged and rethrown as WorkflowExecutorCreateException, but a class that does not
	 * implement IWorkflowExecutor fails the cast with ClassCastException.
	 */
	public IWorkflowExecutor createWorkflowExecutorByClassName(String className)
			throws WorkflowExecutorCreateException {
		try {
			return (IWorkflowExecutor) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			log.error(e);
			throw new WorkflowExecutorCreateException("Cannot create workflow executor : " + e.getMessage());
		}
	}

	public static WorkflowExecutorFactory getInstance() {
		if (instance == null) {
			instance = new WorkflowExecutorFactory();
		}
		return instance;
	}
}
