/*
 * Turns a BPMN model into a process deployed on Apache ODE. It first resets the working directory,
 * creating "apacheode" and "chaining" subdirectories. It then copies the base files in and runs an
 * MWE2 chain that writes BPEL, WSDL and BPMN into the deployment directory. Next it generates
 * deploy.xml from the BPMN and BPEL, archives the directory, and posts the archive base64-encoded
 * to the deployment service. Steps pass paths through instance fields set by earlier steps, so
 * runWorkflow's order must be kept. Each step returns a WorkflowExecutorResult, and the first
 * unsuccessful one is returned at once.
 */
package net.sydalin.tf.application.pubflow;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.namespace.QName;

import net.sydalin.tf.application.IWorkflowExecutor;
import net.sydalin.tf.application.WorkflowExecutorResult;
import net.sydalin.tf.chaining.ITransformationChainExecutor;
import net.sydalin.tf.chaining.TransformationChainExecutorFactory;
import net.sydalin.tf.chaining.TransformationChainExecutorResult;
import net.sydalin.tf.chaining.exception.TransformationChainExecutorCreateException;
import net.sydalin.tf.chaining.exception.TransformationChainExecutorNotFoundException;
import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainConstants;
import net.sydalin.tf.common.IJavaCodeGeneration;
import net.sydalin.tf.common.util.FileUtils;
import net.sydalin.tf.common.util.ModelUtils;
import net.sydalin.tf.transformation.impl.java.JavaCodeGenerationModule;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.AxisFault;
import org.apache.log4j.Logger;
import org.apache.ode.axis2.service.ServiceClientUtil;
import org.w3.x2005.x05.xmlmime.Base64Binary;

public class PubFlowWorkflowExecutor implements IWorkflowExecutor {

	private static Logger log = Logger.getLogger(PubFlowWorkflowExecutor.class);
	
	private final String DEPLOYMENT_DIRECTORY_NAME = "apacheode";
	private final String CHAINING_DIRECTORY_NAME = "chaining";
	private final String APACHEODE_DEPLOYMENT_ARCHIVE_NAME = "pubflow.zip";
	private final String MWE2_MODULE_NAME = "net.sydalin.tf.chaining.mwe.BPMN2BPELOdePubFlow";
	private final String DEPLOYMENT_DESCRIPTOR_GENERATOR_CLASS = "net.sydalin.tf.transformations.xtend.apacheode.ApacheODEDeploymentDescriptorGenerator";

	/**
	 * runWorkflow reads these keys; if a key is absent, the matching field stays null.
	 */
	public static final String ODE_DEPLOYMENT_SERVICE_URL_PROP = "ODE_DEPLOYMENT_SERVICE_URL";
	public static final String ODE_PROCESS_NAME_PROP = "ODE_PROCESS_NAME";
	
	/**
	 * These are reassigned on every runWorkflow call, so concurrent runs on one instance would
	 * overwrite each other's values.
	 */
	private String ODE_DEPLOYMENT_SERVICE_URL = null;
	private String ODE_PROCESS_NAME = null;
	
	private String workflowBaseDir = null;
	/**
	 * These three paths are assigned only by prepareWorkingDirectory; later steps read them.
	 */
	private String deploymentDirectoryPath = null;
	private String chainingDirectoryPath = null;
	private String apacheOdeDeploymentArchive = null;
	private String apacheOdeDeploymentDescriptorPath = null;
	
	/**
	 * Both are set by runBpelTransformationChain as absolute file URI strings, not plain paths,
	 * and are consumed by generateDeploymentDescriptor.
	 */
	private String bpmnFileName = null;
	private String bpelFileName = null;
	
	

