/*
 * Round-trip tests for ModelUtils. Models are built in code or read from test resources, saved
 * into the temporary folder and read back for checking. The tests cover BPMN with tf extensions, a
 * BPEL process with tf extensions on an invoke, a WSDL definition with partner link type, property
 * and alias, a BPEL file read through its imports, and a WSDL file with a SOAP binding. A final
 * test checks validation of a BPMN sequence flow. path gives the absolute file URI string that
 * ModelUtils takes, and every reread goes through fresh.
 */
package net.sydalin.tf.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.ExtensionParam;
import net.sydalin.tf.extensions.ExtensionsFactory;
import net.sydalin.tf.extensions.ExtensionsPackage;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InterfaceConfiguration;
import net.sydalin.tf.extensions.ServiceTaskConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.SweepParameter;
import net.sydalin.tf.extensions.TfExtensions;

import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Copy;
import org.eclipse.bpel.model.From;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.PartnerLinks;
import org.eclipse.bpel.model.Receive;
import org.eclipse.bpel.model.Reply;
import org.eclipse.bpel.model.Sequence;
import org.eclipse.bpel.model.To;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.Variables;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;
import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.bpel.model.messageproperties.PropertyAlias;
import org.eclipse.bpel.model.messageproperties.Query;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.MultiInstanceBehavior;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Port;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class ModelUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * All saves and loads in these tests use this helper, so the names used are file names inside
	 * the temporary folder.
	 */
	private String path(String name) {
		return ModelUtils.createAbsoluteFileURIString(new File(tmp.getRoot(), name).getPath());
	}

	/** A copy of a saved file at a fresh path, so that it is read from the file and not from ModelUtils' cache. */
	private String fresh(String name) throws IOException {
		// Files.copy without a replace option fails if the target exists, so fresh can be called
		// only once per name within a test.
		Files.copy(new File(tmp.getRoot(), name).toPath(), new File(tmp.getRoot(), "fresh-" + name).toPath());
		return path("fresh-" + name);
	}

	@Test
	public void bpmnWithTfExtensionsKeepsThemWhenSavedAndLoaded() throws Exception {
		// The input is a classpath resource URL. loadModels takes and returns lists, and get(0)
		// picks the one model read here.
		EObject loaded = ModelUtils.loadModels(List.of(getClass().getResource("/bpmn/extensions.bpmn2").toString())).get(0);
		// Paths and models are passed as lists of equal length, one of each here.
		ModelUtils.saveModels(List.of(path("saved.bpmn2")), List.of(loaded));

		// A BPMN resource's root is a DocumentRoot. The process is the first root element of its
		// definitions.
		org.eclipse.bpmn2.Process process = (org.eclipse.bpmn2.Process) ((DocumentRoot) ModelUtils
				.loadResource(fresh("saved.bpmn2")).getContents().get(0)).getDefinitions().getRootElements().get(0);
		// The first extension value holds a feature map. Each entry's value is cast to
		// ExtensionParam, and the names are collected in file order.
		List<String> params = process.getExtensionValues().get(0).getValue().stream()
				.map(it -> ((ExtensionParam) it.getValue()).getName()).collect(Collectors.toList());
		// The lists are compared, so both the names and their order namespace, location must
		// survive the round trip.
		assertEquals(List.of("namespace", "location"), params);
		Activity task = (Activity) process.getFlowElements().get(0);
		// One outgoing flow on the first element and one incoming flow on the third show that the
		// sequence flow references were resolved after reloading.
		assertEquals(1, task.getOutgoing().size());
		assertEquals(1, ((FlowNode) process.getFlowElements().get(2)).getIncoming().size());
		EObject loop = task.getLoopCharacteristics();
		// behavior is read reflectively through the loop's EClass, so the loop object is never
		// cast to a concrete type.
		assertEquals(MultiInstanceBehavior.ALL, loop.eGet(loop.eClass().getEStructuralFeature("behavior")));
		// The raw file is checked too: the enum must be written as its literal All.
		assertTrue(Files.readString(new File(tmp.getRoot(), "saved.bpmn2").toPath()).contains("behavior=\"All\""));
		TfExtensions tfExtensions = (TfExtensions) task.getExtensionValues().get(0).getValue().get(0).getValue();
		ServiceTaskConfiguration serviceTaskConfig = tfExtensions.getServiceTaskConfig();
		assertEquals("http://localhost:8080/ode/processes/Echo", serviceTaskConfig.getEndpoint());
		// Both the isSet flag and the value are checked. After loading, the feature must be marked
		// as set and must also be true.
		assertTrue(serviceTaskConfig.isSetDynamicInvocation() && serviceTaskConfig.isDynamicInvocation());
		// A feature absent from the file must stay unset after the round trip rather than pick up
		// a default as set.
		assertFalse(serviceTaskConfig.isSetRequestMessageOverrideTarget());
		assertEquals("timeout", serviceTaskConfig.getConfigParam().get(0).getName());
		assertEquals("30", serviceTaskConfig.getConfigParam().get(0).getValue());
		InputParameter inputParam = tfExtensions.getInputParamConfig().getInputParam().get(0);
		assertEquals("hello", inputParam.getValue());
		assertTrue(inputParam.isSetOverrideTarget() && inputParam.isOverrideTarget());
	}

	/**
	 * Goes through the factory's generic create, which for an EClass named X instantiates XImpl.
	 * This is used for the sweep classes, which are built here without typed factory methods.
	 */
	private static EObject create(String className) {
		return ExtensionsFactory.eINSTANCE.create((EClass) ExtensionsPackage.eINSTANCE.getEClassifier(className));
	}

	@Test
	public void bpelProcessIsWrittenAndReadBack() throws Exception {
		BPELFactory bpel = BPELFactory.eINSTANCE;
		org.eclipse.bpel.model.Process process = bpel.createProcess();
		process.setName("echoProcess");
		process.setTargetNamespace("http://example.org/echo");
		PartnerLinkType partnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
		partnerLinkType.setName("EchoLinkType");
		// The partner link type gets an enclosing WSDL definition with its own target namespace.
		// That definition is never saved, so after reloading the process refers to the type only
		// by a prefixed name.
		Definition artefacts = WSDLFactory.eINSTANCE.createDefinition();
		artefacts.setTargetNamespace("http://example.org/echo/artefacts");
		partnerLinkType.setEnclosingDefinition(artefacts);
		Role role = PartnerlinktypeFactory.eINSTANCE.createRole();
		role.setName("echoProvider");
		PartnerLinks partnerLinks = bpel.createPartnerLinks();
		PartnerLink client = bpel.createPartnerLink();
		client.setName("client");
		client.setPartnerLinkType(partnerLinkType);
		client.setMyRole(role);
		partnerLinks.getChildren().add(client);
		process.setPartnerLinks(partnerLinks);
		Message message = WSDLFactory.eINSTANCE.createMessage();
		message.setQName(new QName("http://example.org/echo/wsdl", "EchoRequest"));
		Variables variables = bpel.createVariables();
		Variable request = bpel.createVariable();
		request.setName("request");
		request.setMessageType(message);
		Variable response = bpel.createVariable();
		response.setName("response");
		response.setMessageType(message);
		variables.getChildren().add(request);
		variables.getChildren().add(response);
		process.setVariables(variables);

		Sequence sequence = bpel.createSequence();
		Receive receive = bpel.createReceive();
		receive.setName("receiveRequest");
		receive.setPartnerLink(client);
		receive.setVariable(request);
		// createInstance marks this receive as the activity that starts a new process instance.
		receive.setCreateInstance(true);
		Assign assign = bpel.createAssign();
		Copy copy = bpel.createCopy();
		From from = bpel.createFrom();
		from.setVariable(request);
		org.eclipse.bpel.model.Query query = bpel.createQuery();
		query.setValue("/text");
		from.setQuery(query);
		To to = bpel.createTo();
		to.setVariable(response);
		// The header is set on the to-spec and must appear as a header attribute in the written
		// file.
		to.setHeader("session");
		copy.setFrom(from);
		copy.setTo(to);
		assign.getCopy().add(copy);
		Invoke invoke = bpel.createInvoke();
		invoke.setName("invokeEcho");
		invoke.setPartnerLink(client);
		invoke.setInputVariable(request);
		Reply reply = bpel.createReply();
		reply.setPartnerLink(client);
		reply.setVariable(response);
		sequence.getActivities().add(receive);
		sequence.getActivities().add(assign);
		sequence.getActivities().add(invoke);
		sequence.getActivities().add(reply);
		process.setActivity(sequence);
		TfExtensions tfExtensions = ExtensionsFactory.eINSTANCE.createTfExtensions();
		InterfaceConfiguration interfaceConfig = ExtensionsFactory.eINSTANCE.createInterfaceConfiguration();
		interfaceConfig.setService("EchoService");
		tfExtensions.setInterfaceConfig(interfaceConfig);
		// Sweep objects are created through the generic helper, and the parameter's name is set
		// through eSet with the feature looked up by name.
		SweepConfiguration sweepConfig = (SweepConfiguration) create("SweepConfiguration");
		SweepParameter sweepParam = (SweepParameter) create("SweepParameter");
		sweepParam.eSet(sweepParam.eClass().getEStructuralFeature("name"), "temperature");
		sweepConfig.getSweepParam().add(sweepParam);
		tfExtensions.setSweepConfig(sweepConfig);
		// Adding tfExtensions as an extensibility element of the invoke makes the BPEL writer
		// serialize it in the extensions namespace, which the assertions below check.
		invoke.getEExtensibilityElements().add(tfExtensions);

		ModelUtils.saveResource(path("echo.bpel"), List.of(process));
		String written = Files.readString(new File(tmp.getRoot(), "echo.bpel").toPath());
		// Each assertion passes the written text as its message, so a failure prints the whole
		// file.
		assertTrue(written, written.contains("xmlns:extensions=\"http://sydalin.net/tf/extensions\""));
		assertTrue(written, written.contains("<extensions:service>EchoService</extensions:service>"));
		// instances is never set in this test, yet the writer must emit it with 0 before
		// sweepParam, and the parameter's name must become an attribute.
		assertTrue(written, written.matches("(?s).*<extensions:sweepConfig>\\s*<extensions:instances>0</extensions:instances>\\s*<extensions:sweepParam name=\"temperature\"/>\\s*</extensions:sweepConfig>.*"));

		org.eclipse.bpel.model.Process loaded = (org.eclipse.bpel.model.Process) ModelUtils.loadResource(fresh("echo.bpel")).getContents().get(0);
		assertEquals("echoProcess", loaded.getName());
		PartnerLink loadedClient = loaded.getPartnerLinks().getChildren().get(0);
		assertEquals("echoProvider", loadedClient.getMyRole().getName());
		// The role comes back as a proxy whose name is still readable, because its partner link
		// type belongs to a definition that was not saved with the process.
		assertTrue(loadedClient.getMyRole().eIsProxy());
		// The partner link type is written as the prefixed name ns2:EchoLinkType, not as a
		// reference into the file.
		assertTrue(written, written.contains("partnerLinkType=\"ns2:EchoLinkType\""));
		Variable loadedRequest = loaded.getVariables().getChildren().get(0);
		List<org.eclipse.bpel.model.Activity> activities = ((Sequence) loaded.getActivity()).getActivities();
		assertEquals(4, activities.size());
		// assertSame shows that the receive's variable and partner link resolve to the very
		// objects in the loaded process.
		assertSame(loadedRequest, ((Receive) activities.get(0)).getVariable());
		assertSame(loadedClient, ((Receive) activities.get(0)).getPartnerLink());
		Copy loadedCopy = ((Assign) activities.get(1)).getCopy().get(0);
		assertEquals("/text", loadedCopy.getFrom().getQuery().getValue());
		assertTrue(written, written.contains("header=\"session\""));
		assertEquals("response", ((Reply) activities.get(3)).getVariable().getName());
	}

	@Test
	public void wsdlWithPartnerLinkTypeAndPropertyAliasIsWrittenAndReadBack() throws Exception {
		Definition definition = WSDLFactory.eINSTANCE.createDefinition();
		definition.setTargetNamespace("http://example.org/echo/artefacts");
		PortType portType = WSDLFactory.eINSTANCE.createPortType();
		portType.setQName(new QName("http://example.org/echo/wsdl", "EchoPortType"));
		PartnerLinkType partnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
		partnerLinkType.setName("EchoLinkType");
		Role role = PartnerlinktypeFactory.eINSTANCE.createRole();
		role.setName("echoProvider");
		role.setPortType(portType);
		partnerLinkType.getRole().add(role);
		// Partner link type, property and alias are added in this order. The reloaded definition
		// is expected to list them at indexes 0, 1 and 2.
		definition.addExtensibilityElement(partnerLinkType);
		Property property = MessagepropertiesFactory.eINSTANCE.createProperty();
		property.setName("sessionId");
		definition.addExtensibilityElement(property);
		PropertyAlias alias = MessagepropertiesFactory.eINSTANCE.createPropertyAlias();
		// After reloading, the alias must point to the reloaded property object itself, which the
		// assertSame below checks.
		alias.setPropertyName(property);
		Message message = WSDLFactory.eINSTANCE.createMessage();
		message.setQName(new QName("http://example.org/echo/wsdl", "EchoRequest"));
		alias.setMessageType(message);
		alias.setPart("parameters");
		Query query = MessagepropertiesFactory.eINSTANCE.createQuery();
		query.setValue("/session");
		alias.setQuery(query);
		definition.addExtensibilityElement(alias);

		ModelUtils.saveResource(path("artefacts.wsdl"), List.of(definition));
		Definition loaded = (Definition) ModelUtils.loadResource(fresh("artefacts.wsdl")).getContents().get(0);

		assertEquals("http://example.org/echo/artefacts", loaded.getTargetNamespace());
		PartnerLinkType loadedType = (PartnerLinkType) loaded.getEExtensibilityElements().get(0);
		assertEquals("EchoLinkType", loadedType.getName());
		// The port type and message were never added to the definition, so they are compared only
		// by QName and object identity is not checked.
		assertEquals(portType.getQName(), ((PortType) loadedType.getRole().get(0).getPortType()).getQName());
		PropertyAlias loadedAlias = (PropertyAlias) loaded.getEExtensibilityElements().get(2);
		assertSame(loaded.getEExtensibilityElements().get(1), loadedAlias.getPropertyName());
		assertEquals(message.getQName(), ((Message) loadedAlias.getMessageType()).getQName());
		assertEquals("parameters", loadedAlias.getPart());
		assertEquals("/session", loadedAlias.getQuery().getValue());
	}

	@Test
	public void bpelFileIsReadThroughItsImportsAndWrittenWithItsNamespaces() throws Exception {
		// The resource path is made relative to the working directory, so the load starts from a
		// relative path and must still find the files that quote.bpel imports.
		String relativePath = new File("").toURI().relativize(getClass().getResource("/bpel/quote.bpel").toURI()).getPath();
		org.eclipse.bpel.model.Process process = (org.eclipse.bpel.model.Process) ModelUtils
				.loadResource(relativePath).getContents().get(0);
		assertEquals("urn:oasis:names:tc:wsbpel:2.0:sublang:xpath2.0", process.getExpressionLanguage());
		// The process, loaded together with its imports, must pass EMF validation with severity
		// OK.
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(process).getSeverity());
		PartnerLink client = process.getPartnerLinks().getChildren().get(0);
		// myRole's container is the partner link type, which must have been resolved rather than
		// left unnamed.
		assertEquals("QuoteLinkType", ((PartnerLinkType) client.getMyRole().eContainer()).getName());

		ModelUtils.saveResource(path("quote.bpel"), List.of(process));
		String written = Files.readString(new File(tmp.getRoot(), "quote.bpel").toPath());
		// The written file must keep the prefixes from the source: q for the WSDL namespace used
		// in the query, and xsd in the type attribute.
		assertTrue(written, written.contains("xmlns:q=\"http://example.org/quote/wsdl\""));
		assertTrue(written, written.contains("<bpel:query>q:price</bpel:query>"));
		assertTrue(written, written.contains("type=\"xsd:int\""));
	}

	@Test
	public void wsdlWithSoapBindingKeepsItWhenSavedAndLoaded() throws Exception {
		// The WSDL is copied into the temporary folder so that it is loaded through a file URI
		// from path.
		Files.copy(new File(getClass().getResource("/bpel/quote.wsdl").toURI()).toPath(), new File(tmp.getRoot(), "quote.wsdl").toPath());
		// The whole content list of the loaded resource is saved, not only its first root.
		ModelUtils.saveResource(path("saved.wsdl"), ModelUtils.loadResource(path("quote.wsdl")).getContents());

		Definition loaded = (Definition) ModelUtils.loadResource(fresh("saved.wsdl")).getContents().get(0);
		// The SOAP binding is loaded as an UnknownExtensibilityElement wrapping its DOM element,
		// and it must be the definition's first extensibility element.
		Element binding = ((UnknownExtensibilityElement) loaded.getEExtensibilityElements().get(0)).getElement();
		assertEquals("QuoteBinding", binding.getAttribute("name"));
		// Exactly one soap:operation element must remain inside the binding.
		assertEquals(1, binding.getElementsByTagNameNS("http://schemas.xmlsoap.org/wsdl/soap/", "operation").getLength());
		Port port = loaded.getEServices().get(0).getEPorts().get(0);
		Element address = ((UnknownExtensibilityElement) port.getEExtensibilityElements().get(0)).getElement();
		assertEquals("http://localhost:8080/ode/processes/Quote", address.getAttribute("location"));
	}

	@Test
	public void sequenceFlowWithoutTargetIsNotValid() {
		ModelUtils.initResourceSet();
		SequenceFlow flow = Bpmn2Factory.eINSTANCE.createSequenceFlow();
		flow.setSourceRef(Bpmn2Factory.eINSTANCE.createTask());
		// A flow with a source but no target must give a diagnostic above OK.
		assertNotEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(flow).getSeverity());
	}
}
