/*
 * Converts a BPMN 2.0 model into two outputs: a WSDL extensions definition with imports, message
 * properties, property aliases and partner link types, and a BPEL process with imports, partner
 * links, correlation sets, variables, a main activity and event handlers. runTransformation first
 * hands the BPMN definitions and process to bpmnUtils, then builds the WSDL artefacts, then the
 * BPEL process. The main activity comes from a Structure tree that ComponentDetection and
 * ComponentIdentification derive from the BPMN process; toBPEL walks that tree and passes its leaf
 * nodes to dispatchActivityElement, which picks a per-type transform. Many builders are memoised
 * in HashMaps keyed by their argument list, so repeated calls return the same object and attach it
 * to its parent once. afterTransformation then strips collaboration data from the BPMN model,
 * which must wait until the BPEL build has read it.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import de.jaltezo.structureIdentification.ComponentDetection;
import de.jaltezo.structureIdentification.ComponentIdentification;
import de.jaltezo.structureIdentification.component.Component;
import de.jaltezo.structureIdentification.structure.ActivityStructure;
import de.jaltezo.structureIdentification.structure.EventStructure;
import de.jaltezo.structureIdentification.structure.FlowStructure;
import de.jaltezo.structureIdentification.structure.SequenceStructure;
import de.jaltezo.structureIdentification.structure.Structure;
import de.jaltezo.structureIdentification.structure.UnknownStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sydalin.tf.extensions.DataTypeConfiguration;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformations.xtend.util.BPELUtils;
import net.sydalin.tf.transformations.xtend.util.BPMN2BPELUtils;
import net.sydalin.tf.transformations.xtend.util.BPMNUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;
import net.sydalin.tf.transformations.xtend.util.WSDLUtils;

import org.apache.log4j.Logger;
import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Correlation;
import org.eclipse.bpel.model.CorrelationSet;
import org.eclipse.bpel.model.CorrelationSets;
import org.eclipse.bpel.model.Correlations;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.EventHandler;
import org.eclipse.bpel.model.Exit;
import org.eclipse.bpel.model.Expression;
import org.eclipse.bpel.model.Extensions;
import org.eclipse.bpel.model.Flow;
import org.eclipse.bpel.model.ForEach;
import org.eclipse.bpel.model.Link;
import org.eclipse.bpel.model.Links;
import org.eclipse.bpel.model.OnEvent;
import org.eclipse.bpel.model.PartnerActivity;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.PartnerLinks;
import org.eclipse.bpel.model.Process;
import org.eclipse.bpel.model.Receive;
import org.eclipse.bpel.model.Reply;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.Sequence;
import org.eclipse.bpel.model.Source;
import org.eclipse.bpel.model.Sources;
import org.eclipse.bpel.model.Target;
import org.eclipse.bpel.model.Targets;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.Variables;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;
import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.bpel.model.messageproperties.PropertyAlias;
import org.eclipse.bpel.model.messageproperties.Query;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.CatchEvent;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.Conversation;
import org.eclipse.bpmn2.ConversationLink;
import org.eclipse.bpmn2.ConversationNode;
import org.eclipse.bpmn2.CorrelationKey;
import org.eclipse.bpmn2.CorrelationProperty;
import org.eclipse.bpmn2.CorrelationPropertyRetrievalExpression;
import org.eclipse.bpmn2.DataObject;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.FormalExpression;
import org.eclipse.bpmn2.Import;
import org.eclipse.bpmn2.InteractionNode;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.IntermediateCatchEvent;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.ItemAwareElement;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.MultiInstanceLoopCharacteristics;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.PartnerRole;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.bpmn2.ThrowEvent;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Mapping built on AbstractBPMNMapping, whose getBpmnDefinitions, getBpmnProcess,
 * getWsdlExtensions/setWsdlExtensions and getBpelProcess/setBpelProcess accessors hold the shared
 * input and output models that every method here reads or fills during the before, run and after
 * hooks.
 */
@SuppressWarnings("all")
public class BPMN20Mapping extends AbstractBPMNMapping {
  /**
   * Helpers are field-injected rather than built here, so every method assumes the injector has
   * filled all six before any hook runs; utils supplies extension parameters, QName splitting and
   * partner-role lookup, and the others build BPMN, BPEL and WSDL pieces.
   */
  @Inject
  private CommonUtils utils;
  
  @Inject
  private BPMNUtils bpmnUtils;
  
  @Inject
  private BPELUtils bpelUtils;
  
  @Inject
  private BPMN2BPELUtils bpmn2bpelUtils;
  
  @Inject
  private WSDLUtils wsdlUtils;
  
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  /**
   * Only createBpelProcessFromStructure writes this field, and it holds a process separate from
   * the one behind getBpelProcess, so building it leaves the main output unchanged.
   */
  private Process bpelProcess2;
  
  /**
   * Used only to log each component found by ComponentDetection, at info level, during
   * toBPELProcess.
   */
  private static Logger log = Logger.getLogger(BPMN20Mapping.class);
  
  private int namespacecount;
  
  @Override
  public void beforeTransformation() {
    this.namespacecount = 0;
  }
  
  /**
   * Order matters: bpmnUtils must know the definitions and process before any helper queries them,
   * and toWsdlBpelArtefacts must run before toBPELProcess because it appends the
   * workflowBpelArtefacts WSDL import to the BPMN definitions, which toBPELProcess then copies
   * into the BPEL imports through mapImport.
   */
  @Override
  public void runTransformation() {
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    this.bpmnUtils.setBpmnDefinitions(_bpmnDefinitions);
    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
    this.bpmnUtils.setBpmnProcess(_bpmnProcess);
    Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
    this.toWsdlBpelArtefacts(_bpmnDefinitions_1);
    Definitions _bpmnDefinitions_2 = this.getBpmnDefinitions();
    this.toBPELProcess(_bpmnDefinitions_2);
  }
  
  /**
   * Runs only after the BPEL build, because the cleanup removes the definitional collaboration,
   * Collaboration and PartnerRole elements that toBPELProcess and the partner-link helpers read.
   */
  @Override
  public void afterTransformation() {
    this.prepareBPMNModelForYaoqiangBPMNEditor();
  }
  
  /**
   * Changes the BPMN model in place: it drops the process's link to its definitional
   * collaboration, empties the process property list, and removes every Collaboration and
   * PartnerRole from the root elements. Once it has run, the conversation loop in toBPELProcess
   * and the partner-role lookups would find nothing.
   */
  public void prepareBPMNModelForYaoqiangBPMNEditor() {
    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
    _bpmnProcess.setDefinitionalCollaborationRef(null);
    org.eclipse.bpmn2.Process _bpmnProcess_1 = this.getBpmnProcess();
    List<org.eclipse.bpmn2.Property> _properties = _bpmnProcess_1.getProperties();
    org.eclipse.bpmn2.Process _bpmnProcess_2 = this.getBpmnProcess();
    List<org.eclipse.bpmn2.Property> _properties_1 = _bpmnProcess_2.getProperties();
    // Both sides are the same property list, so removing all of its own elements leaves it empty.
    _properties.removeAll(_properties_1);
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    List<RootElement> _rootElements = _bpmnDefinitions.getRootElements();
    Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
    List<RootElement> _rootElements_1 = _bpmnDefinitions_1.getRootElements();
    Iterable<Collaboration> _filter = Iterables.<Collaboration>filter(_rootElements_1, Collaboration.class);
    // Iterables.filter returns a live view of the root element list; copying it with toList first
    // means removeAll checks a fixed snapshot rather than a view of the list it is changing. The
    // PartnerRole removal below follows the same pattern.
    List<Collaboration> _list = IterableExtensions.<Collaboration>toList(_filter);
    _rootElements.removeAll(_list);
    Definitions _bpmnDefinitions_2 = this.getBpmnDefinitions();
    List<RootElement> _rootElements_2 = _bpmnDefinitions_2.getRootElements();
    Definitions _bpmnDefinitions_3 = this.getBpmnDefinitions();
    List<RootElement> _rootElements_3 = _bpmnDefinitions_3.getRootElements();
    Iterable<PartnerRole> _filter_1 = Iterables.<PartnerRole>filter(_rootElements_3, PartnerRole.class);
    List<PartnerRole> _list_1 = IterableExtensions.<PartnerRole>toList(_filter_1);
    _rootElements_2.removeAll(_list_1);
  }
  
  /**
   * Fills the WSDL extensions definition in four passes and returns it: a WSDL import per BPMN
   * Interface, a BPMN import that points at that definition, a message property per
   * CorrelationProperty, and a partner link type per conversation of the collaboration.
   */
  public Definition toWsdlBpelArtefacts(final Definitions bpmndefinitions) {
    Definition _workflowWsdlBpelArtefactsDefinition = this.utils.getWorkflowWsdlBpelArtefactsDefinition();
    // The definition must be set first, because every pass below adds to it through
    // getWsdlExtensions.
    this.setWsdlExtensions(_workflowWsdlBpelArtefactsDefinition);
    List<RootElement> _rootElements = bpmndefinitions.getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Procedure1<Interface> _function = (Interface it) -> {
      this.BPMNInterface2WSDLImport(it);
    };
    IterableExtensions.<Interface>forEach(_filter, _function);
    // Makes the BPMN model import the generated definition under its target namespace and a fixed
    // file name; the import type is CommonUtils.WSDL_NAMESPACE, so mapImport later maps it to a
    // BPEL WSDL import instead of dropping it as unknown.
    final Import bpmnImportwsdlBpelArtefacts = Bpmn2Factory.eINSTANCE.createImport();
    Definition _wsdlExtensions = this.getWsdlExtensions();
    String _targetNamespace = _wsdlExtensions.getTargetNamespace();
    bpmnImportwsdlBpelArtefacts.setNamespace(_targetNamespace);
    bpmnImportwsdlBpelArtefacts.setLocation("workflowBpelArtefacts.wsdl");
    bpmnImportwsdlBpelArtefacts.setImportType(CommonUtils.WSDL_NAMESPACE);
    List<Import> _imports = bpmndefinitions.getImports();
    _imports.add(bpmnImportwsdlBpelArtefacts);
    List<RootElement> _rootElements_1 = bpmndefinitions.getRootElements();
    Iterable<CorrelationProperty> _filter_1 = Iterables.<CorrelationProperty>filter(_rootElements_1, CorrelationProperty.class);
    final Procedure1<CorrelationProperty> _function_1 = (CorrelationProperty it) -> {
      this.BPMNCorrelationProperty2BPELMessageProperty(it);
    };
    IterableExtensions.<CorrelationProperty>forEach(_filter_1, _function_1);
    // Each conversation node is cast to Conversation, so a collaboration holding any other
    // ConversationNode subtype makes the cast throw ClassCastException.
    final Collaboration bpmnCollaboration = this.utils.getBPMNCollaboration(bpmndefinitions);
    List<ConversationNode> _conversations = bpmnCollaboration.getConversations();
    final Procedure1<ConversationNode> _function_2 = (ConversationNode it) -> {
      this.BPMNConversation2BPELPartnerLinkType(((Conversation) it));
    };
    IterableExtensions.<ConversationNode>forEach(_conversations, _function_2);
    return this.getWsdlExtensions();
  }
  
  /**
   * Reads the WSDL namespace and location from the interface's "config" extension parameters,
   * binds a new prefix to that namespace on the extensions definition, and adds the import; the
   * parameter list is fetched twice, once per key.
   */
  public void BPMNInterface2WSDLImport(final Interface bpmnInterface) {
    final org.eclipse.wst.wsdl.Import workflowWsdlImport = WSDLFactory.eINSTANCE.createImport();
    ArrayList<Map<String, String>> _tfExtensionParameter = this.utils.getTfExtensionParameter(bpmnInterface);
    final String namespace = this.utils.getExtensionParameter(_tfExtensionParameter, 
      "config", 
      "tf.service.wsdl.namespace");
    workflowWsdlImport.setNamespaceURI(namespace);
    ArrayList<Map<String, String>> _tfExtensionParameter_1 = this.utils.getTfExtensionParameter(bpmnInterface);
    final String location = this.utils.getExtensionParameter(_tfExtensionParameter_1, 
      "config", 
      "tf.service.wsdl.location");
    workflowWsdlImport.setLocationURI(location);
    Definition _wsdlExtensions = this.getWsdlExtensions();
    // The prefix comes from utils and is bound to the import's namespace URI, so the definition
    // can refer to types from the imported WSDL by a prefix.
    String _newNamespacePrefix = this.utils.getNewNamespacePrefix();
    String _namespaceURI = workflowWsdlImport.getNamespaceURI();
    _wsdlExtensions.addNamespace(_newNamespacePrefix, _namespaceURI);
    Definition _wsdlExtensions_1 = this.getWsdlExtensions();
    _wsdlExtensions_1.addImport(workflowWsdlImport);
  }
  
