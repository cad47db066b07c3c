/*
 * Exercises the Java model transformations on the sample workflows under src/test/resources:
 * expansion of BPMN, mapping to BPEL, and engine adaptions. Most tests call run, which executes a
 * transformation by class name through the JAVA executor, fails on an unsuccessful result and
 * returns the output models. Transformations are therefore chained by passing one output list on
 * as the next input. When one result feeds two transformations, the first gets an EcoreUtil copy,
 * so the second still sees it unchanged. Some tests go through files in a temporary folder instead
 * and read the outputs back. The helpers all, named and names search model trees reflectively.
 */
package net.sydalin.tf.transformations.xtend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.sydalin.tf.common.util.ModelUtils;
import net.sydalin.tf.extensions.ExtensionsFactory;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.ServiceTaskConfiguration;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformation.ITransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorFactory;
import net.sydalin.tf.transformation.TransformationExecutorResult;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;

import com.google.inject.Guice;

import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.Expression;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpel.model.Receive;
import org.eclipse.bpel.model.Reply;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.Sources;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.messageproperties.Query;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.DataInputAssociation;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.PartnerRole;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.wsdl.Definition;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransformationsTest {

	/**
	 * Folders are relative to the working directory of the test run and are made absolute in
	 * properties.
	 */
	private static final String WORKFLOW = "src/test/resources/workflow";

	private static final String SCIENTIFIC = "src/test/resources/scientific";

	/**
	 * Expression and query language URI that the ODE adaptions are expected to set.
	 */
	private static final String XPATH20 = "urn:oasis:names:tc:wsbpel:2.0:sublang:xpath2.0";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Only workflow_base_dir is set. File.getAbsolutePath resolves the folder against the JVM's
	 * working directory.
	 */
	private static Properties properties(String baseDir) {
		Properties properties = new Properties();
		properties.setProperty("workflow_base_dir", new File(baseDir).getAbsolutePath());
		return properties;
	}

	private static ITransformationExecutor java() throws Exception {
		return TransformationExecutorFactory.getInstance().createTransformationExecutorByType("JAVA");
	}

	/**
	 * A failed run fails the test with the executor's status message as its text. On success the
	 * output models are returned in memory, in the order the transformation produced them.
	 */
	private static List<EObject> run(String baseDir, Class<?> transformation, List<EObject> input) throws Exception {
		TransformationExecutorResult result = java().runTransformation(input, transformation.getName(), properties(baseDir));
		assertTrue(result.getStatusMessage(), result.isSuccessful());
		return result.getOutputModels();
	}

	/** A copy of the sample workflow of a folder, so that the loaded model stays as it is. */
	private static List<EObject> workflow(String baseDir) {
		String path = new File(baseDir, "workflow.bpmn2").toURI().toString();
		return new ArrayList<EObject>(EcoreUtil.copyAll(ModelUtils.loadModels(List.of(path))));
	}

	private String path(String name) {
		return ModelUtils.createAbsoluteFileURIString(new File(tmp.getRoot(), name).getPath());
	}

	/**
	 * eAllContents walks every descendant of root in tree order but not root itself. So all(flow,
	 * TfExtensions.class) finds only what the flow contains.
	 */
	private static <T> List<T> all(EObject root, Class<T> type) {
		List<T> result = new ArrayList<T>();
		root.eAllContents().forEachRemaining(it -> {
			if (type.isInstance(it)) {
				result.add(type.cast(it));
			}
		});
		return result;
	}

	private static <T extends EObject> T named(EObject root, Class<T> type, String name) {
		return all(root, type).stream().filter(it -> it.eClass().getEStructuralFeature("name") != null
				&& name.equals(it.eGet(it.eClass().getEStructuralFeature("name")))).findFirst().orElse(null);
	}

	/**
	 * The names go into a TreeSet, so duplicates collapse and the comparison with Set.of is plain
	 * set equality.
	 */
	private static Set<String> names(List<? extends EObject> objects) {
		return objects.stream().map(it -> (String) it.eGet(it.eClass().getEStructuralFeature("name")))
				.collect(Collectors.toCollection(TreeSet::new));
	}

	@Test
	public void expansionAddsCollaborationInterfacesMessagesAndTokenSets() throws Exception {
		// The sample is saved first because this executor overload reads its inputs from paths and
		// writes its outputs to paths.
		ModelUtils.saveModels(List.of(path("workflow.bpmn2")), workflow(WORKFLOW));
		TransformationExecutorResult result = java().runTransformation(List.of(path("workflow.bpmn2")),
				List.of(path("expanded.bpmn2")), MoDFlowExpansions.class.getName(), properties(WORKFLOW));
		assertTrue(result.getStatusMessage(), result.isSuccessful());

		DocumentRoot expanded = (DocumentRoot) ModelUtils.loadResource(path("expanded.bpmn2")).getContents().get(0);
		Collaboration collaboration = all(expanded, Collaboration.class).get(0);
		// The expanded model must hold 3 participants and 2 conversations in its first
		// collaboration.
		assertEquals(3, collaboration.getParticipants().size());
		assertEquals(2, collaboration.getConversations().size());
		// Operations of all interfaces are flattened into one set of names.
		assertEquals(Set.of("startWorkflow", "echo", "notify"), names(all(expanded, Interface.class).stream()
				.flatMap(it -> it.getOperations().stream()).collect(Collectors.toList())));
		// containsAll lets extra messages exist; the full name set is the failure message.
		assertTrue(names(all(expanded, Message.class)).toString(), names(all(expanded, Message.class)).containsAll(Set.of(
				"http___example_org_workflow_wsdl_startWorkflowRequest", "http___example_org_echo_wsdl_echoResponse")));
		for (SequenceFlow flow : all(expanded, SequenceFlow.class)) {
			// Each flow must carry a TfExtensions with a non-empty token set; get(0) throws if a
			// flow has none, which also fails the test.
			assertFalse(flow.getId(), all(flow, TfExtensions.class).get(0).getTokenSetElement().isEmpty());
		}
	}

	/** A copy of a saved file at a fresh path, so that it is read from the file and not from ModelUtils' cache. */
	private String fresh(String name) throws Exception {
		// Files.copy without REPLACE_EXISTING throws if the target exists, so each name can be
		// made fresh only once per test.
		Files.copy(new File(tmp.getRoot(), name).toPath(), new File(tmp.getRoot(), "fresh-" + name).toPath());
		return path("fresh-" + name);
	}

	@Test
	public void mappingForApacheOdeGivesProcessPartnerLinksAndArtefacts() throws Exception {
		// The expansion runs in memory and is then saved, so the mapping below reads it from a
		// file.
		ModelUtils.saveModels(List.of(path("expanded.bpmn2")), run(WORKFLOW, MoDFlowExpansions.class, workflow(WORKFLOW)));
		List<String> outputs = List.of(path("workflow.bpel"), path("artefacts.wsdl"), path("workflow.bpmn"));
		// This call goes through createTransformationExecutorByClassName rather than by type.
		TransformationExecutorResult result = TransformationExecutorFactory.getInstance()
				.createTransformationExecutorByClassName(TransformationExecutorFactory.JAVA_TYPE_CLASS)
				.runTransformation(List.of(fresh("expanded.bpmn2")), outputs, MoDFlowMapping_ApacheODE.class.getName(), properties(WORKFLOW));
		assertTrue(result.getStatusMessage(), result.isSuccessful());

		List<String> saved = List.of(fresh("workflow.bpel"), fresh("artefacts.wsdl"), fresh("workflow.bpmn"));
		List<EObject> mapped = ModelUtils.loadModels(saved);
		// Outputs come back in the order of the output paths: BPEL process, artefact WSDL
		// definition, BPMN document.
		org.eclipse.bpel.model.Process process = (org.eclipse.bpel.model.Process) mapped.get(0);
		assertEquals("workflow", process.getName());
		assertEquals(2, process.getPartnerLinks().getChildren().size());
		assertEquals("startWorkflow", all(process, Receive.class).get(0).getOperation().getName());
		// The echo invoke's grandparent must be a Scope.
		assertTrue(named(process, Invoke.class, "echo").eContainer().eContainer() instanceof Scope);
		assertEquals(1, all(process, Reply.class).size());
		assertEquals(2, all(mapped.get(1), PartnerLinkType.class).size());
		assertEquals(Set.of("http://example.org/workflow/wsdl", "http://example.org/echo/wsdl"), ((Definition) mapped.get(1)).getImports().keySet());
		assertTrue(mapped.get(2) instanceof DocumentRoot);
		// Every Sources element must hold exactly one source.
		all(process, Sources.class).forEach(it -> assertEquals(1, it.getChildren().size()));

		List<String> adapted = List.of(path("adapted.bpel"), path("adapted.wsdl"), path("adapted.bpmn"));
		// The adaptions read the three saved mapping outputs and write adapted.bpel, adapted.wsdl
		// and adapted.bpmn; only the BPEL result is checked.
		result = java().runTransformation(saved, adapted, ApacheODEAdaptions.class.getName(), properties(WORKFLOW));
		assertTrue(result.getStatusMessage(), result.isSuccessful());
		assertEquals(XPATH20, ((org.eclipse.bpel.model.Process) ModelUtils.loadModels(List.of(fresh("adapted.bpel"))).get(0)).getExpressionLanguage());
	}

	@Test
	public void bpmn20MappingAndMoDFlowMappingDifferInScopesAndFaultHandlers() throws Exception {
		List<EObject> expanded = run(WORKFLOW, MoDFlowExpansions.class, workflow(WORKFLOW));

		EObject plain = run(WORKFLOW, BPMN20Mapping.class, new ArrayList<EObject>(EcoreUtil.copyAll(expanded))).get(0);
		// Fault handlers are recognised by EClass name. Plain mapping must neither wrap the
		// receive in a scope named with "ReceiveScope" nor give the echo invoke a FaultHandler.
		assertFalse(((Activity) named(plain, Receive.class, "start").eContainer().eContainer()).getName().endsWith("ReceiveScope"));
		assertTrue(named(plain, Invoke.class, "echo").eContents().stream().noneMatch(it -> it.eClass().getName().equals("FaultHandler")));

		EObject modFlow = run(WORKFLOW, MoDFlowMapping.class, expanded).get(0);
		// MoDFlowMapping must wrap the start receive in "start_ReceiveScope" and give the echo
		// invoke a FaultHandler child.
		assertEquals("start_ReceiveScope", ((Activity) named(modFlow, Receive.class, "start").eContainer().eContainer()).getName());
		assertTrue(named(modFlow, Invoke.class, "echo").eContents().stream().anyMatch(it -> it.eClass().getName().equals("FaultHandler")));
	}

	@Test
	public void simpleScientificExpansionSubmitsTheGlobusJob() throws Exception {
		EObject expanded = run(SCIENTIFIC, ScientificWorkflowExpansions_Simple.class, workflow(SCIENTIFIC)).get(0);

		// The simple scientific expansion adds a job submission task with operation
		// createManagedJob and dynamic invocation. It adds no initGlobalState element.
		ServiceTask submission = named(expanded, ServiceTask.class, "simulate_SubmitGlobusJob");
		ServiceTaskConfiguration config = all(submission, TfExtensions.class).get(0).getServiceTaskConfig();
		assertEquals("createManagedJob", config.getOperation());
		assertTrue(config.isDynamicInvocation());
		assertEquals(null, named(expanded, BaseElement.class, "initGlobalState"));
	}

	@Test
	public void scientificExpansionAddsTheWorkflowLifeCycle() throws Exception {
		EObject expanded = run(SCIENTIFIC, ScientificWorkflowExpansions.class, workflow(SCIENTIFIC)).get(0);

		// The full expansion must add each of these lifecycle elements; the task name is the
		// failure message.
		for (String task : List.of("initGlobalState", "saveGlobalId", "prepareStartWorkflowReply", "prepareEndWorkflowReply",
				"fetchWorkflowStateSubProcess")) {
			assertTrue(task, named(expanded, BaseElement.class, task) != null);
		}
	}

	@Test
	public void adaptionsSetXPath20AndTurnLifeCycleTasksIntoAssigns() throws Exception {
		List<EObject> mapped = run(SCIENTIFIC, MoDFlowMapping_ApacheODE.class,
				run(SCIENTIFIC, ScientificWorkflowExpansions.class, workflow(SCIENTIFIC)));
		List<String> variables = all(mapped.get(0), Variable.class).stream().map(Variable::getName).collect(Collectors.toList());
		// Variable names of the mapped process must be unique, because a TreeSet of them keeps the
		// list's size only when there are no duplicates.
		assertEquals(variables.toString(), variables.size(), new TreeSet<String>(variables).size());

		List<EObject> engine = run(SCIENTIFIC, ApacheODEAdaptions.class, new ArrayList<EObject>(EcoreUtil.copyAll(mapped)));
		assertEquals(XPATH20, ((org.eclipse.bpel.model.Process) engine.get(0)).getExpressionLanguage());
		// The second output model must contain exactly 3 queries, all with XPath 2.0 as their
		// language.
		List<Query> queries = all(engine.get(1), Query.class);
		assertEquals(3, queries.size());
		assertTrue(queries.stream().allMatch(it -> XPATH20.equals(it.getQueryLanguage())));

		EObject adapted = run(SCIENTIFIC, ScientificWorkflowAdaptions.class, mapped).get(0);
		for (String task : List.of("initGlobalState", "saveGlobalId", "prepareStartWorkflowReply", "saveEndWorkflowGlobalId")) {
			// Each lifecycle task of the adapted process must now be an Assign.
			assertTrue(task, named(adapted, Activity.class, task) instanceof Assign);
		}
	}

	/** A mapping that ran on the expanded sample workflow, to map more of its elements. */
	private static <T extends AbstractBPMNMapping> T mapping(Class<T> type) throws Exception {
		// The mapping instance comes from a new Guice injector and is run directly on the expanded
		// models. Tests can then call its methods against the state that run left behind.
		T mapping = Guice.createInjector().getInstance(type);
		mapping.runTransformation(run(WORKFLOW, MoDFlowExpansions.class, workflow(WORKFLOW)), properties(WORKFLOW));
		return mapping;
	}

	@Test
	public void globalVariableOfAMessageIsNamedTypedAndDeclared() throws Exception {
		BPMN20Mapping mapping = mapping(BPMN20Mapping.class);
		Message message = all(mapping.getBpmnDefinitions(), Message.class).get(0);
		Variable variable = mapping.toGlobalBPELVariableCached(message);

		// A second call with the same message must return the very same variable, which shows it
		// was cached.
		assertSame(variable, mapping.toGlobalBPELVariableCached(message));
		assertEquals(message.getName(), variable.getName());
		assertTrue(variable.getMessageType() != null);
		// The variable must also be declared in the BPEL process's variables.
		assertTrue(mapping.getBpelProcess().getVariables().getChildren().contains(variable));
	}

	@Test
	public void throwEventDataInputCopiesItsSourceExpression() throws Exception {
		MoDFlowMapping mapping = mapping(MoDFlowMapping.class);
		IntermediateThrowEvent event = Bpmn2Factory.eINSTANCE.createIntermediateThrowEvent();
		event.setName("notify");
		// The event definitions are copied, so the "end" event of the mapped definitions keeps its
		// own.
		event.getEventDefinitions().addAll(EcoreUtil.copyAll(named(mapping.getBpmnDefinitions(), EndEvent.class, "end").getEventDefinitions()));
		DataInputAssociation input = Bpmn2Factory.eINSTANCE.createDataInputAssociation();
		input.setId("notifyInput");
		event.getDataInputAssociation().add(input);
		InputParameter parameter = ExtensionsFactory.eINSTANCE.createInputParameter();
		parameter.setPart("parameters");
		// sourceExpression is set reflectively through eSet.
		parameter.eSet(parameter.eClass().getEStructuralFeature("sourceExpression"), "$start.parameters");
		TfExtensions extensions = ExtensionsFactory.eINSTANCE.createTfExtensions();
		extensions.setInputParamConfig(ExtensionsFactory.eINSTANCE.createInputParameterConfiguration());
		extensions.getInputParamConfig().getInputParam().add(parameter);
		// The extensions are attached to the data input association, not to the event.
		Guice.createInjector().getInstance(TfExtensionsUtils.class).addTfExtensionsElement(input, extensions);

		Activity scope = mapping.transform(event);
		// The scope built for the event must contain an expression whose body is the parameter's
		// source expression.
		assertTrue(all(scope, Expression.class).stream().anyMatch(it -> "$start.parameters".equals(it.getBody())));
	}

	@Test
	public void participantsWithoutPartnerRoleGivePartnerLinksWithoutRoles() throws Exception {
		List<EObject> expanded = run(WORKFLOW, MoDFlowExpansions.class, workflow(WORKFLOW));
		((DocumentRoot) expanded.get(0)).getDefinitions().getRootElements().removeAll(all(expanded.get(0), PartnerRole.class));

		org.eclipse.bpel.model.Process process = (org.eclipse.bpel.model.Process) run(WORKFLOW, BPMN20Mapping.class, expanded).get(0);
		// Without partner roles the mapping still yields two partner links, and none of them has a
		// myRole or a partnerRole.
		assertEquals(2, process.getPartnerLinks().getChildren().size());
		for (PartnerLink link : process.getPartnerLinks().getChildren()) {
			assertTrue(link.getName(), link.getMyRole() == null && link.getPartnerRole() == null);
		}
	}
}
