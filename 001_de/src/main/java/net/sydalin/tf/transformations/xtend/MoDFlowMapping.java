/*
 * Extends the base BPMN 2.0 to BPEL mapping with rules driven by TfExtensions data attached to
 * BPMN elements. Each transform overload first lets the superclass build the BPEL element, then
 * rewrites or wraps it. Variables get simple types from data type configurations. Service tasks
 * become scopes that assemble the request, optionally set a dynamic endpoint, invoke, copy results
 * out and catch faults. Message start, end and throw events become scopes that read or fill their
 * message variables through assigns. Multi-instance subprocesses with a sweep configuration become
 * a loop that computes every combination of sweep values, stores them as one XML literal and hands
 * each tuple to the body through a shared counter.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.DataTypeConfiguration;
import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InputParameterConfiguration;
import net.sydalin.tf.extensions.OutputParameter;
import net.sydalin.tf.extensions.OutputParameterConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.SweepParameter;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformations.xtend.util.BPELUtils;
import net.sydalin.tf.transformations.xtend.util.BPMN2BPELUtils;
import net.sydalin.tf.transformations.xtend.util.BPMNUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;
import net.sydalin.tf.transformations.xtend.util.WSDLUtils;

import org.apache.log4j.Logger;
import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.Catch;
import org.eclipse.bpel.model.CatchAll;
import org.eclipse.bpel.model.Condition;
import org.eclipse.bpel.model.Copy;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.Expression;
import org.eclipse.bpel.model.FaultHandler;
import org.eclipse.bpel.model.ForEach;
import org.eclipse.bpel.model.From;
import org.eclipse.bpel.model.If;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.Query;
import org.eclipse.bpel.model.Receive;
import org.eclipse.bpel.model.RepeatUntil;
import org.eclipse.bpel.model.Reply;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.Sequence;
import org.eclipse.bpel.model.To;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.Variables;
import org.eclipse.bpmn2.BoundaryEvent;
import org.eclipse.bpmn2.DataInputAssociation;
import org.eclipse.bpmn2.DataObject;
import org.eclipse.bpmn2.DataOutputAssociation;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.ErrorEventDefinition;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.MultiInstanceLoopCharacteristics;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Property;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions.Function0;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Every transform overload here calls the matching superclass transform first and then adjusts or
 * wraps its output, so the base mapping still decides element names, partner links and default
 * behavior while this class adds the extension-driven parts.
 */
@SuppressWarnings("all")
public class MoDFlowMapping extends BPMN20Mapping {
  /**
   * The utility fields are filled by Guice field injection; an instance created with new instead
   * of through the injector has them null, and every transform fails on first use.
   */
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  @Inject
  private CommonUtils utils;
  
  @Inject
  private WSDLUtils wsdlUtils;
  
  @Inject
  private BPMNUtils bpmnUtils;
  
  @Inject
  private BPELUtils bpelUtils;
  
  @Inject
  private BPMN2BPELUtils bpmn2bpelUtils;
  
  /**
   * Class-level logger, built once by immediately applying an anonymous Function0 and shared by
   * all instances; only transform(SubProcess) writes to it.
   */
  private static Logger log = new Function0<Logger>() {
    public Logger apply() {
      Logger _logger = Logger.getLogger(MoDFlowMapping.class);
      return _logger;
    }
  }.apply();
  
  /**
   * Builds the variable through the superclass, then replaces its type only when the item
   * definition behind the data object carries TfExtensions. The new type is a simple type
   * definition built from the namespace and local type that CommonUtils derives from the
   * configured type string. Without extensions the superclass result is returned unchanged. When
   * extensions exist, a data type configuration must be present too, since getDataTypeConfig is
   * dereferenced without a check.
   */
  public Variable transform(final DataObject dataObject) {
    Variable _variable = null;
    Variable _transform = super.transform(dataObject);
    final Variable result = _transform;
    ItemDefinition _itemSubjectRef = dataObject.getItemSubjectRef();
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(_itemSubjectRef);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    if (_notEquals) {
      DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
      String _type = _dataTypeConfig.getType();
      String _qType = this.utils.getQNType(_type);
      DataTypeConfiguration _dataTypeConfig_1 = tfExtensions.getDataTypeConfig();
      String _type_1 = _dataTypeConfig_1.getType();
      String _qNNamespace = this.utils.getQNNamespace(_type_1);
      final XSDSimpleTypeDefinition fakedType = this.wsdlUtils.createFakeXSDSimpleTypeDefinitionCached(_qNNamespace, _qType);
      result.setType(fakedType);
    }
    _variable = result;
    return _variable;
  }
  
  /**
   * Same type override as the DataObject overload, applied to the item definition of a BPMN
   * property.
   */
  public Variable transform(final Property property) {
    Variable _variable = null;
    Variable _transform = super.transform(property);
    final Variable result = _transform;
    ItemDefinition _itemSubjectRef = property.getItemSubjectRef();
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(_itemSubjectRef);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    if (_notEquals) {
      DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
      String _type = _dataTypeConfig.getType();
      String _qType = this.utils.getQNType(_type);
      DataTypeConfiguration _dataTypeConfig_1 = tfExtensions.getDataTypeConfig();
      String _type_1 = _dataTypeConfig_1.getType();
      String _qNNamespace = this.utils.getQNNamespace(_type_1);
      final XSDSimpleTypeDefinition fakedType = this.wsdlUtils.createFakeXSDSimpleTypeDefinitionCached(_qNNamespace, _qType);
      result.setType(fakedType);
    }
    _variable = result;
    return _variable;
  }
  
