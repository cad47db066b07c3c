/*
 * Contract for running a workflow from a BPMN model file path and returning its outcome.
 */
package net.sydalin.tf.application;

import java.util.Properties;

public interface IWorkflowExecutor {

	WorkflowExecutorResult runWorkflow(String bpmnModelPath, String workingDirectoryName, String workflowBaseDir,
			Properties properties);
}
