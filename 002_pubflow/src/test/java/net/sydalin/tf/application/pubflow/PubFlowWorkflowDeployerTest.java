/*
 * Integration tests of PubFlowWorkflowDeployer against a DeploymentService. Before each test the
 * service starts on a free port with its storage in a temporary folder, and after each test it is
 * stopped. The deploy helper copies the sample BPMN into the temporary folder and deploys it under
 * the name "pubflow" to a given URL. The tests check the files and deploy.xml of the deployed
 * package, undeployment, deploying where no service listens, and undeploying an unknown package.
 */
package net.sydalin.tf.application.pubflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import net.sydalin.tf.application.WorkflowExecutorResult;

import org.apache.ode.deployapi.DeploymentService;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PubFlowWorkflowDeployerTest {

	private static final String BASE_FILES = "src/main/resources/workflowbasefiles";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private DeploymentService ode;

	private File storage;

	private String url;

	@Before
	public void startOde() throws Exception {
		storage = tmp.newFolder("ode");
		// Port 0 lets the service pick a free port; the real port is read after start.
		ode = new DeploymentService(0, storage);
		ode.start();
		url = "http://localhost:" + ode.getPort() + DeploymentService.PATH;
	}

	@After
	public void stopOde() {
		ode.stop();
	}

	/** Deploys a copy of the sample workflow, so that each run reads its own model. */
	private WorkflowExecutorResult deploy(String odeUrl) throws Exception {
		File workflow = new File(tmp.getRoot(), "workflow.bpmn2");
		Files.copy(new File("src/main/resources/bpmn/workflow.bpmn2").toPath(), workflow.toPath());
		// The work directory and the copied model both live in the temporary folder, while the
		// base files come from this module's resources.
		return new PubFlowWorkflowDeployer().deploy(workflow.getPath(), new File(tmp.getRoot(), "work").getPath(), BASE_FILES,
				odeUrl, "pubflow", new Properties());
	}

	@Test
	public void deployAndUndeployTheSampleWorkflow() throws Exception {
		WorkflowExecutorResult result = deploy(url);

		assertTrue(result.getStatusMessage(), result.isSuccessful());
		// The status code is the package name, "pubflow" followed by "-1", which is also the name
		// of its folder in storage.
		assertEquals("pubflow-1", result.getStatusCode());
		File deployed = new File(storage, "pubflow-1");
		for (String file : new String[] { "deploy.xml", "workflow.bpel", "workflowBpelArtefacts.wsdl", "workflow.bpmn",
				"workflow.wsdl", "echo.wsdl", "tfschemas/ws-bpel_serviceref.xsd" }) {
			assertTrue(file, new File(deployed, file).isFile());
		}
		String descriptor = Files.readString(new File(deployed, "deploy.xml").toPath());
		assertTrue(descriptor, descriptor.contains("xmlns:tns=\"http://example.org/workflow\"")
				&& descriptor.contains("<process name=\"tns:workflow\">"));
		String workflowLink = "http___example_org_workflow_wsdl_WorkflowPortType_Interface";
		// (?s) lets .* span lines, and \\s* allows any whitespace between the provide element and
		// its service element.
		assertTrue(descriptor, descriptor.matches("(?s).*<provide partnerLink=\"" + workflowLink + "\">\\s*<service "
				+ "xmlns:service=\"http://example.org/workflow/wsdl\" name=\"service:WorkflowService\" port=\"WorkflowPort\"/>.*"));
		assertTrue(descriptor, descriptor.matches("(?s).*<invoke partnerLink=\"http___example_org_echo_wsdl_EchoPortType_Interface\">"
				+ "\\s*<service xmlns:service=\"http://example.org/echo/wsdl\" name=\"service:EchoService\" port=\"EchoPort\"/>.*"));

		assertTrue(new PubFlowWorkflowDeployer().undeploy(url, "pubflow-1", new Properties()).isSuccessful());
		// After undeploy the package folder must be gone from storage.
		assertFalse(deployed.exists());
	}

	@Test
	public void deployingWhereNothingListensFails() throws Exception {
		int port;
		// The socket takes a free port and is closed by the try block, so no listener remains on
		// it unless another process claims it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		WorkflowExecutorResult result = deploy("http://localhost:" + port + DeploymentService.PATH);

		assertFalse(result.isSuccessful());
		assertNotNull(result.getStatusMessage());
	}

	@Test
	public void undeployingAnUnknownPackageFails() {
		WorkflowExecutorResult result = new PubFlowWorkflowDeployer().undeploy(url, "unknown-1", new Properties());

		assertFalse(result.isSuccessful());
		// The failure message must name the package that was asked for.
		assertTrue(result.getStatusMessage(), result.getStatusMessage().contains("unknown-1"));
	}
}
