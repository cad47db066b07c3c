package net.sydalin.tf.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.util.Bpmn2ResourceFactoryImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TfExtensionsInBpmnTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Resource load(URI uri) {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getPackageRegistry().put(ExtensionsPackage.eNS_URI, ExtensionsPackage.eINSTANCE);
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("bpmn2", new Bpmn2ResourceFactoryImpl());
		return resourceSet.getResource(uri, true);
	}

	private static TfExtensions tfExtensionsOfTask(Resource resource) {
		org.eclipse.bpmn2.Process process = (org.eclipse.bpmn2.Process) ((DocumentRoot) resource.getContents().get(0))
				.getDefinitions().getRootElements().get(0);
		BaseElement task = (BaseElement) process.getFlowElements().get(0);
		return (TfExtensions) task.getExtensionValues().get(0).getValue().get(0).getValue();
	}

	private static void assertConfiguration(TfExtensions tfExtensions) {
		ServiceTaskConfiguration serviceTaskConfig = tfExtensions.getServiceTaskConfig();
		assertEquals("http://localhost:8080/ode/processes/Echo", serviceTaskConfig.getEndpoint());
		assertTrue(serviceTaskConfig.isSetDynamicInvocation() && serviceTaskConfig.isDynamicInvocation());
		assertFalse(serviceTaskConfig.isSetRequestMessageOverrideTarget());
		assertEquals("echo", serviceTaskConfig.getOperation());
		assertEquals("timeout", serviceTaskConfig.getConfigParam().get(0).getName());
		assertEquals("30", serviceTaskConfig.getConfigParam().get(0).getValue());
		InputParameter inputParam = tfExtensions.getInputParamConfig().getInputParam().get(0);
		assertEquals("text", inputParam.getName());
		assertEquals("hello", inputParam.getValue());
		assertTrue(inputParam.isSetOverrideTarget() && inputParam.isOverrideTarget());
	}

	@Test
	public void tfExtensionsInBpmnAreKeptWhenSavedAndLoaded() throws Exception {
		Resource resource = load(URI.createURI(getClass().getResource("/bpmn/extensions.bpmn2").toString()));
		assertConfiguration(tfExtensionsOfTask(resource));

		File saved = new File(tmp.getRoot(), "saved.bpmn2");
		resource.setURI(URI.createFileURI(saved.getPath()));
		resource.save(Collections.emptyMap());
		assertConfiguration(tfExtensionsOfTask(load(URI.createFileURI(saved.getPath()))));
	}
}
