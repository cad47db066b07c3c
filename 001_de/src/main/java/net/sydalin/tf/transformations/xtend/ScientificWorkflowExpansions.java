/*
 * Adds workflow-level plumbing to a BPMN process after the simpler expansion in the superclass has
 * run. It adds shared globalId/globalState properties and a non-interrupting event subprocess that
 * answers fetchWorkflowState requests. It also correlates the workflow client with the process
 * through a single workflowId correlation property. Top-level start and end events are widened
 * into subprocesses that set the global state, copy the global id and exchange start/end messages
 * with the client. Messages are looked up through the process WSDLs, whose target namespace
 * prefixes the BPMN message name. Correlation objects are built once and then reused through
 * keyless caches, so every caller shares the same instances.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sydalin.tf.transformations.xtend.util.BPMNUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;
import net.sydalin.tf.transformations.xtend.util.WSDLUtils;

import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.Conversation;
import org.eclipse.bpmn2.ConversationLink;
import org.eclipse.bpmn2.CorrelationKey;
import org.eclipse.bpmn2.CorrelationProperty;
import org.eclipse.bpmn2.CorrelationPropertyRetrievalExpression;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.FormalExpression;
import org.eclipse.bpmn2.IntermediateCatchEvent;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.Property;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.bpmn2.Task;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Depends on the superclass to supply the process, definitions, properties, cached
 * participant/conversation objects and the basic expansion of events into subprocesses; the
 * overrides here only wire extra nodes into what the superclass returns.
 */
public class ScientificWorkflowExpansions extends ScientificWorkflowExpansions_Simple {
	@Inject
	private CommonUtils utils;
	
	@Inject
	private BPMNUtils bpmnUtils;
	
	@Inject
	private WSDLUtils wsdlUtils;
	
	@Inject
	private TfExtensionsUtils tfExtensionsUtils;
	
	/**
	 * Runs the superclass step first, then adds the common properties and the fetch-state event
	 * subprocess, and finally attaches the process correlation key to the client's conversation.
	 */
	@Override
	public void afterTransformation() {
	  super.afterTransformation();
	  createCommonProperties();
	  createCommonGlobalEventHandler();
	  /*
	   * Determines the conversation in which the workflow client participant
	   * takes part and adds the process CorrelationKey to it.
	   */
	  final org.eclipse.bpmn2.Process bpmnProcess = this.getBpmnProcess();
	  final List<Conversation> conversations = this.bpmnUtils.getConversations(bpmnProcess);
	  final Functions.Function1<Conversation,Boolean> _function = new Functions.Function1<Conversation,Boolean>() {
	    public Boolean apply(final Conversation it) {
	      final List<Participant> _participantRefs = it.getParticipantRefs();
	      final Participant _workflowClientParticipantCached = ScientificWorkflowExpansions.this.getWorkflowClientParticipantCached();
	      return Boolean.valueOf(_participantRefs.contains(_workflowClientParticipantCached));
	    }
	  };
	  // Keeps only conversations whose participant list includes the workflow client participant;
	  // of these only the first (head) receives the correlation key.
	  final Iterable<Conversation> filtered = IterableExtensions.<Conversation>filter(conversations, _function);
	  // There must be at least one such conversation: IterableExtensions.head returns null for an
	  // empty iterable, and the next line then dereferences it.
	  final Conversation head = IterableExtensions.<Conversation>head(filtered);
	  final List<CorrelationKey> correlationKeys = head.getCorrelationKeys();
	  // Returns the same cached key on every call, so the key is built and initialised once
	  // however often this runs.
	  final CorrelationKey processCorrelationKey = this.createProcessCorrelationKeyCached();
	  correlationKeys.add(processCorrelationKey);
	}
	
