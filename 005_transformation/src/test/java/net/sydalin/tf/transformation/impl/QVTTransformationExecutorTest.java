/*
 * Tests the QVT executor obtained from the factory, using the transformation copy.qvto on
 * sequence.bpmn2. The run helper sets the shared output field before each run, so a test can load
 * or look for the result afterwards. A path-to-path run must write a model whose first root
 * element keeps the id process. A missing transformation file must give an unsuccessful result
 * naming the file and leave no output. An in-place run must return its input objects as its output
 * models.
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
import net.sydalin.tf.transformation.ITransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorFactory;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QVTTransformationExecutorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The resource URL of the input model, used both by run and by the in-place test.
	 */
	private final String input = getClass().getResource("/sequence.bpmn2").toString();

	/**
	 * Set only by run; it stays null in a test that never calls run.
	 */
	private String output;

	private TransformationExecutorResult run(String transformation) throws Exception {
		// Built with ModelUtils.createAbsoluteFileURIString, whereas the ATL test passes
		// File.toURI strings.
		output = ModelUtils.createAbsoluteFileURIString(new File(tmp.getRoot(), "copy.bpmn2").getPath());
		ITransformationExecutor executor = TransformationExecutorFactory.getInstance().createTransformationExecutorByType("QVT");
		return executor.runTransformation(List.of(input), List.of(output), transformation, new Properties());
	}

	@Test
	public void transformationRunsFromPathsToPaths() throws Exception {
		TransformationExecutorResult result = run(getClass().getResource("/copy.qvto").toString());

		assertTrue(result.getStatusMessage(), result.isSuccessful());
		DocumentRoot copy = (DocumentRoot) ModelUtils.loadResource(output).getContents().get(0);
		assertEquals("process", copy.getDefinitions().getRootElements().get(0).getId());
	}

	@Test
	public void missingTransformationFileGivesUnsuccessfulResult() throws Exception {
		TransformationExecutorResult result = run(new File(tmp.getRoot(), "missing.qvto").toURI().toString());

		assertFalse(result.isSuccessful());
		assertTrue(result.getStatusMessage(), result.getStatusMessage().contains("missing.qvto"));
		// The file is checked through File, because output holds a URI string and not a file path.
		assertFalse(new File(tmp.getRoot(), "copy.bpmn2").exists());
	}

	@Test
	public void inPlaceRunChangesTheInputModels() throws Exception {
		// The models are detached copies in a mutable list, so the run changes these copies and
		// not the objects loadModels returned.
		List<EObject> models = new ArrayList<EObject>(EcoreUtil.copyAll(ModelUtils.loadModels(List.of(input))));
		TransformationExecutorResult result = TransformationExecutorFactory.getInstance().createTransformationExecutorByType("QVT")
				.runInPlaceTransformation(models, getClass().getResource("/copy.qvto").toString(), new Properties());

		assertTrue(result.getStatusMessage(), result.isSuccessful());
		// The first output model must be the same object as the first input model.
		assertSame(models.get(0), result.getOutputModels().get(0));
	}
}
