/*
 * Tests the helper classes used by the transformations, each taken from a Guice injector. The
 * cases cover cached element factories, ordering of flow nodes, participant lookup, activity
 * replacement in BPEL, activity types stored in extensions, invoke creation and loading of
 * imported WSDLs. Models loaded from test resources are copied before use. Other elements are
 * built with the EMF factories.
 */
package net.sydalin.tf.transformations.xtend.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.sydalin.tf.common.util.ModelUtils;

import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.Else;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.If;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.CorrelationKey;
import org.eclipse.bpmn2.CorrelationProperty;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit 4 creates a new test instance for each test method, so every test gets its own
	 * injector.
	 */
	private final Injector injector = Guice.createInjector();

	private static DocumentRoot load(String path) {
		// Copies the root so that changes made by a test do not reach the resource that ModelUtils
		// loaded.
		return EcoreUtil.copy((DocumentRoot) ModelUtils.loadResource(UtilsTest.class.getResource(path).toString()).getContents().get(0));
	}

	@Test
	public void cachedFactoriesGiveOneElementOfTheirTypeForEachName() {
		BPMNUtils utils = injector.getInstance(BPMNUtils.class);
		// For each cached getter, the same name must give the same instance.
		assertSame(utils.getIntermediateCatchEventCached("a"), utils.getIntermediateCatchEventCached("a"));
		assertSame(utils.getIntermediateThrowEventCached("a"), utils.getIntermediateThrowEventCached("a"));
		assertSame(utils.getBoundaryEventCached("a"), utils.getBoundaryEventCached("a"));
		// The correlation factories are checked only for the type they return.
		Object property = utils.createCorrelationPropertyCached("a");
		Object key = utils.createCorrelationKeyCached("a");
		assertTrue(property instanceof CorrelationProperty && key instanceof CorrelationKey);
	}

	/**
	 * The 20 s timeout fails the test if the ordering does not stop on the cyclic while model.
	 */
	@Test(timeout = 20000)
	public void orderedFlowNodeSequenceStopsWhereTheFirstFlowsCycle() {
		org.eclipse.bpmn2.Process process = (org.eclipse.bpmn2.Process) load("/structure/while.bpmn2").getDefinitions().getRootElements().get(0);
		List<String> sequence = injector.getInstance(BPMNUtils.class).getOrderedFlowNodeSequence(process).stream()
				.map(FlowElement::getId).collect(Collectors.toList());
		// "end" is not in the expected sequence.
		assertEquals(List.of("start", "loop", "test", "a"), sequence);
	}

	@Test
	public void processParticipantIsFoundBesideAParticipantWithoutProcess() {
		org.eclipse.bpmn2.Process process = Bpmn2Factory.eINSTANCE.createProcess();
		process.setId("process");
		Collaboration collaboration = Bpmn2Factory.eINSTANCE.createCollaboration();
		Participant client = Bpmn2Factory.eINSTANCE.createParticipant();
		// The client participant has no process and is listed before the owner, so the lookup has
		// to skip it.
		Participant owner = Bpmn2Factory.eINSTANCE.createParticipant();
		owner.setProcessRef(process);
		collaboration.getParticipants().addAll(List.of(client, owner));
		process.setDefinitionalCollaborationRef(collaboration);

		assertSame(owner, injector.getInstance(CommonUtils.class).getBPMNParticipantForBPMNProcess(process));
	}

	@Test
	public void activityInAnElseBranchIsReplaced() {
		org.eclipse.bpel.model.Process process = BPELFactory.eINSTANCE.createProcess();
		If choice = BPELFactory.eINSTANCE.createIf();
		process.setActivity(choice);
		// Else is created from its EClass looked up by name and set on the If through the "else"
		// feature.
		Else otherwise = (Else) EcoreUtil.create((EClass) BPELPackage.eINSTANCE.getEClassifier("Else"));
		choice.eSet(choice.eClass().getEStructuralFeature("else"), otherwise);
		Empty activity = BPELFactory.eINSTANCE.createEmpty();
		otherwise.setActivity(activity);
		Empty replacement = BPELFactory.eINSTANCE.createEmpty();

		CommonUtils utils = injector.getInstance(CommonUtils.class);
		// The process is set on the utils before replaceActivity is called.
		utils.setTransformationUtilsBpelProcess(process);
		utils.replaceActivity(activity, replacement);
		assertSame(replacement, otherwise.getActivity());
	}

	@Test
	public void typeSetOnAnElementWithItsOwnExtensionsIsTheOneRead() {
		org.eclipse.bpmn2.Process process = (org.eclipse.bpmn2.Process) load("/workflow/workflow.bpmn2").getDefinitions().getRootElements().get(0);
		ServiceTask echo = (ServiceTask) process.getFlowElements().stream().filter(it -> it.getId().equals("echo")).findFirst().get();
		TfExtensionsUtils utils = injector.getInstance(TfExtensionsUtils.class);
		// The type is set on a task that already has extensions. The operation read afterwards
		// shows the existing service task configuration is kept.
		utils.setActivityType(echo, "tf.activity.other");

		assertEquals("tf.activity.other", utils.getActivityType(echo));
		assertEquals("echo", utils.getTfExtensions(echo).getServiceTaskConfig().getOperation());
	}

	@Test
	public void serviceTaskWithoutOperationGivesInvokeWithoutVariables() {
		ServiceTask task = Bpmn2Factory.eINSTANCE.createServiceTask();
		task.setName("task");
		// The task has no operation, and null is passed as the second argument; the invoke must
		// still get the task's name but no input variable.
		Invoke invoke = injector.getInstance(BPMN2BPELUtils.class).toBPELInvoke(task, null);
		assertEquals("task", invoke.getName());
		assertEquals(null, invoke.getInputVariable());
	}

	@Test
	public void everyWsdlImportedUnderOneNamespaceIsLoaded() throws Exception {
		// The first placeholder gives the target namespace suffix, the second the body of the
		// definitions.
		String definitions = "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" targetNamespace=\"urn:%s\">%s</wsdl:definitions>";
		// main.wsdl imports two files under the same namespace, urn:parts. The loaded map is keyed
		// by file name and must hold all three files.
		Files.writeString(tmp.newFile("main.wsdl").toPath(), String.format(definitions, "main",
				"<wsdl:import namespace=\"urn:parts\" location=\"a.wsdl\"/><wsdl:import namespace=\"urn:parts\" location=\"b.wsdl\"/>"));
		Files.writeString(tmp.newFile("a.wsdl").toPath(), String.format(definitions, "parts", "<wsdl:message name=\"a\"/>"));
		Files.writeString(tmp.newFile("b.wsdl").toPath(), String.format(definitions, "parts", "<wsdl:message name=\"b\"/>"));

		String base = tmp.getRoot().getCanonicalPath();
		Set<String> loaded = injector.getInstance(WSDLUtils.class).loadWSDLSCached(new File(base, "main.wsdl").getPath(), base).keySet();
		assertEquals(Set.of("main.wsdl", "a.wsdl", "b.wsdl"), loaded);
	}
}
