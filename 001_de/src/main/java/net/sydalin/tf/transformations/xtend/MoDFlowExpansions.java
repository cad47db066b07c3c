/*
 * Expands a BPMN process by wrapping its flow nodes in sequence subprocesses. It also generates
 * collaboration, participant, conversation, partner role, interface, operation, message and error
 * elements from the WSDL port types named in the extensions of the process and its service tasks.
 * runTransformation first gives bpmnUtils the definitions and process, then installs one
 * collaboration holding a workflow-client participant and builds the artefacts for the process's
 * own port type. It then dispatches a snapshot of the process's flow nodes by runtime type to the
 * matching expand overload. Standard web-service tasks also get an operation reference, boundary
 * error events with terminating error-handler subprocesses and, when configured, a parallel
 * multi-instance loop. Many builders are memoised per argument list in HashMaps: the first call
 * stores the key and only then initialises, so later and re-entrant calls with equal arguments
 * reuse the first result.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import de.jaltezo.structureIdentification.TokenFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.wsdl.Input;
import javax.wsdl.Output;
import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.EventConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformations.xtend.util.BPMNUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;
import net.sydalin.tf.transformations.xtend.util.WSDLUtils;

import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.BoundaryEvent;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.Conversation;
import org.eclipse.bpmn2.ConversationLink;
import org.eclipse.bpmn2.ConversationNode;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.ErrorEventDefinition;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowElementsContainer;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.FormalExpression;
import org.eclipse.bpmn2.InteractionNode;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.MultiInstanceBehavior;
import org.eclipse.bpmn2.MultiInstanceLoopCharacteristics;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.PartnerRole;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.bpmn2.TerminateEventDefinition;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Fault;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Extends AbstractBPMNProcessExpansion, whose getters supply the definitions, process and
 * properties used here. Every cache below is an instance field, so singletons such as the
 * collaboration and the client participant are shared only within one instance of this class.
 */
@SuppressWarnings("all")
public class MoDFlowExpansions extends AbstractBPMNProcessExpansion {
  /**
   * Injected helpers. bpmnUtils receives the definitions and process at the start of
   * runTransformation, before this class calls anything else on it.
   */
  @Inject
  private CommonUtils utils;
  
  @Inject
  private BPMNUtils bpmnUtils;
  
  @Inject
  private WSDLUtils wsdlUtils;
  
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  @Override
  public void runTransformation() {
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    // The definitions and process are handed to bpmnUtils before any other bpmnUtils call made
    // during this run.
    this.bpmnUtils.setBpmnDefinitions(_bpmnDefinitions);
    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
    this.bpmnUtils.setBpmnProcess(_bpmnProcess);
    org.eclipse.bpmn2.Process _bpmnProcess_1 = this.getBpmnProcess();
    // The collaboration is the memoised singleton, so the object set as definitional collaboration
    // here is the same one added to the root elements and given participants below.
    Collaboration _createProcessCollaborationCached = this.createProcessCollaborationCached();
    _bpmnProcess_1.setDefinitionalCollaborationRef(_createProcessCollaborationCached);
    Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
    List<RootElement> _rootElements = _bpmnDefinitions_1.getRootElements();
    Collaboration _processCollaborationCached = this.getProcessCollaborationCached();
    _rootElements.add(_processCollaborationCached);
    Collaboration _processCollaborationCached_1 = this.getProcessCollaborationCached();
    List<Participant> _participants = _processCollaborationCached_1.getParticipants();
    // Adds the singleton workflow-client participant to the collaboration; conversation code later
    // compares against this same instance through getWorkflowClientParticipantCached.
    Participant _createWorkflowClientParticipantCached = this.createWorkflowClientParticipantCached();
    _participants.add(_createWorkflowClientParticipantCached);
    org.eclipse.bpmn2.Process _bpmnProcess_2 = this.getBpmnProcess();
    // The process's WSDL location is made canonical against the workflow base directory from the
    // properties, then loaded into a map from location to WSDL definition.
    String _wsdlLocation = this.tfExtensionsUtils.getWsdlLocation(_bpmnProcess_2);
    Properties _properties = this.getProperties();
    final String workflowBaseDir = this.utils.getWorkflowBaseDir(_properties);
    final String canonicalWsdlLocation = this.wsdlUtils.getCanonicalFileStringURI(_wsdlLocation, workflowBaseDir);
    Properties _properties_1 = this.getProperties();
    final String workflowBaseDir_1 = this.utils.getWorkflowBaseDir(_properties_1);
    final HashMap<String, Definition> wsdls = this.wsdlUtils.loadWSDLSCached(canonicalWsdlLocation, workflowBaseDir_1);
    Definitions _bpmnDefinitions_2 = this.getBpmnDefinitions();
    // Registers the loaded WSDLs as imports of the definitions.
    this.bpmnUtils.addWSDLImports(_bpmnDefinitions_2, wsdls);
    org.eclipse.bpmn2.Process _bpmnProcess_3 = this.getBpmnProcess();
    String _portType = this.tfExtensionsUtils.getPortType(_bpmnProcess_3);
    // Selects the loaded WSDL whose location getWSDLLocationForPortType reports for the process's
    // port type; its target namespace and port type drive the artefacts built below.
    final String wsdlPortTypeLocation = this.wsdlUtils.getWSDLLocationForPortType(wsdls, _portType);
    final Definition wsdlPortType = wsdls.get(wsdlPortTypeLocation);
    final boolean isProcessInterface = true;
    org.eclipse.bpmn2.Process _bpmnProcess_4 = this.getBpmnProcess();
    String _wsdlLocation_1 = this.tfExtensionsUtils.getWsdlLocation(_bpmnProcess_4);
    org.eclipse.bpmn2.Process _bpmnProcess_5 = this.getBpmnProcess();
    String _portType_1 = this.tfExtensionsUtils.getPortType(_bpmnProcess_5);
    org.eclipse.bpmn2.Process _bpmnProcess_6 = this.getBpmnProcess();
    String _service = this.tfExtensionsUtils.getService(_bpmnProcess_6);
    org.eclipse.bpmn2.Process _bpmnProcess_7 = this.getBpmnProcess();
    String _servicePort = this.tfExtensionsUtils.getServicePort(_bpmnProcess_7);
    // Passing true marks this as the process interface: its participant gets a processRef to this
    // process and its conversation pairs it with the workflow client. This must happen before
    // service tasks are dispatched, because their conversations look up the workflow process
    // participant through a conversation containing the client participant, which only this branch
    // of initBpmn2ConversationCached builds.
    this.createBpmn2ArtefactsForWSDLDefinitionCached(wsdlPortType, _wsdlLocation_1, _portType_1, _service, _servicePort, 
      true);
    org.eclipse.bpmn2.Process _bpmnProcess_8 = this.getBpmnProcess();
    List<FlowElement> _flowElements = _bpmnProcess_8.getFlowElements();
    // toList copies the lazy filtered view before the loop. Expansions add subprocesses to the
    // process and move nodes out of it, so only the nodes present now are dispatched, and nodes
    // already nested inside subprocesses are not visited.
    Iterable<FlowNode> _filter = Iterables.<FlowNode>filter(_flowElements, FlowNode.class);
    List<FlowNode> _list = IterableExtensions.<FlowNode>toList(_filter);
    final Procedure1<FlowNode> _function = new Procedure1<FlowNode>() {
      @Override
      public void apply(final FlowNode it) {
        MoDFlowExpansions.this.dispatchFlowNode(it);
      }
    };
    IterableExtensions.<FlowNode>forEach(_list, _function);
  }
  
  @Override
  public void afterTransformation() {
    // The superclass step runs first; then a new TokenFlow is run over the expanded process.
    // doubleArrow applies the procedure to the new object and returns it, and that return value is
    // not kept.
    super.afterTransformation();
    TokenFlow _tokenFlow = new TokenFlow();
    TokenFlow _doubleArrow = ObjectExtensions.<TokenFlow>operator_doubleArrow(_tokenFlow, 
      new Procedure1<TokenFlow>() {
        @Override
        public void apply(final TokenFlow it) {
          org.eclipse.bpmn2.Process _bpmnProcess = MoDFlowExpansions.this.getBpmnProcess();
          it.run(_bpmnProcess);
        }
      });
  }
  