	@Override
	public WorkflowExecutorResult runWorkflow(String bpmnModelPath, String aWorkingDirectoryName, String aWorkflowBaseDir, Properties aProperties) {

		// aProperties must be non-null here, or getProperty throws a NullPointerException.
		ODE_DEPLOYMENT_SERVICE_URL = aProperties.getProperty(ODE_DEPLOYMENT_SERVICE_URL_PROP);
		ODE_PROCESS_NAME = aProperties.getProperty(ODE_PROCESS_NAME_PROP);
		
		// For example, "./target/tmp/" gives "./target/tmp//pubflow.zip" on Unix. This lies
		// outside the apacheode directory that is archived, so the archive is not part of its own
		// contents.
		apacheOdeDeploymentArchive = aWorkingDirectoryName + File.separator + APACHEODE_DEPLOYMENT_ARCHIVE_NAME;
		workflowBaseDir = aWorkflowBaseDir;
		
		// Prepare working directory
		if (!prepareWorkingDirectory(aWorkingDirectoryName)) {
			WorkflowExecutorResult result = new WorkflowExecutorResult();
			result.setSuccessful(false);
			result.setStatusMessage("Could not setup working directory : " + aWorkingDirectoryName);
			return result;
		}
		
		// Initialize BPEL directory
		WorkflowExecutorResult result;
		// This step depends on prepareWorkingDirectory having filled deploymentDirectoryPath.
		result = initializeBpelDirectory(deploymentDirectoryPath, workflowBaseDir);
		if (!result.isSuccessful())
			return result;
		
		// Run MWE2 Transformation Chain
		result = runBpelTransformationChain(bpmnModelPath,
				deploymentDirectoryPath,
				chainingDirectoryPath);
		if (!result.isSuccessful())
			return result;

		// Generate deployment descriptor
		result = generateDeploymentDescriptor(bpmnFileName, bpelFileName, apacheOdeDeploymentDescriptorPath);
		if (!result.isSuccessful())
			return result;

		// Create deployment archive
		result = createApacheODEDeploymentArchive(apacheOdeDeploymentArchive, deploymentDirectoryPath);
		if (!result.isSuccessful())
			return result;

		// Deploy BPEL to Apache Ode
		result = deployApacheODEWorkflow(ODE_DEPLOYMENT_SERVICE_URL, apacheOdeDeploymentArchive, ODE_PROCESS_NAME);
		if (!result.isSuccessful())
			return result;

		// Everything was successful so return last result which should be successful too
		return result;
		
	}
	
	/**
	 * The whole working directory is deleted first, so anything left there from an earlier run is
	 * lost. File.mkdirs returns false for a directory that already exists, so creation can only
	 * succeed after the deletion.
	 */
	private boolean prepareWorkingDirectory(String aWorkingDirectoryName) {
		log.info("Preparing working directory");
		File workingDirectory = new File(aWorkingDirectoryName);
		File deploymentDirectory = new File(aWorkingDirectoryName
				+ File.separator + DEPLOYMENT_DIRECTORY_NAME);
		File chainingDirectory = new File(aWorkingDirectoryName
				+ File.separator + CHAINING_DIRECTORY_NAME);


		// Delete old working directory if it exists
		if (!FileUtils.deleteDirectory(workingDirectory))
			return false;

		// Create Apache Ode deployment directory
		if (!deploymentDirectory.mkdirs())
			return false;

		// Create chaining directory
		if (!chainingDirectory.mkdirs())
			return false;
		
		deploymentDirectoryPath = deploymentDirectory.getPath();
		chainingDirectoryPath = chainingDirectory.getPath();
		// This is the descriptor path that generateDeploymentDescriptor writes to, placed inside
		// the directory that gets archived.
		apacheOdeDeploymentDescriptorPath = deploymentDirectoryPath + File.separator + "deploy.xml";
		
		// all went fine
		return true;
	}
	