	/**
	 * For a start event placed directly in the process, replaces the plain start-to-end path of
	 * the expanded subprocess with the chain start, initGlobalState, saveGlobalId,
	 * prepareStartWorkflowReply, saveStartWorkflowGlobalId, reply throw event, end; other start
	 * events keep the superclass result unchanged.
	 */
	public FlowNode expand(final StartEvent startEvent) {
	  SubProcess result = null;
	  // Taken before the superclass expansion, because afterwards the start event is treated as a
	  // node of the returned subprocess (it is disconnected from that subprocess's end event
	  // below).
	  boolean _isWorkflowStartEvent = this.isWorkflowStartEvent(startEvent);
	  final FlowNode expanded = super.expand(startEvent);
	  // The superclass result must be a SubProcess, or this cast throws ClassCastException.
	  SubProcess subProcess = ((SubProcess) expanded);
	  if (_isWorkflowStartEvent) {
	    final EndEvent subProcessEndEvent = this.bpmnUtils.getEndEvent(subProcess);
	    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
	    Collaboration _definitionalCollaborationRef = _bpmnProcess.getDefinitionalCollaborationRef();
	    List<ConversationLink> _conversationLinks = _definitionalCollaborationRef.getConversationLinks();
	    // Links the start event itself into the client/process conversation, so the incoming start
	    // request is received by this event.
	    final ConversationLink conversationLink = this.createConversationLinkCached(
	      this.getWorkflowClientWorkflowProcessConversation(), startEvent);
	    _conversationLinks.add(conversationLink);
	    // The direct start-to-end connection is removed first so that the new tasks can be chained
	    // between the two events without leaving a parallel shortcut.
	    this.bpmnUtils.disconnectFlowNodes(subProcess, startEvent, subProcessEndEvent);
	    final Task initGlobalState = this.bpmnUtils.createTask("initGlobalState");
	    // Both config entries on this task go through the same extension element helper; the
	    // service type selects the setGlobalState behaviour and tf.globalState gives it the value
	    // Running.
	    this.utils.addDataExtensionElement(initGlobalState, "config", "tf.service.type", "tf.workflow.common.setGlobalState");
	    this.utils.addDataExtensionElement(initGlobalState, "config", "tf.globalState", "Running");
	    List<FlowElement> _flowElements = subProcess.getFlowElements();
	    _flowElements.add(initGlobalState);
	    // Each new node is added to the subprocess flow elements before it is connected, so both
	    // ends of every connection already belong to the subprocess.
	    this.bpmnUtils.connectFlowNodes(subProcess, startEvent, initGlobalState);
	    final Task saveGlobalId = this.bpmnUtils.createTask("saveGlobalId");
	    this.utils.addDataExtensionElement(saveGlobalId, "config", "tf.service.type", "tf.workflow.common.saveGlobalId");
	    List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
	    _flowElements_1.add(saveGlobalId);
	    this.bpmnUtils.connectFlowNodes(subProcess, initGlobalState, saveGlobalId);
	    final Task prepareReplyMessage = this.bpmnUtils.createTask("prepareStartWorkflowReply");
	    this.utils.addDataExtensionElement(prepareReplyMessage, "config", "tf.service.type", "tf.workflow.start.prepareReplyMessage");
	    List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
	    _flowElements_2.add(prepareReplyMessage);
	    this.bpmnUtils.connectFlowNodes(subProcess, saveGlobalId, prepareReplyMessage);
	    final Task copyGlobalId = this.bpmnUtils.createTask("saveStartWorkflowGlobalId");
	    this.utils.addDataExtensionElement(copyGlobalId, "config", "tf.service.type", "tf.workflow.start.copyGlobalId");
	    List<FlowElement> _flowElements_3 = subProcess.getFlowElements();
	    _flowElements_3.add(copyGlobalId);
	    this.bpmnUtils.connectFlowNodes(subProcess, prepareReplyMessage, copyGlobalId);
	    // For a start event named "start" this throw event is named "startReply" and its event
	    // definition below gets the id "startReplyMessageEventId".
	    final IntermediateThrowEvent reply = this.bpmnUtils.createIntermediateThrowEvent((startEvent.getName() + "Reply"));
	    this.utils.addDataExtensionElement(reply, "config", "tf.service.type", "tf.workflow.start.reply");
	    final MessageEventDefinition replyMessageEventDefinition = this.bpmnUtils.createMessageEventDefinition(
	      ((startEvent.getName() + "Reply") + "MessageEventId"));
	    Message _startWorkflowResponseMessage = this.getStartWorkflowResponseMessage();
	    // The reply carries the start response message and refers to the same startWorkflow
	    // operation that the start request uses.
	    replyMessageEventDefinition.setMessageRef(_startWorkflowResponseMessage);
	    Operation _workflowProcessParticipantInterfaceStartOperation = this.getWorkflowProcessParticipantInterfaceStartOperation();
	    replyMessageEventDefinition.setOperationRef(_workflowProcessParticipantInterfaceStartOperation);
	    List<EventDefinition> _eventDefinitions = reply.getEventDefinitions();
	    _eventDefinitions.add(replyMessageEventDefinition);
	    List<FlowElement> _flowElements_4 = subProcess.getFlowElements();
	    _flowElements_4.add(reply);
	    this.bpmnUtils.connectFlowNodes(subProcess, copyGlobalId, reply);
	    // Closes the chain by reconnecting the reply to the subprocess end event that was
	    // disconnected above.
	    this.bpmnUtils.connectFlowNodes(subProcess, reply, subProcessEndEvent);
	  }
	  result = subProcess;
	  return result;
	}
	