  public Collaboration createProcessCollaborationCached() {
    // The key is an empty list, and all empty lists are equal, so the map holds at most one entry
    // and every call after the first returns the same collaboration.
    final ArrayList<Object> cacheKey = CollectionLiterals.<Object>newArrayList();
    final Collaboration result;
    synchronized (this.processCollaborationCache) {
      boolean _containsKey = this.processCollaborationCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.processCollaborationCache.get(cacheKey);
      }
      // Lookup and insert happen under the map's lock, while init runs after the lock is released;
      // only the caller that created the object initialises it.
      Collaboration _createCollaboration = this.bpmnUtils.createCollaboration();
      result = _createCollaboration;
      processCollaborationCache.put(cacheKey, _createCollaboration);
    }
    this.initProcessCollaborationCached(result);
    return result;
  }
  
  /**
   * Backing map for the singleton collaboration. Keys are argument lists compared element by
   * element through ArrayList.equals, the scheme all caches in this class share.
   */
  private final HashMap<ArrayList<? extends Object>, Collaboration> processCollaborationCache = CollectionLiterals.<ArrayList<? extends Object>, Collaboration>newHashMap();
  
  /**
   * Runs once, on first creation, and names the collaboration with the workflow-collaboration
   * constant.
   */
  private void initProcessCollaborationCached(final Collaboration processCollaboration) {
    this.bpmnUtils.setNameAndId(processCollaboration, CommonUtils.TF_WORKFLOW_COLLABORATION);
  }
  
  /**
   * Creates the collaboration on its first call, since it just delegates to
   * createProcessCollaborationCached.
   */
  public Collaboration getProcessCollaborationCached() {
    Collaboration _createProcessCollaborationCached = this.createProcessCollaborationCached();
    final Collaboration result = _createProcessCollaborationCached;
    return result;
  }
  
  /**
   * Keeps the first conversation, among those bpmnUtils returns for the process, whose participant
   * refs contain the workflow-client participant. head yields null when none matches. The filter
   * calls getWorkflowClientParticipantCached, which creates the client participant if it is still
   * missing.
   */
  public Conversation getWorkflowClientWorkflowProcessConversation() {
    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
    List<Conversation> _conversations = this.bpmnUtils.getConversations(_bpmnProcess);
    final Function1<Conversation, Boolean> _function = new Function1<Conversation, Boolean>() {
      @Override
      public Boolean apply(final Conversation it) {
        List<Participant> _participantRefs = it.getParticipantRefs();
        Participant _workflowClientParticipantCached = MoDFlowExpansions.this.getWorkflowClientParticipantCached();
        boolean _contains = _participantRefs.contains(_workflowClientParticipantCached);
        return Boolean.valueOf(_contains);
      }
    };
    Iterable<Conversation> _filter = IterableExtensions.<Conversation>filter(_conversations, _function);
    Conversation _head = IterableExtensions.<Conversation>head(_filter);
    final Conversation result = _head;
    return result;
  }
  
  /**
   * Returns the first participant of the conversation above that is not the workflow client. That
   * conversation must exist, because its participant refs are read without a null check. For a
   * conversation built with isProcessInterface true, whose refs are [client, process-interface
   * participant], this yields the process-interface participant.
   */
  public Participant getWorkflowProcessParticipant() {
    Conversation _workflowClientWorkflowProcessConversation = this.getWorkflowClientWorkflowProcessConversation();
    List<Participant> _participantRefs = _workflowClientWorkflowProcessConversation.getParticipantRefs();
    final Function1<Participant, Boolean> _function = new Function1<Participant, Boolean>() {
      @Override
      public Boolean apply(final Participant it) {
        Participant _workflowClientParticipantCached = MoDFlowExpansions.this.getWorkflowClientParticipantCached();
        boolean _equals = it.equals(_workflowClientParticipantCached);
        return Boolean.valueOf((!_equals));
      }
    };
    Iterable<Participant> _filter = IterableExtensions.<Participant>filter(_participantRefs, _function);
    Participant _head = IterableExtensions.<Participant>head(_filter);
    final Participant result = _head;
    return result;
  }
  
  public ConversationLink createConversationLinkCached(final InteractionNode source, final InteractionNode target) {
    // The key is the ordered pair [source, target], so a link from a to b and a link from b to a
    // are distinct cache entries, while a repeated call with the same pair returns the first link.
    // The link is only created and given its refs here; this method adds it to no container.
    final ArrayList<InteractionNode> cacheKey = CollectionLiterals.<InteractionNode>newArrayList(source, target);
    final ConversationLink result;
    synchronized (this.conversationLinkCache) {
      boolean _containsKey = this.conversationLinkCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.conversationLinkCache.get(cacheKey);
      }
      ConversationLink _createConversationLink = Bpmn2Factory.eINSTANCE.createConversationLink();
      result = _createConversationLink;
      conversationLinkCache.put(cacheKey, _createConversationLink);
    }
    this.initConversationLinkCached(result, source, target);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, ConversationLink> conversationLinkCache = CollectionLiterals.<ArrayList<? extends Object>, ConversationLink>newHashMap();
  
  private void initConversationLinkCached(final ConversationLink conversationLink, final InteractionNode source, final InteractionNode target) {
    conversationLink.setSourceRef(source);
    conversationLink.setTargetRef(target);
  }
  
  /**
   * Dispatch target for start events; calls the matching expand overload and discards its result,
   * as the other _dispatchFlowNode overloads do.
   */
  protected void _dispatchFlowNode(final StartEvent startEvent) {
    this.expand(startEvent);
  }
  
  public FlowNode expand(final StartEvent startEvent) {
    SubProcess _xblockexpression = null;
    {
      // Data output elements are created on the start event itself, before it is wrapped.
      this.bpmnUtils.createDataOutputElements(startEvent);
      String _eventType = this.tfExtensionsUtils.getEventType(startEvent);
      // equals is called on the event type, so every start event reaching here must carry an event
      // type; only the message type adds an event definition.
      final boolean isMessageEvent = _eventType.equals(CommonUtils.TF_EVENT_MESSAGE);
      if (isMessageEvent) {
        String _name = startEvent.getName();
        // For a start event named Receive the definition id becomes ReceiveMessageEventId.
        final String messageEventId = (_name + "MessageEventId");
        final MessageEventDefinition messageEventDefinition = this.bpmnUtils.createMessageEventDefinition(messageEventId);
        Definitions _bpmnDefinitions = this.getBpmnDefinitions();
        TfExtensions _tfExtensions = this.tfExtensionsUtils.getTfExtensions(startEvent);
        EventConfiguration _eventConfig = _tfExtensions.getEventConfig();
        // The operation is found by the name in the event configuration; its in message becomes
        // the definition's message reference, and the operation its operation reference.
        final String operationName = _eventConfig.getOperation();
        final Operation operation = this.bpmnUtils.findOperationByName(_bpmnDefinitions, operationName);
        final Message inMessage = operation.getInMessageRef();
        messageEventDefinition.setMessageRef(inMessage);
        messageEventDefinition.setOperationRef(operation);
        List<EventDefinition> _eventDefinitions = startEvent.getEventDefinitions();
        _eventDefinitions.add(messageEventDefinition);
      }
      // The container is read before wrapping, so it refers to the event's original container and
      // not to the subprocess that moveTo places the event into.
      FlowElementsContainer _flowElementsContainer = this.bpmnUtils.getFlowElementsContainer(startEvent);
      final FlowElementsContainer flowElementsContainer = _flowElementsContainer;
      SubProcess _FlowNode2SequenceSubProcess = this.FlowNode2SequenceSubProcess(startEvent);
      final SubProcess subProcess = _FlowNode2SequenceSubProcess;
      String _name_1 = startEvent.getName();
      // Inside the subprocess the start event is followed by a new end event, e.g.
      // ReceiveSubProcessEndEvent, joined by a sequence flow, so the wrapped sequence both begins
      // and ends inside the subprocess.
      final String subProcessEndEventName = (_name_1 + "SubProcessEndEvent");
      final EndEvent subProcessEndEvent = this.bpmnUtils.createEndEvent(subProcessEndEventName);
      List<FlowElement> _flowElements = subProcess.getFlowElements();
      _flowElements.add(subProcessEndEvent);
      this.bpmnUtils.connectFlowNodes(subProcess, startEvent, subProcessEndEvent);
      List<FlowElement> _flowElements_1 = flowElementsContainer.getFlowElements();
      _flowElements_1.add(subProcess);
      _xblockexpression = (subProcess);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  protected void _dispatchFlowNode(final EndEvent endEvent) {
    this.expand(endEvent);
  }
  
  public FlowNode expand(final EndEvent endEvent) {
    SubProcess _xblockexpression = null;
    {
      // Mirrors the start-event case: data input elements instead of output, the operation's out
      // message instead of its in message, and a new start event placed before the end event.
      this.bpmnUtils.createDataInputElements(endEvent);
      String _eventType = this.tfExtensionsUtils.getEventType(endEvent);
      final boolean isMessageEvent = _eventType.equals(CommonUtils.TF_EVENT_MESSAGE);
      if (isMessageEvent) {
        String _name = endEvent.getName();
        final String messageEventId = (_name + "MessageEventId");
        final MessageEventDefinition messageEventDefinition = this.bpmnUtils.createMessageEventDefinition(messageEventId);
        Definitions _bpmnDefinitions = this.getBpmnDefinitions();
        TfExtensions _tfExtensions = this.tfExtensionsUtils.getTfExtensions(endEvent);
        EventConfiguration _eventConfig = _tfExtensions.getEventConfig();
        final String operationName = _eventConfig.getOperation();
        final Operation operation = this.bpmnUtils.findOperationByName(_bpmnDefinitions, operationName);
        // For a one-way operation initBpmn2InterfaceCached leaves the out message null, so the
        // definition then gets a null message reference.
        final Message outMessage = operation.getOutMessageRef();
        messageEventDefinition.setMessageRef(outMessage);
        messageEventDefinition.setOperationRef(operation);
        List<EventDefinition> _eventDefinitions = endEvent.getEventDefinitions();
        _eventDefinitions.add(messageEventDefinition);
      }
      // Read before wrapping, for the same reason as in the start-event expansion.
      FlowElementsContainer _flowElementsContainer = this.bpmnUtils.getFlowElementsContainer(endEvent);
      final FlowElementsContainer flowElementsContainer = _flowElementsContainer;
      SubProcess _FlowNode2SequenceSubProcess = this.FlowNode2SequenceSubProcess(endEvent);
      final SubProcess subProcess = _FlowNode2SequenceSubProcess;
      // A factory-made start event is named through setNameAndId, e.g. ReplySubProcessStartEvent
      // for an end event named Reply, and is then linked to the original end event.
      StartEvent _createStartEvent = Bpmn2Factory.eINSTANCE.createStartEvent();
      final StartEvent subProcessStartEvent = _createStartEvent;
      String _name_1 = endEvent.getName();
      final String subProcessStartEventName = (_name_1 + "SubProcessStartEvent");
      this.bpmnUtils.setNameAndId(subProcessStartEvent, subProcessStartEventName);
      List<FlowElement> _flowElements = subProcess.getFlowElements();
      _flowElements.add(subProcessStartEvent);
      this.bpmnUtils.connectFlowNodes(subProcess, subProcessStartEvent, endEvent);
      List<FlowElement> _flowElements_1 = flowElementsContainer.getFlowElements();
      _flowElements_1.add(subProcess);
      _xblockexpression = (subProcess);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  protected void _dispatchFlowNode(final ServiceTask serviceTask) {
    this.expand(serviceTask);
  }
  
  public FlowNode expand(final ServiceTask serviceTask) {
    SubProcess _xblockexpression = null;
    {
      // The container is taken before the wrap so it is the task's original container.
      FlowElementsContainer _flowElementsContainer = this.bpmnUtils.getFlowElementsContainer(serviceTask);
      final FlowElementsContainer flowElementsContainer = _flowElementsContainer;
      SubProcess _FlowNode2SequenceSubProcess = this.FlowNode2SequenceSubProcess(serviceTask);
      final SubProcess subProcess = _FlowNode2SequenceSubProcess;
      // Only tasks flagged as standard web services get WSDL artefacts, an operation reference and
      // boundary error handling. Every service task, flagged or not, is wrapped and linked start,
      // task, end further down.
      boolean _isStandardWebService = this.tfExtensionsUtils.getIsStandardWebService(serviceTask);
      final boolean isStandardWebService = _isStandardWebService;
      if (isStandardWebService) {
        this.bpmnUtils.createDataInputOutputElements(serviceTask);
        // Same WSDL loading steps as runTransformation, but driven by the service task's own
        // extension values.
        String _wsdlLocation = this.tfExtensionsUtils.getWsdlLocation(serviceTask);
        Properties _properties = this.getProperties();
        final String workflowBaseDir = this.utils.getWorkflowBaseDir(_properties);
        final String canonicalWsdlLocation = this.wsdlUtils.getCanonicalFileStringURI(_wsdlLocation, workflowBaseDir);
        Properties _properties_1 = this.getProperties();
        final String workflowBaseDir_1 = this.utils.getWorkflowBaseDir(_properties_1);
        final HashMap<String, Definition> wsdls = this.wsdlUtils.loadWSDLSCached(canonicalWsdlLocation, workflowBaseDir_1);
        Definitions _bpmnDefinitions = this.getBpmnDefinitions();
        this.bpmnUtils.addWSDLImports(_bpmnDefinitions, wsdls);
        String _portType = this.tfExtensionsUtils.getPortType(serviceTask);
        final String wsdlPortTypeLocation = this.wsdlUtils.getWSDLLocationForPortType(wsdls, _portType);
        final Definition wsdl = wsdls.get(wsdlPortTypeLocation);
        final boolean isProcessInterface = false;
        String _wsdlLocation_1 = this.tfExtensionsUtils.getWsdlLocation(serviceTask);
        String _portType_1 = this.tfExtensionsUtils.getPortType(serviceTask);
        String _service = this.tfExtensionsUtils.getService(serviceTask);
        String _servicePort = this.tfExtensionsUtils.getServicePort(serviceTask);
        // false makes these artefacts a service partner: the conversation pairs the service
        // participant with the workflow process participant, and no processRef is set. The call is
        // memoised on all six values, so later tasks with the same WSDL, location, port type,
        // service and port reuse the first task's artefacts.
        this.createBpmn2ArtefactsForWSDLDefinitionCached(wsdl, _wsdlLocation_1, _portType_1, _service, _servicePort, 
          false);
        Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
        String _targetNamespace = wsdl.getTargetNamespace();
        String _filteredNamespaceString = this.utils.toFilteredNamespaceString(_targetNamespace);
        // The operation id is rebuilt as filtered target namespace, separator and operation name.
        // That is the base name initBpmn2InterfaceCached passes to createOperation for each WSDL
        // operation, and findOperationById must match the id createOperation derives from it.
        final String namespacePrefix = (_filteredNamespaceString + CommonUtils.TF_SEPARATOR);
        String _operation = this.tfExtensionsUtils.getOperation(serviceTask);
        final String operationId = (namespacePrefix + _operation);
        final Operation operation = this.bpmnUtils.findOperationById(_bpmnDefinitions_1, operationId);
        serviceTask.setOperationRef(operation);
        String _name = serviceTask.getName();
        // For a task named Invoke, the default boundary event is named Invoke, separator,
        // BoundaryDefaultErrorEvent, and its error definition Invoke, separator,
        // DefaultErrorEventDefinition.
        final String namePrefix = (_name + CommonUtils.TF_SEPARATOR);
        String _plus = (namePrefix + "BoundaryDefaultErrorEvent");
        final String defaultBoundaryEventName = _plus;
        final BoundaryEvent defaultBoundaryEvent = this.bpmnUtils.createBoundaryEvent(defaultBoundaryEventName);
        String _name_1 = serviceTask.getName();
        final String namePrefix_1 = (_name_1 + CommonUtils.TF_SEPARATOR);
        String _plus_1 = (namePrefix_1 + "DefaultErrorEventDefinition");
        final String defaultErrorDefinitionName = _plus_1;
        final ErrorEventDefinition defaultBoundaryEventErrorDefinition = this.bpmnUtils.createErrorEventDefinition(defaultErrorDefinitionName);
        // cancelActivity true makes the boundary event interrupting. It is attached to the task
        // itself, not to the wrapping subprocess, and its error definition has no error ref, which
        // in BPMN makes it catch any error.
        defaultBoundaryEvent.setCancelActivity(true);
        List<EventDefinition> _eventDefinitions = defaultBoundaryEvent.getEventDefinitions();
        _eventDefinitions.add(defaultBoundaryEventErrorDefinition);
        defaultBoundaryEvent.setAttachedToRef(serviceTask);
        final Activity defaultBoundaryEventErrorHandler = this.createDefaultErrorHandler(serviceTask);
        List<EventDefinition> _eventDefinitions_1 = defaultBoundaryEvent.getEventDefinitions();
        _eventDefinitions_1.add(defaultBoundaryEventErrorDefinition);
        // Boundary event and handler go into the wrapping subprocess next to the task, and a
        // sequence flow runs from the event to the handler.
        List<FlowElement> _flowElements = subProcess.getFlowElements();
        _flowElements.add(defaultBoundaryEvent);
        List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
        _flowElements_1.add(defaultBoundaryEventErrorHandler);
        this.bpmnUtils.connectFlowNodes(subProcess, defaultBoundaryEvent, defaultBoundaryEventErrorHandler);
        // One boundary event and handler pair is built for each error the operation refers to, and
        // these errors come from the WSDL faults added in initBpmn2InterfaceCached. An operation
        // without faults keeps only the default pair.
        List<org.eclipse.bpmn2.Error> _errorRefs = operation.getErrorRefs();
        final Procedure1<org.eclipse.bpmn2.Error> _function = new Procedure1<org.eclipse.bpmn2.Error>() {
          @Override
          public void apply(final org.eclipse.bpmn2.Error it) {
            String _name = serviceTask.getName();
            String _plus = (_name + CommonUtils.TF_SEPARATOR);
            String _name_1 = it.getName();
            String _plus_1 = (_plus + _name_1);
            // For task Invoke and error E the name is Invoke, separator, E, separator,
            // BoundaryErrorEvent; the definition name follows the same pattern, ending in
            // ErrorEventDefinition.
            final String boundaryEventName = (_plus_1 + (CommonUtils.TF_SEPARATOR + "BoundaryErrorEvent"));
            final BoundaryEvent boundaryEvent = MoDFlowExpansions.this.bpmnUtils.createBoundaryEvent(boundaryEventName);
            String _name_2 = serviceTask.getName();
            String _plus_2 = (_name_2 + CommonUtils.TF_SEPARATOR);
            String _name_3 = it.getName();
            String _plus_3 = (_plus_2 + _name_3);
            final String definitionName = (_plus_3 + (CommonUtils.TF_SEPARATOR + "ErrorEventDefinition"));
            final ErrorEventDefinition boundaryEventErrorDefinition = MoDFlowExpansions.this.bpmnUtils.createErrorEventDefinition(definitionName);
            // Unlike the default definition, this one refers to one specific error, so its
            // boundary event catches only that error.
            boundaryEventErrorDefinition.setErrorRef(it);
            boundaryEvent.setCancelActivity(true);
            List<EventDefinition> _eventDefinitions = boundaryEvent.getEventDefinitions();
            _eventDefinitions.add(boundaryEventErrorDefinition);
            boundaryEvent.setAttachedToRef(serviceTask);
            // The handler is a default handler renamed after both the task and the error.
            final Activity boundaryEventErrorHandler = MoDFlowExpansions.this.createErrorHandler(serviceTask, it);
            List<EventDefinition> _eventDefinitions_1 = boundaryEvent.getEventDefinitions();
            _eventDefinitions_1.add(boundaryEventErrorDefinition);
            List<FlowElement> _flowElements = subProcess.getFlowElements();
            _flowElements.add(boundaryEvent);
            List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
            _flowElements_1.add(boundaryEventErrorHandler);
            MoDFlowExpansions.this.bpmnUtils.connectFlowNodes(subProcess, boundaryEvent, boundaryEventErrorHandler);
          }
        };
        IterableExtensions.<org.eclipse.bpmn2.Error>forEach(_errorRefs, _function);
      }
      // Common to all service tasks: a new start event leads to the task and the task to a new end
      // event, named e.g. InvokeSubProcessStartEvent and InvokeSubProcessEndEvent for a task named
      // Invoke.
      StartEvent _createStartEvent = Bpmn2Factory.eINSTANCE.createStartEvent();
      final StartEvent subProcessStartEvent = _createStartEvent;
      String _name_2 = serviceTask.getName();
      final String subProcessStartEventName = (_name_2 + "SubProcessStartEvent");
      this.bpmnUtils.setNameAndId(subProcessStartEvent, subProcessStartEventName);
      List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
      _flowElements_2.add(subProcessStartEvent);
      this.bpmnUtils.connectFlowNodes(subProcess, subProcessStartEvent, serviceTask);
      EndEvent _createEndEvent = Bpmn2Factory.eINSTANCE.createEndEvent();
      final EndEvent subProcessEndEvent = _createEndEvent;
      String _name_3 = serviceTask.getName();
      final String subProcessEndEventName = (_name_3 + "SubProcessEndEvent");
      this.bpmnUtils.setNameAndId(subProcessEndEvent, subProcessEndEventName);
      List<FlowElement> _flowElements_3 = subProcess.getFlowElements();
      _flowElements_3.add(subProcessEndEvent);
      this.bpmnUtils.connectFlowNodes(subProcess, serviceTask, subProcessEndEvent);
      List<FlowElement> _flowElements_4 = flowElementsContainer.getFlowElements();
      _flowElements_4.add(subProcess);
      // With a sweep configuration present, the wrapping subprocess, not the task, becomes a
      // multi-instance activity, and a clone of the configuration is stored in the subprocess's
      // extensions.
      SweepConfiguration _sweepConfiguration = this.tfExtensionsUtils.getSweepConfiguration(serviceTask);
      boolean _notEquals = (!Objects.equal(_sweepConfiguration, null));
      if (_notEquals) {
        SweepConfiguration sweepConfig = this.tfExtensionsUtils.getSweepConfiguration(serviceTask);
        TfExtensions _tfExtensionsCached = this.tfExtensionsUtils.getTfExtensionsCached(subProcess);
        SweepConfiguration _cloneObject = this.tfExtensionsUtils.cloneObject(sweepConfig);
        _tfExtensionsCached.setSweepConfig(_cloneObject);
        String _createUUID = this.utils.createUUID();
        MultiInstanceLoopCharacteristics multiInstanceLoopCharacteristics = this.bpmnUtils.createMultiInstanceLoopCharacteristics(_createUUID);
        // isSequential false asks for parallel instances; the characteristics and the expression
        // each get a fresh UUID.
        multiInstanceLoopCharacteristics.setIsSequential(false);
        multiInstanceLoopCharacteristics.setBehavior(MultiInstanceBehavior.ALL);
        String _createUUID_1 = this.utils.createUUID();
        final FormalExpression loopCardinalityFormalExpression = this.bpmnUtils.createFormalExpression(_createUUID_1);
        Definitions _bpmnDefinitions_2 = this.getBpmnDefinitions();
        String _expressionLanguage = _bpmnDefinitions_2.getExpressionLanguage();
        // The loop cardinality uses the definitions' expression language, and its body is the
        // instance count as a decimal string, so instances 4 gives the body 4.
        loopCardinalityFormalExpression.setLanguage(_expressionLanguage);
        int _instances = sweepConfig.getInstances();
        final String instances = Integer.valueOf(_instances).toString();
        loopCardinalityFormalExpression.setBody(instances);
        multiInstanceLoopCharacteristics.setLoopCardinality(loopCardinalityFormalExpression);
        subProcess.setLoopCharacteristics(multiInstanceLoopCharacteristics);
      }
      _xblockexpression = (subProcess);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  protected void _dispatchFlowNode(final SubProcess subProcess) {
    this.expand(subProcess);
  }
  
  /**
   * Existing subprocesses are returned unchanged, so they are neither wrapped nor given start or
   * end events.
   */
  public FlowNode expand(final SubProcess subProcess) {
    return subProcess;
  }
  
  protected void _dispatchFlowNode(final FlowNode flowNode) {
    this.expand(flowNode);
  }
  
  /**
   * Any other flow node, such as a gateway or a plain task, is only wrapped in a sequence
   * subprocess and gets no added start or end event.
   */
  public FlowNode expand(final FlowNode flowNode) {
    SubProcess _FlowNode2SequenceSubProcess = this.FlowNode2SequenceSubProcess(flowNode);
    final SubProcess flowNodeSubProcess = _FlowNode2SequenceSubProcess;
    return flowNodeSubProcess;
  }
  
  /**
   * Builds a default handler and renames it, e.g. Invoke, separator, E, separator, ErrorHandler
   * for task Invoke and error E. The cast holds because createDefaultErrorHandler returns the
   * SubProcess it builds.
   */
  public Activity createErrorHandler(final ServiceTask serviceTask, final org.eclipse.bpmn2.Error error) {
    SubProcess _xblockexpression = null;
    {
      Activity _createDefaultErrorHandler = this.createDefaultErrorHandler(serviceTask);
      final SubProcess errorHandler = ((SubProcess) _createDefaultErrorHandler);
      String _name = serviceTask.getName();
      String _plus = (_name + CommonUtils.TF_SEPARATOR);
      String _name_1 = error.getName();
      String _plus_1 = (_plus + _name_1);
      String _plus_2 = (_plus_1 + (CommonUtils.TF_SEPARATOR + "ErrorHandler"));
      this.bpmnUtils.setNameAndId(errorHandler, _plus_2);
      _xblockexpression = (errorHandler);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  /**
   * Not cached: every call builds a new subprocess named task name, separator, DefaultErrorHandler
   * and marks it with the error-handler activity type. Its only content is a start event and an
   * end event carrying a terminate definition, joined by one sequence flow, and each of these
   * elements gets its own fresh UUID.
   */
  public Activity createDefaultErrorHandler(final ServiceTask serviceTask) {
    SubProcess _xblockexpression = null;
    {
      String _name = serviceTask.getName();
      final String namePrefix = (_name + CommonUtils.TF_SEPARATOR);
      String _plus = (namePrefix + "DefaultErrorHandler");
      final String defaultErrorHandlerName = _plus;
      final SubProcess defaultErrorHandler = this.bpmnUtils.createSubProcess(defaultErrorHandlerName);
      this.tfExtensionsUtils.setActivityType(defaultErrorHandler, CommonUtils.TF_ACTIVITY_ERRORHANDLER);
      String _createUUID = this.utils.createUUID();
      final StartEvent startEvent = this.bpmnUtils.createStartEvent(_createUUID, "ErrorHandlerStartEvent");
      String _createUUID_1 = this.utils.createUUID();
      final EndEvent endEvent = this.bpmnUtils.createEndEvent(_createUUID_1, "ErrorHandlerTerminateEndEvent");
      List<EventDefinition> _eventDefinitions = endEvent.getEventDefinitions();
      String _createUUID_2 = this.utils.createUUID();
      TerminateEventDefinition _createTerminateEventDefinition = this.bpmnUtils.createTerminateEventDefinition(_createUUID_2);
      _eventDefinitions.add(_createTerminateEventDefinition);
      List<FlowElement> _flowElements = defaultErrorHandler.getFlowElements();
      _flowElements.add(startEvent);
      List<FlowElement> _flowElements_1 = defaultErrorHandler.getFlowElements();
      _flowElements_1.add(endEvent);
      this.bpmnUtils.connectFlowNodes(defaultErrorHandler, startEvent, endEvent);
      _xblockexpression = (defaultErrorHandler);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  public Object createBpmn2ArtefactsForWSDLDefinitionCached(final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final boolean isProcessInterface) {
    // The key holds all six arguments, with the flag boxed. The first call for a key stores null
    // under it and runs init, which builds participant, conversation and partner role. Later calls
    // with an equal key find the key and return null without side effects, so the return value is
    // null in every case.
    final ArrayList<Serializable> cacheKey = CollectionLiterals.<Serializable>newArrayList(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, Boolean.valueOf(isProcessInterface));
    final Object result;
    synchronized (this.artefactsCache) {
      boolean _containsKey = this.artefactsCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.artefactsCache.get(cacheKey);
      }
      // only the key matters here; it marks the artefacts as already created
      result = null;
      Object _put = this.artefactsCache.put(cacheKey, null);
    }
    this.initBpmn2ArtefactsForWSDLDefinitionCached(result, wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, isProcessInterface);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Object> artefactsCache = CollectionLiterals.<ArrayList<? extends Object>, Object>newHashMap();
  
  /**
   * The filtered target namespace is the shared name argument for all three builders. Because it
   * is computed the same way each time, the conversation and partner role inits get the
   * participant built first from toBpmn2ParticipantCached, not new ones.
   */
  private void initBpmn2ArtefactsForWSDLDefinitionCached(final Object result, final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final boolean isProcessInterface) {
    Collaboration _processCollaborationCached = this.getProcessCollaborationCached();
    List<Participant> _participants = _processCollaborationCached.getParticipants();
    String _targetNamespace = wsdlDefinition.getTargetNamespace();
    final String filteredTargetNamespace = this.utils.toFilteredNamespaceString(_targetNamespace);
    Participant _bpmn2ParticipantCached = this.toBpmn2ParticipantCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, filteredTargetNamespace, isProcessInterface);
    _participants.add(_bpmn2ParticipantCached);
    Collaboration _processCollaborationCached_1 = this.getProcessCollaborationCached();
    List<ConversationNode> _conversations = _processCollaborationCached_1.getConversations();
    String _targetNamespace_1 = wsdlDefinition.getTargetNamespace();
    final String filteredTargetNamespace_1 = this.utils.toFilteredNamespaceString(_targetNamespace_1);
    Conversation _bpmn2ConversationCached = this.toBpmn2ConversationCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, filteredTargetNamespace_1, isProcessInterface);
    _conversations.add(_bpmn2ConversationCached);
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    List<RootElement> _rootElements = _bpmnDefinitions.getRootElements();
    String _targetNamespace_2 = wsdlDefinition.getTargetNamespace();
    final String filteredTargetNamespace_2 = this.utils.toFilteredNamespaceString(_targetNamespace_2);
    // The partner role becomes a root element of the definitions, while the participant and the
    // conversation go into the collaboration.
    PartnerRole _bpmn2PartnerRoleCached = this.toBpmn2PartnerRoleCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, filteredTargetNamespace_2, isProcessInterface);
    _rootElements.add(_bpmn2PartnerRoleCached);
  }
  
  public Participant toBpmn2ParticipantCached(final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    // Memoised on all seven arguments. The conversation and partner role inits call this with
    // identical values and therefore receive the participant already created, even while its own
    // init is still running.
    final ArrayList<Serializable> cacheKey = CollectionLiterals.<Serializable>newArrayList(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, Boolean.valueOf(isProcessInterface));
    final Participant result;
    synchronized (this.bpmn2ParticipantCache) {
      boolean _containsKey = this.bpmn2ParticipantCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.bpmn2ParticipantCache.get(cacheKey);
      }
      Participant _createParticipant = Bpmn2Factory.eINSTANCE.createParticipant();
      result = _createParticipant;
      bpmn2ParticipantCache.put(cacheKey, _createParticipant);
    }
    this.initBpmn2ParticipantCached(result, wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, isProcessInterface);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Participant> bpmn2ParticipantCache = CollectionLiterals.<ArrayList<? extends Object>, Participant>newHashMap();
  
  /**
   * For namespace name N the participant is named N, separator, Participant. It always references
   * the interface built for the same WSDL values, and only for the process interface does it also
   * point at this process.
   */
  private void initBpmn2ParticipantCached(final Participant participant, final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    String _plus = (name + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "Participant");
    final String participantName = _plus_1;
    this.bpmnUtils.setNameAndId(participant, participantName);
    List<Interface> _interfaceRefs = participant.getInterfaceRefs();
    Interface _bpmn2InterfaceCached = this.toBpmn2InterfaceCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name);
    _interfaceRefs.add(_bpmn2InterfaceCached);
    if (isProcessInterface) {
      org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
      participant.setProcessRef(_bpmnProcess);
    }
  }
  
  public Conversation toBpmn2ConversationCached(final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    // Memoised on the same seven values as the participant, so each WSDL artefact set has one
    // conversation.
    final ArrayList<Serializable> cacheKey = CollectionLiterals.<Serializable>newArrayList(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, Boolean.valueOf(isProcessInterface));
    final Conversation result;
    synchronized (this.bpmn2ConversationCache) {
      boolean _containsKey = this.bpmn2ConversationCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.bpmn2ConversationCache.get(cacheKey);
      }
      Conversation _createConversation = Bpmn2Factory.eINSTANCE.createConversation();
      result = _createConversation;
      bpmn2ConversationCache.put(cacheKey, _createConversation);
    }
    this.initBpmn2ConversationCached(result, wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, isProcessInterface);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Conversation> bpmn2ConversationCache = CollectionLiterals.<ArrayList<? extends Object>, Conversation>newHashMap();
  
  /**
   * Named name plus Conversation, e.g. NConversation. Its first participant ref is the workflow
   * client for the process interface and the workflow process participant otherwise, and the
   * second is the participant for these values. The else branch calls
   * getWorkflowProcessParticipant, so the process-interface conversation must already be findable.
   */
  private void initBpmn2ConversationCached(final Conversation conversation, final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    String _plus = (name + "Conversation");
    final String conversationName = _plus;
    this.bpmnUtils.setNameAndId(conversation, conversationName);
    if (isProcessInterface) {
      List<Participant> _participantRefs = conversation.getParticipantRefs();
      Participant _createWorkflowClientParticipantCached = this.createWorkflowClientParticipantCached();
      _participantRefs.add(_createWorkflowClientParticipantCached);
    } else {
      List<Participant> _participantRefs_1 = conversation.getParticipantRefs();
      Participant _workflowProcessParticipant = this.getWorkflowProcessParticipant();
      _participantRefs_1.add(_workflowProcessParticipant);
    }
    List<Participant> _participantRefs_2 = conversation.getParticipantRefs();
    Participant _bpmn2ParticipantCached = this.toBpmn2ParticipantCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, isProcessInterface);
    _participantRefs_2.add(_bpmn2ParticipantCached);
  }
  
  public PartnerRole toBpmn2PartnerRoleCached(final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    // Memoised on the same seven values, giving one partner role per artefact set.
    final ArrayList<Serializable> cacheKey = CollectionLiterals.<Serializable>newArrayList(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, Boolean.valueOf(isProcessInterface));
    final PartnerRole result;
    synchronized (this.bpmn2PartnerRoleCache) {
      boolean _containsKey = this.bpmn2PartnerRoleCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.bpmn2PartnerRoleCache.get(cacheKey);
      }
      PartnerRole _createPartnerRole = Bpmn2Factory.eINSTANCE.createPartnerRole();
      result = _createPartnerRole;
      bpmn2PartnerRoleCache.put(cacheKey, _createPartnerRole);
    }
    this.initBpmn2PartnerRoleCached(result, wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, isProcessInterface);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, PartnerRole> bpmn2PartnerRoleCache = CollectionLiterals.<ArrayList<? extends Object>, PartnerRole>newHashMap();
  
  /**
   * Named name plus Provider, e.g. NProvider, and referring to the participant built for the same
   * values.
   */
  private void initBpmn2PartnerRoleCached(final PartnerRole partnerRole, final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name, final boolean isProcessInterface) {
    String _plus = (name + "Provider");
    final String partnerRoleName = _plus;
    this.bpmnUtils.setNameAndId(partnerRole, partnerRoleName);
    List<Participant> _participantRef = partnerRole.getParticipantRef();
    Participant _bpmn2ParticipantCached = this.toBpmn2ParticipantCached(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name, isProcessInterface);
    _participantRef.add(_bpmn2ParticipantCached);
  }
  
  public Interface toBpmn2InterfaceCached(final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name) {
    // The key leaves out isProcessInterface, so when the process and a service task use the same
    // WSDL, location, port type, service and port, their two participants share one interface.
    final ArrayList<Serializable> cacheKey = CollectionLiterals.<Serializable>newArrayList(wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name);
    final Interface result;
    synchronized (this.bpmn2InterfaceCache) {
      boolean _containsKey = this.bpmn2InterfaceCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.bpmn2InterfaceCache.get(cacheKey);
      }
      Interface _createInterface = Bpmn2Factory.eINSTANCE.createInterface();
      result = _createInterface;
      bpmn2InterfaceCache.put(cacheKey, _createInterface);
    }
    this.initBpmn2InterfaceCached(result, wsdlDefinition, wsdlLocation, portTypeName, serviceName, portName, name);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Interface> bpmn2InterfaceCache = CollectionLiterals.<ArrayList<? extends Object>, Interface>newHashMap();
  
  private void initBpmn2InterfaceCached(final Interface bpmnInterface, final Definition wsdlDefinition, final String wsdlLocation, final String portTypeName, final String serviceName, final String portName, final String name) {
    // For namespace name N and port type P the interface is named N, separator, P, separator,
    // Interface.
    String _plus = (name + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + portTypeName);
    String _plus_2 = (_plus_1 + CommonUtils.TF_SEPARATOR);
    String _plus_3 = (_plus_2 + "Interface");
    final String interfaceName = _plus_3;
    this.bpmnUtils.setNameAndId(bpmnInterface, interfaceName);
    final PortType portType = this.wsdlUtils.getPortType(wsdlDefinition, portTypeName);
    // getOperations returns a raw list, so the filter both types its elements and keeps only WSDL
    // operations.
    List _operations = portType.getOperations();
    Iterable<org.eclipse.wst.wsdl.Operation> _filter = Iterables.<org.eclipse.wst.wsdl.Operation>filter(_operations, org.eclipse.wst.wsdl.Operation.class);
    final Procedure1<org.eclipse.wst.wsdl.Operation> _function = new Procedure1<org.eclipse.wst.wsdl.Operation>() {
      @Override
      public void apply(final org.eclipse.wst.wsdl.Operation it) {
        final org.eclipse.wst.wsdl.Operation wsdlOperation = it;
        // Each WSDL operation becomes a BPMN operation on this interface with base name N,
        // separator, operation name; expand(ServiceTask) later finds it by an id built from the
        // same parts.
        String _plus = (name + CommonUtils.TF_SEPARATOR);
        String _name = wsdlOperation.getName();
        String _plus_1 = (_plus + _name);
        final String operationBaseName = _plus_1;
        String _name_1 = wsdlOperation.getName();
        final Operation operation = MoDFlowExpansions.this.bpmnUtils.createOperation(bpmnInterface, operationBaseName, _name_1);
        Definitions _bpmnDefinitions = MoDFlowExpansions.this.getBpmnDefinitions();
        // In message: name is N, separator, input message local part, separator, Message; the id
        // is the same without the last two parts, and the item type comes from the message QName.
        // getInput is dereferenced unchecked, so each operation needs an input.
        String _plus_2 = (name + CommonUtils.TF_SEPARATOR);
        Input _input = wsdlOperation.getInput();
        javax.wsdl.Message _message = _input.getMessage();
        QName _qName = _message.getQName();
        String _localPart = _qName.getLocalPart();
        String _plus_3 = (_plus_2 + _localPart);
        String _plus_4 = (_plus_3 + CommonUtils.TF_SEPARATOR);
        final String messageName = (_plus_4 + "Message");
        String _plus_5 = (name + CommonUtils.TF_SEPARATOR);
        Input _input_1 = wsdlOperation.getInput();
        javax.wsdl.Message _message_1 = _input_1.getMessage();
        QName _qName_1 = _message_1.getQName();
        String _localPart_1 = _qName_1.getLocalPart();
        final String messageId = (_plus_5 + _localPart_1);
        Input _input_2 = wsdlOperation.getInput();
        javax.wsdl.Message _message_2 = _input_2.getMessage();
        QName _qName_2 = _message_2.getQName();
        final String namespace = _qName_2.getNamespaceURI();
        Input _input_3 = wsdlOperation.getInput();
        javax.wsdl.Message _message_3 = _input_3.getMessage();
        QName _qName_3 = _message_3.getQName();
        final String localType = _qName_3.getLocalPart();
        final String type = MoDFlowExpansions.this.utils.createQNType(namespace, localType);
        final Message inMessage = MoDFlowExpansions.this.bpmnUtils.createMessageCached(_bpmnDefinitions, messageName, messageId, type);
        // a one-way operation has no output message
        Message outMessage = null;
        Output _output = wsdlOperation.getOutput();
        // Output messages follow the same naming pattern as the in message, using the output
        // message's QName.
        if ((!Objects.equal(_output, null))) {
          Definitions _bpmnDefinitions_1 = MoDFlowExpansions.this.getBpmnDefinitions();
          String _plus_6 = (name + CommonUtils.TF_SEPARATOR);
          javax.wsdl.Message _message_4 = _output.getMessage();
          QName _qName_4 = _message_4.getQName();
          String _localPart_2 = _qName_4.getLocalPart();
          String _plus_7 = (_plus_6 + _localPart_2);
          String _plus_8 = (_plus_7 + CommonUtils.TF_SEPARATOR);
          final String outmessageName = (_plus_8 + "Message");
          String _plus_9 = (name + CommonUtils.TF_SEPARATOR);
          Output _output_1 = wsdlOperation.getOutput();
          javax.wsdl.Message _message_5 = _output_1.getMessage();
          QName _qName_5 = _message_5.getQName();
          String _localPart_3 = _qName_5.getLocalPart();
          final String outmessageId = (_plus_9 + _localPart_3);
          Output _output_2 = wsdlOperation.getOutput();
          javax.wsdl.Message _message_6 = _output_2.getMessage();
          QName _qName_6 = _message_6.getQName();
          final String outnamespace = _qName_6.getNamespaceURI();
          Output _output_3 = wsdlOperation.getOutput();
          javax.wsdl.Message _message_7 = _output_3.getMessage();
          QName _qName_7 = _message_7.getQName();
          final String outlocalType = _qName_7.getLocalPart();
          final String outType = MoDFlowExpansions.this.utils.createQNType(outnamespace, outlocalType);
          outMessage = MoDFlowExpansions.this.bpmnUtils.createMessageCached(_bpmnDefinitions_1, outmessageName, outmessageId, outType);
        }
        operation.setInMessageRef(inMessage);
        operation.setOutMessageRef(outMessage);
        Map _faults = wsdlOperation.getFaults();
        Set _keySet = _faults.keySet();
        // Fault keys are copied to an array first, and each fault is then read back from the map
        // by its key.
        final Object[] faultKeys = _keySet.toArray();
        final Procedure1<Object> _function = new Procedure1<Object>() {
          public void apply(final Object it) {
            Map _faults = wsdlOperation.getFaults();
            Object _get = _faults.get(it);
            final Fault wsdlFault = ((Fault) _get);
            javax.wsdl.Message _message = wsdlFault.getMessage();
            final javax.wsdl.Message wsdlMessage = _message;
            Definitions _bpmnDefinitions = MoDFlowExpansions.this.getBpmnDefinitions();
            // The error name is N, separator, fault message local part, separator, Error. Its id
            // is the bare local part without any namespace prefix, and its error-code type is the
            // message's qualified type.
            String _plus = (name + CommonUtils.TF_SEPARATOR);
            QName _qName = wsdlMessage.getQName();
            String _localPart = _qName.getLocalPart();
            String _plus_1 = (_plus + _localPart);
            final String errorName = (_plus_1 + (CommonUtils.TF_SEPARATOR + "Error"));
            QName _qName_1 = wsdlMessage.getQName();
            final String errorId = _qName_1.getLocalPart();
            QName _qName_2 = wsdlMessage.getQName();
            final String namespace = _qName_2.getNamespaceURI();
            QName _qName_3 = wsdlMessage.getQName();
            final String localType = _qName_3.getLocalPart();
            final String errorCodeType = MoDFlowExpansions.this.utils.createQNType(namespace, localType);
            final org.eclipse.bpmn2.Error error = MoDFlowExpansions.this.bpmnUtils.createErrorCached(_bpmnDefinitions, errorName, errorId, errorCodeType);
            List<org.eclipse.bpmn2.Error> _errorRefs = operation.getErrorRefs();
            // Filling errorRefs here is what gives expand(ServiceTask) one boundary event and
            // handler per WSDL fault.
            _errorRefs.add(error);
          }
        };
        IterableExtensions.<Object>forEach(((Iterable<Object>)Conversions.doWrapArray(faultKeys)), _function);
      }
    };
    IterableExtensions.<org.eclipse.wst.wsdl.Operation>forEach(_filter, _function);
    // Once all operations are built, the interface gets tf extensions with an interface
    // configuration, three config data extensions for WSDL location, target namespace and port
    // type, and then becomes a root element of the definitions.
    TfExtensions _createTfExtensionsCached = this.tfExtensionsUtils.createTfExtensionsCached(bpmnInterface);
    final TfExtensions tfExtensions = _createTfExtensionsCached;
    String _targetNamespace = wsdlDefinition.getTargetNamespace();
    this.tfExtensionsUtils.createInterfaceConfiguration(tfExtensions, wsdlLocation, _targetNamespace, portTypeName, 
      serviceName, portName);
    this.utils.addDataExtensionElement(bpmnInterface, "config", "tf.service.wsdl.location", wsdlLocation);
    String _targetNamespace_1 = wsdlDefinition.getTargetNamespace();
    this.utils.addDataExtensionElement(bpmnInterface, "config", "tf.service.wsdl.namespace", _targetNamespace_1);
    this.utils.addDataExtensionElement(bpmnInterface, "config", "tf.service.wsdl.portType", portTypeName);
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    List<RootElement> _rootElements = _bpmnDefinitions.getRootElements();
    _rootElements.add(bpmnInterface);
  }
  
  /**
   * Wraps a node in a new subprocess named after it, e.g. ReviewSubProcess for a node named
   * Review, marked with the sequence-subprocess activity type. The node is moved into the
   * subprocess, and the subprocess is added to the node's original container in its place.
   */
  public SubProcess FlowNode2SequenceSubProcess(final FlowNode flowNode) {
    SubProcess _xblockexpression = null;
    {
      // Read first, so the container is the node's original one and not the subprocess the node is
      // moved into below.
      FlowElementsContainer _flowElementsContainer = this.bpmnUtils.getFlowElementsContainer(flowNode);
      final FlowElementsContainer flowElementsContainer = _flowElementsContainer;
      SubProcess _createSubProcess = Bpmn2Factory.eINSTANCE.createSubProcess();
      final SubProcess subProcess = _createSubProcess;
      String _name = flowNode.getName();
      final String subProcessName = (_name + "SubProcess");
      this.bpmnUtils.setNameAndId(subProcess, subProcessName);
      // The subprocess takes over the node's incoming and outgoing sequence flows. The node's own
      // lists are then cleared, so any links inside the subprocess must be added later, as the
      // expand methods do with connectFlowNodes.
      List<SequenceFlow> _incoming = subProcess.getIncoming();
      List<SequenceFlow> _incoming_1 = flowNode.getIncoming();
      _incoming.addAll(_incoming_1);
      List<SequenceFlow> _outgoing = subProcess.getOutgoing();
      List<SequenceFlow> _outgoing_1 = flowNode.getOutgoing();
      _outgoing.addAll(_outgoing_1);
      List<SequenceFlow> _incoming_2 = flowNode.getIncoming();
      _incoming_2.clear();
      List<SequenceFlow> _outgoing_2 = flowNode.getOutgoing();
      _outgoing_2.clear();
      this.tfExtensionsUtils.setActivityType(subProcess, CommonUtils.TF_ACTIVITY_SUBPROCESS_SEQUENCE);
      // The move happens after the flow lists are transferred, so the node arrives in the
      // subprocess with no sequence flows.
      this.bpmnUtils.moveTo(flowNode, subProcess);
      List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
      _flowElements.add(subProcess);
      _xblockexpression = (subProcess);
    }
    final SubProcess subprocess = _xblockexpression;
    return subprocess;
  }
  
  public Collaboration getDefiningCollaborationObsolete() {
    // Singleton collaboration keyed by an empty list. It is built with a fixed name and id rather
    // than through setNameAndId.
    final ArrayList<Object> cacheKey = CollectionLiterals.<Object>newArrayList();
    final Collaboration result;
    synchronized (this.definingCollaborationCache) {
      boolean _containsKey = this.definingCollaborationCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.definingCollaborationCache.get(cacheKey);
      }
      Collaboration _createCollaboration = Bpmn2Factory.eINSTANCE.createCollaboration();
      result = _createCollaboration;
      definingCollaborationCache.put(cacheKey, _createCollaboration);
    }
    this.initDefiningCollaborationObsolete(result);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Collaboration> definingCollaborationCache = CollectionLiterals.<ArrayList<? extends Object>, Collaboration>newHashMap();
  
  /**
   * Named workflowCollaboration with id workflowCollaborationId. Every lookup here goes through
   * getWorkflowClientWorkflowProcessConversation, so a conversation holding the client participant
   * must exist before this runs.
   */
  private void initDefiningCollaborationObsolete(final Collaboration definingCollaboration) {
    definingCollaboration.setName("workflowCollaboration");
    String _name = definingCollaboration.getName();
    String _plus = (_name + "Id");
    definingCollaboration.setId(_plus);
    List<Participant> _participants = definingCollaboration.getParticipants();
    Participant _workflowProcessParticipant = this.getWorkflowProcessParticipant();
    _participants.add(_workflowProcessParticipant);
    List<Participant> _participants_1 = definingCollaboration.getParticipants();
    Participant _createWorkflowClientParticipantCached = this.createWorkflowClientParticipantCached();
    _participants_1.add(_createWorkflowClientParticipantCached);
    List<ConversationNode> _conversations = definingCollaboration.getConversations();
    Conversation _workflowClientWorkflowProcessConversation = this.getWorkflowClientWorkflowProcessConversation();
    _conversations.add(_workflowClientWorkflowProcessConversation);
    Conversation _workflowClientWorkflowProcessConversation_1 = this.getWorkflowClientWorkflowProcessConversation();
    List<Participant> _participantRefs = _workflowClientWorkflowProcessConversation_1.getParticipantRefs();
    Participant _workflowProcessParticipant_1 = this.getWorkflowProcessParticipant();
    _participantRefs.add(_workflowProcessParticipant_1);
    Conversation _workflowClientWorkflowProcessConversation_2 = this.getWorkflowClientWorkflowProcessConversation();
    List<Participant> _participantRefs_1 = _workflowClientWorkflowProcessConversation_2.getParticipantRefs();
    Participant _createWorkflowClientParticipantCached_1 = this.createWorkflowClientParticipantCached();
    _participantRefs_1.add(_createWorkflowClientParticipantCached_1);
  }
  
  public Participant createWorkflowClientParticipantCached() {
    // Singleton client participant; the empty-list key gives every caller the same instance.
    final ArrayList<Object> cacheKey = CollectionLiterals.<Object>newArrayList();
    final Participant result;
    synchronized (this.workflowClientParticipantCache) {
      boolean _containsKey = this.workflowClientParticipantCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.workflowClientParticipantCache.get(cacheKey);
      }
      Participant _createParticipant = Bpmn2Factory.eINSTANCE.createParticipant();
      result = _createParticipant;
      workflowClientParticipantCache.put(cacheKey, _createParticipant);
    }
    this.initWorkflowClientParticipantCached(result);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Participant> workflowClientParticipantCache = CollectionLiterals.<ArrayList<? extends Object>, Participant>newHashMap();
  
  /**
   * Runs once, naming the participant with the workflow-client constant through setNameAndId.
   */
  private void initWorkflowClientParticipantCached(final Participant workflowClientParticipantCached) {
    this.bpmnUtils.setNameAndId(workflowClientParticipantCached, CommonUtils.TF_WORKFLOWCLIENT_PARTICIPANT);
  }
  
  /**
   * Creates the client participant on its first call, since it delegates to
   * createWorkflowClientParticipantCached.
   */
  public Participant getWorkflowClientParticipantCached() {
    Participant _createWorkflowClientParticipantCached = this.createWorkflowClientParticipantCached();
    final Participant result = _createWorkflowClientParticipantCached;
    return result;
  }
  
  public PartnerRole getWorkflowProcessParticipantPartnerRole() {
    // Singleton partner role keyed by an empty list. Nothing in this class adds it to the
    // definitions or links it to a participant.
    final ArrayList<Object> cacheKey = CollectionLiterals.<Object>newArrayList();
    final PartnerRole result;
    synchronized (this.workflowProcessPartnerRoleCache) {
      boolean _containsKey = this.workflowProcessPartnerRoleCache.containsKey(cacheKey);
      if (_containsKey) {
        return this.workflowProcessPartnerRoleCache.get(cacheKey);
      }
      PartnerRole _createPartnerRole = Bpmn2Factory.eINSTANCE.createPartnerRole();
      result = _createPartnerRole;
      workflowProcessPartnerRoleCache.put(cacheKey, _createPartnerRole);
    }
    this.initWorkflowProcessParticipantPartnerRole(result);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, PartnerRole> workflowProcessPartnerRoleCache = CollectionLiterals.<ArrayList<? extends Object>, PartnerRole>newHashMap();
  
  /**
   * Named workflowProvider, with the id built from that name as workflowProviderId.
   */
  private void initWorkflowProcessParticipantPartnerRole(final PartnerRole workflowProcessParticipantPartnerRole) {
    workflowProcessParticipantPartnerRole.setName("workflowProvider");
    String _name = workflowProcessParticipantPartnerRole.getName();
    String _plus = (_name + "Id");
    workflowProcessParticipantPartnerRole.setId(_plus);
  }
  
  /**
   * Not memoised by this class: createItemDefinitionCached receives the definitions, an id built
   * from the XML Schema namespace plus string, and the qualified XML type for string.
   */
  public ItemDefinition getXsdStringItemDefinitionCached() {
    ItemDefinition _xblockexpression = null;
    {
      final String id = this.utils.toFilteredNamespaceTypeString(CommonUtils.XML_SCHEMA_NAMESPACE, "string");
      Definitions _bpmnDefinitions = this.getBpmnDefinitions();
      String _createQNXMLType = this.utils.createQNXMLType("string");
      final ItemDefinition result = this.bpmnUtils.createItemDefinitionCached(_bpmnDefinitions, id, _createQNXMLType, false);
      _xblockexpression = (result);
    }
    final ItemDefinition itemDefinition = _xblockexpression;
    return itemDefinition;
  }
  
  /**
   * Chooses the overload by runtime type. The four specific types are tested before FlowNode, so
   * the generic overload gets only nodes with no branch of their own. A null node throws
   * IllegalArgumentException instead of reaching any overload.
   */
  public void dispatchFlowNode(final FlowNode flowNode) {
    if (flowNode instanceof EndEvent) {
      _dispatchFlowNode((EndEvent)flowNode);
      return;
    } else if (flowNode instanceof ServiceTask) {
      _dispatchFlowNode((ServiceTask)flowNode);
      return;
    } else if (flowNode instanceof StartEvent) {
      _dispatchFlowNode((StartEvent)flowNode);
      return;
    } else if (flowNode instanceof SubProcess) {
      _dispatchFlowNode((SubProcess)flowNode);
      return;
    } else if (flowNode != null) {
      _dispatchFlowNode(flowNode);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(flowNode).toString());
    }
  }
}
