package net.sydalin.tf.transformations.xtend;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.common.util.ModelUtils;
import net.sydalin.tf.transformation.TransformationExecutorFactory;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.eclipse.emf.ecore.EObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransformationsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static Properties properties() {
		Properties properties = new Properties();
		properties.setProperty("workflow_base_dir", new File("src/test/resources/workflow").getAbsolutePath());
		return properties;
	}

	static List<EObject> run(String transformation, List<EObject> input) throws Exception {
		TransformationExecutorResult result = TransformationExecutorFactory.getInstance().createTransformationExecutorByType("JAVA")
				.runTransformation(input, transformation, properties());
		assertTrue(result.getStatusMessage(), result.isSuccessful());
		return result.getOutputModels();
	}

	@Test
	public void expansion() throws Exception {
		List<EObject> expanded = run(MoDFlowExpansions.class.getName(),
				ModelUtils.loadModels(List.of(new File("src/test/resources/workflow/workflow.bpmn2").toURI().toString())));
		ModelUtils.saveModels(List.of(ModelUtils.createAbsoluteFileURIString("target/expanded.bpmn2")), expanded);
		List<EObject> mapped = run(MoDFlowMapping_ApacheODE.class.getName(), expanded);
		ModelUtils.saveModels(List.of(ModelUtils.createAbsoluteFileURIString("target/mapped.bpel"), ModelUtils.createAbsoluteFileURIString("target/mapped.wsdl"), ModelUtils.createAbsoluteFileURIString("target/mapped.bpmn")), mapped);
	}
}