	/**
	 * Returns true only when the event's direct container is a Process; a start event nested in a
	 * subprocess, or one with no container, yields false.
	 */
	public boolean isWorkflowStartEvent(final StartEvent startEvent) {
	  boolean isStartResult = false;
	  final EObject container = startEvent.eContainer();
	  if ((container instanceof org.eclipse.bpmn2.Process)) {
	    isStartResult = true;
	  } else {
	    isStartResult = false;
	  }
	  return isStartResult;
	}
	
	/**
	 * For an end event placed directly in the process, replaces the plain path in the expanded
	 * subprocess with start, setGlobalState (Done), receive catch event, prepareEndWorkflowReply,
	 * saveEndWorkflowGlobalId, end; other end events keep the superclass result.
	 */
	public FlowNode expand(final EndEvent endEvent) {
	  SubProcess result = null;
	  // Checked before the superclass expansion for the same reason as the start event check: the
	  // end event is handled as part of the returned subprocess afterwards.
	  boolean _isWorkflowEndEvent = this.isWorkflowEndEvent(endEvent);
	  final FlowNode expanded = super.expand(endEvent);
	  SubProcess subProcess = ((SubProcess) expanded);
	  if (_isWorkflowEndEvent) {
	    final StartEvent subProcessStartEvent = this.bpmnUtils.getStartEvent(subProcess);
	    // Disconnects the subprocess start from the original end event so that the new nodes can
	    // be placed between them.
	    this.bpmnUtils.disconnectFlowNodes(subProcess, subProcessStartEvent, endEvent);
	    final Task setGlobalState = this.bpmnUtils.createTask("setGlobalState");
	    this.utils.addDataExtensionElement(setGlobalState, "config", "tf.service.type", "tf.workflow.common.setGlobalState");
	    // Marks the workflow as Done before it waits for the client's end request.
	    this.utils.addDataExtensionElement(setGlobalState, "config", "tf.globalState", "Done");
	    List<FlowElement> _flowElements = subProcess.getFlowElements();
	    _flowElements.add(setGlobalState);
	    this.bpmnUtils.connectFlowNodes(subProcess, subProcessStartEvent, setGlobalState);
	    // For an end event named "finish" this catch event is named "finishReceive" and its event
	    // definition gets the id "finishReceiveMessageEventId".
	    final IntermediateCatchEvent receive = this.bpmnUtils.createIntermediateCatchEvent((endEvent.getName() + "Receive"));
	    this.utils.addDataExtensionElement(receive, "config", "tf.service.type", "tf.workflow.end.reply");
	    final MessageEventDefinition receiveMessageEventDefinition = this.bpmnUtils.createMessageEventDefinition(
	      ((endEvent.getName() + "Receive") + "MessageEventId"));
	    Message _endWorkflowRequestMessage = this.getEndWorkflowRequestMessage();
	    // The catch event waits for the end request message on the endWorkflow operation.
	    receiveMessageEventDefinition.setMessageRef(_endWorkflowRequestMessage);
	    Operation _workflowProcessParticipantInterfaceEndOperation = this.getWorkflowProcessParticipantInterfaceEndOperation();
	    receiveMessageEventDefinition.setOperationRef(_workflowProcessParticipantInterfaceEndOperation);
	    List<EventDefinition> _eventDefinitions = receive.getEventDefinitions();
	    _eventDefinitions.add(receiveMessageEventDefinition);
	    List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
	    _flowElements_1.add(receive);
	    this.bpmnUtils.connectFlowNodes(subProcess, setGlobalState, receive);
	    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
	    Collaboration _definitionalCollaborationRef = _bpmnProcess.getDefinitionalCollaborationRef();
	    List<ConversationLink> _conversationLinks = _definitionalCollaborationRef.getConversationLinks();
	    final ConversationLink conversationLink = this.createConversationLinkCached(
	      this.getWorkflowClientWorkflowProcessConversation(), receive);
	    _conversationLinks.add(conversationLink);
	    final Task prepareReplyMessage = this.bpmnUtils.createTask("prepareEndWorkflowReply");
	    this.utils.addDataExtensionElement(prepareReplyMessage, "config", "tf.service.type", "tf.workflow.end.prepareReplyMessage");
	    List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
	    _flowElements_2.add(prepareReplyMessage);
	    this.bpmnUtils.connectFlowNodes(subProcess, receive, prepareReplyMessage);
	    final Task copyGlobalId = this.bpmnUtils.createTask("saveEndWorkflowGlobalId");
	    this.utils.addDataExtensionElement(copyGlobalId, "config", "tf.service.type", "tf.workflow.end.copyGlobalId");
	    List<FlowElement> _flowElements_3 = subProcess.getFlowElements();
	    _flowElements_3.add(copyGlobalId);
	    this.bpmnUtils.connectFlowNodes(subProcess, prepareReplyMessage, copyGlobalId);
	    List<FlowElement> _flowElements_4 = subProcess.getFlowElements();
	    // The original end event is added explicitly to the subprocess flow elements before it
	    // becomes the last node of the chain.
	    _flowElements_4.add(endEvent);
	    this.bpmnUtils.connectFlowNodes(subProcess, copyGlobalId, endEvent);
	  }
	  result = subProcess;
	  return result;
	}
	
