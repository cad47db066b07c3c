/*
 * Deploys a BPMN workflow to an Apache ODE deployment service by delegating to a workflow executor
 * and reporting the outcome as a WorkflowExecutorResult. deploy builds the executor from a class
 * name through the factory. It puts the ODE service URL and process name into the properties under
 * the executor's own keys, then hands the file and directory arguments to runWorkflow. undeploy
 * sends an "undeploy" web-service message naming the process package. main runs deploy once with
 * fixed relative paths and logs the result.
 */
package net.sydalin.tf.application.pubflow;

import java.io.File;
import java.util.Properties;

import net.sydalin.tf.application.IWorkflowExecutor;
import net.sydalin.tf.application.WorkflowExecutorFactory;
import net.sydalin.tf.application.WorkflowExecutorResult;
import net.sydalin.tf.application.exception.WorkflowExecutorCreateException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;
import org.apache.ode.axis2.service.ServiceClientUtil;

public class PubFlowWorkflowDeployer {

	private static Logger log = Logger.getLogger(PubFlowWorkflowDeployer.class);
	
	/**
	 * Only this executor class is ever created by deploy. If the factory cannot build it, deploy
	 * returns an unsuccessful result instead of throwing.
	 */
	private static final String PUBFLOW_WORKFLOW_EXECUTOR_CLASS = "net.sydalin.tf.application.pubflow.PubFlowWorkflowExecutor";
	/**
	 * The paths here are relative, so they resolve against the process's current directory, not
	 * against this class's location.
	 */
	private static final String WORKFLOW_BPMN_FILE = "src/main/resources/bpmn/workflow.bpmn2";
	private static final String WORKING_DIRECTORY = "./target/tmp/";
	private static final String WORKFLOW_BASE_DIRECTORY_NAME = "src/main/resources/workflowbasefiles";
	private static final String ODE_DEPLOYMENT_SERVICE_URL = "http://localhost:8080/ode/processes/DeploymentService";
	private static final String ODE_PROCESS_NAME = "pubflow";
	
	
	
	public static void main(String[] args) {
		
		log.info("Running PubFlow Workflow Deployment");
				
		// This directory is created before deploying. The mkdirs result is ignored, so a directory
		// that already exists does not stop the run.
		File test_classes_dir_for_version_management = new File("target/test-classes");
		test_classes_dir_for_version_management.mkdirs();
	
		PubFlowWorkflowDeployer  pubflowWorkflowDeployer = new PubFlowWorkflowDeployer();
		WorkflowExecutorResult result = pubflowWorkflowDeployer.deploy(WORKFLOW_BPMN_FILE, WORKING_DIRECTORY, WORKFLOW_BASE_DIRECTORY_NAME, ODE_DEPLOYMENT_SERVICE_URL, ODE_PROCESS_NAME, new Properties());
		log.info("Result : \n" + result);		
		
	}

	/**
	 * The caller's Properties object is written into, not copied, so the two ODE keys stay set on
	 * it after the call. Only executor creation is caught here; every later failure comes back
	 * inside the result returned by runWorkflow.
	 */
	public WorkflowExecutorResult deploy(String bpmnFileName, String workingDirectoryName, String workflowBaseDirName, String odeDeploymentServiceUrl, String odeProcessName, Properties aProperties){

		try {
			IWorkflowExecutor workflowExecutor = WorkflowExecutorFactory.getInstance().createWorkflowExecutorByClassName(PUBFLOW_WORKFLOW_EXECUTOR_CLASS);

			Properties myProperties = aProperties;
			
			if (myProperties == null){
				myProperties = new Properties();
			}
			
			// These are the keys that PubFlowWorkflowExecutor.runWorkflow reads back to find the
			// service URL and the deployment name.
			myProperties.setProperty(PubFlowWorkflowExecutor.ODE_DEPLOYMENT_SERVICE_URL_PROP, odeDeploymentServiceUrl);
			myProperties.setProperty(PubFlowWorkflowExecutor.ODE_PROCESS_NAME_PROP, odeProcessName);
			
			return workflowExecutor.runWorkflow(bpmnFileName, workingDirectoryName, workflowBaseDirName, myProperties);

		} catch (WorkflowExecutorCreateException e) {
			e.printStackTrace();
			// A creation failure becomes an unsuccessful result carrying the exception message,
			// matching how the executor reports its own step failures.
			WorkflowExecutorResult result = new WorkflowExecutorResult();
			result.setSuccessful(false);
			result.setStatusMessage(e.getMessage());
			return result;
		}
	}
	
	/**
	 * The reply from the service is not read: any send that does not throw AxisFault counts as
	 * success.
	 */
	public WorkflowExecutorResult undeploy(String odeDeploymentServiceUrl, String odeProcessName, Properties aProperties) {
		log.info("Undeploying workflow \"" + odeProcessName + "\" from " + odeDeploymentServiceUrl);

		ServiceClientUtil client = new ServiceClientUtil();
		// The process name goes in as packageName, the same value that deploy sends as the "name"
		// of the deployed package.
		OMElement message = client.buildMessage("undeploy", new String[] { "packageName" }, new String[] { odeProcessName });

		try {
			client.send(message, odeDeploymentServiceUrl);
		} catch (AxisFault e) {
			e.printStackTrace();
			WorkflowExecutorResult result = new WorkflowExecutorResult();
			result.setSuccessful(false);
			result.setStatusMessage(e.getMessage());
			return result;
		}
		
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		result.setSuccessful(true);
		return result;
	}	
}