  /**
   * Builds a standalone message property named after the BPMN correlation property, typed by the
   * namespace and local name that utils splits from the item definition's type string, and
   * registers it on the extensions definition. These objects are created directly, so they are
   * separate from the memoised properties that toBPELMessageProperty builds for correlation sets.
   */
  public void BPMNCorrelationProperty2BPELMessageProperty(final CorrelationProperty bpmnCorrelationProperty) {
    final Property bpelMessageProperty = MessagepropertiesFactory.eINSTANCE.createProperty();
    String _name = bpmnCorrelationProperty.getName();
    bpelMessageProperty.setName(_name);
    ItemDefinition _type = bpmnCorrelationProperty.getType();
    String _type_1 = this.tfExtensionsUtils.getType(_type);
    final String namespace = this.utils.getQNNamespace(_type_1);
    ItemDefinition _type_2 = bpmnCorrelationProperty.getType();
    String _type_3 = this.tfExtensionsUtils.getType(_type_2);
    final String name = this.utils.getQNType(_type_3);
    // The cached variant is used, so properties with the same namespace and name share one type
    // object.
    final XSDSimpleTypeDefinition type = this.wsdlUtils.createFakeXSDSimpleTypeDefinitionCached(namespace, name);
    bpelMessageProperty.setType(type);
    Definition _wsdlExtensions = this.getWsdlExtensions();
    _wsdlExtensions.addExtensibilityElement(bpelMessageProperty);
    // Each retrieval expression becomes a property alias pointing back at this property, so one
    // property can get several aliases, one per message it can be read from.
    List<CorrelationPropertyRetrievalExpression> _correlationPropertyRetrievalExpression = bpmnCorrelationProperty.getCorrelationPropertyRetrievalExpression();
    final Procedure1<CorrelationPropertyRetrievalExpression> _function = (CorrelationPropertyRetrievalExpression it) -> {
      this.BPMNCorrelationPropertyRetrievalExpression2BPELMessagePropertyAlias(it, bpelMessageProperty);
    };
    IterableExtensions.<CorrelationPropertyRetrievalExpression>forEach(_correlationPropertyRetrievalExpression, _function);
  }
  