  /**
   * Only tasks flagged as standard web services are mapped to BPEL; any other service task becomes
   * an Empty activity. For a web service the result is a scope holding one sequence in a fixed
   * order: optional request skeleton, endpoint initialization (dynamic invocation only), one
   * assign per data input association, endpoint copy into the partner link (dynamic only), the
   * invoke, and one assign per data output association. Error boundary events on the task add
   * catch handlers to the invoke.
   */
  public Activity transform(final ServiceTask serviceTask) {
    Activity _xblockexpression = null;
    {
      final boolean isGenericWebService = this.tfExtensionsUtils.getIsStandardWebService(serviceTask);
      Activity _xifexpression = null;
      if (isGenericWebService) {
        Scope _xblockexpression_1 = null;
        {
          // Scope and sequence names are built from the task name, so two service tasks with the
          // same name produce scopes and sequences with the same names.
          final Scope scope = this.bpelUtils.createScope((serviceTask.getName() + CommonUtils.TF_SEPARATOR + "scope"));
          final Sequence sequence = this.bpelUtils.createSequence((serviceTask.getName() + CommonUtils.TF_SEPARATOR + "-sequence"));
          final Interface bpmnInterface = this.bpmnUtils.getInterface(serviceTask);
          // The superclass result is cast to Invoke, so the base mapping must produce an Invoke
          // for a service task; that invoke is reused and gets its variables and port type set
          // below.
          Activity _transform = super.transform(serviceTask);
          final Invoke invoke = ((Invoke) _transform);
          Operation _operationRef = serviceTask.getOperationRef();
          Message _inMessageRef = _operationRef.getInMessageRef();
          // Input and output message variables are created in the new scope rather than at process
          // level, so each service task keeps its own message buffers; the task must have an
          // operation reference, as it is dereferenced twice.
          final Variable inVariable = this.createLocalBPELVariableCached(scope, _inMessageRef);
          invoke.setInputVariable(inVariable);
          Operation _operationRef_1 = serviceTask.getOperationRef();
          Message _outMessageRef = _operationRef_1.getOutMessageRef();
          final Variable outVariable = this.createLocalBPELVariableCached(scope, _outMessageRef);
          invoke.setOutputVariable(outVariable);
          String _namespace = this.tfExtensionsUtils.getNamespace(bpmnInterface);
          String _portType = this.tfExtensionsUtils.getPortType(serviceTask);
          // The port type set on the invoke is built by WSDLUtils from two strings: the namespace
          // recorded on the BPMN interface and the port type name recorded on the task.
          final PortType fakePortType = this.wsdlUtils.createFakeWSDLPortType(_namespace, _portType);
          invoke.setPortType(fakePortType);
          boolean _and = false;
          // The request skeleton assign is added only when both a request message literal and a
          // target part name are configured; the part lookup is skipped when the message is null.
          // Example: message set but part null gives no assign, and the input variable is then
          // filled only by the data input assigns.
          final String requestMessage = this.tfExtensionsUtils.getRequestMessage(serviceTask);
          boolean _notEquals = (!Objects.equal(requestMessage, null));
          if (!_notEquals) {
            _and = false;
          } else {
            final String requestMessagePart = this.tfExtensionsUtils.getRequestMessagePart(serviceTask);
            boolean _notEquals_1 = (!Objects.equal(requestMessagePart, null));
            _and = (_notEquals && _notEquals_1);
          }
          if (_and) {
            final Assign initRequest = this.bpelUtils.createAssign((serviceTask.getName() + CommonUtils.TF_SEPARATOR + "initRequest"));
            final Copy initRequestCopy = this.bpelUtils.createCopy();
            final From initRequestCopyFrom = this.bpelUtils.createFrom();
            final To initRequestCopyTo = this.bpelUtils.createTo();
            // keepSrcElementName makes the copied element keep its own name in the target part
            // instead of taking the name of the element it replaces, following BPEL copy
            // semantics.
            final boolean requestMessageOverrideTarget = this.tfExtensionsUtils.isRequestMessageOverrideTarget(serviceTask);
            if (requestMessageOverrideTarget) {
              initRequestCopy.setKeepSrcElementName(true);
            }
            String _requestMessage = this.tfExtensionsUtils.getRequestMessage(serviceTask);
            initRequestCopyFrom.setLiteral(_requestMessage);
            Variable _inputVariable = invoke.getInputVariable();
            initRequestCopyTo.setVariable(_inputVariable);
            String _requestMessagePart = this.tfExtensionsUtils.getRequestMessagePart(serviceTask);
            // The target part is identified by name only, through a part object WSDLUtils builds
            // from that name.
            Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(_requestMessagePart);
            initRequestCopyTo.setPart(_createFakeWSDLPart);
            initRequestCopy.setFrom(initRequestCopyFrom);
            initRequestCopy.setTo(initRequestCopyTo);
            EList<Copy> _copy = initRequest.getCopy();
            _copy.add(initRequestCopy);
            EList<Activity> _activities = sequence.getActivities();
            // This assign goes first in the sequence, so later copies that use a query against the
            // same part find the skeleton already in place.
            _activities.add(initRequest);
          }
          // Stays null unless dynamic invocation is enabled; the endpoint copy block below is
          // guarded by the same check, so it only sees a non-null variable as long as
          // isDynamicInvocation answers the same both times.
          Variable endpointVariable = null;
          final boolean dynamic = this.tfExtensionsUtils.isDynamicInvocation(serviceTask);
          if (dynamic) {
            final org.eclipse.bpel.model.Process bpelProcess = this.getBpelProcess();
            String _id = serviceTask.getId();
            String _plus = (_id + CommonUtils.TF_SEPARATOR);
            String _plus_1 = (_plus + "endpoint");
            // The endpoint variable is declared at process level, named from the task id, the
            // separator and "endpoint", and typed by the service-ref element, so it can hold an
            // endpoint reference that is later copied into a partner link.
            Variable _createElementVariable = this.bpelUtils.createElementVariable(bpelProcess, _plus_1, BPELUtils.SERVICEREF_NAMESPACE, BPELUtils.SERVICEREF_ELEMENT_NAME);
            endpointVariable = _createElementVariable;
            // The endpoint literal is written here, before any data input assigns, and copied into
            // the partner link only just before the invoke.
            final List<Assign> endpointInitialization = this.createEndpointInitialization(serviceTask, scope, endpointVariable);
            final Procedure1<Assign> _function = new Procedure1<Assign>() {
              public void apply(final Assign it) {
                EList<Activity> _activities = sequence.getActivities();
                _activities.add(it);
              }
            };
            IterableExtensions.<Assign>forEach(endpointInitialization, _function);
          }
          List<DataInputAssociation> _dataInputAssociations = serviceTask.getDataInputAssociations();
          final Procedure1<DataInputAssociation> _function_1 = new Procedure1<DataInputAssociation>() {
            public void apply(final DataInputAssociation it) {
              // Each data input association must carry TfExtensions with at least one input
              // parameter; only the first parameter is used, and a missing configuration or empty
              // list throws here.
              final TfExtensions tfExtensions = MoDFlowMapping.this.tfExtensionsUtils.getTfExtensions(it);
              InputParameterConfiguration _inputParamConfig = tfExtensions.getInputParamConfig();
              EList<InputParameter> _inputParam = _inputParamConfig.getInputParam();
              InputParameter _get = _inputParam.get(0);
              final InputParameter inputParam = _get;
              final Assign diAssign = MoDFlowMapping.this.bpelUtils.createAssign((it.getId() + CommonUtils.TF_SEPARATOR + "Assign"));
              final Copy diAssignCopy = MoDFlowMapping.this.bpelUtils.createCopy();
              final From diAssignCopyFrom = MoDFlowMapping.this.bpelUtils.createFrom();
              final To diAssignCopyTo = MoDFlowMapping.this.bpelUtils.createTo();
              boolean _and = false;
              // keepSrcElementName is set only when the override flag is explicitly set and true;
              // an unset flag counts as false whatever its default value.
              boolean _isSetOverrideTarget = inputParam.isSetOverrideTarget();
              if (!_isSetOverrideTarget) {
                _and = false;
              } else {
                boolean _isOverrideTarget = inputParam.isOverrideTarget();
                _and = (_isSetOverrideTarget && _isOverrideTarget);
              }
              if (_and) {
                diAssignCopy.setKeepSrcElementName(true);
              }
              // The copy source follows a precedence: a named source variable, else a source
              // expression, else the literal value. Example: source null, sourceExpression "$a +
              // 1" and value "5" yield an expression copy, and the value is ignored.
              String _source = inputParam.getSource();
              boolean _notEquals = (!Objects.equal(_source, null));
              if (_notEquals) {
                final org.eclipse.bpel.model.Process bpelProcess = MoDFlowMapping.this.getBpelProcess();
                String _source_1 = inputParam.getSource();
                // The source name is looked up across the whole process; when no variable of that
                // name is found, a new variable with that name is created and used as the copy
                // source.
                final Variable sourceVariable = MoDFlowMapping.this.bpelUtils.findVariable(bpelProcess, _source_1);
                boolean _notEquals_1 = (!Objects.equal(sourceVariable, null));
                if (_notEquals_1) {
                  diAssignCopyFrom.setVariable(sourceVariable);
                } else {
                  String _source_2 = inputParam.getSource();
                  final Variable newVariable = MoDFlowMapping.this.bpelUtils.createVariable(_source_2);
                  diAssignCopyFrom.setVariable(newVariable);
                }
              } else {
                String _sourceExpression = inputParam.getSourceExpression();
                boolean _notEquals_2 = (!Objects.equal(_sourceExpression, null));
                if (_notEquals_2) {
                  String _sourceExpression_1 = inputParam.getSourceExpression();
                  final Expression sourceExpression = MoDFlowMapping.this.bpelUtils.createExpression(_sourceExpression_1);
                  diAssignCopyFrom.setExpression(sourceExpression);
                } else {
                  String _value = inputParam.getValue();
                  diAssignCopyFrom.setLiteral(_value);
                }
              }
              // Every input assign targets the invoke's input variable at the configured part,
              // narrowed by the optional query, so several associations can fill different parts
              // or different nodes of one part.
              Variable _inputVariable = invoke.getInputVariable();
              diAssignCopyTo.setVariable(_inputVariable);
              String _part = inputParam.getPart();
              Part _createFakeWSDLPart = MoDFlowMapping.this.wsdlUtils.createFakeWSDLPart(_part);
              diAssignCopyTo.setPart(_createFakeWSDLPart);
              String _query = inputParam.getQuery();
              boolean _notEquals_3 = (!Objects.equal(_query, null));
              if (_notEquals_3) {
                String _query_1 = inputParam.getQuery();
                final Query query = MoDFlowMapping.this.bpelUtils.createQuery(_query_1);
                diAssignCopyTo.setQuery(query);
              }
              diAssignCopy.setFrom(diAssignCopyFrom);
              diAssignCopy.setTo(diAssignCopyTo);
              EList<Copy> _copy = diAssign.getCopy();
              _copy.add(diAssignCopy);
              EList<Activity> _activities = sequence.getActivities();
              _activities.add(diAssign);
            }
          };
          // Assigns are appended in the order of the task's data input associations; at run time a
          // later copy to the same location overwrites an earlier one.
          IterableExtensions.<DataInputAssociation>forEach(_dataInputAssociations, _function_1);
          final boolean dynamic_1 = this.tfExtensionsUtils.isDynamicInvocation(serviceTask);
          if (dynamic_1) {
            final List<Assign> endpointCopyAssigns = this.createEndpointCopyBeforeInvoke(serviceTask, scope, endpointVariable);
            final Procedure1<Assign> _function_2 = new Procedure1<Assign>() {
              public void apply(final Assign it) {
                EList<Activity> _activities = sequence.getActivities();
                _activities.add(it);
              }
            };
            IterableExtensions.<Assign>forEach(endpointCopyAssigns, _function_2);
          }
          // The invoke is appended only after all request-side assigns, so its input message is
          // complete when it runs, and before the output assigns, which read its result.
          EList<Activity> _activities = sequence.getActivities();
          _activities.add(invoke);
          List<DataOutputAssociation> _dataOutputAssociations = serviceTask.getDataOutputAssociations();
          final Procedure1<DataOutputAssociation> _function_3 = new Procedure1<DataOutputAssociation>() {
            public void apply(final DataOutputAssociation it) {
              // Output assigns mirror the input ones: the source is the invoke's output variable
              // at the configured part and optional query, and the target is a process variable
              // named task id, separator, output parameter name. Example: task id "T1" and
              // parameter "result" give the name "T1" + separator + "result". Only the first
              // output parameter of each association is used.
              final TfExtensions tfExtensions = MoDFlowMapping.this.tfExtensionsUtils.getTfExtensions(it);
              OutputParameterConfiguration _outputParamConfig = tfExtensions.getOutputParamConfig();
              EList<OutputParameter> _outputParam = _outputParamConfig.getOutputParam();
              OutputParameter _get = _outputParam.get(0);
              final OutputParameter outputParam = _get;
              final Assign diAssign = MoDFlowMapping.this.bpelUtils.createAssign((it.getId() + CommonUtils.TF_SEPARATOR + "Assign"));
              final Copy diAssignCopy = MoDFlowMapping.this.bpelUtils.createCopy();
              final From diAssignCopyFrom = MoDFlowMapping.this.bpelUtils.createFrom();
              final To diAssignCopyTo = MoDFlowMapping.this.bpelUtils.createTo();
              Variable _outputVariable = invoke.getOutputVariable();
              diAssignCopyFrom.setVariable(_outputVariable);
              String _part = outputParam.getPart();
              Part _createFakeWSDLPart = MoDFlowMapping.this.wsdlUtils.createFakeWSDLPart(_part);
              diAssignCopyFrom.setPart(_createFakeWSDLPart);
              String _query = outputParam.getQuery();
              boolean _notEquals = (!Objects.equal(_query, null));
              if (_notEquals) {
                String _query_1 = outputParam.getQuery();
                final Query query = MoDFlowMapping.this.bpelUtils.createQuery(_query_1);
                diAssignCopyFrom.setQuery(query);
              }
              final org.eclipse.bpel.model.Process bpelProcess = MoDFlowMapping.this.getBpelProcess();
              String _id = serviceTask.getId();
              String _plus = (_id + CommonUtils.TF_SEPARATOR);
              String _name = outputParam.getName();
              String _plus_1 = (_plus + _name);
              // No variable is created on this side, so the target variable must already be
              // declared in the process under that name.
              final Variable targetVariable = MoDFlowMapping.this.bpelUtils.findVariable(bpelProcess, _plus_1);
              diAssignCopyTo.setVariable(targetVariable);
              diAssignCopy.setFrom(diAssignCopyFrom);
              diAssignCopy.setTo(diAssignCopyTo);
              EList<Copy> _copy = diAssign.getCopy();
              _copy.add(diAssignCopy);
              EList<Activity> _activities = sequence.getActivities();
              _activities.add(diAssign);
            }
          };
          IterableExtensions.<DataOutputAssociation>forEach(_dataOutputAssociations, _function_3);
          List<BoundaryEvent> _boundaryEventRefs = serviceTask.getBoundaryEventRefs();
          // Keeps only boundary events with at least one error event definition; other boundary
          // events attached to the task are not mapped here.
          final Function1<BoundaryEvent,Boolean> _function_4 = new Function1<BoundaryEvent,Boolean>() {
            public Boolean apply(final BoundaryEvent it) {
              List<EventDefinition> _eventDefinitions = it.getEventDefinitions();
              Iterable<ErrorEventDefinition> _filter = Iterables.<ErrorEventDefinition>filter(_eventDefinitions, ErrorEventDefinition.class);
              int _size = IterableExtensions.size(_filter);
              boolean _greaterThan = (_size > 0);
              return Boolean.valueOf(_greaterThan);
            }
          };
          final Iterable<BoundaryEvent> errorBoundaryEvents = IterableExtensions.<BoundaryEvent>filter(_boundaryEventRefs, _function_4);
          final Procedure1<BoundaryEvent> _function_5 = new Procedure1<BoundaryEvent>() {
            public void apply(final BoundaryEvent it) {
              List<EventDefinition> _eventDefinitions = it.getEventDefinitions();
              Iterable<ErrorEventDefinition> _filter = Iterables.<ErrorEventDefinition>filter(_eventDefinitions, ErrorEventDefinition.class);
              // For each error boundary event only its first error definition and its first
              // outgoing sequence flow are used; the flow's target must be a SubProcess, which
              // becomes the handler body through toBPELScope with false as second argument.
              final ErrorEventDefinition definition = IterableExtensions.<ErrorEventDefinition>head(_filter);
              List<SequenceFlow> _outgoing = it.getOutgoing();
              final SequenceFlow flow = IterableExtensions.<SequenceFlow>head(_outgoing);
              FlowNode _targetRef = flow.getTargetRef();
              final Scope faultActivity = MoDFlowMapping.this.toBPELScope(((SubProcess) _targetRef), false);
              org.eclipse.bpmn2.Error _errorRef = definition.getErrorRef();
              boolean _notEquals = (!Objects.equal(_errorRef, null));
              // An error with a reference becomes a named Catch: the fault name is the QName of
              // the interface namespace and the error name, the fault variable is named after the
              // error, and the fault message type is built from the namespace and local type that
              // CommonUtils derives from the type on the error's structure reference.
              if (_notEquals) {
                final Catch bpelCatch = MoDFlowMapping.this.bpelUtils.createCatch();
                final org.eclipse.bpmn2.Error error = definition.getErrorRef();
                String _namespace = MoDFlowMapping.this.tfExtensionsUtils.getNamespace(bpmnInterface);
                String _name = error.getName();
                final QName faultName = MoDFlowMapping.this.utils.createQName(_namespace, _name);
                bpelCatch.setFaultName(faultName);
                String _name_1 = error.getName();
                final Variable faultVariable = MoDFlowMapping.this.bpelUtils.createVariable(_name_1);
                bpelCatch.setFaultVariable(faultVariable);
                ItemDefinition _structureRef = error.getStructureRef();
                String _type = MoDFlowMapping.this.tfExtensionsUtils.getType(_structureRef);
                String _qNNamespace = MoDFlowMapping.this.utils.getQNNamespace(_type);
                ItemDefinition _structureRef_1 = error.getStructureRef();
                String _type_1 = MoDFlowMapping.this.tfExtensionsUtils.getType(_structureRef_1);
                String _qType = MoDFlowMapping.this.utils.getQNType(_type_1);
                org.eclipse.wst.wsdl.Message _createFakeWSDLMessage = MoDFlowMapping.this.wsdlUtils.createFakeWSDLMessage(_qNNamespace, _qType);
                bpelCatch.setFaultMessageType(_createFakeWSDLMessage);
                bpelCatch.setActivity(faultActivity);
                // All named catches for this task are added to the fault handler BPELUtils returns
                // for the invoke.
                FaultHandler _faultHandlerCached = MoDFlowMapping.this.bpelUtils.getFaultHandlerCached(invoke);
                EList<Catch> _catch = _faultHandlerCached.getCatch();
                _catch.add(bpelCatch);
              } else {
                // An error event without a reference becomes a CatchAll on the invoke's fault
                // handler, whose body is the converted subprocess as well.
                final CatchAll bpelCatchAll = MoDFlowMapping.this.bpelUtils.createCatchAll();
                bpelCatchAll.setActivity(faultActivity);
                FaultHandler _faultHandlerCached_1 = MoDFlowMapping.this.bpelUtils.getFaultHandlerCached(invoke);
                _faultHandlerCached_1.setCatchAll(bpelCatchAll);
              }
            }
          };
          IterableExtensions.<BoundaryEvent>forEach(errorBoundaryEvents, _function_5);
          // The sequence is attached only after all activities are added; the returned scope takes
          // the place of the plain invoke in the caller's BPEL tree.
          scope.setActivity(sequence);
          _xblockexpression_1 = scope;
        }
        _xifexpression = _xblockexpression_1;
      } else {
        Empty _bPELEmpty = this.bpmn2bpelUtils.toBPELEmpty(serviceTask);
        _xifexpression = _bPELEmpty;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * A subprocess without multi-instance loop characteristics is mapped by the superclass
   * unchanged. With them, it must carry TfExtensions with a sweep configuration, and the
   * superclass result must have the shape Scope, then ForEach, then Scope, since all three levels
   * are cast without checks. The inner scope is rebuilt so each ForEach branch repeatedly takes
   * the next tuple of the sweep and runs the original body once per tuple, until the shared
   * counter passes the tuple count.
   */
  public Activity transform(final SubProcess bpmnSubProcess) {
    Activity _xblockexpression = null;
    {
      // Logs the subprocess name and its loop characteristics at error level with a fixed prefix
      // on every call, whether or not the loop is present.
      String _name = bpmnSubProcess.getName();
      String _plus = ("Jordan : " + _name);
      String _plus_1 = (_plus + " : ");
      MultiInstanceLoopCharacteristics _multiInstanceLoopCharacteristics = this.bpmnUtils.getMultiInstanceLoopCharacteristics(bpmnSubProcess);
      String _plus_2 = (_plus_1 + _multiInstanceLoopCharacteristics);
      MoDFlowMapping.log.error(_plus_2);
      Activity _xifexpression = null;
      MultiInstanceLoopCharacteristics _multiInstanceLoopCharacteristics_1 = this.bpmnUtils.getMultiInstanceLoopCharacteristics(bpmnSubProcess);
      boolean _notEquals = (!Objects.equal(_multiInstanceLoopCharacteristics_1, null));
      if (_notEquals) {
        Scope _xifexpression_1 = null;
        final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(bpmnSubProcess);
        final SweepConfiguration sweepConfig = tfExtensions.getSweepConfig();
        EList<SweepParameter> _sweepParam = sweepConfig.getSweepParam();
        final List<SweepParameter> sweepParamList = _sweepParam;
        // Holds every combination of sweep values, one list per combination, in the order of the
        // configured parameters; its size N is the number of body runs the generated loop performs
        // overall, across all branches.
        final List<List<String>> sweepParameterList = this.getFullSweepParameterList(sweepParamList);
        Activity _transform = super.transform(bpmnSubProcess);
        final Scope loopScope = ((Scope) _transform);
        Activity _activity = loopScope.getActivity();
        final ForEach loopForeach = ((ForEach) _activity);
        Activity _activity_1 = loopForeach.getActivity();
        final Scope loopForeachActivity = ((Scope) _activity_1);
        // The original inner-scope activity is moved under an If on $execute = 'yes', so a branch
        // that finds no tuple left skips the body instead of running it with stale values.
        final If scopeActivityScopeIf = this.bpelUtils.createIf((loopForeachActivity.getName() + CommonUtils.TF_SEPARATOR + "If"));
        final Condition ifCondition = this.bpelUtils.createCondition();
        ifCondition.setBody("$execute = \'yes\'");
        scopeActivityScopeIf.setCondition(ifCondition);
        Activity _activity_2 = loopForeachActivity.getActivity();
        scopeActivityScopeIf.setActivity(_activity_2);
        // RepeatUntil checks its condition after each pass, so each branch runs at least once and
        // stops as soon as $globalCount exceeds N. Example: N = 3; after the third tuple is taken
        // the counter is 4, and every branch ends after its current pass. With N = 0 the counter
        // starts at 1, the first pass takes nothing and the loop ends.
        final RepeatUntil scopeActivityScopeIfRepeatUntil = this.bpelUtils.createRepeatUntil((loopForeachActivity.getName() + CommonUtils.TF_SEPARATOR + "RepeatUntil"));
        final Condition repeatCondition = this.bpelUtils.createCondition();
        scopeActivityScopeIfRepeatUntil.setCondition(repeatCondition);
        int _size = sweepParameterList.size();
        String _string = Integer.valueOf(_size).toString();
        String _plus_3 = ("$globalCount > " + _string);
        repeatCondition.setBody(_plus_3);
        final Sequence scopeActivityScopeIfRepeatUntilSequence = this.bpelUtils.createSequence((scopeActivityScopeIfRepeatUntil.getName() + CommonUtils.TF_SEPARATOR + "Sequence"));
        loopForeachActivity.setActivity(scopeActivityScopeIfRepeatUntil);
        scopeActivityScopeIfRepeatUntil.setActivity(scopeActivityScopeIfRepeatUntilSequence);
        // One typed variable per sweep parameter, named "sweep" + separator + parameter name, is
        // declared in the inner scope so each ForEach branch has its own copy;
        // createPrepareSweepVariablesScope finds them by this exact name, so they must be added
        // before it is called.
        for (final SweepParameter sp : sweepParamList) {
          String _plus_4 = ("sweep" + CommonUtils.TF_SEPARATOR);
          String _name_1 = sp.getName();
          String _plus_5 = (_plus_4 + _name_1);
          final Variable sweepVariable = this.bpelUtils.createTypeVariable(_plus_5, 
            this.utils.getQNNamespace(sp.getType()), this.utils.getQNType(sp.getType()));
          Variables _scopeVariablesCached = this.bpelUtils.getScopeVariablesCached(loopForeachActivity);
          EList<Variable> _children = _scopeVariablesCached.getChildren();
          _children.add(sweepVariable);
        }
        // The whole product is kept in one anyType variable on the outer loop scope, shared by all
        // branches together with the int counter globalCount; execute is declared in the inner
        // scope and so is local to each branch.
        final Variable sweepVariable = this.bpelUtils.createTypeVariable("sweep", CommonUtils.XML_SCHEMA_NAMESPACE, "anyType");
        Variables _scopeVariablesCached_1 = this.bpelUtils.getScopeVariablesCached(loopScope);
        EList<Variable> _children_1 = _scopeVariablesCached_1.getChildren();
        _children_1.add(sweepVariable);
        final Assign sweepInit = this.createSweepVariableInit(sweepVariable, sweepConfig, sweepParameterList);
        final Variable globalCountVariable = this.bpelUtils.createTypeVariable("globalCount", CommonUtils.XML_SCHEMA_NAMESPACE, "int");
        Variables _scopeVariablesCached_2 = this.bpelUtils.getScopeVariablesCached(loopScope);
        EList<Variable> _children_2 = _scopeVariablesCached_2.getChildren();
        _children_2.add(globalCountVariable);
        // The counter starts at 1 because it indexes tuples in an XPath query, whose positions are
        // 1-based.
        final Assign globalCountInit = this.createSimpleLiteralAssign("globalCountInit", "1", globalCountVariable);
        final Variable executeVariable = this.bpelUtils.createTypeVariable("execute", CommonUtils.XML_SCHEMA_NAMESPACE, "string");
        Variables _scopeVariablesCached_3 = this.bpelUtils.getScopeVariablesCached(loopForeachActivity);
        EList<Variable> _children_3 = _scopeVariablesCached_3.getChildren();
        _children_3.add(executeVariable);
        // Each pass resets execute to "no" before preparing, so the If only runs the body when the
        // prepare scope took a tuple in this same pass.
        final Assign executeInit = this.createSimpleLiteralAssign("executeInitNo", "no", executeVariable);
        final Scope prepareSweepVariablesScope = this.createPrepareSweepVariablesScope(
          (scopeActivityScopeIfRepeatUntilSequence.getName() + CommonUtils.TF_SEPARATOR + "PrepareSweepVariablesScope"), 
          sweepConfig, (sweepParameterList.size()), sweepVariable, globalCountVariable, executeVariable, loopForeachActivity);
        // Order inside each RepeatUntil pass: reset execute, take the next tuple if one is left,
        // then run the body if a tuple was taken.
        EList<Activity> _activities = scopeActivityScopeIfRepeatUntilSequence.getActivities();
        _activities.add(executeInit);
        EList<Activity> _activities_1 = scopeActivityScopeIfRepeatUntilSequence.getActivities();
        _activities_1.add(prepareSweepVariablesScope);
        EList<Activity> _activities_2 = scopeActivityScopeIfRepeatUntilSequence.getActivities();
        _activities_2.add(scopeActivityScopeIf);
        // The outer scope's activity, until now the ForEach, is replaced by a sequence that first
        // fills the sweep literal and sets the counter to 1 and only then runs the ForEach, which
        // is reused as the last step.
        final Sequence loopScopeSequence = this.bpelUtils.createSequence((loopScope.getName() + CommonUtils.TF_SEPARATOR + "Sequence"));
        loopScope.setActivity(loopScopeSequence);
        EList<Activity> _activities_3 = loopScopeSequence.getActivities();
        _activities_3.add(sweepInit);
        EList<Activity> _activities_4 = loopScopeSequence.getActivities();
        _activities_4.add(globalCountInit);
        EList<Activity> _activities_5 = loopScopeSequence.getActivities();
        _activities_5.add(loopForeach);
        _xifexpression_1 = loopScope;
        _xifexpression = _xifexpression_1;
      } else {
        Activity _transform_1 = super.transform(bpmnSubProcess);
        _xifexpression = _transform_1;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the single assign that copies the XML literal from createSweepLiteral into the sweep
   * variable; the literal holds every tuple, so this runs once before the loop starts.
   */
  public Assign createSweepVariableInit(final Variable sweepVariable, final SweepConfiguration sweepConfig, final List<List<String>> sweepParameterList) {
    Assign _xblockexpression = null;
    {
      final Assign sweepVariableInit = this.bpelUtils.createAssign("sweepInit");
      final Copy sweepVariableInitCopy = this.bpelUtils.createCopy();
      final From sweepVariableInitCopyFrom = this.bpelUtils.createFrom();
      final To sweepVariableInitCopyTo = this.bpelUtils.createTo();
      final String sweepLiteral = this.createSweepLiteral(sweepConfig, sweepParameterList);
      sweepVariableInitCopyFrom.setLiteral(sweepLiteral);
      sweepVariableInitCopyTo.setVariable(sweepVariable);
      sweepVariableInitCopy.setFrom(sweepVariableInitCopyFrom);
      sweepVariableInitCopy.setTo(sweepVariableInitCopyTo);
      EList<Copy> _copy = sweepVariableInit.getCopy();
      _copy.add(sweepVariableInitCopy);
      _xblockexpression = sweepVariableInit;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the scope each ForEach branch runs at the start of a pass. It is isolated, which in
   * BPEL makes concurrent instances use the shared sweep and counter variables serializably, so
   * two branches cannot take the same tuple. paramCount receives the tuple count N from
   * transform(SubProcess), not the number of parameters. When $globalCount <= N it copies tuple
   * number $globalCount into the branch's per-parameter variables, raises the counter and sets
   * execute to "yes"; otherwise it does nothing.
   */
  public Scope createPrepareSweepVariablesScope(final String name, final SweepConfiguration sweepConfig, final int paramCount, final Variable sweepVariable, final Variable globalCountVariable, final Variable executeVariable, final Scope loopForeachActivity) {
    Scope _xblockexpression = null;
    {
      EList<SweepParameter> _sweepParam = sweepConfig.getSweepParam();
      final List<SweepParameter> sweepParamList = _sweepParam;
      final Scope scopeActivityScope = this.bpelUtils.createScope(name);
      scopeActivityScope.setIsolated(true);
      final If scopeActivityIf = this.bpelUtils.createIf((name + CommonUtils.TF_SEPARATOR + "If"));
      final Condition scopeActivityIfCondition = this.bpelUtils.createCondition();
      String _string = Integer.valueOf(paramCount).toString();
      String _plus = ("$globalCount <= " + _string);
      scopeActivityIfCondition.setBody(_plus);
      scopeActivityIf.setCondition(scopeActivityIfCondition);
      scopeActivityScope.setActivity(scopeActivityIf);
      final Sequence ifActivitySequence = this.bpelUtils.createSequence((scopeActivityIf.getName() + CommonUtils.TF_SEPARATOR + "Sequence"));
      int count = 1;
      for (final SweepParameter sp : sweepParamList) {
        {
          final Assign assign = this.createSimpleVariableQueryAssign(
            (sp.getName() + CommonUtils.TF_SEPARATOR + "Assign"), 
            sweepVariable, 
            (("//tuple[$globalCount]/*[" + 
              Integer.valueOf(count)) + "]"), 
            this.bpelUtils.findVariable(loopForeachActivity, ("sweep" + CommonUtils.TF_SEPARATOR + sp.getName())));
          EList<Activity> _activities = ifActivitySequence.getActivities();
          _activities.add(assign);
          int _plus_1 = (count + 1);
          count = _plus_1;
        }
      }
      EList<Activity> _activities_1 = ifActivitySequence.getActivities();
      // The counter is raised before execute is set, inside the same isolated scope, so the next
      // branch to enter sees the following tuple index.
      final Assign incrementGlobalCount = this.createSimpleExpressionAssign("incrementGlobalCount", 
        (("$" + globalCountVariable.getName()) + "+1"), globalCountVariable);
      _activities_1.add(incrementGlobalCount);
      EList<Activity> _activities_2 = ifActivitySequence.getActivities();
      final Assign executeYes = this.createSimpleLiteralAssign("executeYes", "yes", executeVariable);
      _activities_2.add(executeYes);
      scopeActivityIf.setActivity(ifActivitySequence);
      _xblockexpression = scopeActivityScope;
    }
    return _xblockexpression;
  }
  
  /**
   * Serializes the tuples as a sweep element holding one tuple element per combination, each
   * containing one element per value named after the parameter at the same position, such as
   * <tuple><A>1</A><B>x</B></tuple>. Values are appended as given. An empty product gives a sweep
   * element with no tuples.
   */
  public String createSweepLiteral(final SweepConfiguration sweepConfig, final List<List<String>> sweepParameterList) {
    String _xblockexpression = null;
    {
      EList<SweepParameter> _sweepParam = sweepConfig.getSweepParam();
      final List<SweepParameter> sweepParamList = _sweepParam;
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<sweep>");
      _builder.newLine();
      {
        for(final List<String> value : sweepParameterList) {
          _builder.append("<tuple>");
          _builder.newLine();
          _builder.append("\t");
          {
            // count starts at -1 and is raised before use, so a tuple's first value takes the name
            // of parameter index 0; a tuple with more values than configured parameters would run
            // past the list, which the product from getFullSweepParameterList avoids by holding
            // one value per parameter.
            int count = -1;
            _builder.newLineIfNotEmpty();
            {
              for(final String paramValue : value) {
                _builder.append("\t");
                _builder.append("<");
                int _plus = (count + 1);
                count = _plus;
                SweepParameter _get = sweepParamList.get(count);
                String _name = _get.getName();
                _builder.append(_name, "\t");
                _builder.append(">");
                _builder.append(paramValue, "\t");
                _builder.append("</");
                SweepParameter _get_1 = sweepParamList.get(count);
                String _name_1 = _get_1.getName();
                _builder.append(_name_1, "\t");
                _builder.append(">\t\t\t");
                _builder.newLineIfNotEmpty();
              }
            }
          }
          _builder.append("</tuple>  \t\t");
          _builder.newLine();
        }
      }
      _builder.append("</sweep>");
      final String sweepLiteral = _builder.toString();
      _xblockexpression = sweepLiteral;
    }
    return _xblockexpression;
  }
  
  /**
   * Computes the Cartesian product of all parameters' values, keeping parameter order inside each
   * tuple and varying the last parameter fastest. Example: A = [1, 2] and B = [x, y, z] give
   * [1,x], [1,y], [1,z], [2,x], [2,y], [2,z]. An empty parameter list, or any parameter with no
   * values, yields an empty list.
   */
  public List<List<String>> getFullSweepParameterList(final List<SweepParameter> sweepParameterList) {
    List<List<String>> _xblockexpression = null;
    {
      List<List<String>> fullSweepParameterList = CollectionLiterals.<List<String>>newArrayList();
      int i = 1;
      for (final SweepParameter sp : sweepParameterList) {
        {
          boolean _equals = (i == 1);
          // The first parameter seeds one single-value tuple per value; every later parameter
          // replaces the list with a new one in which each old tuple is copied once per value of
          // that parameter, with that value appended.
          if (_equals) {
            List<String> _sweepValues = this.getSweepValues(sp);
            for (final String value : _sweepValues) {
              {
                List<String> _newArrayList = CollectionLiterals.<String>newArrayList();
                _newArrayList.add(value);
                fullSweepParameterList.add(_newArrayList);
              }
            }
          } else {
            final List<List<String>> newFullSweepParameterList = CollectionLiterals.<List<String>>newArrayList();
            final Procedure1<List<String>> _function = new Procedure1<List<String>>() {
              public void apply(final List<String> sweepParamValues) {
                // getSweepValues is called again for every existing tuple, so the value list is
                // rebuilt each time rather than reused.
                List<String> _sweepValues = MoDFlowMapping.this.getSweepValues(sp);
                for (final String value : _sweepValues) {
                  {
                    List<String> _newArrayList = CollectionLiterals.<String>newArrayList();
                    final List<String> sweepParamValue = _newArrayList;
                    final Procedure1<String> _function = new Procedure1<String>() {
                      public void apply(final String value) {
                        sweepParamValue.add(value);
                      }
                    };
                    IterableExtensions.<String>forEach(sweepParamValues, _function);
                    sweepParamValue.add(value);
                    newFullSweepParameterList.add(sweepParamValue);
                  }
                }
              }
            };
            IterableExtensions.<List<String>>forEach(fullSweepParameterList, _function);
            fullSweepParameterList = newFullSweepParameterList;
          }
          int _plus = (i + 1);
          i = _plus;
        }
      }
      _xblockexpression = fullSweepParameterList;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the values of one sweep parameter as strings, either from an explicit separated list
   * or from a numeric range; an explicit values string takes precedence over start, end and
   * increment.
   */
  public List<String> getSweepValues(final SweepParameter sp) {
    List<String> _xblockexpression = null;
    {
      List<String> _xifexpression = null;
      String _values = sp.getValues();
      boolean _notEquals = (!Objects.equal(_values, null));
      if (_notEquals) {
        List<String> _xblockexpression_1 = null;
        {
          String _values_1 = sp.getValues();
          String _valueSeparator = sp.getValueSeparator();
          List<String> _newArrayList = CollectionLiterals.<String>newArrayList();
          final List<String> sweepValues = _newArrayList;
          // StringTokenizer treats every character of the separator as a delimiter and skips empty
          // tokens. Example: values "1;2;;3" with separator ";" give 1, 2, 3.
          StringTokenizer _stringTokenizer = new StringTokenizer(_values_1, _valueSeparator);
          final StringTokenizer st = _stringTokenizer;
          boolean _hasMoreTokens = st.hasMoreTokens();
          boolean _while = _hasMoreTokens;
          while (_while) {
            {
              String _nextToken = st.nextToken();
              sweepValues.add(_nextToken);
            }
            boolean _hasMoreTokens_1 = st.hasMoreTokens();
            _while = _hasMoreTokens_1;
          }
          _xblockexpression_1 = sweepValues;
        }
        _xifexpression = _xblockexpression_1;
      } else {
        List<String> _xblockexpression_2 = null;
        {
          List<String> _newArrayList = CollectionLiterals.<String>newArrayList();
          final List<String> sweepValues = _newArrayList;
          String _type = sp.getType();
          // Without explicit values the type must be non-null, since equals is called on it;
          // "float" selects a double range, any other type an int range, so start, end and
          // increment must then parse as int.
          boolean _equals = _type.equals("float");
          if (_equals) {
            String _startValue = sp.getStartValue();
            double _parseDouble = Double.parseDouble(_startValue);
            double _doubleValue = _parseDouble;
            String _endValue = sp.getEndValue();
            double _parseDouble_1 = Double.parseDouble(_endValue);
            double _doubleValue_1 = _parseDouble_1;
            String _incrementValue = sp.getIncrementValue();
            double _parseDouble_2 = Double.parseDouble(_incrementValue);
            double _doubleValue_2 = _parseDouble_2;
            boolean _and = false;
            // A range is produced only when start <= end and increment > 0; otherwise the list
            // stays empty, which also empties the whole product in getFullSweepParameterList.
            boolean _lessEqualsThan = (_doubleValue <= _doubleValue_1);
            if (!_lessEqualsThan) {
              _and = false;
            } else {
              double _doubleValue_3 = Integer.valueOf(0).doubleValue();
              boolean _greaterThan = (_doubleValue_2 > _doubleValue_3);
              _and = (_lessEqualsThan && _greaterThan);
            }
            if (_and) {
              double currentValue = _doubleValue;
              boolean _lessEqualsThan_1 = (currentValue <= _doubleValue_1);
              boolean _while = _lessEqualsThan_1;
              while (_while) {
                {
                  // Each value is narrowed to float before formatting, so the text follows Java's
                  // float rendering. Example: start 0.5, end 1.5, increment 0.5 give "0.5", "1.0",
                  // "1.5".
                  float _floatValue = Double.valueOf(currentValue).floatValue();
                  String _valueOf = String.valueOf(_floatValue);
                  sweepValues.add(_valueOf);
                  double _plus = (currentValue + _doubleValue_2);
                  currentValue = _plus;
                }
                boolean _lessEqualsThan_2 = (currentValue <= _doubleValue_1);
                _while = _lessEqualsThan_2;
              }
            }
          } else {
            String _startValue_1 = sp.getStartValue();
            int _parseInt = Integer.parseInt(_startValue_1);
            int _intValue = _parseInt;
            String _endValue_1 = sp.getEndValue();
            int _parseInt_1 = Integer.parseInt(_endValue_1);
            int _intValue_1 = _parseInt_1;
            String _incrementValue_1 = sp.getIncrementValue();
            int _parseInt_2 = Integer.parseInt(_incrementValue_1);
            int _intValue_2 = _parseInt_2;
            boolean _and_1 = false;
            boolean _lessEqualsThan_2 = (_intValue <= _intValue_1);
            if (!_lessEqualsThan_2) {
              _and_1 = false;
            } else {
              boolean _greaterThan_1 = (_intValue_2 > 0);
              _and_1 = (_lessEqualsThan_2 && _greaterThan_1);
            }
            if (_and_1) {
              int currentValue = _intValue;
              boolean _lessEqualsThan_3 = (currentValue <= _intValue_1);
              boolean _while = _lessEqualsThan_3;
              // Both ends are inclusive, and the last value may fall short of end. Example: start
              // 1, end 10, increment 3 give 1, 4, 7, 10; with end 9 they give 1, 4, 7.
              while (_while) {
                {
                  String _valueOf = String.valueOf(currentValue);
                  sweepValues.add(_valueOf);
                  int _plus = (currentValue + _intValue_2);
                  currentValue = _plus;
                }
                boolean _lessEqualsThan_4 = (currentValue <= _intValue_1);
                _while = _lessEqualsThan_4;
              }
            }
          }
          _xblockexpression_2 = sweepValues;
        }
        _xifexpression = _xblockexpression_2;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds an assign with one copy of a literal into the whole target variable, with no part or
   * query; the task name becomes the assign's name.
   */
  public Assign createSimpleLiteralAssign(final String taskName, final String literal, final Variable targetVariable) {
    Assign _xblockexpression = null;
    {
      final Assign dataObjectAssign = this.bpelUtils.createAssign(taskName);
      final Copy dataObjectCopy = this.bpelUtils.createCopy();
      final From dataObjectCopyFrom = this.bpelUtils.createFrom();
      final To dataObjectCopyTo = this.bpelUtils.createTo();
      dataObjectCopyFrom.setLiteral(literal);
      dataObjectCopyTo.setVariable(targetVariable);
      dataObjectCopy.setFrom(dataObjectCopyFrom);
      dataObjectCopy.setTo(dataObjectCopyTo);
      EList<Copy> _copy = dataObjectAssign.getCopy();
      _copy.add(dataObjectCopy);
      _xblockexpression = dataObjectAssign;
    }
    return _xblockexpression;
  }
  
  /**
   * Like createSimpleLiteralAssign, but the source is an expression with the given body, evaluated
   * at run time. Example: "$globalCount+1" raises the counter by one.
   */
  public Assign createSimpleExpressionAssign(final String taskName, final String sourceExpression, final Variable targetVariable) {
    Assign _xblockexpression = null;
    {
      final Assign dataObjectAssign = this.bpelUtils.createAssign(taskName);
      final Copy dataObjectCopy = this.bpelUtils.createCopy();
      final From dataObjectCopyFrom = this.bpelUtils.createFrom();
      final To dataObjectCopyTo = this.bpelUtils.createTo();
      Expression dataObjectCopyFromExpression = this.bpelUtils.createExpression();
      dataObjectCopyFromExpression.setBody(sourceExpression);
      dataObjectCopyFrom.setExpression(dataObjectCopyFromExpression);
      dataObjectCopyTo.setVariable(targetVariable);
      dataObjectCopy.setFrom(dataObjectCopyFrom);
      dataObjectCopy.setTo(dataObjectCopyTo);
      EList<Copy> _copy = dataObjectAssign.getCopy();
      _copy.add(dataObjectCopy);
      _xblockexpression = dataObjectAssign;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds an assign copying the node the query selects from the source variable into the whole
   * target variable; the sweep loop uses it to pull one tuple element into a parameter variable.
   */
  public Assign createSimpleVariableQueryAssign(final String taskName, final Variable sourceVariable, final String query, final Variable targetVariable) {
    Assign _xblockexpression = null;
    {
      final Assign dataObjectAssign = this.bpelUtils.createAssign(taskName);
      final Copy dataObjectCopy = this.bpelUtils.createCopy();
      final From dataObjectCopyFrom = this.bpelUtils.createFrom();
      final To dataObjectCopyTo = this.bpelUtils.createTo();
      dataObjectCopyFrom.setVariable(sourceVariable);
      Query dataObjectCopyFromExpression = this.bpelUtils.createQuery(query);
      dataObjectCopyFrom.setQuery(dataObjectCopyFromExpression);
      dataObjectCopyTo.setVariable(targetVariable);
      dataObjectCopy.setFrom(dataObjectCopyFrom);
      dataObjectCopy.setTo(dataObjectCopyTo);
      EList<Copy> _copy = dataObjectAssign.getCopy();
      _copy.add(dataObjectCopy);
      _xblockexpression = dataObjectAssign;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the endpoint reference literal for a dynamically invoked task and returns it as a
   * one-element list of assigns targeting endpointVariable. The WSDL location on the task is
   * resolved against the workflow base directory from the properties, the WSDL set there is
   * loaded, and the definition declaring the configured service supplies the target namespace;
   * address, service, port, action and reference parameters come from the task's extensions.
   */
  public List<Assign> createEndpointInitialization(final ServiceTask serviceTask, final Scope scope, final Variable endpointVariable) {
    List<Assign> _xblockexpression = null;
    {
      final Assign serviceTaksEndpointAssign = this.bpelUtils.createAssign((serviceTask.getId() + CommonUtils.TF_SEPARATOR + "endpointInitialization"));
      final Copy serviceTaksEndpointAssignCopy = this.bpelUtils.createCopy();
      final From serviceTaksEndpointAssignCopyFrom = this.bpelUtils.createFrom();
      final To serviceTaksEndpointAssignCopyTo = this.bpelUtils.createTo();
      String _wsdlLocation = this.tfExtensionsUtils.getWsdlLocation(serviceTask);
      Properties _properties = this.getProperties();
      String _workflowBaseDir = this.utils.getWorkflowBaseDir(_properties);
      String _canonicalFileStringURI = this.wsdlUtils.getCanonicalFileStringURI(_wsdlLocation, _workflowBaseDir);
      Properties _properties_1 = this.getProperties();
      String _workflowBaseDir_1 = this.utils.getWorkflowBaseDir(_properties_1);
      // The base directory is read again for the load; both reads use the same properties.
      HashMap<String, Definition> _loadWSDLSCached = this.wsdlUtils.loadWSDLSCached(_canonicalFileStringURI, _workflowBaseDir_1);
      String _service = this.tfExtensionsUtils.getService(serviceTask);
      String _wSDLLocationForServiceName = this.wsdlUtils.getWSDLLocationForServiceName(_loadWSDLSCached, _service);
      // The configured service must be declared in one of the loaded definitions, since the
      // definition found for it is dereferenced without a check.
      Definition _get = _loadWSDLSCached.get(_wSDLLocationForServiceName);
      final Definition serviceDefinition = _get;
      final String address = this.tfExtensionsUtils.getEndpoint(serviceTask);
      String _targetNamespace = serviceDefinition.getTargetNamespace();
      String _service_1 = this.tfExtensionsUtils.getService(serviceTask);
      String _servicePort = this.tfExtensionsUtils.getServicePort(serviceTask);
      String _action = this.tfExtensionsUtils.getAction(serviceTask);
      List<DynamicInvocationReferenceParameter> _dynamicInvocationReferenceParameter = this.tfExtensionsUtils.getDynamicInvocationReferenceParameter(serviceTask);
      String _createEndpoint = this.bpelUtils.createEndpoint(address, _targetNamespace, _service_1, _servicePort, _action, _dynamicInvocationReferenceParameter);
      serviceTaksEndpointAssignCopyFrom.setLiteral(_createEndpoint);
      serviceTaksEndpointAssignCopyTo.setVariable(endpointVariable);
      serviceTaksEndpointAssignCopy.setFrom(serviceTaksEndpointAssignCopyFrom);
      serviceTaksEndpointAssignCopy.setTo(serviceTaksEndpointAssignCopyTo);
      EList<Copy> _copy = serviceTaksEndpointAssign.getCopy();
      _copy.add(serviceTaksEndpointAssignCopy);
      List<Assign> _newArrayList = CollectionLiterals.<Assign>newArrayList();
      final List<Assign> retList = _newArrayList;
      retList.add(serviceTaksEndpointAssign);
      _xblockexpression = retList;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a one-element list with an assign that copies the endpoint variable into the partner
   * link named after the task's BPMN interface, so the invoke that follows uses the endpoint set
   * earlier. A partner link of that name must already exist in the process.
   */
  public List<Assign> createEndpointCopyBeforeInvoke(final ServiceTask serviceTask, final Scope scope, final Variable endpointVariable) {
    List<Assign> _xblockexpression = null;
    {
      final Assign serviceTaksEndpointAssign = this.bpelUtils.createAssign((serviceTask.getId() + CommonUtils.TF_SEPARATOR + "EndpointAssign"));
      final Copy serviceTaksEndpointAssignCopy = this.bpelUtils.createCopy();
      final From serviceTaksEndpointAssignCopyFrom = this.bpelUtils.createFrom();
      final To serviceTaksEndpointAssignCopyTo = this.bpelUtils.createTo();
      serviceTaksEndpointAssignCopyFrom.setVariable(endpointVariable);
      final org.eclipse.bpel.model.Process bpelProcess = this.getBpelProcess();
      final Interface bpmnInterface = this.bpmnUtils.getInterface(serviceTask);
      PartnerLink _partnerLink = this.bpelUtils.getPartnerLink(bpelProcess, bpmnInterface.getName());
      serviceTaksEndpointAssignCopyTo.setPartnerLink(_partnerLink);
      serviceTaksEndpointAssignCopy.setFrom(serviceTaksEndpointAssignCopyFrom);
      serviceTaksEndpointAssignCopy.setTo(serviceTaksEndpointAssignCopyTo);
      EList<Copy> _copy = serviceTaksEndpointAssign.getCopy();
      _copy.add(serviceTaksEndpointAssignCopy);
      List<Assign> _newArrayList = CollectionLiterals.<Assign>newArrayList();
      final List<Assign> retList = _newArrayList;
      retList.add(serviceTaksEndpointAssign);
      _xblockexpression = retList;
    }
    return _xblockexpression;
  }
  
  /**
   * Only when the superclass maps the start event to a Receive is it wrapped: a scope whose
   * sequence first receives into a message variable local to that scope, then copies parts of it
   * to process variables, one assign per data output association. Any other superclass result is
   * returned unchanged.
   */
  public Activity transform(final StartEvent startEvent) {
    Activity _xblockexpression = null;
    {
      Activity _transform = super.transform(startEvent);
      final Activity sp = _transform;
      Activity _xifexpression = null;
      if ((sp instanceof Receive)) {
        Scope _xblockexpression_1 = null;
        {
          final Scope scope = this.bpelUtils.createScope((startEvent.getName() + CommonUtils.TF_SEPARATOR + "ReceiveScope"));
          final Sequence sequence = this.bpelUtils.createSequence((startEvent.getName() + CommonUtils.TF_SEPARATOR + "ReceiveScopeSequence"));
          final Receive receive = ((Receive) sp);
          // The start event must have a message event definition here, since its message reference
          // is read without a check.
          MessageEventDefinition _messageEventDefinition = this.getMessageEventDefinition(startEvent);
          Message _messageRef = _messageEventDefinition.getMessageRef();
          final Variable receiveVariable = this.createLocalBPELVariableCached(scope, _messageRef);
          receive.setVariable(receiveVariable);
          EList<Activity> _activities = sequence.getActivities();
          _activities.add(receive);
          List<DataOutputAssociation> _dataOutputAssociation = startEvent.getDataOutputAssociation();
          final Procedure1<DataOutputAssociation> _function = new Procedure1<DataOutputAssociation>() {
            public void apply(final DataOutputAssociation it) {
              // Same output rules as for service tasks, reading from the receive variable instead
              // of the invoke output: first output parameter only, and the target variable, named
              // start event id, separator, parameter name, must already be declared in the
              // process.
              final TfExtensions tfExtensions = MoDFlowMapping.this.tfExtensionsUtils.getTfExtensions(it);
              OutputParameterConfiguration _outputParamConfig = tfExtensions.getOutputParamConfig();
              EList<OutputParameter> _outputParam = _outputParamConfig.getOutputParam();
              OutputParameter _get = _outputParam.get(0);
              final OutputParameter outputParam = _get;
              final Assign diAssign = MoDFlowMapping.this.bpelUtils.createAssign((it.getId() + CommonUtils.TF_SEPARATOR + "Assign"));
              final Copy diAssignCopy = MoDFlowMapping.this.bpelUtils.createCopy();
              final From diAssignCopyFrom = MoDFlowMapping.this.bpelUtils.createFrom();
              final To diAssignCopyTo = MoDFlowMapping.this.bpelUtils.createTo();
              Variable _variable = receive.getVariable();
              diAssignCopyFrom.setVariable(_variable);
              String _part = outputParam.getPart();
              Part _createFakeWSDLPart = MoDFlowMapping.this.wsdlUtils.createFakeWSDLPart(_part);
              diAssignCopyFrom.setPart(_createFakeWSDLPart);
              String _query = outputParam.getQuery();
              boolean _notEquals = (!Objects.equal(_query, null));
              if (_notEquals) {
                String _query_1 = outputParam.getQuery();
                final Query query = MoDFlowMapping.this.bpelUtils.createQuery(_query_1);
                diAssignCopyFrom.setQuery(query);
              }
              final org.eclipse.bpel.model.Process bpelProcess = MoDFlowMapping.this.getBpelProcess();
              String _id = startEvent.getId();
              String _plus = (_id + CommonUtils.TF_SEPARATOR);
              String _name = outputParam.getName();
              String _plus_1 = (_plus + _name);
              final Variable targetVariable = MoDFlowMapping.this.bpelUtils.findVariable(bpelProcess, _plus_1);
              diAssignCopyTo.setVariable(targetVariable);
              diAssignCopy.setFrom(diAssignCopyFrom);
              diAssignCopy.setTo(diAssignCopyTo);
              EList<Copy> _copy = diAssign.getCopy();
              _copy.add(diAssignCopy);
              EList<Activity> _activities = sequence.getActivities();
              _activities.add(diAssign);
            }
          };
          IterableExtensions.<DataOutputAssociation>forEach(_dataOutputAssociation, _function);
          scope.setActivity(sequence);
          _xblockexpression_1 = scope;
        }
        _xifexpression = _xblockexpression_1;
      } else {
        _xifexpression = sp;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * End events without a message event definition are left to the superclass. With one, the event
   * becomes a scope whose sequence fills a local reply variable, through an optional literal
   * skeleton and one assign per data input association, and ends with the reply, so the message is
   * complete when it is sent.
   */
  public Activity transform(final EndEvent endEvent) {
    Activity _xblockexpression = null;
    {
      List<EventDefinition> _eventDefinitions = endEvent.getEventDefinitions();
      Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
      final MessageEventDefinition msgEventDefinition = IterableExtensions.<MessageEventDefinition>head(_filter);
      Activity _xifexpression = null;
      boolean _equals = Objects.equal(msgEventDefinition, null);
      if (_equals) {
        Activity _transform = super.transform(endEvent);
        _xifexpression = _transform;
      } else {
        Scope _xblockexpression_1 = null;
        {
          final Scope scope = this.bpelUtils.createScope((endEvent.getName() + CommonUtils.TF_SEPARATOR + "ReplyScope"));
          final Sequence sequence = this.bpelUtils.createSequence((endEvent.getName() + CommonUtils.TF_SEPARATOR + "ReplyScopeSequence"));
          final Reply reply = this.toBPELReply(endEvent);
          Message _messageRef = msgEventDefinition.getMessageRef();
          final Variable replyVariable = this.createLocalBPELVariableCached(scope, _messageRef);
          reply.setVariable(replyVariable);
          boolean _and = false;
          // As for service task requests, the skeleton assign is added only when both a message
          // literal and a part are configured, and it precedes the input assigns that may write
          // into that part.
          final String message = this.tfExtensionsUtils.getMessage(endEvent);
          boolean _notEquals = (!Objects.equal(message, null));
          if (!_notEquals) {
            _and = false;
          } else {
            final String messagePart = this.tfExtensionsUtils.getMessagePart(endEvent);
            boolean _notEquals_1 = (!Objects.equal(messagePart, null));
            _and = (_notEquals && _notEquals_1);
          }
          if (_and) {
            final Assign initRequest = this.bpelUtils.createAssign((endEvent.getName() + CommonUtils.TF_SEPARATOR + "initRequest"));
            final Copy initRequestCopy = this.bpelUtils.createCopy();
            final From initRequestCopyFrom = this.bpelUtils.createFrom();
            final To initRequestCopyTo = this.bpelUtils.createTo();
            String _message_1 = this.tfExtensionsUtils.getMessage(endEvent);
            initRequestCopyFrom.setLiteral(_message_1);
            Variable _variable = reply.getVariable();
            initRequestCopyTo.setVariable(_variable);
            String _messagePart = this.tfExtensionsUtils.getMessagePart(endEvent);
            Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(_messagePart);
            initRequestCopyTo.setPart(_createFakeWSDLPart);
            initRequestCopy.setFrom(initRequestCopyFrom);
            initRequestCopy.setTo(initRequestCopyTo);
            EList<Copy> _copy = initRequest.getCopy();
            _copy.add(initRequestCopy);
            EList<Activity> _activities = sequence.getActivities();
            _activities.add(initRequest);
          }
          List<DataInputAssociation> _dataInputAssociation = endEvent.getDataInputAssociation();
          final Procedure1<DataInputAssociation> _function = new Procedure1<DataInputAssociation>() {
            public void apply(final DataInputAssociation it) {
              // Input assigns follow the service-task rules and precedence but target the reply
              // variable; when a named source variable is not found in the process, the lookup
              // result is set as the source, with no new variable created.
              final TfExtensions tfExtensions = MoDFlowMapping.this.tfExtensionsUtils.getTfExtensions(it);
              InputParameterConfiguration _inputParamConfig = tfExtensions.getInputParamConfig();
              EList<InputParameter> _inputParam = _inputParamConfig.getInputParam();
              InputParameter _get = _inputParam.get(0);
              final InputParameter inputParam = _get;
              final Assign diAssign = MoDFlowMapping.this.bpelUtils.createAssign((it.getId() + CommonUtils.TF_SEPARATOR + "Assign"));
              final Copy diAssignCopy = MoDFlowMapping.this.bpelUtils.createCopy();
              final From diAssignCopyFrom = MoDFlowMapping.this.bpelUtils.createFrom();
              final To diAssignCopyTo = MoDFlowMapping.this.bpelUtils.createTo();
              boolean _and = false;
              boolean _isSetOverrideTarget = inputParam.isSetOverrideTarget();
              if (!_isSetOverrideTarget) {
                _and = false;
              } else {
                boolean _isOverrideTarget = inputParam.isOverrideTarget();
                _and = (_isSetOverrideTarget && _isOverrideTarget);
              }
              if (_and) {
                diAssignCopy.setKeepSrcElementName(true);
              }
              String _source = inputParam.getSource();
              boolean _notEquals = (!Objects.equal(_source, null));
              if (_notEquals) {
                final org.eclipse.bpel.model.Process bpelProcess = MoDFlowMapping.this.getBpelProcess();
                String _source_1 = inputParam.getSource();
                final Variable sourceVariable = MoDFlowMapping.this.bpelUtils.findVariable(bpelProcess, _source_1);
                diAssignCopyFrom.setVariable(sourceVariable);
              } else {
                String _sourceExpression = inputParam.getSourceExpression();
                boolean _notEquals_1 = (!Objects.equal(_sourceExpression, null));
                if (_notEquals_1) {
                  String _sourceExpression_1 = inputParam.getSourceExpression();
                  final Expression sourceExpression = MoDFlowMapping.this.bpelUtils.createExpression(_sourceExpression_1);
                  diAssignCopyFrom.setExpression(sourceExpression);
                } else {
                  String _value = inputParam.getValue();
                  diAssignCopyFrom.setLiteral(_value);
                }
              }
              Variable _variable = reply.getVariable();
              diAssignCopyTo.setVariable(_variable);
              String _part = inputParam.getPart();
              Part _createFakeWSDLPart = MoDFlowMapping.this.wsdlUtils.createFakeWSDLPart(_part);
              diAssignCopyTo.setPart(_createFakeWSDLPart);
              String _query = inputParam.getQuery();
              boolean _notEquals_2 = (!Objects.equal(_query, null));
              if (_notEquals_2) {
                String _query_1 = inputParam.getQuery();
                final Query query = MoDFlowMapping.this.bpelUtils.createQuery(_query_1);
                diAssignCopyTo.setQuery(query);
              }
              diAssignCopy.setFrom(diAssignCopyFrom);
              diAssignCopy.setTo(diAssignCopyTo);
              EList<Copy> _copy = diAssign.getCopy();
              _copy.add(diAssignCopy);
              EList<Activity> _activities = sequence.getActivities();
              _activities.add(diAssign);
            }
          };
          IterableExtensions.<DataInputAssociation>forEach(_dataInputAssociation, _function);
          EList<Activity> _activities = sequence.getActivities();
          // The reply is appended last, after every assign has written its message.
          _activities.add(reply);
          scope.setActivity(sequence);
          _xblockexpression_1 = scope;
        }
        _xifexpression = _xblockexpression_1;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Mirrors the EndEvent overload for intermediate throw events: without a message definition the
   * superclass maps the event, otherwise a reply scope is built the same way, using the
   * toBPELReply overload for this event type.
   */
  public Activity transform(final IntermediateThrowEvent intermediateThrowEvent) {
    Activity _xblockexpression = null;
    {
      List<EventDefinition> _eventDefinitions = intermediateThrowEvent.getEventDefinitions();
      Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
      final MessageEventDefinition msgEventDefinition = IterableExtensions.<MessageEventDefinition>head(_filter);
      Activity _xifexpression = null;
      boolean _equals = Objects.equal(msgEventDefinition, null);
      if (_equals) {
        Activity _transform = super.transform(intermediateThrowEvent);
        _xifexpression = _transform;
      } else {
        Scope _xblockexpression_1 = null;
        {
          final Scope scope = this.bpelUtils.createScope((intermediateThrowEvent.getName() + CommonUtils.TF_SEPARATOR + "ReplyScope"));
          final Sequence sequence = this.bpelUtils.createSequence((intermediateThrowEvent.getName() + CommonUtils.TF_SEPARATOR + "ReplyScopeSequence"));
          final Reply reply = this.toBPELReply(intermediateThrowEvent);
          Message _messageRef = msgEventDefinition.getMessageRef();
          final Variable replyVariable = this.createLocalBPELVariableCached(scope, _messageRef);
          reply.setVariable(replyVariable);
          boolean _and = false;
          final String message = this.tfExtensionsUtils.getMessage(intermediateThrowEvent);
          boolean _notEquals = (!Objects.equal(message, null));
          if (!_notEquals) {
            _and = false;
          } else {
            final String messagePart = this.tfExtensionsUtils.getMessagePart(intermediateThrowEvent);
            boolean _notEquals_1 = (!Objects.equal(messagePart, null));
            _and = (_notEquals && _notEquals_1);
          }
          if (_and) {
            final Assign initRequest = this.bpelUtils.createAssign((intermediateThrowEvent.getName() + CommonUtils.TF_SEPARATOR + "initRequest"));
            final Copy initRequestCopy = this.bpelUtils.createCopy();
            final From initRequestCopyFrom = this.bpelUtils.createFrom();
            final To initRequestCopyTo = this.bpelUtils.createTo();
            String _message_1 = this.tfExtensionsUtils.getMessage(intermediateThrowEvent);
            initRequestCopyFrom.setLiteral(_message_1);
            Variable _variable = reply.getVariable();
            initRequestCopyTo.setVariable(_variable);
            String _messagePart = this.tfExtensionsUtils.getMessagePart(intermediateThrowEvent);
            Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(_messagePart);
            initRequestCopyTo.setPart(_createFakeWSDLPart);
            initRequestCopy.setFrom(initRequestCopyFrom);
            initRequestCopy.setTo(initRequestCopyTo);
            EList<Copy> _copy = initRequest.getCopy();
            _copy.add(initRequestCopy);
            EList<Activity> _activities = sequence.getActivities();
            _activities.add(initRequest);
          }
          List<DataInputAssociation> _dataInputAssociation = intermediateThrowEvent.getDataInputAssociation();
          final Procedure1<DataInputAssociation> _function = new Procedure1<DataInputAssociation>() {
            public void apply(final DataInputAssociation it) {
              final TfExtensions tfExtensions = MoDFlowMapping.this.tfExtensionsUtils.getTfExtensions(it);
              InputParameterConfiguration _inputParamConfig = tfExtensions.getInputParamConfig();
              EList<InputParameter> _inputParam = _inputParamConfig.getInputParam();
              InputParameter _get = _inputParam.get(0);
              final InputParameter inputParam = _get;
              final Assign diAssign = MoDFlowMapping.this.bpelUtils.createAssign((it.getId() + CommonUtils.TF_SEPARATOR + "Assign"));
              final Copy diAssignCopy = MoDFlowMapping.this.bpelUtils.createCopy();
              final From diAssignCopyFrom = MoDFlowMapping.this.bpelUtils.createFrom();
              final To diAssignCopyTo = MoDFlowMapping.this.bpelUtils.createTo();
              boolean _and = false;
              boolean _isSetOverrideTarget = inputParam.isSetOverrideTarget();
              if (!_isSetOverrideTarget) {
                _and = false;
              } else {
                boolean _isOverrideTarget = inputParam.isOverrideTarget();
                _and = (_isSetOverrideTarget && _isOverrideTarget);
              }
              if (_and) {
                diAssignCopy.setKeepSrcElementName(true);
              }
              String _source = inputParam.getSource();
              boolean _notEquals = (!Objects.equal(_source, null));
              if (_notEquals) {
                final org.eclipse.bpel.model.Process bpelProcess = MoDFlowMapping.this.getBpelProcess();
                String _source_1 = inputParam.getSource();
                final Variable sourceVariable = MoDFlowMapping.this.bpelUtils.findVariable(bpelProcess, _source_1);
                diAssignCopyFrom.setVariable(sourceVariable);
              } else {
                String _sourceExpression = inputParam.getSourceExpression();
                boolean _notEquals_1 = (!Objects.equal(_sourceExpression, null));
                if (_notEquals_1) {
                  String _sourceExpression_1 = inputParam.getSourceExpression();
                  final Expression sourceExpression = MoDFlowMapping.this.bpelUtils.createExpression(_sourceExpression_1);
                  diAssignCopyFrom.setExpression(sourceExpression);
                } else {
                  String _value = inputParam.getValue();
                  diAssignCopyFrom.setLiteral(_value);
                }
              }
              Variable _variable = reply.getVariable();
              diAssignCopyTo.setVariable(_variable);
              String _part = inputParam.getPart();
              Part _createFakeWSDLPart = MoDFlowMapping.this.wsdlUtils.createFakeWSDLPart(_part);
              diAssignCopyTo.setPart(_createFakeWSDLPart);
              String _query = inputParam.getQuery();
              boolean _notEquals_2 = (!Objects.equal(_query, null));
              if (_notEquals_2) {
                String _query_1 = inputParam.getQuery();
                final Query query = MoDFlowMapping.this.bpelUtils.createQuery(_query_1);
                diAssignCopyTo.setQuery(query);
              }
              diAssignCopy.setFrom(diAssignCopyFrom);
              diAssignCopy.setTo(diAssignCopyTo);
              EList<Copy> _copy = diAssign.getCopy();
              _copy.add(diAssignCopy);
              EList<Activity> _activities = sequence.getActivities();
              _activities.add(diAssign);
            }
          };
          IterableExtensions.<DataInputAssociation>forEach(_dataInputAssociation, _function);
          EList<Activity> _activities = sequence.getActivities();
          _activities.add(reply);
          scope.setActivity(sequence);
          _xblockexpression_1 = scope;
        }
        _xifexpression = _xblockexpression_1;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * *
   * Converts a BPMN 2.0 EndEvent to a BPEL reply
   */
  public Reply toBPELReply(final EndEvent event) {
    Reply _xblockexpression = null;
    {
      // The reply starts empty; fillReply completes it from the event and its first message event
      // definition.
      final Reply reply = this.bpelUtils.createReply();
      List<EventDefinition> _eventDefinitions = event.getEventDefinitions();
      Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
      // head gives null when the event has no message event definition, and fillReply then
      // receives null; transform(EndEvent) only calls this after checking that one exists.
      final MessageEventDefinition definition = IterableExtensions.<MessageEventDefinition>head(_filter);
      this.fillReply(reply, event, definition);
      _xblockexpression = reply;
    }
    return _xblockexpression;
  }
}