	private WorkflowExecutorResult initializeBpelDirectory(String deploymentDirectory,
			String workflowBaseDirectory) {

		log.info("Initializing workflow deployment directory");
		// Copy process base files to apache ode deployment directory
		try {
			// The base files land in the deployment directory and therefore end up inside the
			// deployment archive.
			FileUtils.copyDirectory(workflowBaseDirectory, deploymentDirectory);
		} catch (IOException e) {
			return handleException(e);
		}

		// everything was fine return a successful workflow executor result
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		result.setSuccessful(true);
		return result;
	}
	
	private WorkflowExecutorResult runBpelTransformationChain(String bpmnModelPath, String deploymentDirectoryPath, String chainingDirectory) {
		log.info("Running BPMN2BPEL MWE2 transformation chain");
		// All three outputs point into the deployment directory, so they are packaged with
		// deploy.xml. outputModelPaths lists them in the order BPEL, WSDL, BPMN.
		bpelFileName = ModelUtils.createAbsoluteFileURIString(deploymentDirectoryPath + File.separator + "workflow.bpel");
		bpmnFileName = ModelUtils.createAbsoluteFileURIString(deploymentDirectoryPath + File.separator + "workflow.bpmn");
		String wsdlFileName = ModelUtils.createAbsoluteFileURIString(deploymentDirectoryPath + File.separator + "workflowBpelArtefacts.wsdl");

		ArrayList<String> inputModelPaths = new ArrayList<String>();
		inputModelPaths.add(bpmnModelPath);

		ArrayList<String> outputModelPaths = new ArrayList<String>();
		outputModelPaths.add(bpelFileName);
		outputModelPaths.add(wsdlFileName);
		outputModelPaths.add(bpmnFileName);

		Properties properties = new Properties();
		// The chain's own working files go to the chaining directory, which is kept apart from the
		// archived deployment directory.
		properties.put(MWE2TransformationChainConstants.PROP_WORK_DIR,chainingDirectory);
		properties.put(MWE2TransformationChainConstants.PROP_WORKFLOW_BASE_DIR, this.workflowBaseDir);

		ITransformationChainExecutor transformationChainExecutor;
		try {
			transformationChainExecutor = TransformationChainExecutorFactory.getInstance().createTransformationChainExecutorByType(TransformationChainExecutorFactory.MWE2_TYPE);
		} catch (TransformationChainExecutorCreateException e) {
			return handleException(e);
		} catch (TransformationChainExecutorNotFoundException e) {
			return handleException(e);
		}
		TransformationChainExecutorResult transformationChainResult = transformationChainExecutor.runTransformationChain(inputModelPaths, outputModelPaths, MWE2_MODULE_NAME, properties);
		
		// A null chain result is mapped to an unsuccessful result with no message.
		WorkflowExecutorResult result = handleTransformationResult(transformationChainResult);
		if (!result.isSuccessful())
			return result;
		
		
		return result;
	}
	
	private WorkflowExecutorResult createApacheODEDeploymentArchive(String archivePath, String directoryPath) {
		log.info("Creating deployment archive " + archivePath);
		try {
			// Everything under the deployment directory goes into the archive: the base files, the
			// chain outputs and deploy.xml.
			FileUtils.createJarArchive(archivePath, directoryPath);
		} catch (IOException e) {
			return handleException(e);
		}
		
		// everything was fine return a successful workflow executor result
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		result.setSuccessful(true);
		return result;

	}