	/**
	 * Same container rule as for start events: true only for an end event whose direct container
	 * is a Process.
	 */
	public boolean isWorkflowEndEvent(final EndEvent endEvent) {
	  boolean isEndResult = false;
	  final EObject container = endEvent.eContainer();
	  if ((container instanceof org.eclipse.bpmn2.Process)) {
	    isEndResult = true;
	  } else {
	    isEndResult = false;
	  }
	  return isEndResult;
	}
	
	/**
	 * Adds two process-level properties, globalId and globalState, each typed with the cached xsd
	 * string item definition; calling it again adds a second pair, since nothing here checks for
	 * existing ones.
	 */
	public void createCommonProperties() {
	  final Property globalIdProperty = this.bpmnUtils.createProperty("globalId");
	  ItemDefinition _xsdStringItemDefinitionCached = this.getXsdStringItemDefinitionCached();
	  globalIdProperty.setItemSubjectRef(_xsdStringItemDefinitionCached);
	  org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
	  List<Property> _properties = _bpmnProcess.getProperties();
	  _properties.add(globalIdProperty);
	  final Property globalStateProperty = this.bpmnUtils.createProperty("globalState");
	  ItemDefinition _xsdStringItemDefinitionCached_1 = this.getXsdStringItemDefinitionCached();
	  globalStateProperty.setItemSubjectRef(_xsdStringItemDefinitionCached_1);
	  org.eclipse.bpmn2.Process _bpmnProcess_1 = this.getBpmnProcess();
	  List<Property> _properties_1 = _bpmnProcess_1.getProperties();
	  _properties_1.add(globalStateProperty);
	}
	
