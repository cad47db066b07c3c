/*
 * Tests the ATL executor obtained from the factory, using the module copy.emftvm on the model
 * sequence.bpmn2. A run from an input URI to an output URI must write a model whose first root
 * element keeps the id process. A missing module must give an unsuccessful result that names the
 * module and writes no file. An in-place run must return the very objects it was given as its
 * output models.
 */
package net.sydalin.tf.transformation.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.common.util.ModelUtils;
import net.sydalin.tf.transformation.TransformationExecutorFactory;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ATLTransformationExecutorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Always reads sequence.bpmn2, writes to the single given output URI and passes empty
	 * properties; only the module varies between calls.
	 */
	private TransformationExecutorResult run(String module, String output) throws Exception {
		return TransformationExecutorFactory.getInstance().createTransformationExecutorByType("ATL").runTransformation(
				List.of(getClass().getResource("/sequence.bpmn2").toString()), List.of(output), module, new Properties());
	}

	@Test
	public void moduleRunsFromPathsToPaths() throws Exception {
		// File.toURI gives a file URI string, the form in which the output is passed to the
		// executor.
		String output = new File(tmp.getRoot(), "copy.bpmn2").toURI().toString();
		TransformationExecutorResult result = run(getClass().getResource("/copy.emftvm").toString(), output);

		assertTrue(result.getStatusMessage(), result.isSuccessful());
		DocumentRoot copy = (DocumentRoot) ModelUtils.loadResource(output).getContents().get(0);
		assertEquals("process", copy.getDefinitions().getRootElements().get(0).getId());
	}

	@Test
	public void missingModuleGivesUnsuccessfulResult() throws Exception {
		File output = new File(tmp.getRoot(), "copy.bpmn2");
		TransformationExecutorResult result = run(new File(tmp.getRoot(), "missing.emftvm").toURI().toString(),
				output.toURI().toString());

		assertFalse(result.isSuccessful());
		assertTrue(result.getStatusMessage(), result.getStatusMessage().contains("missing.emftvm"));
		// A failed run must not create the output file.
		assertFalse(output.exists());
	}

	@Test
	public void inPlaceRunChangesTheInputModels() throws Exception {
		// copyAll makes detached copies, so the in-place run changes these objects and not the
		// ones loadModels returned. They are wrapped in a mutable list.
		List<EObject> models = new ArrayList<EObject>(EcoreUtil.copyAll(
				ModelUtils.loadModels(List.of(getClass().getResource("/sequence.bpmn2").toString()))));
		TransformationExecutorResult result = TransformationExecutorFactory.getInstance().createTransformationExecutorByType("ATL")
				.runInPlaceTransformation(models, getClass().getResource("/copy.emftvm").toString(), new Properties());

		assertTrue(result.getStatusMessage(), result.isSuccessful());
		// assertSame shows that the output list holds the input object itself, not a copy.
		assertSame(models.get(0), result.getOutputModels().get(0));
	}
}