	private WorkflowExecutorResult deployApacheODEWorkflow(String url, String archivePath, String processName) {
		log.info("Deploying workflow to  : " + url);
		// Prepare Webservice call
		ServiceClientUtil client = new ServiceClientUtil();

		Base64Binary binaryArchive = null;
		try {
			binaryArchive = createBase64BinaryFromFile(new File(archivePath));
		} catch (IOException e) {
			return handleException(e);
		}
	
		OMFactory factory = OMAbstractFactory.getOMFactory();
		// The archive bytes travel as the text of a "zip" element in the deployapi namespace with
		// prefix "dep". That element becomes the "package" part of the "deploy" message, and
		// processName becomes its "name".
		OMElement zip = factory.createOMElement(new QName("http://www.apache.org/ode/deployapi"));

		zip.setLocalName("zip");
		zip.setNamespace(factory.createOMNamespace("http://www.apache.org/ode/deployapi", "dep"));
		zip.setText(binaryArchive.getStringValue());

		OMElement message = client.buildMessage("deploy", new String[] { "name", "package" }, new Object[] { processName, zip });

		OMElement deployResult = null;
		try {
			deployResult = client.send(message, url);
		} catch (AxisFault e) {
			return handleException(e);
		}

		// everything was fine return a successful workflow
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		// The status code is the text of the first child of the reply's first child element, so it
		// depends on the exact shape of the service's response.
		result.setStatusCode(deployResult.getFirstElement().getFirstElement().getText());
		result.setSuccessful(true);
		return result;
	}
	
	private WorkflowExecutorResult generateDeploymentDescriptor(String bpmnModelPath, String bpelModelPath, String deploymentDescriptorPath) {
		log.info("Generating deployment descriptor : " + deploymentDescriptorPath);
		Writer deploymentDescriptor = null;
		try {
			ArrayList<String> inputModelsPaths = new ArrayList<String>();
			inputModelsPaths.add(bpmnModelPath);
			inputModelsPaths.add(bpelModelPath);
			
			// The injector module is configured with the generator class name; if that class
			// cannot be loaded, ClassNotFoundException turns into an unsuccessful result.
			Injector injector = Guice.createInjector(new JavaCodeGenerationModule(DEPLOYMENT_DESCRIPTOR_GENERATOR_CLASS));
			IJavaCodeGeneration module = injector.getInstance(IJavaCodeGeneration.class);
			String output = module.runCodeGeneration(ModelUtils.loadModels(inputModelsPaths), new Properties());

			// OutputStreamWriter is given no charset here, so the descriptor is written in the
			// platform default encoding.
			deploymentDescriptor = new OutputStreamWriter(new FileOutputStream(deploymentDescriptorPath));
			deploymentDescriptor.write(output);

		} catch (ClassNotFoundException e) {
			return handleException(e);
		} catch (IOException e) {
			return handleException(e);
		} finally {
			// Any exception from close is swallowed, so a close failure never changes the returned
			// result.
			try {
				deploymentDescriptor.close();
			} catch (Exception e) {
			}
		}
		
		// everything was fine return a successful workflow executor result
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		result.setSuccessful(true);
		return result;
	}	

	/**
	 * The exception is logged with its stack trace, and its message becomes the result's status
	 * message (null if the exception has none).
	 */
	private WorkflowExecutorResult handleException(Exception e) {
		log.error(e.getMessage(), e);
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		result.setSuccessful(false);
		result.setStatusMessage(e.getMessage());
		return result;	
	}
	
	/**
	 * The success flag, status message and status code are copied one-to-one from the chain
	 * result.
	 */
	private WorkflowExecutorResult handleTransformationResult(TransformationChainExecutorResult transformationChainResult){
		WorkflowExecutorResult result = new WorkflowExecutorResult();
		if (transformationChainResult == null){
			result.setSuccessful(false);
		} else {
			result.setSuccessful(transformationChainResult.isSuccessful());
			result.setStatusMessage(transformationChainResult.getStatusMessage());
			result.setStatusCode(transformationChainResult.getStatusCode());
		}
		return result;
	}

	/**
	 * The byte array is sized from available() and filled by a single read call. The XMLBeans
	 * Base64Binary type then holds the bytes, and getStringValue yields their base64 text.
	 */
	private Base64Binary createBase64BinaryFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);

		byte[] bytes;
		try {
			bytes = new byte[is.available()];

			is.read(bytes);
		} finally {
			is.close();
		}

		Base64Binary base64Binary = Base64Binary.Factory.newInstance();
		base64Binary.setByteArrayValue(bytes);

		return base64Binary;

	}

}