	/**
	 * Builds an event subprocess (triggeredByEvent) whose message start event is non-interrupting,
	 * so under BPMN semantics a fetch request is served alongside the running workflow without
	 * cancelling it.
	 */
	public void createCommonGlobalEventHandler() {
	  final SubProcess subProcess = this.bpmnUtils.createSubProcess("fetchWorkflowStateSubProcess");
	  subProcess.setTriggeredByEvent(true);
	  // Marks the subprocess with the sequence activity type through the tf extension utility.
	  this.tfExtensionsUtils.setActivityType(subProcess, CommonUtils.TF_ACTIVITY_SUBPROCESS_SEQUENCE);
	  final StartEvent fetchState = this.bpmnUtils.createStartEvent("fetchState");
	  fetchState.setIsInterrupting(false);
	  this.utils.addDataExtensionElement(fetchState, "config", "tf.service.type", "tf.workflow.fetchWorkflowState");
	  org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
	  Collaboration _definitionalCollaborationRef = _bpmnProcess.getDefinitionalCollaborationRef();
	  List<ConversationLink> _conversationLinks = _definitionalCollaborationRef.getConversationLinks();
	  final ConversationLink conversationLink = this.createConversationLinkCached(
	    this.getWorkflowClientWorkflowProcessConversation(), fetchState);
	  _conversationLinks.add(conversationLink);
	  final MessageEventDefinition messageEventDefinition = this.bpmnUtils.createMessageEventDefinition(
	    (fetchState.getName() + "MessageEventId"));
	  Message _fetchWorkflowStateRequestMessage = this.getFetchWorkflowStateRequestMessage();
	  messageEventDefinition.setMessageRef(_fetchWorkflowStateRequestMessage);
	  // The request and the reply event definitions refer to the same fetchWorkflowState
	  // operation, while each carries its own request or response message.
	  Operation _workflowProcessParticipantInterfaceFetchWorkflowStateOperation = this.getWorkflowProcessParticipantInterfaceFetchWorkflowStateOperation();
	  messageEventDefinition.setOperationRef(_workflowProcessParticipantInterfaceFetchWorkflowStateOperation);
	  List<EventDefinition> _eventDefinitions = fetchState.getEventDefinitions();
	  _eventDefinitions.add(messageEventDefinition);
	  List<FlowElement> _flowElements = subProcess.getFlowElements();
	  _flowElements.add(fetchState);
	  // The chain built below runs fetchState, prepareFetchWorkflowStateReply,
	  // saveFetchWorkflowStateGlobalId, copyFetchWorkflowStateGlobalState, fetchStateReply,
	  // fetchStateSubProcessEndEvent, in that order.
	  final Task prepareReplyMessage = this.bpmnUtils.createTask("prepareFetchWorkflowStateReply");
	  this.utils.addDataExtensionElement(prepareReplyMessage, "config", "tf.service.type", "tf.workflow.fetchWorkflowState.prepareReplyMessage");
	  List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
	  _flowElements_1.add(prepareReplyMessage);
	  this.bpmnUtils.connectFlowNodes(subProcess, fetchState, prepareReplyMessage);
	  final Task copyGlobalId = this.bpmnUtils.createTask("saveFetchWorkflowStateGlobalId");
	  this.utils.addDataExtensionElement(copyGlobalId, "config", "tf.service.type", "tf.workflow.fetchWorkflowState.copyGlobalId");
	  List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
	  _flowElements_2.add(copyGlobalId);
	  this.bpmnUtils.connectFlowNodes(subProcess, prepareReplyMessage, copyGlobalId);
	  final Task copyGlobalState = this.bpmnUtils.createTask("copyFetchWorkflowStateGlobalState");
	  this.utils.addDataExtensionElement(copyGlobalState, "config", "tf.service.type", "tf.workflow.fetchWorkflowState.copyGlobalState");
	  List<FlowElement> _flowElements_3 = subProcess.getFlowElements();
	  _flowElements_3.add(copyGlobalState);
	  this.bpmnUtils.connectFlowNodes(subProcess, copyGlobalId, copyGlobalState);
	  final IntermediateThrowEvent reply = this.bpmnUtils.createIntermediateThrowEvent((fetchState.getName() + "Reply"));
	  this.utils.addDataExtensionElement(reply, "config", "tf.service.type", "tf.workflow.fetchWorkflowState.reply");
	  final MessageEventDefinition replyMessageEventDefinition = this.bpmnUtils.createMessageEventDefinition(
	    ((fetchState.getName() + "Reply") + "MessageEventId"));
	  Message _fetchWorkflowStateResponseMessage = this.getFetchWorkflowStateResponseMessage();
	  replyMessageEventDefinition.setMessageRef(_fetchWorkflowStateResponseMessage);
	  Operation _workflowProcessParticipantInterfaceFetchWorkflowStateOperation_1 = this.getWorkflowProcessParticipantInterfaceFetchWorkflowStateOperation();
	  replyMessageEventDefinition.setOperationRef(_workflowProcessParticipantInterfaceFetchWorkflowStateOperation_1);
	  List<EventDefinition> _eventDefinitions_1 = reply.getEventDefinitions();
	  _eventDefinitions_1.add(replyMessageEventDefinition);
	  List<FlowElement> _flowElements_4 = subProcess.getFlowElements();
	  _flowElements_4.add(reply);
	  this.bpmnUtils.connectFlowNodes(subProcess, copyGlobalState, reply);
	  // The subprocess gets its own end event, here named "fetchStateSubProcessEndEvent", because
	  // nothing else supplies one for this handler.
	  final EndEvent subProcessEndEvent = this.bpmnUtils.createEndEvent((fetchState.getName() + "SubProcessEndEvent"));
	  List<FlowElement> _flowElements_5 = subProcess.getFlowElements();
	  _flowElements_5.add(subProcessEndEvent);
	  this.bpmnUtils.connectFlowNodes(subProcess, reply, subProcessEndEvent);
	  org.eclipse.bpmn2.Process _bpmnProcess_1 = this.getBpmnProcess();
	  List<FlowElement> _flowElements_6 = _bpmnProcess_1.getFlowElements();
	  // The event subprocess is added to the process flow elements without any sequence flow to or
	  // from the main flow; under BPMN semantics it is started only by its message start event.
	  _flowElements_6.add(subProcess);
	}
	