  /**
   * Builds a property alias that links the given property to a message part and a query, then adds
   * it to the extensions definition. The part comes from the "tf.wsdl.message.part" extension
   * parameter, the query body from the message path, and the message type from the referenced
   * message's item definition type, split into namespace and local name.
   */
  public void BPMNCorrelationPropertyRetrievalExpression2BPELMessagePropertyAlias(final CorrelationPropertyRetrievalExpression bpmnCorrelationPropertyRetrievalExpression, final Property bpelMessageProperty) {
    final PropertyAlias propertyAlias = MessagepropertiesFactory.eINSTANCE.createPropertyAlias();
    propertyAlias.setPropertyName(bpelMessageProperty);
    ArrayList<Map<String, String>> _tfExtensionParameter = this.utils.getTfExtensionParameter(bpmnCorrelationPropertyRetrievalExpression);
    final String part = this.utils.getExtensionParameter(_tfExtensionParameter, 
      "config", 
      "tf.wsdl.message.part");
    propertyAlias.setPart(part);
    final Query query = MessagepropertiesFactory.eINSTANCE.createQuery();
    FormalExpression _messagePath = bpmnCorrelationPropertyRetrievalExpression.getMessagePath();
    final String language = _messagePath.getLanguage();
    // The query language falls back to the definitions' expressionLanguage when the message path
    // language is null or empty; for example a path with language "" gets the model-wide
    // expression language, while a non-empty language is kept.
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(language, null));
    if (!_notEquals) {
      _and = false;
    } else {
      boolean _notEquals_1 = (!Objects.equal(language, ""));
      _and = _notEquals_1;
    }
    if (_and) {
      FormalExpression _messagePath_1 = bpmnCorrelationPropertyRetrievalExpression.getMessagePath();
      String _language = _messagePath_1.getLanguage();
      query.setQueryLanguage(_language);
    } else {
      Definitions _bpmnDefinitions = this.getBpmnDefinitions();
      String _expressionLanguage = _bpmnDefinitions.getExpressionLanguage();
      query.setQueryLanguage(_expressionLanguage);
    }
    FormalExpression _messagePath_2 = bpmnCorrelationPropertyRetrievalExpression.getMessagePath();
    String _body = _messagePath_2.getBody();
    query.setValue(_body);
    propertyAlias.setQuery(query);
    // getMessageRef and its item definition are dereferenced without checks, so each retrieval
    // expression needs a message with an item definition.
    Message _messageRef = bpmnCorrelationPropertyRetrievalExpression.getMessageRef();
    ItemDefinition _itemRef = _messageRef.getItemRef();
    String _type = this.tfExtensionsUtils.getType(_itemRef);
    final String messageTypeNamespace = this.utils.getQNNamespace(_type);
    Message _messageRef_1 = bpmnCorrelationPropertyRetrievalExpression.getMessageRef();
    ItemDefinition _itemRef_1 = _messageRef_1.getItemRef();
    String _type_1 = this.tfExtensionsUtils.getType(_itemRef_1);
    final String messageTypeName = this.utils.getQNType(_type_1);
    final org.eclipse.wst.wsdl.Message fakeMessage = this.wsdlUtils.createFakeWSDLMessage(messageTypeNamespace, messageTypeName);
    propertyAlias.setMessageType(fakeMessage);
    Definition _wsdlExtensions = this.getWsdlExtensions();
    _wsdlExtensions.addExtensibilityElement(propertyAlias);
  }
  
  /**
   * Names the partner link type after the conversation and adds one role per participant that has
   * a BPMN partner role; participants without one produce null, which is filtered out before the
   * roles are added.
   */
  public void BPMNConversation2BPELPartnerLinkType(final Conversation bpmnConversation) {
    final PartnerLinkType partnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
    String _name = bpmnConversation.getName();
    partnerLinkType.setName(_name);
    EList<Role> _role = partnerLinkType.getRole();
    List<Participant> _participantRefs = bpmnConversation.getParticipantRefs();
    final Function1<Participant, Role> _function = (Participant e) -> {
      return this.BPMNParticipant2BPELPartnerLinkTypeRole(e);
    };
    List<Role> _map = ListExtensions.<Participant, Role>map(_participantRefs, _function);
    // Example: a conversation with two participants where only one has a partner role gives a
    // partner link type with one role.
    final Function1<Role, Boolean> _function_1 = (Role e) -> {
      return Boolean.valueOf((!Objects.equal(e, null)));
    };
    Iterable<Role> _filter = Iterables.<Role>filter(_map, _function_1::apply);
    Iterables.<Role>addAll(_role, _filter);
    Definition _wsdlExtensions = this.getWsdlExtensions();
    _wsdlExtensions.addExtensibilityElement(partnerLinkType);
  }
  
  /**
   * Returns a role named after the participant's BPMN partner role, with a port type built from
   * the namespace and port type name in the extension parameters of the participant's first
   * interface, or returns null when no partner role is found for the participant.
   */
  public Role BPMNParticipant2BPELPartnerLinkTypeRole(final Participant bpmnParticipant) {
    Role _createRole = PartnerlinktypeFactory.eINSTANCE.createRole();
    Role role = _createRole;
    final Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    final PartnerRole bpmnPartnerRole = this.utils.getBPMNPartnerRoleForBPMNParticipant(_bpmnDefinitions, bpmnParticipant);
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(bpmnPartnerRole, null));
    if (!_notEquals) {
      _and = false;
    } else {
      _and = true;
    }
    if (_and) {
      String _name = bpmnPartnerRole.getName();
      role.setName(_name);
      List<Interface> _interfaceRefs = bpmnParticipant.getInterfaceRefs();
      // Only the first interface reference is read; any other interfaces of the participant do not
      // affect the role's port type.
      Interface _head = IterableExtensions.<Interface>head(_interfaceRefs);
      ArrayList<Map<String, String>> _tfExtensionParameter = this.utils.getTfExtensionParameter(_head);
      final String portTypeNamespace = this.utils.getExtensionParameter(_tfExtensionParameter, 
        "config", 
        "tf.service.wsdl.namespace");
      List<Interface> _interfaceRefs_1 = bpmnParticipant.getInterfaceRefs();
      Interface _head_1 = IterableExtensions.<Interface>head(_interfaceRefs_1);
      ArrayList<Map<String, String>> _tfExtensionParameter_1 = this.utils.getTfExtensionParameter(_head_1);
      final String portTypeName = this.utils.getExtensionParameter(_tfExtensionParameter_1, 
        "config", 
        "tf.service.wsdl.portType");
      final PortType portType = this.wsdlUtils.createFakeWSDLPortType(portTypeNamespace, portTypeName);
      role.setPortType(portType);
    } else {
      role = null;
    }
    return role;
  }
  
  /**
   * Builds and returns the shared BPEL process in a fixed order: process attributes and global
   * extensions, imports, partner link and correlation set containers filled from the definitional
   * collaboration's conversations, variables from item-aware elements, the main activity from the
   * detected Structure, and finally event handlers from event sub-processes.
   */
  public Process toBPELProcess(final Definitions bpmndefinitions) {
    // The cached process is stored as the shared output and handed to bpelUtils before anything
    // else, because later steps read it back through getBpelProcess and bpelUtils works on that
    // registered process.
    final Process createdProcess = this.bpelUtils.createProcessCached();
    this.setBpelProcess(createdProcess);
    Process _bpelProcess = this.getBpelProcess();
    this.bpelUtils.setBpelUtilsBpelProcess(_bpelProcess);
    Process _bpelProcess_1 = this.getBpelProcess();
    org.eclipse.bpmn2.Process _bpmnProcess = this.getBpmnProcess();
    String _name = _bpmnProcess.getName();
    _bpelProcess_1.setName(_name);
    Process _bpelProcess_2 = this.getBpelProcess();
    String _targetNamespace = bpmndefinitions.getTargetNamespace();
    _bpelProcess_2.setTargetNamespace(_targetNamespace);
    Process _bpelProcess_3 = this.getBpelProcess();
    String _expressionLanguage = bpmndefinitions.getExpressionLanguage();
    _bpelProcess_3.setExpressionLanguage(_expressionLanguage);
    Process _bpelProcess_4 = this.getBpelProcess();
    // With suppressJoinFailure set to yes on the process, BPEL's dead-path elimination applies: a
    // false join condition skips an activity instead of raising a join failure.
    _bpelProcess_4.setSuppressJoinFailure(Boolean.valueOf(true));
    Process _bpelProcess_5 = this.getBpelProcess();
    final Extensions globalProcessExtension = this.utils.createGlobalProcessExtension();
    _bpelProcess_5.setExtensions(globalProcessExtension);
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    List<RootElement> _rootElements = _bpmnDefinitions.getRootElements();
    final Procedure1<RootElement> _function = (RootElement e) -> {
      this.handleBpmnRootElement(e);
    };
    IterableExtensions.<RootElement>forEach(_rootElements, _function);
    Process _bpelProcess_6 = this.getBpelProcess();
    EList<org.eclipse.bpel.model.Import> _imports = _bpelProcess_6.getImports();
    // The service-ref schema import is always added first, ahead of the imports copied from BPMN.
    final org.eclipse.bpel.model.Import xsdImport = this.bpelUtils.createXSDImport(BPELUtils.SERVICEREF_NAMESPACE, BPELUtils.SERVICEREF_LOCATION);
    _imports.add(xsdImport);
    Process _bpelProcess_7 = this.getBpelProcess();
    EList<org.eclipse.bpel.model.Import> _imports_1 = _bpelProcess_7.getImports();
    List<Import> _imports_2 = bpmndefinitions.getImports();
    final Function1<Import, org.eclipse.bpel.model.Import> _function_1 = (Import e) -> {
      return this.mapImport(e);
    };
    List<org.eclipse.bpel.model.Import> _map = ListExtensions.<Import, org.eclipse.bpel.model.Import>map(_imports_2, _function_1);
    // mapImport marks every non-WSDL BPMN import with import type "unknown", and those are dropped
    // here; for example a BPMN model with one XSD import and one WSDL import yields one copied
    // BPEL import, plus the service-ref import added above.
    final Function1<org.eclipse.bpel.model.Import, Boolean> _function_2 = (org.eclipse.bpel.model.Import e) -> {
      String _importType = e.getImportType();
      return Boolean.valueOf((!_importType.equals("unknown")));
    };
    Iterable<org.eclipse.bpel.model.Import> _filter = Iterables.<org.eclipse.bpel.model.Import>filter(_map, _function_2::apply);
    Iterables.<org.eclipse.bpel.model.Import>addAll(_imports_1, _filter);
    Process _bpelProcess_8 = this.getBpelProcess();
    // Empty containers are set on the process before the loop, since the loop appends directly to
    // their child lists.
    final PartnerLinks partnerLinks = BPELFactory.eINSTANCE.createPartnerLinks();
    _bpelProcess_8.setPartnerLinks(partnerLinks);
    Process _bpelProcess_9 = this.getBpelProcess();
    final CorrelationSets correlationSets = BPELFactory.eINSTANCE.createCorrelationSets();
    _bpelProcess_9.setCorrelationSets(correlationSets);
    org.eclipse.bpmn2.Process _bpmnProcess_1 = this.getBpmnProcess();
    Collaboration _definitionalCollaborationRef = _bpmnProcess_1.getDefinitionalCollaborationRef();
    List<ConversationNode> _conversations = _definitionalCollaborationRef.getConversations();
    // For each conversation, each participant turns into one partner link per interface it
    // references, and each correlation key becomes a memoised correlation set added to the
    // process; getDefinitionalCollaborationRef must be set, or this throws NullPointerException.
    final Procedure1<ConversationNode> _function_3 = (ConversationNode it) -> {
      List<Participant> _participantRefs = ((Conversation) it).getParticipantRefs();
      final Procedure1<Participant> _function_4 = (Participant participant) -> {
        org.eclipse.bpmn2.Process _bpmnProcess_2 = this.getBpmnProcess();
        // A participant that stands for this process gets partner links with myRole set, any other
        // participant gets partnerRole set; see toBPELPartnerLink.
        final boolean isForProcess = this.utils.isParticipantForProcess(participant, _bpmnProcess_2);
        Process _bpelProcess_10 = this.getBpelProcess();
        PartnerLinks _partnerLinks = _bpelProcess_10.getPartnerLinks();
        EList<PartnerLink> _children = _partnerLinks.getChildren();
        Iterable<PartnerLink> _bpmnParticipant2BpelPartnerLinks = this.BpmnParticipant2BpelPartnerLinks(participant, ((Conversation) it), isForProcess);
        Iterables.<PartnerLink>addAll(_children, _bpmnParticipant2BpelPartnerLinks);
      };
      IterableExtensions.<Participant>forEach(_participantRefs, _function_4);
      List<CorrelationKey> _correlationKeys = ((Conversation) it).getCorrelationKeys();
      final Procedure1<CorrelationKey> _function_5 = (CorrelationKey correlationKey) -> {
        Process _bpelProcess_11 = this.getBpelProcess();
        final CorrelationSet bpelCorrelationSet = this.toBPELCorrelationSetCached(correlationKey);
        CorrelationSets _correlationSets = _bpelProcess_11.getCorrelationSets();
        EList<CorrelationSet> _children = _correlationSets.getChildren();
        _children.add(bpelCorrelationSet);
      };
      IterableExtensions.<CorrelationKey>forEach(_correlationKeys, _function_5);
    };
    IterableExtensions.<ConversationNode>forEach(_conversations, _function_3);
    Process _bpelProcess_10 = this.getBpelProcess();
    // Runs before the loop below, which appends to the process's variables container through
    // getVariables().
    this.bpelUtils.createProcessVariablesCached(_bpelProcess_10);
    org.eclipse.bpmn2.Process _bpmnProcess_2 = this.getBpmnProcess();
    final List<ItemAwareElement> itemAwareElements = this.bpmnUtils.getItemAwareElements(_bpmnProcess_2);
    final Function1<ItemAwareElement, Variable> _function_4 = (ItemAwareElement e) -> {
      return this.dispatchItemAwareElement(e);
    };
    List<Variable> _map_1 = ListExtensions.<ItemAwareElement, Variable>map(itemAwareElements, _function_4);
    // Item-aware elements other than DataObject and Property map to null in
    // dispatchItemAwareElement and are dropped here.
    Iterable<Variable> _filterNull = IterableExtensions.<Variable>filterNull(_map_1);
    final Procedure1<Variable> _function_5 = (Variable it) -> {
      Process _bpelProcess_11 = this.getBpelProcess();
      Variables _variables = _bpelProcess_11.getVariables();
      EList<Variable> _children = _variables.getChildren();
      _children.add(it);
    };
    IterableExtensions.<Variable>forEach(_filterNull, _function_5);
    // Component detection and identification turn the BPMN process into a Structure tree; the
    // components are only logged, while the tree built from them becomes the process's main
    // activity through toBPEL.
    final ComponentDetection componentDetection = new ComponentDetection();
    org.eclipse.bpmn2.Process _bpmnProcess_3 = this.getBpmnProcess();
    final List<Component> components = componentDetection.run(_bpmnProcess_3);
    final Procedure1<Component> _function_6 = (Component it) -> {
      String _plus = ("Component : " + it);
      BPMN20Mapping.log.info(_plus);
    };
    IterableExtensions.<Component>forEach(components, _function_6);
    org.eclipse.bpmn2.Process _bpmnProcess_4 = this.getBpmnProcess();
    final ComponentIdentification componentIdentification = new ComponentIdentification(_bpmnProcess_4, components);
    final Structure structure = componentIdentification.createStructure();
    Process _bpelProcess_11 = this.getBpelProcess();
    final Activity globalActivity = this.createBpelProcessGlobalActivityFromStructure(structure);
    _bpelProcess_11.setActivity(globalActivity);
    Process _bpelProcess_12 = this.getBpelProcess();
    // The cached event handler is created once per process and attached to it at creation, so the
    // OnEvent handlers for all event sub-processes end up on one handler.
    final EventHandler eventHandler = this.createEventHandlersCached(_bpelProcess_12);
    EList<OnEvent> _events = eventHandler.getEvents();
    org.eclipse.bpmn2.Process _bpmnProcess_5 = this.getBpmnProcess();
    Iterable<SubProcess> _eventSubProcesses = this.getEventSubProcesses(_bpmnProcess_5);
    final Function1<SubProcess, OnEvent> _function_7 = (SubProcess e) -> {
      return this.toBPELOnEvent(e);
    };
    Iterable<OnEvent> _map_2 = IterableExtensions.<SubProcess, OnEvent>map(_eventSubProcesses, _function_7);
    Iterable<OnEvent> _filterNull_1 = IterableExtensions.<OnEvent>filterNull(_map_2);
    Iterables.<OnEvent>addAll(_events, _filterNull_1);
    return this.getBpelProcess();
  }
  
  /**
   * Builds a second process named "test" whose activity is the BPEL form of the given structure,
   * and stores it in bpelProcess2 rather than in the shared process.
   */
  public void createBpelProcessFromStructure(final Structure structure) {
    final Process createdProcess = this.bpelUtils.createProcess();
    this.bpelProcess2 = createdProcess;
    this.bpelProcess2.setName("test");
    final Activity activity = this.toBPEL(structure);
    this.bpelProcess2.setActivity(activity);
  }
  
  /**
   * Thin entry point into the recursive toBPEL dispatch for the root of the structure tree.
   */
  public Activity createBpelProcessGlobalActivityFromStructure(final Structure structure) {
    return this.toBPEL(structure);
  }
  
  /**
   * Child structures become activities of one new sequence in the order getChilds returns them,
   * which keeps the BPMN order in BPEL.
   */
  protected Activity _toBPEL(final SequenceStructure sequence) {
    final Sequence bpelSequence = this.bpelUtils.createSequence("Sequence");
    List<Structure> _childs = sequence.getChilds();
    final Procedure1<Structure> _function = (Structure it) -> {
      EList<Activity> _activities = bpelSequence.getActivities();
      Activity _bPEL = this.toBPEL(it);
      _activities.add(_bPEL);
    };
    IterableExtensions.<Structure>forEach(_childs, _function);
    return bpelSequence;
  }
  
  /**
   * Branches are taken from the map's values, so the order of activities in the flow is whatever
   * order that Map gives; no links are added between them here.
   */
  protected Activity _toBPEL(final FlowStructure flow) {
    final Flow bpelFlow = this.bpelUtils.createFlow("Flow");
    Map<SequenceFlow, Structure> _childs = flow.getChilds();
    Collection<Structure> _values = _childs.values();
    final Procedure1<Structure> _function = (Structure it) -> {
      EList<Activity> _activities = bpelFlow.getActivities();
      Activity _bPEL = this.toBPEL(it);
      _activities.add(_bPEL);
    };
    IterableExtensions.<Structure>forEach(_values, _function);
    return bpelFlow;
  }
  
  /**
   * An event structure becomes only the activity for its start node, through
   * dispatchActivityElement.
   */
  protected Activity _toBPEL(final EventStructure event) {
    FlowNode _startNode = event.getStartNode();
    return this.dispatchActivityElement(_startNode);
  }
  
  /**
   * Whether or not a sub-process structure is attached, the activity is the dispatched start node;
   * the structure found by getSubProcess is not itself converted here.
   */
  protected Activity _toBPEL(final ActivityStructure activity) {
    Structure _subProcess = activity.getSubProcess();
    boolean _notEquals = (!Objects.equal(_subProcess, null));
    if (_notEquals) {
      FlowNode _startNode = activity.getStartNode();
      return this.dispatchActivityElement(_startNode);
    } else {
      FlowNode _startNode_1 = activity.getStartNode();
      return this.dispatchActivityElement(_startNode_1);
    }
  }
  
  /**
   * Structures the identification step could not classify become an Empty named "unknown element",
   * so the tree still gets an activity at that position.
   */
  protected Activity _toBPEL(final UnknownStructure unknown) {
    return this.bpelUtils.createEmpty("unknown element");
  }
  
  /**
   * Fallback for any other non-null object passed to toBPEL; the result is an Empty named "dummy
   * element".
   */
  protected Activity _toBPEL(final Object object) {
    return this.bpelUtils.createEmpty("dummy element");
  }
  
  /**
   * Both this and getBPELProcess return the process cached by bpelUtils.createProcessCached, the
   * same object toBPELProcess fills.
   */
  public Process createBPELProcess() {
    return this.bpelUtils.createProcessCached();
  }
  
  public Process getBPELProcess() {
    return this.bpelUtils.createProcessCached();
  }
  
  /**
   * Memoisation pattern shared by every *Cached method here: the arguments are wrapped in an
   * ArrayList key, which matches another key when the elements are equal in order; under the map's
   * lock a hit returns the stored object, and a miss creates a new object and stores it before the
   * lock is released. The init step runs after storing, so a call with the same key during init
   * gets the same object instead of a second copy.
   */
  public EventHandler createEventHandlersCached(final Process process) {
    EventHandler _xblockexpression = null;
    {
      ArrayList<Process> _newArrayList = CollectionLiterals.<Process>newArrayList(process);
      final ArrayList<?> cacheKey = _newArrayList;
      EventHandler result;
      synchronized (this.createEventHandlersCache) {
        if (this.createEventHandlersCache.containsKey(cacheKey)) {
          return this.createEventHandlersCache.get(cacheKey);
        }
        final EventHandler createdEventHandler = BPELFactory.eINSTANCE.createEventHandler();
        result = createdEventHandler;
        this.createEventHandlersCache.put(cacheKey, result);
      }
      this.initCreateEventHandlersCached(result, process);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * One event handler per process; because the key holds the process itself, a different Process
   * object gets its own handler.
   */
  private final HashMap<ArrayList<? extends Object>, EventHandler> createEventHandlersCache = CollectionLiterals.<ArrayList<? extends Object>, EventHandler>newHashMap();
  
  /**
   * Attaching happens only on first creation, so later calls for the same process neither create
   * nor reattach a handler.
   */
  private void initCreateEventHandlersCached(final EventHandler eventHandler, final Process process) {
    process.setEventHandlers(eventHandler);
  }
  
  /**
   * Turns an event sub-process into an OnEvent. When its start event has a message definition, the
   * partner link, port type, operation, variable and correlations are set from it. The body is a
   * scope built from the sub-process with its start event temporarily swapped out. Extensions are
   * copied first, so they are on the OnEvent whichever branch runs.
   */
  public OnEvent toBPELOnEvent(final SubProcess subProcess) {
    final OnEvent onEvent = BPELFactory.eINSTANCE.createOnEvent();
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(subProcess, onEvent);
    final StartEvent startEvent = this.bpmnUtils.getStartEvent(subProcess);
    final MessageEventDefinition messageEventDefinition = this.getMessageEventDefinition(startEvent);
    boolean _and = false;
    boolean _notEquals = (!Objects.equal(messageEventDefinition, null));
    if (!_notEquals) {
      _and = false;
    } else {
      _and = true;
    }
    // Without a message event definition the OnEvent gets only extensions and an activity, with no
    // partner link, operation or variable.
    if (_and) {
      Operation _operationRef = messageEventDefinition.getOperationRef();
      Definitions _bpmnDefinitions = this.getBpmnDefinitions();
      final Interface bpmnInterface = this.utils.getInterface(_operationRef, _bpmnDefinitions);
      final PartnerLink partnerLink = this.bpmn2bpelUtils.createBPELPartnerLinkCached(bpmnInterface);
      onEvent.setPartnerLink(partnerLink);
      // Port type namespace and name come from the interface that owns the referenced operation,
      // read from its "config" extension parameters under the "data" key, the same lookup
      // fillReceive and fillReply use.
      final String namespace = this.utils.getTfExtensionParameterValue(bpmnInterface, 
        "config", 
        "tf.service.wsdl.namespace", 
        "data");
      final String portTypeName = this.utils.getTfExtensionParameterValue(bpmnInterface, 
        "config", 
        "tf.service.wsdl.portType", 
        "data");
      final PortType portType = this.wsdlUtils.createFakeWSDLPortType(namespace, portTypeName);
      onEvent.setPortType(portType);
      Operation _operationRef_1 = messageEventDefinition.getOperationRef();
      String _name = _operationRef_1.getName();
      final org.eclipse.wst.wsdl.Operation operation = this.wsdlUtils.createFakeWSDLOperation(_name);
      onEvent.setOperation(operation);
      Message _messageRef = messageEventDefinition.getMessageRef();
      final Variable variable = this.toLocalBPELVariable(_messageRef);
      onEvent.setVariable(variable);
      // Correlations come from the conversations linked to the start event; each link source is
      // cast to Conversation, so a link from any other interaction node throws ClassCastException.
      final List<ConversationLink> incomingConversationLinks = startEvent.getIncomingConversationLinks();
      int _size = incomingConversationLinks.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        List<ConversationLink> _incomingConversationLinks = startEvent.getIncomingConversationLinks();
        final Procedure1<ConversationLink> _function = (ConversationLink it) -> {
          InteractionNode _sourceRef = it.getSourceRef();
          List<CorrelationKey> _correlationKeys = ((Conversation) _sourceRef).getCorrelationKeys();
          final Procedure1<CorrelationKey> _function_1 = (CorrelationKey correlationKey) -> {
            final Correlations correlations = this.getCorrelationsCached(onEvent);
            EList<Correlation> _children = correlations.getChildren();
            // initiate is always false for event handlers, since the OnEvent answers an instance
            // that already exists instead of creating one.
            final Correlation correlation = this.toBPELCorrelation(correlationKey, false);
            _children.add(correlation);
          };
          IterableExtensions.<CorrelationKey>forEach(_correlationKeys, _function_1);
        };
        IterableExtensions.<ConversationLink>forEach(_incomingConversationLinks, _function);
      }
    }
    final Scope scope = BPELFactory.eINSTANCE.createScope();
    String _name_1 = startEvent.getName();
    String _plus = (_name_1 + "-Scope");
    scope.setName(_plus);
    // the scope is built with a dummy start event in place of the original one, which is restored afterwards
    List<FlowElement> _flowElements = subProcess.getFlowElements();
    _flowElements.remove(startEvent);
    final StartEvent dummyStartEvent = Bpmn2Factory.eINSTANCE.createStartEvent();
    String _name_2 = startEvent.getName();
    String _plus_1 = (_name_2 + "SubProcessStartEvent");
    this.bpmnUtils.setNameAndId(dummyStartEvent, _plus_1);
    List<SequenceFlow> _outgoing = dummyStartEvent.getOutgoing();
    List<SequenceFlow> _outgoing_1 = startEvent.getOutgoing();
    _outgoing.addAll(_outgoing_1);
    List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
    _flowElements_1.add(dummyStartEvent);
    final Scope bpelScope = this.toBPELScope(subProcess, true);
    onEvent.setActivity(bpelScope);
    // After restoring, the original start event sits at the end of the sub-process's flow element
    // list rather than in its first position.
    List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
    _flowElements_2.add(startEvent);
    List<FlowElement> _flowElements_3 = subProcess.getFlowElements();
    _flowElements_3.remove(dummyStartEvent);
    List<SequenceFlow> _outgoing_2 = startEvent.getOutgoing();
    List<SequenceFlow> _outgoing_3 = dummyStartEvent.getOutgoing();
    _outgoing_2.addAll(_outgoing_3);
    List<SequenceFlow> _outgoing_4 = dummyStartEvent.getOutgoing();
    _outgoing_4.clear();
    return onEvent;
  }
  
  /**
   * Returns the first message event definition of a catch or throw event, or null when the event
   * has none or is neither a CatchEvent nor a ThrowEvent.
   */
  public MessageEventDefinition getMessageEventDefinition(final Event event) {
    Iterable<MessageEventDefinition> _xblockexpression = null;
    {
      Iterable<MessageEventDefinition> definitions = null;
      if ((event instanceof CatchEvent)) {
        List<EventDefinition> _eventDefinitions = ((CatchEvent)event).getEventDefinitions();
        Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
        definitions = _filter;
      } else {
        if ((event instanceof ThrowEvent)) {
          List<EventDefinition> _eventDefinitions_1 = ((ThrowEvent)event).getEventDefinitions();
          Iterable<MessageEventDefinition> _filter_1 = Iterables.<MessageEventDefinition>filter(_eventDefinitions_1, MessageEventDefinition.class);
          definitions = _filter_1;
        }
      }
      _xblockexpression = (definitions);
    }
    final Iterable<MessageEventDefinition> definitions_1 = _xblockexpression;
    boolean _notEquals = (!Objects.equal(definitions_1, null));
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      int _size = Iterables.size(definitions_1);
      boolean _greaterThan = (_size > 0);
      _and = _greaterThan;
    }
    if (_and) {
      return IterableExtensions.<MessageEventDefinition>head(definitions_1);
    }
    return null;
  }
  
  /**
   * Keeps only sub-processes whose triggeredByEvent flag is set; the filtered Iterable is lazy and
   * reads the list from getSubProcesses each time it is iterated.
   */
  public Iterable<SubProcess> getEventSubProcesses(final org.eclipse.bpmn2.Process process) {
    Iterable<SubProcess> _xblockexpression = null;
    {
      final Iterable<SubProcess> subProcesses = this.getSubProcesses(process);
      final Function1<SubProcess, Boolean> _function = (SubProcess e) -> {
        return Boolean.valueOf(e.isTriggeredByEvent());
      };
      _xblockexpression = Iterables.<SubProcess>filter(subProcesses, _function::apply);
    }
    return _xblockexpression;
  }
  
  /**
   * Looks only at the process's direct flow elements, so sub-processes nested inside other
   * sub-processes are not returned; a new list is built on each call.
   */
  public Iterable<SubProcess> getSubProcesses(final org.eclipse.bpmn2.Process process) {
    final ArrayList<SubProcess> subProcesses = new ArrayList<SubProcess>();
    List<FlowElement> _flowElements = process.getFlowElements();
    final Function1<FlowElement, Boolean> _function = (FlowElement e) -> {
      return Boolean.valueOf((e instanceof SubProcess));
    };
    Iterable<FlowElement> _filter = Iterables.<FlowElement>filter(_flowElements, _function::apply);
    final Procedure1<FlowElement> _function_1 = (FlowElement it) -> {
      subProcesses.add(((SubProcess) it));
    };
    IterableExtensions.<FlowElement>forEach(_filter, _function_1);
    return subProcesses;
  }
  
  protected void _handleBpmnRootElement(final Interface bpmnInterface) {
  }
  
  protected void _handleBpmnRootElement(final Message bpmnMessage) {
  }
  
  protected void _handleBpmnRootElement(final Object x) {
  }
  
  /**
   * Builds a BPEL WSDL import from the interface's "config" extension parameters: location from
   * "tf.service.wsdl.location" and namespace from "tf.service.wsdl.namespace", with the WSDL 1.1
   * namespace URI as import type.
   */
  public org.eclipse.bpel.model.Import mapBpmnInterface2BpelImport(final Interface bpmnInterface) {
    final org.eclipse.bpel.model.Import bpelImport = BPELFactory.eINSTANCE.createImport();
    final ArrayList<Map<String, String>> extensionParameter = this.utils.getTfExtensionParameter(bpmnInterface);
    final String location = this.utils.getExtensionParameter(extensionParameter, 
      "config", 
      "tf.service.wsdl.location");
    bpelImport.setLocation(location);
    final String namespace = this.utils.getExtensionParameter(extensionParameter, 
      "config", 
      "tf.service.wsdl.namespace");
    bpelImport.setNamespace(namespace);
    bpelImport.setImportType("http://schemas.xmlsoap.org/wsdl/");
    return bpelImport;
  }
  
  /**
   * One process-level variable per BPMN message, memoised so every caller shares the same variable
   * object.
   */
  public Variable toGlobalBPELVariableCached(final Message bpmnMessage) {
    Variable _xblockexpression = null;
    {
      ArrayList<Message> _newArrayList = CollectionLiterals.<Message>newArrayList(bpmnMessage);
      final ArrayList<?> cacheKey = _newArrayList;
      Variable result;
      synchronized (this.toGlobalBPELVariableCache) {
        if (this.toGlobalBPELVariableCache.containsKey(cacheKey)) {
          return this.toGlobalBPELVariableCache.get(cacheKey);
        }
        final Variable createdVariable = BPELFactory.eINSTANCE.createVariable();
        result = createdVariable;
        this.toGlobalBPELVariableCache.put(cacheKey, result);
      }
      this.initToGlobalBPELVariableCached(result, bpmnMessage);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Variable> toGlobalBPELVariableCache = CollectionLiterals.<ArrayList<? extends Object>, Variable>newHashMap();
  
  /**
   * Name and message type are taken from a new local variable built by toLocalBPELVariable, and
   * the result is added to the process variables, so getBpelProcess must already be set by
   * toBPELProcess.
   */
  private void initToGlobalBPELVariableCached(final Variable bpelVariable, final Message bpmnMessage) {
    Process _bpelProcess = this.getBpelProcess();
    final Variables processVariables = this.bpelUtils.getProcessVariablesCached(_bpelProcess);
    EList<Variable> _children = processVariables.getChildren();
    final Variable localBPELVariable = this.toLocalBPELVariable(bpmnMessage);
    String _name = localBPELVariable.getName();
    bpelVariable.setName(_name);
    org.eclipse.wst.wsdl.Message _messageType = localBPELVariable.getMessageType();
    bpelVariable.setMessageType(_messageType);
    _children.add(bpelVariable);
  }
  
  /**
   * A new, unattached variable on every call: its name is the message name, and its message type
   * comes from the item definition's data type configuration, split into namespace and local name.
   * Receive, Reply and OnEvent each get their own instance this way.
   */
  public Variable toLocalBPELVariable(final Message bpmnMessage) {
    final Variable bpelVariable = BPELFactory.eINSTANCE.createVariable();
    String _name = bpmnMessage.getName();
    bpelVariable.setName(_name);
    ItemDefinition _itemRef = bpmnMessage.getItemRef();
    TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(_itemRef);
    DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
    String _type = _dataTypeConfig.getType();
    final String messageTypeNamespace = this.utils.getQNNamespace(_type);
    ItemDefinition _itemRef_1 = bpmnMessage.getItemRef();
    TfExtensions tfExtensions_1 = this.tfExtensionsUtils.getTfExtensions(_itemRef_1);
    DataTypeConfiguration _dataTypeConfig_1 = tfExtensions_1.getDataTypeConfig();
    String _type_1 = _dataTypeConfig_1.getType();
    final String messageTypeName = this.utils.getQNType(_type_1);
    final org.eclipse.wst.wsdl.Message fakeMessage = this.wsdlUtils.createFakeWSDLMessage(messageTypeNamespace, messageTypeName);
    bpelVariable.setMessageType(fakeMessage);
    return bpelVariable;
  }
  
  /**
   * Keyed on both scope and message: the same message in two scopes gives two variables, while
   * asking twice for the same pair gives one.
   */
  public Variable createLocalBPELVariableCached(final Scope scope, final Message bpmnMessage) {
    Variable _xblockexpression = null;
    {
      ArrayList<EObject> _newArrayList = CollectionLiterals.<EObject>newArrayList(scope, bpmnMessage);
      final ArrayList<?> cacheKey = _newArrayList;
      Variable result;
      synchronized (this.createLocalBPELVariableCache) {
        if (this.createLocalBPELVariableCache.containsKey(cacheKey)) {
          return this.createLocalBPELVariableCache.get(cacheKey);
        }
        final Variable createdVariable = this.bpelUtils.createVariable();
        result = createdVariable;
        this.createLocalBPELVariableCache.put(cacheKey, result);
      }
      this.initCreateLocalBPELVariableCached(result, scope, bpmnMessage);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Variable> createLocalBPELVariableCache = CollectionLiterals.<ArrayList<? extends Object>, Variable>newHashMap();
  
  /**
   * Fills the variable the same way toLocalBPELVariable does, then adds it to the scope's
   * variables container, which bpelUtils creates per scope on first use.
   */
  private void initCreateLocalBPELVariableCached(final Variable bpelVariable, final Scope scope, final Message bpmnMessage) {
    String _name = bpmnMessage.getName();
    bpelVariable.setName(_name);
    ItemDefinition _itemRef = bpmnMessage.getItemRef();
    TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(_itemRef);
    DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
    String _type = _dataTypeConfig.getType();
    final String messageTypeNamespace = this.utils.getQNNamespace(_type);
    ItemDefinition _itemRef_1 = bpmnMessage.getItemRef();
    TfExtensions tfExtensions_1 = this.tfExtensionsUtils.getTfExtensions(_itemRef_1);
    DataTypeConfiguration _dataTypeConfig_1 = tfExtensions_1.getDataTypeConfig();
    String _type_1 = _dataTypeConfig_1.getType();
    final String messageTypeName = this.utils.getQNType(_type_1);
    final org.eclipse.wst.wsdl.Message fakeMessage = this.wsdlUtils.createFakeWSDLMessage(messageTypeNamespace, messageTypeName);
    bpelVariable.setMessageType(fakeMessage);
    final Variables scopeVariables = this.bpelUtils.createScopeVariablesCached(scope);
    EList<Variable> _children = scopeVariables.getChildren();
    _children.add(bpelVariable);
  }
  
  /**
   * The variable comes from bpelUtils.createVariableCached keyed by the property name, and its
   * type is set on every call from the item subject's "tf.type.namespace" and "tf.type.name"
   * parameters under "data", so the last call for a name decides the type.
   */
  public Variable toBPELVariableCached(final org.eclipse.bpmn2.Property bpmnProperty) {
    final Variable bpelVariable = this.bpelUtils.createVariableCached(bpmnProperty.getName());
    ItemDefinition _itemSubjectRef = bpmnProperty.getItemSubjectRef();
    final String messageTypeNamespace = this.utils.getTfExtensionParameterValue(_itemSubjectRef, 
      "config", 
      "tf.type.namespace", 
      "data");
    ItemDefinition _itemSubjectRef_1 = bpmnProperty.getItemSubjectRef();
    final String messageTypeName = this.utils.getTfExtensionParameterValue(_itemSubjectRef_1, 
      "config", 
      "tf.type.name", 
      "data");
    final XSDSimpleTypeDefinition fakeType = this.wsdlUtils.createFakeXSDSimpleTypeDefinitionCached(messageTypeNamespace, messageTypeName);
    bpelVariable.setType(fakeType);
    return bpelVariable;
  }
  
  /**
   * Memoised per correlation key, so the set added to the process in toBPELProcess is the same
   * object that Correlations in Receive and OnEvent refer to.
   */
  public CorrelationSet toBPELCorrelationSetCached(final CorrelationKey bpmnCorrelationKey) {
    CorrelationSet _xblockexpression = null;
    {
      ArrayList<CorrelationKey> _newArrayList = CollectionLiterals.<CorrelationKey>newArrayList(bpmnCorrelationKey);
      final ArrayList<?> cacheKey = _newArrayList;
      CorrelationSet result;
      synchronized (this.toBPELCorrelationSetCache) {
        if (this.toBPELCorrelationSetCache.containsKey(cacheKey)) {
          return this.toBPELCorrelationSetCache.get(cacheKey);
        }
        final CorrelationSet createdCorrelationSet = BPELFactory.eINSTANCE.createCorrelationSet();
        result = createdCorrelationSet;
        this.toBPELCorrelationSetCache.put(cacheKey, result);
      }
      this.initToBPELCorrelationSetCached(result, bpmnCorrelationKey);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, CorrelationSet> toBPELCorrelationSetCache = CollectionLiterals.<ArrayList<? extends Object>, CorrelationSet>newHashMap();
  
  /**
   * Each correlation property of the key becomes a memoised message property, so keys that share a
   * property also share its BPEL Property object.
   */
  private void initToBPELCorrelationSetCached(final CorrelationSet bpelCorrelationSet, final CorrelationKey bpmnCorrelationKey) {
    String _name = bpmnCorrelationKey.getName();
    bpelCorrelationSet.setName(_name);
    EList<Property> _properties = bpelCorrelationSet.getProperties();
    List<CorrelationProperty> _correlationPropertyRef = bpmnCorrelationKey.getCorrelationPropertyRef();
    final Function1<CorrelationProperty, Property> _function = (CorrelationProperty e) -> {
      return this.toBPELMessageProperty(e);
    };
    List<Property> _map = ListExtensions.<CorrelationProperty, Property>map(_correlationPropertyRef, _function);
    _properties.addAll(_map);
  }
  
  /**
   * Memoised per BPMN correlation property; separate from the properties
   * BPMNCorrelationProperty2BPELMessageProperty adds to the WSDL extensions.
   */
  public Property toBPELMessageProperty(final CorrelationProperty bpmnCorrelationProperty) {
    Property _xblockexpression = null;
    {
      ArrayList<CorrelationProperty> _newArrayList = CollectionLiterals.<CorrelationProperty>newArrayList(bpmnCorrelationProperty);
      final ArrayList<?> cacheKey = _newArrayList;
      Property result;
      synchronized (this.toBPELMessagePropertyCache) {
        if (this.toBPELMessagePropertyCache.containsKey(cacheKey)) {
          return this.toBPELMessagePropertyCache.get(cacheKey);
        }
        final Property createdProperty = MessagepropertiesFactory.eINSTANCE.createProperty();
        result = createdProperty;
        this.toBPELMessagePropertyCache.put(cacheKey, result);
      }
      this.initToBPELMessageProperty(result, bpmnCorrelationProperty);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Property> toBPELMessagePropertyCache = CollectionLiterals.<ArrayList<? extends Object>, Property>newHashMap();
  
  /**
   * The enclosing definition is built from the property's "tf.type.namespace" parameter, which
   * places the property in that namespace; its type is not set here.
   */
  private void initToBPELMessageProperty(final Property bpelMessageProperty, final CorrelationProperty bpmnCorrelationProperty) {
    String _name = bpmnCorrelationProperty.getName();
    bpelMessageProperty.setName(_name);
    final String namespace = this.utils.getTfExtensionParameterValue(bpmnCorrelationProperty, 
      "config", 
      "tf.type.namespace", 
      "data");
    final Definition fakeDefinition = this.utils.createFakeWSDLDefinition(namespace);
    bpelMessageProperty.setEnclosingDefinition(fakeDefinition);
  }
  
  /**
   * Copies location and namespace; a BPMN import whose type equals CommonUtils.WSDL_NAMESPACE gets
   * the BPEL WSDL namespace, and any other gets "unknown", which toBPELProcess filters out.
   * getImportType is compared without a null check, so each import needs a type.
   */
  public org.eclipse.bpel.model.Import mapImport(final Import bpmnImport) {
    final org.eclipse.bpel.model.Import bpelImport = BPELFactory.eINSTANCE.createImport();
    String _location = bpmnImport.getLocation();
    bpelImport.setLocation(_location);
    String _namespace = bpmnImport.getNamespace();
    bpelImport.setNamespace(_namespace);
    String _importType = bpmnImport.getImportType();
    final boolean isWsdl = _importType.equals(CommonUtils.WSDL_NAMESPACE);
    if (isWsdl) {
      bpelImport.setImportType(BPELUtils.WSDL_NAMESPACE);
    } else {
      bpelImport.setImportType("unknown");
    }
    return bpelImport;
  }
  
  /**
   * One partner link per interface the participant references, in the same order; a participant
   * with no interfaces contributes none.
   */
  public Iterable<PartnerLink> BpmnParticipant2BpelPartnerLinks(final Participant bpmnParticipant, final Conversation bpmnConversation, final boolean myRole) {
    List<Interface> _interfaceRefs = bpmnParticipant.getInterfaceRefs();
    final Function1<Interface, PartnerLink> _function = (Interface e) -> {
      return this.toBPELPartnerLink(e, bpmnParticipant, bpmnConversation, myRole);
    };
    return ListExtensions.<Interface, PartnerLink>map(_interfaceRefs, _function);
  }
  
  /**
   * The partner link is memoised per interface by bpmn2bpelUtils, so the role set here goes onto
   * the shared link; the partner link type is built from the conversation name on each call and
   * replaces any earlier one.
   */
  public PartnerLink toBPELPartnerLink(final Interface bpmnInterface, final Participant bpmnParticipant, final Conversation bpmnConversation, final boolean myRole) {
    final PartnerLink bpelPartnerLink = this.bpmn2bpelUtils.createBPELPartnerLinkCached(bpmnInterface);
    // a participant without a partner role gives a partner link without that role
    if (myRole) {
      Definitions _bpmnDefinitions = this.getBpmnDefinitions();
      final PartnerRole partnerRole = this.utils.getBPMNPartnerRoleForBPMNParticipant(_bpmnDefinitions, bpmnParticipant);
      if ((!Objects.equal(partnerRole, null))) {
        String _name = partnerRole.getName();
        final Role fakeRole = this.utils.createFakePartnerLinkTypeRole(_name);
        bpelPartnerLink.setMyRole(fakeRole);
      }
    } else {
      Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
      final PartnerRole partnerRole_1 = this.utils.getBPMNPartnerRoleForBPMNParticipant(_bpmnDefinitions_1, bpmnParticipant);
      if ((!Objects.equal(partnerRole_1, null))) {
        String _name_1 = partnerRole_1.getName();
        final Role fakeRole_1 = this.utils.createFakePartnerLinkTypeRole(_name_1);
        bpelPartnerLink.setPartnerRole(fakeRole_1);
      }
    }
    String _name_2 = bpmnConversation.getName();
    final PartnerLinkType fakePartnerLinkType = this.utils.createFakePartnerLinkType(_name_2);
    bpelPartnerLink.setPartnerLinkType(fakePartnerLinkType);
    return bpelPartnerLink;
  }
  
  /**
   * Maps every flow element to an activity (elements that dispatch to null are dropped), then adds
   * a link for every sequence flow to the flow's Links container. The boolean comes from
   * Iterables.addAll and is true when at least one link was added.
   */
  public boolean fillBpelFlow(final Flow flow, final org.eclipse.bpmn2.Process bpmnprocess) {
    boolean _xblockexpression = false;
    {
      EList<Activity> _activities = flow.getActivities();
      List<FlowElement> _flowElements = bpmnprocess.getFlowElements();
      final Function1<FlowElement, Activity> _function = (FlowElement e) -> {
        return this.dispatchActivityElement(e);
      };
      List<Activity> _map = ListExtensions.<FlowElement, Activity>map(_flowElements, _function);
      Iterable<Activity> _filterNull = IterableExtensions.<Activity>filterNull(_map);
      Iterables.<Activity>addAll(_activities, _filterNull);
      // The Links container is memoised per flow and attached to it on first use, so repeated
      // fills add to one container.
      final Links links = this.createLinksCached(flow);
      EList<Link> _children = links.getChildren();
      List<FlowElement> _flowElements_1 = bpmnprocess.getFlowElements();
      final Function1<FlowElement, Link> _function_1 = (FlowElement e) -> {
        return this.handleSequenceFlowElement(e);
      };
      List<Link> _map_1 = ListExtensions.<FlowElement, Link>map(_flowElements_1, _function_1);
      Iterable<Link> _filterNull_1 = IterableExtensions.<Link>filterNull(_map_1);
      boolean _addAll = Iterables.<Link>addAll(_children, _filterNull_1);
      _xblockexpression = (_addAll);
    }
    return _xblockexpression;
  }
  
  public Links createLinksCached(final Flow flow) {
    Links _xblockexpression = null;
    {
      ArrayList<Flow> _newArrayList = CollectionLiterals.<Flow>newArrayList(flow);
      final ArrayList<?> cacheKey = _newArrayList;
      Links result;
      synchronized (this.createLinksCache) {
        if (this.createLinksCache.containsKey(cacheKey)) {
          return this.createLinksCache.get(cacheKey);
        }
        final Links createdLinks = BPELFactory.eINSTANCE.createLinks();
        result = createdLinks;
        this.createLinksCache.put(cacheKey, result);
      }
      this.initCreateLinksCached(result, flow);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Links> createLinksCache = CollectionLiterals.<ArrayList<? extends Object>, Links>newHashMap();
  
  private void initCreateLinksCached(final Links links, final Flow flow) {
    flow.setLinks(links);
  }
  
  protected Activity _dispatchActivityElement(final StartEvent startEvent) {
    return this.transform(startEvent);
  }
  
  public Activity transform(final StartEvent startEvent) {
    Activity _xblockexpression = null;
    {
      final List<EventDefinition> eventDefinitions = startEvent.getEventDefinitions();
      final Iterable<MessageEventDefinition> messageDefinitions = Iterables.<MessageEventDefinition>filter(eventDefinitions, MessageEventDefinition.class);
      int _size = Iterables.size(messageDefinitions);
      final boolean hasMessage = (_size > 0);
      Activity _xifexpression = null;
      if (hasMessage) {
        Receive _bPELReceive = this.toBPELReceive(startEvent);
        _xifexpression = _bPELReceive;
      } else {
        Empty _bPELEmptyCached = this.toBPELEmptyCached(startEvent);
        _xifexpression = _bPELEmptyCached;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  protected Activity _dispatchActivityElement(final IntermediateCatchEvent intermediateCatchEvent) {
    return this.transform(intermediateCatchEvent);
  }
  
  /**
   * Same rule as for start events, but the Receive does not create an instance and its
   * correlations do not initiate.
   */
  public Activity transform(final IntermediateCatchEvent intermediateCatchEvent) {
    Activity _xblockexpression = null;
    {
      final List<EventDefinition> eventDefinitions = intermediateCatchEvent.getEventDefinitions();
      final Iterable<MessageEventDefinition> messageDefinitions = Iterables.<MessageEventDefinition>filter(eventDefinitions, MessageEventDefinition.class);
      int _size = Iterables.size(messageDefinitions);
      final boolean hasMessage = (_size > 0);
      Activity _xifexpression = null;
      if (hasMessage) {
        Receive _bPELReceive = this.toBPELReceive(intermediateCatchEvent);
        _xifexpression = _bPELReceive;
      } else {
        Empty _bPELEmptyCached = this.toBPELEmptyCached(intermediateCatchEvent);
        _xifexpression = _bPELEmptyCached;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  protected Activity _dispatchActivityElement(final IntermediateThrowEvent intermediateThrowEvent) {
    return this.transform(intermediateThrowEvent);
  }
  
  /**
   * A throw event carrying a message becomes a Reply; otherwise it becomes the memoised Empty.
   */
  public Activity transform(final IntermediateThrowEvent intermediateThrowEvent) {
    Activity _xblockexpression = null;
    {
      final List<EventDefinition> eventDefinitions = intermediateThrowEvent.getEventDefinitions();
      final Iterable<MessageEventDefinition> messageDefinitions = Iterables.<MessageEventDefinition>filter(eventDefinitions, MessageEventDefinition.class);
      int _size = Iterables.size(messageDefinitions);
      final boolean hasMessage = (_size > 0);
      Activity _xifexpression = null;
      if (hasMessage) {
        Reply _bPELReply = this.toBPELReply(intermediateThrowEvent);
        _xifexpression = _bPELReply;
      } else {
        Empty _bPELEmptyCached = this.toBPELEmptyCached(intermediateThrowEvent);
        _xifexpression = _bPELEmptyCached;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  protected Activity _dispatchActivityElement(final EndEvent endEvent) {
    return this.transform(endEvent);
  }
  
  /**
   * A terminate end event becomes an Exit that stops the process; any other end event becomes an
   * Empty.
   */
  public Activity transform(final EndEvent endEvent) {
    Activity _xblockexpression = null;
    {
      final boolean hasTerminate = this.bpmnUtils.hasTerminateEventDefinition(endEvent);
      Activity _xifexpression = null;
      if (hasTerminate) {
        Exit _bPELExitCached = this.toBPELExitCached(endEvent);
        _xifexpression = _bPELExitCached;
      } else {
        Empty _bPELEmptyCached = this.toBPELEmptyCached(endEvent);
        _xifexpression = _bPELEmptyCached;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  protected Activity _dispatchActivityElement(final ServiceTask serviceTask) {
    return this.transform(serviceTask);
  }
  
  /**
   * The interface is found from the task's operation, the participant from that interface, and the
   * BPEL activity itself is built by bpmn2bpelUtils.toBPELInvoke.
   */
  public Activity transform(final ServiceTask serviceTask) {
    Activity _xblockexpression = null;
    {
      final Definitions _bpmnDefinitions = this.getBpmnDefinitions();
      final Definitions _bpmnDefinitions_1 = this.getBpmnDefinitions();
      Operation _operationRef = serviceTask.getOperationRef();
      final Interface bpmnInterface = this.bpmnUtils.findInterfaceForOperation(_bpmnDefinitions_1, _operationRef);
      final Participant participant = this.bpmnUtils.findParticipantForInterface(_bpmnDefinitions, bpmnInterface);
      _xblockexpression = this.bpmn2bpelUtils.toBPELInvoke(serviceTask, participant);
    }
    return _xblockexpression;
  }
  
  protected Activity _dispatchActivityElement(final SubProcess bpmnSubProcess) {
    return this.transform(bpmnSubProcess);
  }
  
  /**
   * Returns null for event sub-processes and error-handler sub-processes, a loop scope around a
   * parallel ForEach for multi-instance sub-processes, and a plain scope otherwise.
   */
  public Activity transform(final SubProcess bpmnSubProcess) {
    Activity _xifexpression = null;
    // Tracing the non-triggered branch: the first helper value is false whatever the type, the
    // second is true only for TF_ACTIVITY_ERRORHANDLER, so _or reduces to triggeredByEvent or
    // error-handler type. Event sub-processes become OnEvent handlers in toBPELProcess instead.
    boolean _or = false;
    boolean _isTriggeredByEvent = bpmnSubProcess.isTriggeredByEvent();
    if (_isTriggeredByEvent) {
      _or = true;
    } else {
      boolean _xifexpression_1 = false;
      String _activityType = this.tfExtensionsUtils.getActivityType(bpmnSubProcess);
      boolean _equals = CommonUtils.TF_ACTIVITY_ERRORHANDLER.equals(_activityType);
      if (_equals) {
        _xifexpression_1 = false;
      } else {
        boolean _isTriggeredByEvent_1 = bpmnSubProcess.isTriggeredByEvent();
        _xifexpression_1 = _isTriggeredByEvent_1;
      }
      boolean _xifexpression_2 = false;
      String _activityType_1 = this.tfExtensionsUtils.getActivityType(bpmnSubProcess);
      boolean _equals_1 = CommonUtils.TF_ACTIVITY_ERRORHANDLER.equals(_activityType_1);
      if (_equals_1) {
        _xifexpression_2 = true;
      } else {
        boolean _isTriggeredByEvent_2 = bpmnSubProcess.isTriggeredByEvent();
        _xifexpression_2 = _isTriggeredByEvent_2;
      }
      _or = ((false || _xifexpression_1) || _xifexpression_2);
    }
    if (_or) {
      _xifexpression = null;
    } else {
      Activity _xblockexpression = null;
      {
        // Links are left out when the parent sub-process has TF_ACTIVITY_SUBPROCESS_SEQUENCE type,
        // since mapBPMNActivitiesToBPELActivities orders such children in a BPEL sequence; any
        // other container, including the process itself, keeps withLinks true.
        boolean withLinks = true;
        EObject _eContainer = bpmnSubProcess.eContainer();
        if ((_eContainer instanceof SubProcess)) {
          EObject _eContainer_1 = bpmnSubProcess.eContainer();
          final SubProcess subProcessContainer = ((SubProcess) _eContainer_1);
          final String containerType = this.tfExtensionsUtils.getActivityType(subProcessContainer);
          final boolean isSubprocessSequence = CommonUtils.TF_ACTIVITY_SUBPROCESS_SEQUENCE.equals(containerType);
          if (isSubprocessSequence) {
            withLinks = false;
          }
        }
        final MultiInstanceLoopCharacteristics loopCharacteristics = this.bpmnUtils.getMultiInstanceLoopCharacteristics(bpmnSubProcess);
        final boolean isLoop = (!Objects.equal(loopCharacteristics, null));
        Activity _xifexpression_1 = null;
        // For a loop the inner scope never gets sources or targets; it becomes the body of a
        // ForEach wrapped in a scope named from the sub-process name, TF_SEPARATOR and
        // "LoopScope".
        if (isLoop) {
          Activity _xblockexpression_1 = null;
          {
            withLinks = false;
            String _name = bpmnSubProcess.getName();
            final String loopScopeName = ((_name + CommonUtils.TF_SEPARATOR) + "LoopScope");
            final Scope loopScope = this.bpelUtils.createScope(loopScopeName);
            final Scope loopActivity = this.toBPELScope(bpmnSubProcess, withLinks);
            final Activity activity = this.toBPELParallelForEach(bpmnSubProcess, loopActivity);
            loopScope.setActivity(activity);
            _xblockexpression_1 = loopScope;
          }
          _xifexpression_1 = _xblockexpression_1;
        } else {
          Scope _bPELScope = this.toBPELScope(bpmnSubProcess, withLinks);
          _xifexpression_1 = _bPELScope;
        }
        _xblockexpression = _xifexpression_1;
      }
      _xifexpression = _xblockexpression;
    }
    return _xifexpression;
  }
  
  /**
   * Builds a parallel ForEach whose counter is a new variable "counter" of XML Schema integer
   * type, named from the activity id, TF_SEPARATOR and "ForEach", and that runs the given activity
   * once per counter value. The activity must have multi-instance loop characteristics with a
   * cardinality expression.
   */
  public ForEach toBPELParallelForEach(final org.eclipse.bpmn2.Activity activity, final Activity loopActivity) {
    final Variable loopVariable = this.bpelUtils.createVariable("counter");
    final XSDSimpleTypeDefinition counterType = this.wsdlUtils.createFakeXSDSimpleTypeDefinitionCached(CommonUtils.XML_SCHEMA_NAMESPACE, "integer");
    loopVariable.setType(counterType);
    String _id = activity.getId();
    final String name = ((_id + CommonUtils.TF_SEPARATOR) + "ForEach");
    final ForEach forEach = this.bpelUtils.createForEach(name);
    forEach.setParallel(true);
    forEach.setCounterName(loopVariable);
    final Expression startCounterValueExpression = this.bpelUtils.createExpression();
    // The counter starts at 1 and ends at the cardinality body; BPEL forEach bounds are inclusive,
    // so a cardinality of 5 runs five parallel instances.
    startCounterValueExpression.setBody(Integer.valueOf(1));
    final Expression finalCounterValueExpression = this.bpelUtils.createExpression();
    final MultiInstanceLoopCharacteristics loopCharacteristics = this.bpmnUtils.getMultiInstanceLoopCharacteristics(activity);
    final FormalExpression cardinality = this.bpmnUtils.getLoopCardinalityFormalExpression(loopCharacteristics);
    String _body = cardinality.getBody();
    finalCounterValueExpression.setBody(_body);
    forEach.setStartCounterValue(startCounterValueExpression);
    forEach.setFinalCounterValue(finalCounterValueExpression);
    forEach.setActivity(loopActivity);
    return forEach;
  }
  
  /**
   * Any other BPMN activity type, such as a user or script task, becomes the memoised Empty for
   * that element.
   */
  protected Activity _dispatchActivityElement(final org.eclipse.bpmn2.Activity bpmnflowelement) {
    return this.toBPELEmptyCached(bpmnflowelement);
  }
  
  /**
   * Elements that are neither listed events nor activities, such as gateways, sequence flows or
   * other event types, map to null, which fillBpelFlow and mapBPMNActivitiesToBPELActivities drop.
   */
  protected Activity _dispatchActivityElement(final Object x) {
    return null;
  }
  
  protected Variable _dispatchItemAwareElement(final DataObject dataObject) {
    return this.transform(dataObject);
  }
  
  /**
   * Data objects are converted by bpmn2bpelUtils, not by the property path used for process
   * properties.
   */
  public Variable transform(final DataObject dataObject) {
    return this.bpmn2bpelUtils.toBPELVariableCached(dataObject);
  }
  
  protected Variable _dispatchItemAwareElement(final org.eclipse.bpmn2.Property property) {
    return this.transform(property);
  }
  
  public Variable transform(final org.eclipse.bpmn2.Property property) {
    return this.toBPELVariableCached(property);
  }
  
  protected Variable _dispatchItemAwareElement(final ItemAwareElement itemAwareElement) {
    return this.transform(itemAwareElement);
  }
  
  /**
   * Item-aware elements other than data objects and properties produce no variable; toBPELProcess
   * filters the null out.
   */
  public Variable transform(final ItemAwareElement itemAwareElement) {
    return null;
  }
  
  /**
   * Only sequence flows produce links; the Object overload returns null for every other flow
   * element.
   */
  protected Link _handleSequenceFlowElement(final SequenceFlow bpmnSequenceFlow) {
    return this.BPMN2SequenceFlow2BPELLink(bpmnSequenceFlow);
  }
  
  protected Link _handleSequenceFlowElement(final Object x) {
    return null;
  }
  
  /**
   * Only the first message event definition is used; the caller's check guarantees there is at
   * least one.
   */
  public Receive toBPELReceive(final StartEvent event) {
    final Receive receive = this.bpelUtils.createReceive();
    List<EventDefinition> _eventDefinitions = event.getEventDefinitions();
    Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
    final MessageEventDefinition messageEventDefinition = IterableExtensions.<MessageEventDefinition>head(_filter);
    this.fillReceive(receive, event, messageEventDefinition, true);
    return receive;
  }
  
  public Receive toBPELReceive(final IntermediateCatchEvent event) {
    final Receive receive = this.bpelUtils.createReceive();
    List<EventDefinition> _eventDefinitions = event.getEventDefinitions();
    Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
    final MessageEventDefinition messageEventDefinition = IterableExtensions.<MessageEventDefinition>head(_filter);
    this.fillReceive(receive, event, messageEventDefinition, false);
    return receive;
  }
  
  /**
   * Fills a Receive from its event and message definition: extensions, name, createInstance, the
   * partner link memoised per interface, port type and operation, a new local variable, and
   * correlations. Receives on the same interface therefore share one partner link object.
   */
  public void fillReceive(final Receive receive, final Event event, final MessageEventDefinition messageEventDefinition, final boolean createInstance) {
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(event, receive);
    Operation _operationRef = messageEventDefinition.getOperationRef();
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    final Interface bpmnInterface = this.utils.getInterface(_operationRef, _bpmnDefinitions);
    String _name = event.getName();
    receive.setName(_name);
    receive.setCreateInstance(Boolean.valueOf(createInstance));
    final PartnerLink partnerLink = this.bpmn2bpelUtils.createBPELPartnerLinkCached(bpmnInterface);
    receive.setPartnerLink(partnerLink);
    final String namespace = this.utils.getTfExtensionParameterValue(bpmnInterface, 
      "config", 
      "tf.service.wsdl.namespace", 
      "data");
    final String portTypeName = this.utils.getTfExtensionParameterValue(bpmnInterface, 
      "config", 
      "tf.service.wsdl.portType", 
      "data");
    final PortType portType = this.wsdlUtils.createFakeWSDLPortType(namespace, portTypeName);
    receive.setPortType(portType);
    Operation _operationRef_1 = messageEventDefinition.getOperationRef();
    String _name_1 = _operationRef_1.getName();
    final org.eclipse.wst.wsdl.Operation operation = this.wsdlUtils.createFakeWSDLOperation(_name_1);
    receive.setOperation(operation);
    Message _messageRef = messageEventDefinition.getMessageRef();
    final Variable variable = this.toLocalBPELVariable(_messageRef);
    receive.setVariable(variable);
    // Each correlation key of each linked conversation adds a Correlation to the Receive's single
    // memoised Correlations container; initiate follows createInstance, so a start event receive
    // initiates its sets and an intermediate one does not.
    final List<ConversationLink> incomingConversationLinks = event.getIncomingConversationLinks();
    int _size = incomingConversationLinks.size();
    boolean _greaterThan = (_size > 0);
    if (_greaterThan) {
      List<ConversationLink> _incomingConversationLinks = event.getIncomingConversationLinks();
      final Procedure1<ConversationLink> _function = (ConversationLink it) -> {
        InteractionNode _sourceRef = it.getSourceRef();
        List<CorrelationKey> _correlationKeys = ((Conversation) _sourceRef).getCorrelationKeys();
        final Procedure1<CorrelationKey> _function_1 = (CorrelationKey correlationKey) -> {
          final Correlations correlations = this.getCorrelationsCached(receive);
          EList<Correlation> _children = correlations.getChildren();
          final Correlation correlation = this.toBPELCorrelation(correlationKey, createInstance);
          _children.add(correlation);
        };
        IterableExtensions.<CorrelationKey>forEach(_correlationKeys, _function_1);
      };
      IterableExtensions.<ConversationLink>forEach(_incomingConversationLinks, _function);
    }
  }
  
  /**
   * Only the first message event definition is used; transform(IntermediateThrowEvent) calls this
   * only when there is one.
   */
  public Reply toBPELReply(final IntermediateThrowEvent event) {
    final Reply reply = this.bpelUtils.createReply();
    List<EventDefinition> _eventDefinitions = event.getEventDefinitions();
    Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
    final MessageEventDefinition messageEventDefinition = IterableExtensions.<MessageEventDefinition>head(_filter);
    this.fillReply(reply, event, messageEventDefinition);
    return reply;
  }
  
  /**
   * Mirrors fillReceive without createInstance and without correlations; a Reply gets no
   * Correlations container here.
   */
  public void fillReply(final Reply reply, final Event event, final MessageEventDefinition messageEventDefinition) {
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(event, reply);
    Operation _operationRef = messageEventDefinition.getOperationRef();
    Definitions _bpmnDefinitions = this.getBpmnDefinitions();
    final Interface bpmnInterface = this.utils.getInterface(_operationRef, _bpmnDefinitions);
    String _name = event.getName();
    reply.setName(_name);
    final PartnerLink partnerLink = this.bpmn2bpelUtils.createBPELPartnerLinkCached(bpmnInterface);
    reply.setPartnerLink(partnerLink);
    final String namespace = this.utils.getTfExtensionParameterValue(bpmnInterface, 
      "config", 
      "tf.service.wsdl.namespace", 
      "data");
    final String portTypeName = this.utils.getTfExtensionParameterValue(bpmnInterface, 
      "config", 
      "tf.service.wsdl.portType", 
      "data");
    final PortType portType = this.wsdlUtils.createFakeWSDLPortType(namespace, portTypeName);
    reply.setPortType(portType);
    Operation _operationRef_1 = messageEventDefinition.getOperationRef();
    String _name_1 = _operationRef_1.getName();
    final org.eclipse.wst.wsdl.Operation operation = this.wsdlUtils.createFakeWSDLOperation(_name_1);
    reply.setOperation(operation);
    Message _messageRef = messageEventDefinition.getMessageRef();
    final Variable variable = this.toLocalBPELVariable(_messageRef);
    reply.setVariable(variable);
  }
  
  /**
   * One Correlations container per partner activity, attached to it when first created, so
   * correlations from several conversation links collect in one list.
   */
  public Correlations getCorrelationsCached(final PartnerActivity bpelPartnerActivity) {
    Correlations _xblockexpression = null;
    {
      ArrayList<PartnerActivity> _newArrayList = CollectionLiterals.<PartnerActivity>newArrayList(bpelPartnerActivity);
      final ArrayList<?> cacheKey = _newArrayList;
      Correlations result;
      synchronized (this.getCorrelationsCache) {
        if (this.getCorrelationsCache.containsKey(cacheKey)) {
          return this.getCorrelationsCache.get(cacheKey);
        }
        final Correlations createdCorrelations = BPELFactory.eINSTANCE.createCorrelations();
        result = createdCorrelations;
        this.getCorrelationsCache.put(cacheKey, result);
      }
      this.initGetCorrelationsCached(result, bpelPartnerActivity);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Correlations> getCorrelationsCache = CollectionLiterals.<ArrayList<? extends Object>, Correlations>newHashMap();
  
  private void initGetCorrelationsCached(final Correlations bpelCorrelations, final PartnerActivity bpelPartnerActivity) {
    bpelPartnerActivity.setCorrelations(bpelCorrelations);
  }
  
  /**
   * OnEvent is not a PartnerActivity, so it needs its own overload and cache map.
   */
  public Correlations getCorrelationsCached(final OnEvent onEvent) {
    Correlations _xblockexpression = null;
    {
      ArrayList<OnEvent> _newArrayList = CollectionLiterals.<OnEvent>newArrayList(onEvent);
      final ArrayList<?> cacheKey = _newArrayList;
      Correlations result;
      synchronized (this.getCorrelationsOnEventCache) {
        if (this.getCorrelationsOnEventCache.containsKey(cacheKey)) {
          return this.getCorrelationsOnEventCache.get(cacheKey);
        }
        final Correlations createdCorrelations = BPELFactory.eINSTANCE.createCorrelations();
        result = createdCorrelations;
        this.getCorrelationsOnEventCache.put(cacheKey, result);
      }
      this.initGetCorrelationsCached_1(result, onEvent);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Correlations> getCorrelationsOnEventCache = CollectionLiterals.<ArrayList<? extends Object>, Correlations>newHashMap();
  
  private void initGetCorrelationsCached_1(final Correlations bpelCorrelations, final OnEvent onEvent) {
    onEvent.setCorrelations(bpelCorrelations);
  }
  
  public Correlation toBPELCorrelationCached(final ConversationLink bpmnConversationLink) {
    Correlation _xblockexpression = null;
    {
      ArrayList<ConversationLink> _newArrayList = CollectionLiterals.<ConversationLink>newArrayList(bpmnConversationLink);
      final ArrayList<?> cacheKey = _newArrayList;
      Correlation result;
      synchronized (this.toBPELCorrelationCache) {
        if (this.toBPELCorrelationCache.containsKey(cacheKey)) {
          return this.toBPELCorrelationCache.get(cacheKey);
        }
        final Correlation createdCorrelation = BPELFactory.eINSTANCE.createCorrelation();
        result = createdCorrelation;
        this.toBPELCorrelationCache.put(cacheKey, result);
      }
      this.initToBPELCorrelationCached(result, bpmnConversationLink);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Correlation> toBPELCorrelationCache = CollectionLiterals.<ArrayList<? extends Object>, Correlation>newHashMap();
  
  private void initToBPELCorrelationCached(final Correlation bpelCorrelation, final ConversationLink bpmnConversationLink) {
    InteractionNode _sourceRef = bpmnConversationLink.getSourceRef();
    final Conversation conversation = ((Conversation) _sourceRef);
    conversation.getCorrelationKeys();
  }
  
  /**
   * Shared by every path that maps a flow element to Empty, so the same element always yields the
   * same Empty; the with-links variant uses a separate cache and gives a different object.
   */
  public Empty toBPELEmptyCached(final FlowElement flowElement) {
    Empty _xblockexpression = null;
    {
      ArrayList<FlowElement> _newArrayList = CollectionLiterals.<FlowElement>newArrayList(flowElement);
      final ArrayList<?> cacheKey = _newArrayList;
      Empty result;
      synchronized (this.toBPELEmptyCache) {
        if (this.toBPELEmptyCache.containsKey(cacheKey)) {
          return this.toBPELEmptyCache.get(cacheKey);
        }
        final Empty createdEmpty = BPELFactory.eINSTANCE.createEmpty();
        result = createdEmpty;
        this.toBPELEmptyCache.put(cacheKey, result);
      }
      this.initToBPELEmptyCached(result, flowElement);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Empty> toBPELEmptyCache = CollectionLiterals.<ArrayList<? extends Object>, Empty>newHashMap();
  
  private void initToBPELEmptyCached(final Empty empty, final FlowElement flowElement) {
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(flowElement, empty);
    String _name = flowElement.getName();
    empty.setName(_name);
  }
  
  /**
   * Memoised per flow element with name and extensions copied, as for Empty.
   */
  public Exit toBPELExitCached(final FlowElement flowElement) {
    Exit _xblockexpression = null;
    {
      ArrayList<FlowElement> _newArrayList = CollectionLiterals.<FlowElement>newArrayList(flowElement);
      final ArrayList<?> cacheKey = _newArrayList;
      Exit result;
      synchronized (this.toBPELExitCache) {
        if (this.toBPELExitCache.containsKey(cacheKey)) {
          return this.toBPELExitCache.get(cacheKey);
        }
        final Exit createdExit = BPELFactory.eINSTANCE.createExit();
        result = createdExit;
        this.toBPELExitCache.put(cacheKey, result);
      }
      this.initToBPELExitCached(result, flowElement);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Exit> toBPELExitCache = CollectionLiterals.<ArrayList<? extends Object>, Exit>newHashMap();
  
  private void initToBPELExitCached(final Exit exit, final FlowElement flowElement) {
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(flowElement, exit);
    String _name = flowElement.getName();
    exit.setName(_name);
  }
  
  /**
   * Like toBPELEmptyCached but adds a source per outgoing and a target per incoming sequence flow;
   * containers are created only when that side has flows, and non-FlowNode elements get neither.
   */
  public Empty toBPELEmptyWithLinksCached(final FlowElement flowElement) {
    Empty _xblockexpression = null;
    {
      ArrayList<FlowElement> _newArrayList = CollectionLiterals.<FlowElement>newArrayList(flowElement);
      final ArrayList<?> cacheKey = _newArrayList;
      Empty result;
      synchronized (this.toBPELEmptyWithLinksCache) {
        if (this.toBPELEmptyWithLinksCache.containsKey(cacheKey)) {
          return this.toBPELEmptyWithLinksCache.get(cacheKey);
        }
        final Empty createdEmpty = BPELFactory.eINSTANCE.createEmpty();
        result = createdEmpty;
        this.toBPELEmptyWithLinksCache.put(cacheKey, result);
      }
      this.initToBPELEmptyWithLinksCached(result, flowElement);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Empty> toBPELEmptyWithLinksCache = CollectionLiterals.<ArrayList<? extends Object>, Empty>newHashMap();
  
  private void initToBPELEmptyWithLinksCached(final Empty empty, final FlowElement flowElement) {
    this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(flowElement, empty);
    String _name = flowElement.getName();
    empty.setName(_name);
    if ((flowElement instanceof FlowNode)) {
      List<SequenceFlow> _outgoing = ((FlowNode)flowElement).getOutgoing();
      int _size = _outgoing.size();
      final boolean hasOutgoing = (_size > 0);
      if (hasOutgoing) {
        final Sources createdSources = BPELFactory.eINSTANCE.createSources();
        empty.setSources(createdSources);
        Sources _sources = empty.getSources();
        EList<Source> _children = _sources.getChildren();
        List<SequenceFlow> _outgoing_1 = ((FlowNode)flowElement).getOutgoing();
        final Function1<SequenceFlow, Source> _function = (SequenceFlow e) -> {
          return this.BPMNOutgoing2BPELSource(e);
        };
        List<Source> _map = ListExtensions.<SequenceFlow, Source>map(_outgoing_1, _function);
        _children.addAll(_map);
      }
      List<SequenceFlow> _incoming = ((FlowNode)flowElement).getIncoming();
      int _size_1 = _incoming.size();
      final boolean hasIncoming = (_size_1 > 0);
      if (hasIncoming) {
        final Targets createdTargets = BPELFactory.eINSTANCE.createTargets();
        empty.setTargets(createdTargets);
        Targets _targets = empty.getTargets();
        EList<Target> _children_1 = _targets.getChildren();
        List<SequenceFlow> _incoming_1 = ((FlowNode)flowElement).getIncoming();
        final Function1<SequenceFlow, Target> _function_1 = (SequenceFlow e) -> {
          return this.BPMNIncoming2BPELTarget(e);
        };
        List<Target> _map_1 = ListExtensions.<SequenceFlow, Target>map(_incoming_1, _function_1);
        _children_1.addAll(_map_1);
      }
    }
  }
  
  /**
   * Creates a new Correlation on each call but points it at the memoised set for the key; initiate
   * is the string from utils.toYesNoString.
   */
  public Correlation toBPELCorrelation(final CorrelationKey bpmnCorrelationKey, final boolean initiate) {
    final Correlation bpelCorrelation = BPELFactory.eINSTANCE.createCorrelation();
    final CorrelationSet bpelCorrelationSet = this.toBPELCorrelationSetCached(bpmnCorrelationKey);
    bpelCorrelation.setSet(bpelCorrelationSet);
    final String yesNo = this.utils.toYesNoString(initiate);
    bpelCorrelation.setInitiate(yesNo);
    return bpelCorrelation;
  }
  
  /**
   * Unlike toBPELScope, Sources and Targets are always created here, even when the activity has no
   * flows on that side, and the scope gets no inner activity.
   */
  public Scope BPMN2Activity2BPELScope(final org.eclipse.bpmn2.Activity bpmnactivity) {
    Scope _xblockexpression = null;
    {
      final Scope bpelscope = BPELFactory.eINSTANCE.createScope();
      String _name = bpmnactivity.getName();
      String _plus = (_name + "-SCOPE");
      bpelscope.setName(_plus);
      final Sources createdSources = BPELFactory.eINSTANCE.createSources();
      bpelscope.setSources(createdSources);
      Sources _sources = bpelscope.getSources();
      EList<Source> _children = _sources.getChildren();
      List<SequenceFlow> _outgoing = bpmnactivity.getOutgoing();
      final Function1<SequenceFlow, Source> _function = (SequenceFlow e) -> {
        return this.BPMNOutgoing2BPELSource(e);
      };
      List<Source> _map = ListExtensions.<SequenceFlow, Source>map(_outgoing, _function);
      _children.addAll(_map);
      final Targets createdTargets = BPELFactory.eINSTANCE.createTargets();
      bpelscope.setTargets(createdTargets);
      Targets _targets = bpelscope.getTargets();
      EList<Target> _children_1 = _targets.getChildren();
      List<SequenceFlow> _incoming = bpmnactivity.getIncoming();
      final Function1<SequenceFlow, Target> _function_1 = (SequenceFlow e) -> {
        return this.BPMNIncoming2BPELTarget(e);
      };
      List<Target> _map_1 = ListExtensions.<SequenceFlow, Target>map(_incoming, _function_1);
      _children_1.addAll(_map_1);
      this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(bpmnactivity, bpelscope);
      _xblockexpression = bpelscope;
    }
    return _xblockexpression;
  }
  
  /**
   * Names the scope after the sub-process plus "-SCOPE" (a sub-process "Pay" gives "Pay-SCOPE"),
   * adds sources and targets for its flows only when withLinks is true and that side is non-empty,
   * and sets the body from mapBPMNActivitiesToBPELActivities.
   */
  public Scope toBPELScope(final SubProcess subProcess, final boolean withLinks) {
    Scope _xblockexpression = null;
    {
      final Scope bpelscope = BPELFactory.eINSTANCE.createScope();
      String _name = subProcess.getName();
      String _plus = (_name + "-SCOPE");
      bpelscope.setName(_plus);
      if (withLinks) {
        List<SequenceFlow> _outgoing = subProcess.getOutgoing();
        int _size = _outgoing.size();
        final boolean hasOutgoing = (_size > 0);
        if (hasOutgoing) {
          final Sources createdSources = BPELFactory.eINSTANCE.createSources();
          bpelscope.setSources(createdSources);
          Sources _sources = bpelscope.getSources();
          EList<Source> _children = _sources.getChildren();
          List<SequenceFlow> _outgoing_1 = subProcess.getOutgoing();
          final Function1<SequenceFlow, Source> _function = (SequenceFlow e) -> {
            return this.BPMNOutgoing2BPELSource(e);
          };
          List<Source> _map = ListExtensions.<SequenceFlow, Source>map(_outgoing_1, _function);
          _children.addAll(_map);
        }
        List<SequenceFlow> _incoming = subProcess.getIncoming();
        int _size_1 = _incoming.size();
        final boolean hasIncoming = (_size_1 > 0);
        if (hasIncoming) {
          final Targets createdTargets = BPELFactory.eINSTANCE.createTargets();
          bpelscope.setTargets(createdTargets);
          Targets _targets = bpelscope.getTargets();
          EList<Target> _children_1 = _targets.getChildren();
          List<SequenceFlow> _incoming_1 = subProcess.getIncoming();
          final Function1<SequenceFlow, Target> _function_1 = (SequenceFlow e) -> {
            return this.BPMNIncoming2BPELTarget(e);
          };
          List<Target> _map_1 = ListExtensions.<SequenceFlow, Target>map(_incoming_1, _function_1);
          _children_1.addAll(_map_1);
        }
      }
      final Activity mappedActivities = this.mapBPMNActivitiesToBPELActivities(subProcess);
      bpelscope.setActivity(mappedActivities);
      this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(subProcess, bpelscope);
      _xblockexpression = bpelscope;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the same scope as toBPELScope with withLinks true.
   */
  public Scope toBPELEventHandler(final SubProcess subProcess) {
    Scope _xblockexpression = null;
    {
      final Scope bpelscope = BPELFactory.eINSTANCE.createScope();
      String _name = subProcess.getName();
      String _plus = (_name + "-SCOPE");
      bpelscope.setName(_plus);
      List<SequenceFlow> _outgoing = subProcess.getOutgoing();
      int _size = _outgoing.size();
      final boolean hasOutgoing = (_size > 0);
      if (hasOutgoing) {
        final Sources createdSources = BPELFactory.eINSTANCE.createSources();
        bpelscope.setSources(createdSources);
        Sources _sources = bpelscope.getSources();
        EList<Source> _children = _sources.getChildren();
        List<SequenceFlow> _outgoing_1 = subProcess.getOutgoing();
        final Function1<SequenceFlow, Source> _function = (SequenceFlow e) -> {
          return this.BPMNOutgoing2BPELSource(e);
        };
        List<Source> _map = ListExtensions.<SequenceFlow, Source>map(_outgoing_1, _function);
        _children.addAll(_map);
      }
      List<SequenceFlow> _incoming = subProcess.getIncoming();
      int _size_1 = _incoming.size();
      final boolean hasIncoming = (_size_1 > 0);
      if (hasIncoming) {
        final Targets createdTargets = BPELFactory.eINSTANCE.createTargets();
        bpelscope.setTargets(createdTargets);
        Targets _targets = bpelscope.getTargets();
        EList<Target> _children_1 = _targets.getChildren();
        List<SequenceFlow> _incoming_1 = subProcess.getIncoming();
        final Function1<SequenceFlow, Target> _function_1 = (SequenceFlow e) -> {
          return this.BPMNIncoming2BPELTarget(e);
        };
        List<Target> _map_1 = ListExtensions.<SequenceFlow, Target>map(_incoming_1, _function_1);
        _children_1.addAll(_map_1);
      }
      final Activity mappedActivities = this.mapBPMNActivitiesToBPELActivities(subProcess);
      bpelscope.setActivity(mappedActivities);
      this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(subProcess, bpelscope);
      _xblockexpression = bpelscope;
    }
    return _xblockexpression;
  }
  
  /**
   * Sub-processes typed as sequence or error handler become a sequence named with "-SEQUENCE",
   * holding their flow nodes in the order bpmnUtils.getOrderedFlowNodeSequence gives, with null
   * mappings dropped; any other type becomes an Empty named with "-SEQUENCE-EMPTY".
   */
  public Activity mapBPMNActivitiesToBPELActivities(final SubProcess subProcess) {
    Activity _xifexpression = null;
    boolean _or = false;
    String _activityType = this.tfExtensionsUtils.getActivityType(subProcess);
    boolean _equals = CommonUtils.TF_ACTIVITY_SUBPROCESS_SEQUENCE.equals(_activityType);
    if (_equals) {
      _or = true;
    } else {
      String _activityType_1 = this.tfExtensionsUtils.getActivityType(subProcess);
      boolean _equals_1 = CommonUtils.TF_ACTIVITY_ERRORHANDLER.equals(_activityType_1);
      _or = _equals_1;
    }
    if (_or) {
      Activity _xblockexpression = null;
      {
        final Sequence sequence = BPELFactory.eINSTANCE.createSequence();
        String _name = subProcess.getName();
        String _plus = (_name + "-SEQUENCE");
        sequence.setName(_plus);
        EList<Activity> _activities = sequence.getActivities();
        List<FlowElement> _flowElements = subProcess.getFlowElements();
        final List<FlowNode> orderedFlowNodes = this.bpmnUtils.getOrderedFlowNodeSequence(_flowElements);
        final Function1<FlowNode, Activity> _function = (FlowNode e) -> {
          return this.dispatchActivityElement(e);
        };
        List<Activity> _map = ListExtensions.<FlowNode, Activity>map(orderedFlowNodes, _function);
        Iterable<Activity> _filterNull = IterableExtensions.<Activity>filterNull(_map);
        Iterables.<Activity>addAll(_activities, _filterNull);
        _xblockexpression = sequence;
      }
      _xifexpression = _xblockexpression;
    } else {
      Activity _xblockexpression_1 = null;
      {
        final Empty empty = BPELFactory.eINSTANCE.createEmpty();
        String _name_1 = subProcess.getName();
        String _plus_1 = (_name_1 + "-SEQUENCE-EMPTY");
        empty.setName(_plus_1);
        _xblockexpression_1 = empty;
      }
      _xifexpression = _xblockexpression_1;
    }
    return _xifexpression;
  }
  
  /**
   * Wraps an event in a scope holding an empty sequence; for an event "Start" that gives the scope
   * "Start-SCOPE" and the sequence "Start-SCOPE-SEQUENCE", with sources and targets only for sides
   * that have flows.
   */
  public Scope BPMN2Event2BPELScope(final Event bpmnevent) {
    Scope _xblockexpression = null;
    {
      final Scope bpelscope = BPELFactory.eINSTANCE.createScope();
      String _name = bpmnevent.getName();
      String _plus = (_name + "-SCOPE");
      bpelscope.setName(_plus);
      List<SequenceFlow> _outgoing = bpmnevent.getOutgoing();
      int _size = _outgoing.size();
      final boolean hasOutgoing = (_size > 0);
      if (hasOutgoing) {
        final Sources createdSources = BPELFactory.eINSTANCE.createSources();
        bpelscope.setSources(createdSources);
        Sources _sources = bpelscope.getSources();
        EList<Source> _children = _sources.getChildren();
        List<SequenceFlow> _outgoing_1 = bpmnevent.getOutgoing();
        final Function1<SequenceFlow, Source> _function = (SequenceFlow e) -> {
          return this.BPMNOutgoing2BPELSource(e);
        };
        List<Source> _map = ListExtensions.<SequenceFlow, Source>map(_outgoing_1, _function);
        _children.addAll(_map);
      }
      List<SequenceFlow> _incoming = bpmnevent.getIncoming();
      int _size_1 = _incoming.size();
      final boolean hasIncoming = (_size_1 > 0);
      if (hasIncoming) {
        final Targets createdTargets = BPELFactory.eINSTANCE.createTargets();
        bpelscope.setTargets(createdTargets);
        Targets _targets = bpelscope.getTargets();
        EList<Target> _children_1 = _targets.getChildren();
        List<SequenceFlow> _incoming_1 = bpmnevent.getIncoming();
        final Function1<SequenceFlow, Target> _function_1 = (SequenceFlow e) -> {
          return this.BPMNIncoming2BPELTarget(e);
        };
        List<Target> _map_1 = ListExtensions.<SequenceFlow, Target>map(_incoming_1, _function_1);
        _children_1.addAll(_map_1);
      }
      final Sequence sequence = BPELFactory.eINSTANCE.createSequence();
      String _name_1 = bpelscope.getName();
      String _plus_1 = (_name_1 + "-SEQUENCE");
      sequence.setName(_plus_1);
      bpelscope.setActivity(sequence);
      this.tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(bpmnevent, bpelscope);
      _xblockexpression = bpelscope;
    }
    return _xblockexpression;
  }
  
  /**
   * Each call makes a new Link named after the sequence flow, so the source end, the target end
   * and the link from BPMN2SequenceFlow2BPELLink are separate objects that share only that name.
   */
  public Source BPMNOutgoing2BPELSource(final SequenceFlow bpmnsequenceflow) {
    final Source bpelsource = BPELFactory.eINSTANCE.createSource();
    final Link link = BPELFactory.eINSTANCE.createLink();
    bpelsource.setLink(link);
    Link _link = bpelsource.getLink();
    String _name = bpmnsequenceflow.getName();
    _link.setName(_name);
    return bpelsource;
  }
  
  /**
   * Same naming rule as BPMNOutgoing2BPELSource, with a new Link on every call.
   */
  public Target BPMNIncoming2BPELTarget(final SequenceFlow bpmnsequenceflow) {
    final Target bpeltarget = BPELFactory.eINSTANCE.createTarget();
    final Link link = BPELFactory.eINSTANCE.createLink();
    bpeltarget.setLink(link);
    Link _link = bpeltarget.getLink();
    String _name = bpmnsequenceflow.getName();
    _link.setName(_name);
    return bpeltarget;
  }
  
  /**
   * The link carries only the flow's name; nothing here sets its source or target activity.
   */
  public Link BPMN2SequenceFlow2BPELLink(final SequenceFlow bpmnsequenceflow) {
    final Link bpellink = BPELFactory.eINSTANCE.createLink();
    String _name = bpmnsequenceflow.getName();
    bpellink.setName(_name);
    return bpellink;
  }
  
  /**
   * Dispatches on the runtime type of the structure node, then falls back to the Object overload;
   * a null node throws IllegalArgumentException.
   */
  public Activity toBPEL(final Object flow) {
    if (flow instanceof FlowStructure) {
      return _toBPEL((FlowStructure)flow);
    } else if (flow instanceof ActivityStructure) {
      return _toBPEL((ActivityStructure)flow);
    } else if (flow instanceof EventStructure) {
      return _toBPEL((EventStructure)flow);
    } else if (flow instanceof SequenceStructure) {
      return _toBPEL((SequenceStructure)flow);
    } else if (flow instanceof UnknownStructure) {
      return _toBPEL((UnknownStructure)flow);
    } else if (flow != null) {
      return _toBPEL(flow);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(flow).toString());
    }
  }
  
  /**
   * Dispatches a root element to the Interface, Message or Object overload; null throws
   * IllegalArgumentException.
   */
  public void handleBpmnRootElement(final Object bpmnInterface) {
    if (bpmnInterface instanceof Interface) {
      _handleBpmnRootElement((Interface)bpmnInterface);
      return;
    } else if (bpmnInterface instanceof Message) {
      _handleBpmnRootElement((Message)bpmnInterface);
      return;
    } else if (bpmnInterface != null) {
      _handleBpmnRootElement(bpmnInterface);
      return;
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(bpmnInterface).toString());
    }
  }
  
  /**
   * Specific event and task types are tested before the general BPMN Activity, so ServiceTask and
   * SubProcess reach their own transforms rather than the Empty fallback; null throws
   * IllegalArgumentException.
   */
  public Activity dispatchActivityElement(final Object endEvent) {
    if (endEvent instanceof EndEvent) {
      return _dispatchActivityElement((EndEvent)endEvent);
    } else if (endEvent instanceof IntermediateCatchEvent) {
      return _dispatchActivityElement((IntermediateCatchEvent)endEvent);
    } else if (endEvent instanceof IntermediateThrowEvent) {
      return _dispatchActivityElement((IntermediateThrowEvent)endEvent);
    } else if (endEvent instanceof ServiceTask) {
      return _dispatchActivityElement((ServiceTask)endEvent);
    } else if (endEvent instanceof StartEvent) {
      return _dispatchActivityElement((StartEvent)endEvent);
    } else if (endEvent instanceof SubProcess) {
      return _dispatchActivityElement((SubProcess)endEvent);
    } else if (endEvent instanceof org.eclipse.bpmn2.Activity) {
      return _dispatchActivityElement((org.eclipse.bpmn2.Activity)endEvent);
    } else if (endEvent != null) {
      return _dispatchActivityElement(endEvent);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(endEvent).toString());
    }
  }
  
  /**
   * DataObject and Property are tested before the general fallback, which returns null; null
   * throws IllegalArgumentException.
   */
  public Variable dispatchItemAwareElement(final ItemAwareElement dataObject) {
    if (dataObject instanceof DataObject) {
      return _dispatchItemAwareElement((DataObject)dataObject);
    } else if (dataObject instanceof org.eclipse.bpmn2.Property) {
      return _dispatchItemAwareElement((org.eclipse.bpmn2.Property)dataObject);
    } else if (dataObject != null) {
      return _dispatchItemAwareElement(dataObject);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(dataObject).toString());
    }
  }
  
  /**
   * Returns a link for a sequence flow and null for any other non-null element; null throws
   * IllegalArgumentException.
   */
  public Link handleSequenceFlowElement(final Object bpmnSequenceFlow) {
    if (bpmnSequenceFlow instanceof SequenceFlow) {
      return _handleSequenceFlowElement((SequenceFlow)bpmnSequenceFlow);
    } else if (bpmnSequenceFlow != null) {
      return _handleSequenceFlowElement(bpmnSequenceFlow);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(bpmnSequenceFlow).toString());
    }
  }
}
