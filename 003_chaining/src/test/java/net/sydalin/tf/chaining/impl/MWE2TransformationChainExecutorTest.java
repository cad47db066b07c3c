/*
 * Runs the MWE2 chain "BPMN2BPELOdePubFlow" through the factory on the sample workflow of 001_de.
 * The test then checks the three outputs and the intermediate models the chain left in its work
 * directory. Outputs are written to a temporary folder and read back in the order of their paths.
 */
package net.sydalin.tf.chaining.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.chaining.TransformationChainExecutorFactory;
import net.sydalin.tf.chaining.TransformationChainExecutorResult;
import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainConstants;
import net.sydalin.tf.common.util.ModelUtils;

import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MWE2TransformationChainExecutorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void pubFlowChainTransformsBpmnIntoBpelWsdlAndBpmn() throws Exception {
		// The path is relative to the working directory, so the test expects to run from a sibling
		// folder of 001_de.
		File workflow = new File("../001_de/src/test/resources/workflow");
		File workDir = new File(tmp.getRoot(), "chaining");
		List<String> outputs = new ArrayList<String>();
		for (String name : Arrays.asList("workflow.bpel", "workflowBpelArtefacts.wsdl", "workflow.bpmn")) {
			outputs.add(ModelUtils.createAbsoluteFileURIString(new File(tmp.getRoot(), name).getPath()));
		}
		Properties properties = new Properties();
		// The chain gets a work directory for intermediate models and the base directory of the
		// sample workflow.
		properties.put(MWE2TransformationChainConstants.PROP_WORK_DIR, workDir.getPath());
		properties.put(MWE2TransformationChainConstants.PROP_WORKFLOW_BASE_DIR, workflow.getPath());

		TransformationChainExecutorResult result = TransformationChainExecutorFactory.getInstance()
				.createTransformationChainExecutorByType("MWE2").runTransformationChain(
						List.of(new File(workflow, "workflow.bpmn2").toURI().toString()), outputs,
						"net.sydalin.tf.chaining.mwe.BPMN2BPELOdePubFlow", properties);

		assertTrue(result.isSuccessful());
		// Loaded in output order: a BPEL process named "workflow", a WSDL definition, and a BPMN
		// document.
		List<EObject> models = ModelUtils.loadModels(outputs);
		assertEquals("workflow", ((org.eclipse.bpel.model.Process) models.get(0)).getName());
		assertTrue(models.get(1) instanceof Definition);
		assertTrue(models.get(2) instanceof DocumentRoot);
		List<String> intermediate = Arrays.asList(workDir.list());
		// Intermediate files are named after the run number and the model index; three of them,
		// one per run, must be present.
		assertTrue(intermediate.toString(), intermediate.contains("TransformationRun-1_-_Model-1.bpmn2")
				&& intermediate.contains("TransformationRun-2_-_Model-1.bpel") && intermediate.contains("TransformationRun-3_-_Model-2.wsdl"));
	}
}