	/**
	 * Holds at most one correlation key, because every lookup uses a new empty list as the key and
	 * empty lists are equal.
	 */
	private final HashMap<ArrayList<?extends Object>,CorrelationKey> processCorrelationKeyCache = CollectionLiterals.<ArrayList<?extends Object>, CorrelationKey>newHashMap();
	
	/**
	 * Returns the single process correlation key, creating it on the first call; later calls
	 * return the stored instance from inside the synchronized block and skip initialisation.
	 */
	public CorrelationKey createProcessCorrelationKeyCached() {
	  final ArrayList<?extends Object> cacheKey = CollectionLiterals.newArrayList();
	  CorrelationKey result;
	  synchronized (this.processCorrelationKeyCache) {
	    final boolean containsKey = this.processCorrelationKeyCache.containsKey(cacheKey);
	    if (containsKey) {
	      return this.processCorrelationKeyCache.get(cacheKey);
	    }
	    CorrelationKey _createCorrelationKey = this.bpmnUtils.createCorrelationKey();
	    result = _createCorrelationKey;
	    // The new key is stored before initialisation, and initialisation runs outside the lock,
	    // only on the call that created it.
	    this.processCorrelationKeyCache.put(cacheKey, result);
	  }
	  this.initProcessCorrelationKey(result);
	  return result;
	}
	
	/**
	 * Names the key with the workflow correlation constant and gives it the one shared workflowId
	 * correlation property.
	 */
	private void initProcessCorrelationKey(final CorrelationKey processCorrelationKey) {
	  this.bpmnUtils.setNameAndId(processCorrelationKey, CommonUtils.TF_WORKFLOW_CORRELATION);
	  List<CorrelationProperty> _correlationPropertyRef = processCorrelationKey.getCorrelationPropertyRef();
	  CorrelationProperty _workflowClient2ProcessCorrelationProperty = this.getWorkflowClient2ProcessCorrelationProperty();
	  _correlationPropertyRef.add(_workflowClient2ProcessCorrelationProperty);
	}
	
	/**
	 * Same single-entry cache pattern as the correlation key cache: the empty list key makes every
	 * lookup hit the same slot.
	 */
	private final HashMap<ArrayList<?extends Object>,CorrelationProperty> workflowClient2ProcessPropertyCache = CollectionLiterals.<ArrayList<?extends Object>, CorrelationProperty>newHashMap();
	
	/**
	 * Returns the shared workflowId correlation property, creating and initialising it on the
	 * first call only, so it is added to the definitions root elements just once.
	 */
	public CorrelationProperty getWorkflowClient2ProcessCorrelationProperty() {
	  final ArrayList<?extends Object> cacheKey = CollectionLiterals.newArrayList();
	  CorrelationProperty result;
	  synchronized (this.workflowClient2ProcessPropertyCache) {
	    final boolean containsKey = this.workflowClient2ProcessPropertyCache.containsKey(cacheKey);
	    if (containsKey) {
	      return this.workflowClient2ProcessPropertyCache.get(cacheKey);
	    }
	    CorrelationProperty _createCorrelationProperty = this.bpmnUtils.createCorrelationProperty();
	    result = _createCorrelationProperty;
	    this.workflowClient2ProcessPropertyCache.put(cacheKey, result);
	  }
	  this.initWorkflowClient2ProcessCorrelationProperty(result);
	  return result;
	}
	
	/**
	 * Configures the property as "workflowIdProperty" with id "workflowIdPropertyId", typed as xsd
	 * string, and records the namespace of the workflow WSDL artefacts as tf.type.namespace.
	 */
	private void initWorkflowClient2ProcessCorrelationProperty(final CorrelationProperty workflowIdProperty) {
	  workflowIdProperty.setName("workflowIdProperty");
	  workflowIdProperty.setId((workflowIdProperty.getName() + "Id"));
	  ItemDefinition _xsdStringItemDefinitionCached = this.getXsdStringItemDefinitionCached();
	  workflowIdProperty.setType(_xsdStringItemDefinitionCached);
	  Definition _workflowWsdlBpelArtefactsDefinition = this.utils.getWorkflowWsdlBpelArtefactsDefinition();
	  String _targetNamespace = _workflowWsdlBpelArtefactsDefinition.getTargetNamespace();
	  this.utils.addDataExtensionElement(workflowIdProperty, "config", "tf.type.namespace", _targetNamespace);
	  List<CorrelationPropertyRetrievalExpression> _correlationPropertyRetrievalExpression = workflowIdProperty.getCorrelationPropertyRetrievalExpression();
	  Message _startWorkflowRequestMessage = this.getStartWorkflowRequestMessage();
	  // The XPath matches any element whose local name is workflowid, whatever its namespace, so
	  // the same id is found in the start, fetch and end request messages.
	  final CorrelationPropertyRetrievalExpression startRetrievalExpression = this.createCorrelationPropertyRetrievalExpression(
	    "startWorkflowRequestMessageProperty", _startWorkflowRequestMessage, "startWorkflowRequestPart", 
	    "//*[local-name()=\'workflowid\']");
	  _correlationPropertyRetrievalExpression.add(startRetrievalExpression);
	  // Each of the three request messages gets its own retrieval expression, so the workflow id
	  // can be read from whichever request arrives.
	  List<CorrelationPropertyRetrievalExpression> _correlationPropertyRetrievalExpression_1 = workflowIdProperty.getCorrelationPropertyRetrievalExpression();
	  Message _fetchWorkflowStateRequestMessage = this.getFetchWorkflowStateRequestMessage();
	  final CorrelationPropertyRetrievalExpression fetchRetrievalExpression = this.createCorrelationPropertyRetrievalExpression(
	    "fetchWorkflowStateRequestMessageProperty", _fetchWorkflowStateRequestMessage, "fetchWorkflowStateRequestPart", 
	    "//*[local-name()=\'workflowid\']");
	  _correlationPropertyRetrievalExpression_1.add(fetchRetrievalExpression);
	  List<CorrelationPropertyRetrievalExpression> _correlationPropertyRetrievalExpression_2 = workflowIdProperty.getCorrelationPropertyRetrievalExpression();
	  Message _endWorkflowRequestMessage = this.getEndWorkflowRequestMessage();
	  final CorrelationPropertyRetrievalExpression endRetrievalExpression = this.createCorrelationPropertyRetrievalExpression(
	    "endWorkflowRequestMessageProperty", _endWorkflowRequestMessage, "endWorkflowRequestPart", 
	    "//*[local-name()=\'workflowid\']");
	  _correlationPropertyRetrievalExpression_2.add(endRetrievalExpression);
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  List<RootElement> _rootElements = _bpmnDefinitions.getRootElements();
	  // Registers the property as a root element of the BPMN definitions next to the messages it
	  // reads from.
	  _rootElements.add(workflowIdProperty);
	}
	
	/**
	 * Builds a retrieval expression that reads the query from one part of the message; for name
	 * "startWorkflowRequestMessageProperty" the ids become
	 * "startWorkflowRequestMessagePropertyQueryId" and
	 * "startWorkflowRequestMessagePropertyFormalExpressionId".
	 */
	public CorrelationPropertyRetrievalExpression createCorrelationPropertyRetrievalExpression(final String name, final Message message, final String part, final String query) {
	  CorrelationPropertyRetrievalExpression result = null;
	  final CorrelationPropertyRetrievalExpression messagePropertyQuery = this.bpmnUtils.createCorrelationPropertyRetrievalExpression();
	  messagePropertyQuery.setId((name + "QueryId"));
	  messagePropertyQuery.setMessageRef(message);
	  // records the message part name alongside the XPath query
	  this.utils.addDataExtensionElement(messagePropertyQuery, "config", "tf.wsdl.message.part", part);
	  final FormalExpression messagePropertyFormalExpression = this.bpmnUtils.createFormalExpression();
	  messagePropertyFormalExpression.setId((name + "FormalExpressionId"));
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  String _expressionLanguage = _bpmnDefinitions.getExpressionLanguage();
	  // The expression language is copied from the BPMN definitions, so the query is declared in
	  // whatever language the definitions name.
	  messagePropertyFormalExpression.setLanguage(_expressionLanguage);
	  messagePropertyFormalExpression.setBody(query);
	  messagePropertyQuery.setMessagePath(messagePropertyFormalExpression);
	  result = messagePropertyQuery;
	  return result;
	}
	
	/**
	 * Looks up the start request message through its WSDL namespace, like the other
	 * request/response getters below.
	 */
	public Message getStartWorkflowRequestMessage() {
	  final Message message = this.findBPMNMessageByName("startWorkflowRequestMessage");
	  return message;
	}
	
	public Message getStartWorkflowResponseMessage() {
	  final Message message = this.findBPMNMessageByName("startWorkflowResponseMessage");
	  return message;
	}
	
	public Message getFetchWorkflowStateRequestMessage() {
	  final Message message = this.findBPMNMessageByName("fetchWorkflowStateRequestMessage");
	  return message;
	}
	
	public Message getFetchWorkflowStateResponseMessage() {
	  final Message message = this.findBPMNMessageByName("fetchWorkflowStateResponseMessage");
	  return message;
	}
	
	public Message getEndWorkflowRequestMessage() {
	  final Message message = this.findBPMNMessageByName("endWorkflowRequestMessage");
	  return message;
	}
	
	/**
	 * Unlike the getters above, this one searches for the plain name "endWorkflowResponseMessage"
	 * without the WSDL namespace prefix.
	 */
	public Message getEndWorkflowResponseMessage() {
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  Message _findMessageByName = this.bpmnUtils.findMessageByName(_bpmnDefinitions, "endWorkflowResponseMessage");
	  return _findMessageByName;
	}
	
	/**
	 * Operations are found by their plain names startWorkflow, fetchWorkflowState and endWorkflow
	 * in the BPMN definitions.
	 */
	public Operation getWorkflowProcessParticipantInterfaceStartOperation() {
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  Operation _findOperationByName = this.bpmnUtils.findOperationByName(_bpmnDefinitions, "startWorkflow");
	  return _findOperationByName;
	}
	
	public Operation getWorkflowProcessParticipantInterfaceFetchWorkflowStateOperation() {
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  Operation _findOperationByName = this.bpmnUtils.findOperationByName(_bpmnDefinitions, "fetchWorkflowState");
	  return _findOperationByName;
	}
	
	public Operation getWorkflowProcessParticipantInterfaceEndOperation() {
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  Operation _findOperationByName = this.bpmnUtils.findOperationByName(_bpmnDefinitions, "endWorkflow");
	  return _findOperationByName;
	}
	
	/**
	 * Finds which loaded process WSDL declares the message, takes that WSDL's target namespace and
	 * looks up the BPMN message named filtered namespace, separator, message name.
	 */
	public Message findBPMNMessageByName(final String messageName) {
	  Message result = null;
	  final Map<String, Definition> processWSDLs = this.getProcessWSDLsCached();
	  final Map<String, Definition> _processWSDLsCached = this.getProcessWSDLsCached();
	  String _wSDLLocationForMessage = this.wsdlUtils.getWSDLLocationForMessage(_processWSDLsCached, messageName);
	  // The WSDL location must be a key of the loaded map; otherwise definition is null and
	  // reading its target namespace fails.
	  final Definition definition = processWSDLs.get(_wSDLLocationForMessage);
	  String _targetNamespace = definition.getTargetNamespace();
	  final String messageNamespace = _targetNamespace;
	  Definitions _bpmnDefinitions = this.getBpmnDefinitions();
	  String _filteredNamespaceString = this.utils.toFilteredNamespaceString(messageNamespace);
	  String _plus = (_filteredNamespaceString + CommonUtils.TF_SEPARATOR);
	  String _plus_1 = (_plus + messageName);
	  // This search yields the BPMN message whose name is the filtered WSDL target namespace
	  // joined to messageName by CommonUtils.TF_SEPARATOR.
	  final Message message = this.bpmnUtils.findMessageByName(_bpmnDefinitions, _plus_1);
	  result = message;
	  return result;
	}
	
	/**
	 * Resolves the process's WSDL location against the workflow base directory from the properties
	 * into a canonical URI, then loads the WSDLs from there, keyed by location.
	 */
	public Map<String, Definition> getProcessWSDLsCached() {
	  final org.eclipse.bpmn2.Process bpmnProcess = this.getBpmnProcess();
	  String _wsdlLocation = this.tfExtensionsUtils.getWsdlLocation(bpmnProcess);
	  Properties _properties = this.getProperties();
	  String _workflowBaseDir = this.utils.getWorkflowBaseDir(_properties);
	  final String canonicalUri = this.wsdlUtils.getCanonicalFileStringURI(_wsdlLocation, _workflowBaseDir);
	  Properties _properties_1 = this.getProperties();
	  String _workflowBaseDir_1 = this.utils.getWorkflowBaseDir(_properties_1);
	  // Any caching is left to loadWSDLSCached; this method itself stores nothing and recomputes
	  // the URI on each call.
	  final HashMap<String, Definition> loadedWSDLs = this.wsdlUtils.loadWSDLSCached(canonicalUri, _workflowBaseDir_1);
	  return loadedWSDLs;
	}
}
