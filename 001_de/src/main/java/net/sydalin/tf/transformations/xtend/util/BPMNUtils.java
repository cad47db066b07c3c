/*
 * Builds, looks up and rewires Eclipse BPMN2 model elements for a model transformation. Element
 * creation comes in three tiers: plain factory wrappers, overloads that take a name and derive the
 * id as the name plus "Id", and *Cached variants. A *Cached variant keeps one instance per
 * argument list in a HashMap owned by this object and runs its init step only when that instance
 * is first created. The data-wiring methods read input and output parameters from the TfExtensions
 * of an event or activity, create DataInput and DataOutput elements with their associations, and
 * link them to DataObjects and DataObjectReferences drawn from the caches. Those DataObjects go
 * into the process passed to setBpmnProcess and their ItemDefinitions into the definitions passed
 * to setBpmnDefinitions, so both setters must run before any data wiring. The query methods filter
 * direct flow elements, root elements or the whole containment tree by type, and return the first
 * match or null.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InputParameterConfiguration;
import net.sydalin.tf.extensions.OutputParameter;
import net.sydalin.tf.extensions.OutputParameterConfiguration;
import net.sydalin.tf.extensions.TfExtensions;

import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.BoundaryEvent;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.CatchEvent;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.Conversation;
import org.eclipse.bpmn2.ConversationNode;
import org.eclipse.bpmn2.CorrelationKey;
import org.eclipse.bpmn2.CorrelationProperty;
import org.eclipse.bpmn2.CorrelationPropertyRetrievalExpression;
import org.eclipse.bpmn2.DataInput;
import org.eclipse.bpmn2.DataInputAssociation;
import org.eclipse.bpmn2.DataObject;
import org.eclipse.bpmn2.DataObjectReference;
import org.eclipse.bpmn2.DataOutput;
import org.eclipse.bpmn2.DataOutputAssociation;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.ErrorEventDefinition;
import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.EventDefinition;
import org.eclipse.bpmn2.Expression;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowElementsContainer;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.FormalExpression;
import org.eclipse.bpmn2.Import;
import org.eclipse.bpmn2.InputOutputSpecification;
import org.eclipse.bpmn2.InputSet;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.IntermediateCatchEvent;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.ItemAwareElement;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.ItemKind;
import org.eclipse.bpmn2.LoopCharacteristics;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.MessageEventDefinition;
import org.eclipse.bpmn2.MultiInstanceLoopCharacteristics;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.OutputSet;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.PartnerRole;
import org.eclipse.bpmn2.Property;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.bpmn2.Task;
import org.eclipse.bpmn2.TerminateEventDefinition;
import org.eclipse.bpmn2.ThrowEvent;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Every cache field below belongs to one instance of this class. Two injected instances therefore
 * never share elements, while repeated calls on the same instance return the same element for the
 * same arguments.
 */
public class BPMNUtils {
  /**
   * Supplies the namespace-filtered type strings used to build ItemDefinition ids, and the UUIDs
   * used as sequence flow ids.
   */
  @Inject
  private CommonUtils utils;
  
  /**
   * Reads and creates the TfExtensions that carry parameter and data type configuration on BPMN
   * elements. It also supplies cloneObject, getType and getActivityType.
   */
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  /**
   * Destination for every DataObject and DataObjectReference created through the caches. It is
   * read only inside the init methods, so it must be set before the first data object is
   * requested.
   */
  private org.eclipse.bpmn2.Process bpmnProcess;
  
  /**
   * Destination for the ItemDefinitions that initDataObjectCached creates. Message, error and item
   * definition creation take their Definitions as an argument instead of using this field.
   */
  private Definitions bpmnDefinitions;
  
  /**
   * Affects only elements created after the call. A DataObject or reference already in the cache
   * for the same key stays in the process it was first added to, and later calls return that
   * earlier instance.
   */
  public void setBpmnProcess(final org.eclipse.bpmn2.Process bpmnProcess) {
    this.bpmnProcess = bpmnProcess;
  }
  
  public void setBpmnDefinitions(final Definitions bpmnDefinitions) {
    this.bpmnDefinitions = bpmnDefinitions;
  }
  
  /**
   * Gives a throw event one DataInput and one DataInputAssociation per configured input parameter,
   * then attaches a new InputSet. The method does nothing unless the event has TfExtensions with
   * an input parameter configuration.
   */
  public void createDataInputElements(final ThrowEvent throwEvent) {
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(throwEvent);
    // The nested check guards the getInputParamConfig call: it runs only when tfExtensions is
    // non-null, so an event without extensions is skipped rather than failing.
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      InputParameterConfiguration _inputParamConfig = tfExtensions.getInputParamConfig();
      boolean _notEquals_1 = (!Objects.equal(_inputParamConfig, null));
      _and = (_notEquals && _notEquals_1);
    }
    if (_and) {
      // The set's name is the event name followed by "InputSet", and setNameAndId appends "Id" for
      // its id. For an event named Send this gives the name SendInputSet and the id
      // SendInputSetId.
      String _name = throwEvent.getName();
      String _plus = (_name + "InputSet");
      final InputSet inputSet = this.createInputSet(_plus);
      InputParameterConfiguration _inputParamConfig_1 = tfExtensions.getInputParamConfig();
      EList<InputParameter> _inputParam = _inputParamConfig_1.getInputParam();
      final Procedure1<InputParameter> _function = new Procedure1<InputParameter>() {
        public void apply(final InputParameter it) {
          // The DataInput name joins event name, TF_SEPARATOR, parameter name, TF_SEPARATOR and
          // "DataInput". createDataInput(String) then adds "Id" for the id. For event Send and
          // parameter order this gives Send+SEP+order+SEP+DataInput, where SEP is
          // CommonUtils.TF_SEPARATOR.
          String _name = throwEvent.getName();
          String _plus = (_name + CommonUtils.TF_SEPARATOR);
          String _name_1 = it.getName();
          String _plus_1 = (_plus + _name_1);
          String _plus_2 = (_plus_1 + CommonUtils.TF_SEPARATOR);
          final String dataInputId = (_plus_2 + "DataInput");
          final DataInput dataInput = BPMNUtils.this.createDataInput(dataInputId);
          boolean _isCollection = it.isCollection();
          // The parameter's collection flag is copied onto the DataInput itself. The data object
          // side carries the same flag only through its ItemDefinition.
          dataInput.setIsCollection(_isCollection);
          List<DataInput> _dataInputs = throwEvent.getDataInputs();
          _dataInputs.add(dataInput);
          final DataInputAssociation dataInputAssociation = Bpmn2Factory.eINSTANCE.createDataInputAssociation();
          // The association id has no separator before its suffix: event name, SEP, parameter
          // name, then "DataInputAssociationId".
          String _name_2 = throwEvent.getName();
          String _plus_3 = (_name_2 + CommonUtils.TF_SEPARATOR);
          String _name_3 = it.getName();
          String _plus_4 = (_plus_3 + _name_3);
          String _plus_5 = (_plus_4 + "DataInputAssociationId");
          dataInputAssociation.setId(_plus_5);
          String _source = it.getSource();
          // A parameter with an explicit source reads from the data object named exactly by that
          // source string. This lets an input pick up a value written under another element's
          // name.
          boolean _notEquals = (!Objects.equal(_source, null));
          if (_notEquals) {
            List<ItemAwareElement> _sourceRef = dataInputAssociation.getSourceRef();
            String _source_1 = it.getSource();
            String _type = it.getType();
            boolean _isCollection_1 = it.isCollection();
            final DataObjectReference dataObjectReference = BPMNUtils.this.getDataObjectReference(_source_1, _type, _isCollection_1);
            _sourceRef.add(dataObjectReference);
          } else {
            List<ItemAwareElement> _sourceRef_1 = dataInputAssociation.getSourceRef();
            // With no source, the data object name is built from the event id, not its name: id,
            // SEP, parameter name. Outputs use the same pattern, so an output of another element
            // writes to a data object with a matching name.
            String _id = throwEvent.getId();
            String _plus_6 = (_id + CommonUtils.TF_SEPARATOR);
            String _name_4 = it.getName();
            String _plus_7 = (_plus_6 + _name_4);
            String _type_1 = it.getType();
            boolean _isCollection_2 = it.isCollection();
            // Type and collection flag are part of the cache key downstream. The same name
            // requested with a different type or flag therefore yields a separate DataObject with
            // the same name.
            final DataObjectReference dataObjectReference_1 = BPMNUtils.this.getDataObjectReference(_plus_7, _type_1, _isCollection_2);
            _sourceRef_1.add(dataObjectReference_1);
          }
          dataInputAssociation.setTargetRef(dataInput);
          // Each association receives its own TfExtensions holding a parameter obtained through
          // cloneObject, not the event's own parameter object. The parameter configuration of the
          // event's TfExtensions is left as it was.
          final TfExtensions tfExtensions = BPMNUtils.this.tfExtensionsUtils.createTfExtensionsCached(dataInputAssociation);
          final InputParameterConfiguration inputParamConfig = BPMNUtils.this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensions);
          EList<InputParameter> _inputParam = inputParamConfig.getInputParam();
          InputParameter _cloneObject = BPMNUtils.this.tfExtensionsUtils.<InputParameter>cloneObject(it);
          _inputParam.add(_cloneObject);
          List<DataInputAssociation> _dataInputAssociation = throwEvent.getDataInputAssociation();
          _dataInputAssociation.add(dataInputAssociation);
        }
      };
      // Parameters are processed in list order, so the event's dataInputs and
      // dataInputAssociations lists follow the order of the configuration.
      IterableExtensions.<InputParameter>forEach(_inputParam, _function);
      // The input set is attached only after every parameter has been wired. An empty parameter
      // list still attaches an empty set.
      throwEvent.setInputSet(inputSet);
    }
  }
  
  /**
   * Mirror of createDataInputElements for catch events. Each configured output parameter becomes a
   * DataOutput whose association writes into a data object. Nothing happens without an output
   * parameter configuration.
   */
  public void createDataOutputElements(final CatchEvent catchEvent) {
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(catchEvent);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      OutputParameterConfiguration _outputParamConfig = tfExtensions.getOutputParamConfig();
      boolean _notEquals_1 = (!Objects.equal(_outputParamConfig, null));
      _and = (_notEquals && _notEquals_1);
    }
    if (_and) {
      String _name = catchEvent.getName();
      // The output set is named after the event with "OutputSet" appended, and its id adds "Id".
      String _plus = (_name + "OutputSet");
      final OutputSet outputSet = this.createOutputSet(_plus);
      OutputParameterConfiguration _outputParamConfig_1 = tfExtensions.getOutputParamConfig();
      EList<OutputParameter> _outputParam = _outputParamConfig_1.getOutputParam();
      final Procedure1<OutputParameter> _function = new Procedure1<OutputParameter>() {
        public void apply(final OutputParameter it) {
          String _name = catchEvent.getName();
          String _plus = (_name + CommonUtils.TF_SEPARATOR);
          String _name_1 = it.getName();
          String _plus_1 = (_plus + _name_1);
          String _plus_2 = (_plus_1 + CommonUtils.TF_SEPARATOR);
          // The DataOutput name is event name, SEP, parameter name, SEP, "DataOutput";
          // createDataOutput(String) derives the id by appending "Id".
          final String dataOutputId = (_plus_2 + "DataOutput");
          final DataOutput dataOutput = BPMNUtils.this.createDataOutput(dataOutputId);
          boolean _isCollection = it.isCollection();
          dataOutput.setIsCollection(_isCollection);
          List<DataOutput> _dataOutputs = catchEvent.getDataOutputs();
          _dataOutputs.add(dataOutput);
          final DataOutputAssociation dataOutputAssociation = Bpmn2Factory.eINSTANCE.createDataOutputAssociation();
          String _name_2 = catchEvent.getName();
          String _plus_3 = (_name_2 + CommonUtils.TF_SEPARATOR);
          String _name_3 = it.getName();
          String _plus_4 = (_plus_3 + _name_3);
          String _plus_5 = (_plus_4 + "DataOutputAssociationId");
          dataOutputAssociation.setId(_plus_5);
          // The direction is reversed from the input case: the DataOutput is the association's
          // source and the data object reference is its target.
          List<ItemAwareElement> _sourceRef = dataOutputAssociation.getSourceRef();
          _sourceRef.add(dataOutput);
          // The target is always the data object named by the catch event id, SEP and parameter
          // name. Unlike inputs, no source override is consulted. For event id E1 and parameter
          // order the name is E1+SEP+order.
          String _id = catchEvent.getId();
          String _plus_6 = (_id + CommonUtils.TF_SEPARATOR);
          String _name_4 = it.getName();
          String _plus_7 = (_plus_6 + _name_4);
          String _type = it.getType();
          boolean _isCollection_1 = it.isCollection();
          final DataObjectReference dataObjectReference = BPMNUtils.this.getDataObjectReference(_plus_7, _type, _isCollection_1);
          dataOutputAssociation.setTargetRef(dataObjectReference);
          // The association gets its own TfExtensions with a parameter obtained through
          // cloneObject, as on the input side.
          final TfExtensions tfExtensions = BPMNUtils.this.tfExtensionsUtils.createTfExtensionsCached(dataOutputAssociation);
          final OutputParameterConfiguration outputParamConfig = BPMNUtils.this.tfExtensionsUtils.createOutputParameterConfigurationCached(tfExtensions);
          EList<OutputParameter> _outputParam = outputParamConfig.getOutputParam();
          OutputParameter _cloneObject = BPMNUtils.this.tfExtensionsUtils.<OutputParameter>cloneObject(it);
          _outputParam.add(_cloneObject);
          List<DataOutputAssociation> _dataOutputAssociation = catchEvent.getDataOutputAssociation();
          _dataOutputAssociation.add(dataOutputAssociation);
        }
      };
      IterableExtensions.<OutputParameter>forEach(_outputParam, _function);
      catchEvent.setOutputSet(outputSet);
    }
  }
  
  /**
   * Builds a full InputOutputSpecification for an activity from its TfExtensions. Input parameters
   * become DataInputs listed in one InputSet, and output parameters become DataOutputs listed in
   * one OutputSet. The method runs when at least one of the two configurations exists.
   */
  public void createDataInputOutputElements(final Activity bpmnElement) {
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(bpmnElement);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    boolean _and = false;
    if (!_notEquals) {
      _and = false;
    } else {
      // Either configuration is enough to proceed. A missing one simply leaves its set empty later
      // on.
      boolean _or = false;
      InputParameterConfiguration _inputParamConfig = tfExtensions.getInputParamConfig();
      boolean _notEquals_1 = (!Objects.equal(_inputParamConfig, null));
      if (_notEquals_1) {
        _or = true;
      } else {
        OutputParameterConfiguration _outputParamConfig = tfExtensions.getOutputParamConfig();
        boolean _notEquals_2 = (!Objects.equal(_outputParamConfig, null));
        _or = (_notEquals_1 || _notEquals_2);
      }
      _and = (_notEquals && _or);
    }
    if (_and) {
      // The specification id is the activity name, SEP, and "IOSpecificationId". For activity
      // Check this gives Check+SEP+IOSpecificationId.
      final InputOutputSpecification ioSpecification = Bpmn2Factory.eINSTANCE.createInputOutputSpecification();
      String _name = bpmnElement.getName();
      String _plus = (_name + CommonUtils.TF_SEPARATOR);
      String _plus_1 = (_plus + "IOSpecificationId");
      ioSpecification.setId(_plus_1);
      // The sets are created up front so that the parameter loops below can add their data
      // elements to them.
      final InputSet inputSet = Bpmn2Factory.eINSTANCE.createInputSet();
      String _name_1 = bpmnElement.getName();
      String _plus_2 = (_name_1 + "InputSet");
      this.setNameAndId(inputSet, _plus_2);
      final OutputSet outputSet = Bpmn2Factory.eINSTANCE.createOutputSet();
      String _name_2 = bpmnElement.getName();
      String _plus_3 = (_name_2 + "OutputSet");
      this.setNameAndId(outputSet, _plus_3);
      boolean _notEquals_3 = (!Objects.equal(tfExtensions, null));
      boolean _and_1 = false;
      if (!_notEquals_3) {
        _and_1 = false;
      } else {
        InputParameterConfiguration _inputParamConfig_1 = tfExtensions.getInputParamConfig();
        boolean _notEquals_4 = (!Objects.equal(_inputParamConfig_1, null));
        _and_1 = (_notEquals_3 && _notEquals_4);
      }
      // Input wiring runs only with an input configuration; output wiring below checks its own
      // configuration independently.
      if (_and_1) {
        InputParameterConfiguration _inputParamConfig_2 = tfExtensions.getInputParamConfig();
        EList<InputParameter> _inputParam = _inputParamConfig_2.getInputParam();
        final Procedure1<InputParameter> _function = new Procedure1<InputParameter>() {
          public void apply(final InputParameter it) {
            // Input names here have no separator before the suffix: activity name, SEP, parameter
            // name, "DataInput". For Check and order this gives Check+SEP+orderDataInput, with id
            // Check+SEP+orderDataInputId.
            final DataInput dataInput = Bpmn2Factory.eINSTANCE.createDataInput();
            String _name = bpmnElement.getName();
            String _plus = (_name + CommonUtils.TF_SEPARATOR);
            String _name_1 = it.getName();
            String _plus_1 = (_plus + _name_1);
            String _plus_2 = (_plus_1 + "DataInput");
            BPMNUtils.this.setNameAndId(dataInput, _plus_2);
            boolean _isCollection = it.isCollection();
            dataInput.setIsCollection(_isCollection);
            // Each DataInput is registered twice: as owned by the specification and as referenced
            // by the input set.
            List<DataInput> _dataInputs = ioSpecification.getDataInputs();
            _dataInputs.add(dataInput);
            List<DataInput> _dataInputRefs = inputSet.getDataInputRefs();
            _dataInputRefs.add(dataInput);
            final DataInputAssociation dataInputAssociation = Bpmn2Factory.eINSTANCE.createDataInputAssociation();
            String _name_2 = bpmnElement.getName();
            String _plus_3 = (_name_2 + CommonUtils.TF_SEPARATOR);
            String _name_3 = it.getName();
            String _plus_4 = (_plus_3 + _name_3);
            String _plus_5 = (_plus_4 + "DataInputAssociationId");
            dataInputAssociation.setId(_plus_5);
            // Same source rule as for throw events. An explicit source names the data object
            // directly; otherwise the name is built from the activity id, SEP and parameter name.
            String _source = it.getSource();
            boolean _notEquals = (!Objects.equal(_source, null));
            if (_notEquals) {
              List<ItemAwareElement> _sourceRef = dataInputAssociation.getSourceRef();
              String _source_1 = it.getSource();
              String _type = it.getType();
              boolean _isCollection_1 = it.isCollection();
              final DataObjectReference dataObjectReference = BPMNUtils.this.getDataObjectReference(_source_1, _type, _isCollection_1);
              _sourceRef.add(dataObjectReference);
            } else {
              List<ItemAwareElement> _sourceRef_1 = dataInputAssociation.getSourceRef();
              String _id = bpmnElement.getId();
              String _plus_6 = (_id + CommonUtils.TF_SEPARATOR);
              String _name_4 = it.getName();
              String _plus_7 = (_plus_6 + _name_4);
              String _type_1 = it.getType();
              boolean _isCollection_2 = it.isCollection();
              final DataObjectReference dataObjectReference_1 = BPMNUtils.this.getDataObjectReference(_plus_7, _type_1, _isCollection_2);
              _sourceRef_1.add(dataObjectReference_1);
            }
            dataInputAssociation.setTargetRef(dataInput);
            final TfExtensions tfExtensions = BPMNUtils.this.tfExtensionsUtils.createTfExtensionsCached(dataInputAssociation);
            final InputParameterConfiguration inputParamConfig = BPMNUtils.this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensions);
            EList<InputParameter> _inputParam = inputParamConfig.getInputParam();
            InputParameter _cloneObject = BPMNUtils.this.tfExtensionsUtils.<InputParameter>cloneObject(it);
            _inputParam.add(_cloneObject);
            // The association is attached to the activity itself, not to the specification.
            List<DataInputAssociation> _dataInputAssociations = bpmnElement.getDataInputAssociations();
            _dataInputAssociations.add(dataInputAssociation);
          }
        };
        IterableExtensions.<InputParameter>forEach(_inputParam, _function);
      }
      boolean _notEquals_5 = (!Objects.equal(tfExtensions, null));
      boolean _and_2 = false;
      if (!_notEquals_5) {
        _and_2 = false;
      } else {
        OutputParameterConfiguration _outputParamConfig_1 = tfExtensions.getOutputParamConfig();
        boolean _notEquals_6 = (!Objects.equal(_outputParamConfig_1, null));
        _and_2 = (_notEquals_5 && _notEquals_6);
      }
      // Output wiring mirrors the input loop, writing from each DataOutput into the data object
      // named by activity id, SEP and parameter name.
      if (_and_2) {
        OutputParameterConfiguration _outputParamConfig_2 = tfExtensions.getOutputParamConfig();
        EList<OutputParameter> _outputParam = _outputParamConfig_2.getOutputParam();
        final Procedure1<OutputParameter> _function_1 = new Procedure1<OutputParameter>() {
          public void apply(final OutputParameter it) {
            final DataOutput dataOutput = Bpmn2Factory.eINSTANCE.createDataOutput();
            // Output names keep the separator before the suffix: activity name, SEP, parameter
            // name, SEP, "DataOutput". For Check and result this gives
            // Check+SEP+result+SEP+DataOutput plus "Id" for the id.
            String _name = bpmnElement.getName();
            String _plus = (_name + CommonUtils.TF_SEPARATOR);
            String _name_1 = it.getName();
            String _plus_1 = (_plus + _name_1);
            String _plus_2 = (_plus_1 + CommonUtils.TF_SEPARATOR);
            String _plus_3 = (_plus_2 + "DataOutput");
            BPMNUtils.this.setNameAndId(dataOutput, _plus_3);
            boolean _isCollection = it.isCollection();
            dataOutput.setIsCollection(_isCollection);
            List<DataOutput> _dataOutputs = ioSpecification.getDataOutputs();
            _dataOutputs.add(dataOutput);
            List<DataOutput> _dataOutputRefs = outputSet.getDataOutputRefs();
            _dataOutputRefs.add(dataOutput);
            final DataOutputAssociation dataOutputAssociation = Bpmn2Factory.eINSTANCE.createDataOutputAssociation();
            String _name_2 = bpmnElement.getName();
            String _plus_4 = (_name_2 + CommonUtils.TF_SEPARATOR);
            String _name_3 = it.getName();
            String _plus_5 = (_plus_4 + _name_3);
            String _plus_6 = (_plus_5 + "DataOutputAssociationId");
            dataOutputAssociation.setId(_plus_6);
            List<ItemAwareElement> _sourceRef = dataOutputAssociation.getSourceRef();
            _sourceRef.add(dataOutput);
            String _id = bpmnElement.getId();
            String _plus_7 = (_id + CommonUtils.TF_SEPARATOR);
            String _name_4 = it.getName();
            String _plus_8 = (_plus_7 + _name_4);
            String _type = it.getType();
            boolean _isCollection_1 = it.isCollection();
            final DataObjectReference dataObjectReference = BPMNUtils.this.getDataObjectReference(_plus_8, _type, _isCollection_1);
            dataOutputAssociation.setTargetRef(dataObjectReference);
            final TfExtensions tfExtensions = BPMNUtils.this.tfExtensionsUtils.createTfExtensionsCached(dataOutputAssociation);
            final OutputParameterConfiguration outputParamConfig = BPMNUtils.this.tfExtensionsUtils.createOutputParameterConfigurationCached(tfExtensions);
            EList<OutputParameter> _outputParam = outputParamConfig.getOutputParam();
            OutputParameter _cloneObject = BPMNUtils.this.tfExtensionsUtils.<OutputParameter>cloneObject(it);
            _outputParam.add(_cloneObject);
            List<DataOutputAssociation> _dataOutputAssociations = bpmnElement.getDataOutputAssociations();
            _dataOutputAssociations.add(dataOutputAssociation);
          }
        };
        IterableExtensions.<OutputParameter>forEach(_outputParam, _function_1);
      }
      // Both sets are added unconditionally. An activity with only output parameters still gets an
      // empty InputSet, and the reverse also holds.
      List<InputSet> _inputSets = ioSpecification.getInputSets();
      _inputSets.add(inputSet);
      List<OutputSet> _outputSets = ioSpecification.getOutputSets();
      _outputSets.add(outputSet);
      // The specification is attached last, after all DataInputs and DataOutputs are in place.
      bpmnElement.setIoSpecification(ioSpecification);
    }
  }
  
  /**
   * Returns the one Message for this combination of definitions, id, name and type. The first call
   * creates it, registers it as a root element of the definitions and links its ItemDefinition;
   * later calls with equal arguments return it unchanged.
   */
  public Message createMessageCached(final Definitions definitions, final String id, final String name, final String type) {
    // The key list compares element by element with equals. The same Definitions object with equal
    // strings therefore hits the cache, while a different Definitions object creates another
    // Message.
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(definitions, id, name, type);
    // The lock covers only the lookup and the insert. A hit returns at once, so initialisation
    // never runs a second time for the same key.
    synchronized (this.messageCache) {
      if (this.messageCache.containsKey(cacheKey)) {
        return this.messageCache.get(cacheKey);
      }
      Message _createMessage = Bpmn2Factory.eINSTANCE.createMessage();
      this.messageCache.put(cacheKey, _createMessage);
    }
    // Initialisation runs outside the lock, right after the empty Message was inserted. Only the
    // call that inserted it reaches this line.
    final Message result = this.messageCache.get(cacheKey);
    this.initMessageCached(result, definitions, id, name, type);
    return result;
  }
  
  /**
   * One Message per key list (definitions, id, name, type).
   */
  private final HashMap<ArrayList<? extends Object>, Message> messageCache = CollectionLiterals.<ArrayList<? extends Object>, Message>newHashMap();
  
  /**
   * Fills a new Message and adds it to the root elements of the given definitions. Because only a
   * cache miss calls this, a Message is never added twice.
   */
  private void initMessageCached(final Message message, final Definitions definitions, final String id, final String name, final String type) {
    message.setId(id);
    message.setName(name);
    // The ItemDefinition id is the filtered type string, SEP, and "ItemDefinition". A Message and
    // an Error of the same type in the same definitions therefore share one ItemDefinition through
    // its cache.
    String _filteredNamespaceTypeString = this.utils.toFilteredNamespaceTypeString(type);
    String _plus = (_filteredNamespaceTypeString + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "ItemDefinition");
    // Messages always use the non-collection ItemDefinition for their type.
    final ItemDefinition itemDefinition = this.createItemDefinitionCached(definitions, _plus_1, type, false);
    message.setItemRef(itemDefinition);
    List<RootElement> _rootElements = definitions.getRootElements();
    _rootElements.add(message);
  }
  
  /**
   * Same cache pattern as createMessageCached, keyed by definitions, id, name and type. The new
   * Error is created through createError() and then initialised once.
   */
  public org.eclipse.bpmn2.Error createErrorCached(final Definitions definitions, final String id, final String name, final String type) {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(definitions, id, name, type);
    synchronized (this.errorCache) {
      if (this.errorCache.containsKey(cacheKey)) {
        return this.errorCache.get(cacheKey);
      }
      org.eclipse.bpmn2.Error _createError = this.createError();
      this.errorCache.put(cacheKey, _createError);
    }
    final org.eclipse.bpmn2.Error result = this.errorCache.get(cacheKey);
    this.initErrorCached(result, definitions, id, name, type);
    return result;
  }
  
  /**
   * One Error per key list (definitions, id, name, type).
   */
  private final HashMap<ArrayList<? extends Object>, org.eclipse.bpmn2.Error> errorCache = CollectionLiterals.<ArrayList<? extends Object>, org.eclipse.bpmn2.Error>newHashMap();
  
  /**
   * Error is the Message pattern applied to the error's structure reference: it shares the
   * ItemDefinition naming and registers the Error as a root element.
   */
  private void initErrorCached(final org.eclipse.bpmn2.Error error, final Definitions definitions, final String id, final String name, final String type) {
    error.setId(id);
    error.setName(name);
    String _filteredNamespaceTypeString = this.utils.toFilteredNamespaceTypeString(type);
    String _plus = (_filteredNamespaceTypeString + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "ItemDefinition");
    final ItemDefinition itemDefinition = this.createItemDefinitionCached(definitions, _plus_1, type, false);
    error.setStructureRef(itemDefinition);
    List<RootElement> _rootElements = definitions.getRootElements();
    _rootElements.add(error);
  }
  
  /**
   * Returns one ItemDefinition per definitions, id, type and collection flag. The first call sets
   * it up with TfExtensions data type configuration and adds it to the definitions' root elements.
   */
  public ItemDefinition createItemDefinitionCached(final Definitions definitions, final String id, final String type, final boolean collection) {
    // The flag is boxed so the key list holds a Boolean. true and false then give different keys
    // even when id and type match, so the same id can end up on two ItemDefinitions.
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(definitions, id, type, Boolean.valueOf(collection));
    synchronized (this.itemDefinitionCache) {
      if (this.itemDefinitionCache.containsKey(cacheKey)) {
        return this.itemDefinitionCache.get(cacheKey);
      }
      ItemDefinition _createItemDefinition = Bpmn2Factory.eINSTANCE.createItemDefinition();
      this.itemDefinitionCache.put(cacheKey, _createItemDefinition);
    }
    final ItemDefinition result = this.itemDefinitionCache.get(cacheKey);
    this.initItemDefinitionCached(result, definitions, id, type, collection);
    return result;
  }
  
  /**
   * One ItemDefinition per key list (definitions, id, type, collection).
   */
  private final HashMap<ArrayList<? extends Object>, ItemDefinition> itemDefinitionCache = CollectionLiterals.<ArrayList<? extends Object>, ItemDefinition>newHashMap();
  
  /**
   * Every ItemDefinition made here is of kind INFORMATION. The raw type string is stored in
   * TfExtensions rather than in a BPMN structure reference.
   */
  private void initItemDefinitionCached(final ItemDefinition itemDefinition, final Definitions definitions, final String id, final String type, final boolean collection) {
    itemDefinition.setId(id);
    itemDefinition.setIsCollection(collection);
    itemDefinition.setItemKind(ItemKind.INFORMATION);
    // The TfExtensions are created through the cached helper, so the data type configuration ends
    // up on the extensions belonging to this ItemDefinition.
    final TfExtensions tfExtensions = this.tfExtensionsUtils.createTfExtensionsCached(itemDefinition);
    this.tfExtensionsUtils.createDataTypeConfiguration(tfExtensions, type, collection);
    List<RootElement> _rootElements = definitions.getRootElements();
    _rootElements.add(itemDefinition);
  }
  
  /**
   * Adds one WSDL Import to the definitions for each map entry. The map key is the location and
   * the WSDL's target namespace is the import namespace.
   */
  public void addWSDLImports(final Definitions definitions, final Map<String, Definition> wsdls) {
    Set<String> _keySet = wsdls.keySet();
    // The key set is copied into an array before iterating, so the loop works on a snapshot of the
    // keys taken at this point.
    Object[] _array = _keySet.toArray();
    final Procedure1<Object> _function = new Procedure1<Object>() {
      public void apply(final Object it) {
        final String wsdlLocation = ((String) it);
        final Definition wsdlDefinition = wsdls.get(wsdlLocation);
        // Each map value must be non-null, since its target namespace is read directly.
        final String targetNamespace = wsdlDefinition.getTargetNamespace();
        // Going through the cache means that calling addWSDLImports again with the same map and
        // definitions adds no duplicate imports.
        BPMNUtils.this.createWSDLImportCached(definitions, targetNamespace, wsdlLocation);
      }
    };
    IterableExtensions.forEach(((Iterable<Object>)Conversions.doWrapArray(_array)), _function);
  }
  
  /**
   * Creates a WSDL Import once per definitions, namespace and location and appends it to the
   * definitions' imports. Repeated calls return the same Import without appending again.
   */
  public Import createWSDLImportCached(final Definitions definitions, final String namespace, final String location) {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(definitions, namespace, location);
    synchronized (this.wsdlImportCache) {
      if (this.wsdlImportCache.containsKey(cacheKey)) {
        return this.wsdlImportCache.get(cacheKey);
      }
      Import _createImport = this.createImport();
      this.wsdlImportCache.put(cacheKey, _createImport);
    }
    final Import result = this.wsdlImportCache.get(cacheKey);
    this.initWSDLImportCached(result, definitions, namespace, location);
    return result;
  }
  
  /**
   * Imports already attached to a Definitions object, keyed by (definitions, namespace, location).
   */
  private final HashMap<ArrayList<? extends Object>, Import> wsdlImportCache = CollectionLiterals.<ArrayList<? extends Object>, Import>newHashMap();
  
  /**
   * Sets the import type to CommonUtils.WSDL_NAMESPACE and appends the import to the definitions.
   * Only the first creation for a key reaches this method.
   */
  private void initWSDLImportCached(final Import wsdlImport, final Definitions definitions, final String namespace, final String location) {
    wsdlImport.setNamespace(namespace);
    wsdlImport.setLocation(location);
    wsdlImport.setImportType(CommonUtils.WSDL_NAMESPACE);
    List<Import> _imports = definitions.getImports();
    _imports.add(wsdlImport);
  }
  
  /**
   * Variant without a Definitions argument. The Import is cached by namespace and location only
   * and is not attached anywhere; the caller must add it.
   */
  public Import createWSDLImportCached(final String namespace, final String location) {
    // This cache is separate from the one above, so an Import returned here is never the same
    // object as one attached by the three-argument overload.
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(namespace, location);
    synchronized (this.standaloneWsdlImportCache) {
      if (this.standaloneWsdlImportCache.containsKey(cacheKey)) {
        return this.standaloneWsdlImportCache.get(cacheKey);
      }
      Import _createImport = this.createImport();
      this.standaloneWsdlImportCache.put(cacheKey, _createImport);
    }
    final Import result = this.standaloneWsdlImportCache.get(cacheKey);
    this.initWSDLImportCached(result, namespace, location);
    return result;
  }
  
  private final HashMap<ArrayList<? extends Object>, Import> standaloneWsdlImportCache = CollectionLiterals.<ArrayList<? extends Object>, Import>newHashMap();
  
  /**
   * Sets the fields as the attaching overload does, but leaves the import unattached.
   */
  private void initWSDLImportCached(final Import wsdlImport, final String namespace, final String location) {
    wsdlImport.setNamespace(namespace);
    wsdlImport.setLocation(location);
    wsdlImport.setImportType(CommonUtils.WSDL_NAMESPACE);
  }
  
  /**
   * XSD counterpart of createWSDLImportCached. The Import is created once per definitions,
   * namespace and location and appended to the definitions' imports.
   */
  public Import createXSDImportCached(final Definitions definitions, final String namespace, final String location) {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(definitions, namespace, location);
    synchronized (this.xsdImportCache) {
      if (this.xsdImportCache.containsKey(cacheKey)) {
        return this.xsdImportCache.get(cacheKey);
      }
      Import _createImport = this.createImport();
      this.xsdImportCache.put(cacheKey, _createImport);
    }
    final Import result = this.xsdImportCache.get(cacheKey);
    this.initXSDImportCached(result, definitions, namespace, location);
    return result;
  }
  
  /**
   * Imports of XML Schema type already attached to a Definitions object.
   */
  private final HashMap<ArrayList<? extends Object>, Import> xsdImportCache = CollectionLiterals.<ArrayList<? extends Object>, Import>newHashMap();
  
  /**
   * Uses CommonUtils.XML_SCHEMA_NAMESPACE as the import type; otherwise identical to the WSDL
   * initialiser.
   */
  private void initXSDImportCached(final Import xsdImport, final Definitions definitions, final String namespace, final String location) {
    xsdImport.setNamespace(namespace);
    xsdImport.setLocation(location);
    xsdImport.setImportType(CommonUtils.XML_SCHEMA_NAMESPACE);
    List<Import> _imports = definitions.getImports();
    _imports.add(xsdImport);
  }
  
  /**
   * Unattached XSD Import cached by namespace and location in its own map; the caller is
   * responsible for placing it.
   */
  public Import createXSDImportCached(final String namespace, final String location) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(namespace, location);
    synchronized (this.standaloneXsdImportCache) {
      if (this.standaloneXsdImportCache.containsKey(cacheKey)) {
        return this.standaloneXsdImportCache.get(cacheKey);
      }
      Import _createImport = this.createImport();
      this.standaloneXsdImportCache.put(cacheKey, _createImport);
    }
    final Import result = this.standaloneXsdImportCache.get(cacheKey);
    this.initXSDImportCached(result, namespace, location);
    return result;
  }
  
  /**
   * Unattached XSD Imports keyed by (namespace, location).
   */
  private final HashMap<ArrayList<? extends Object>, Import> standaloneXsdImportCache = CollectionLiterals.<ArrayList<? extends Object>, Import>newHashMap();
  
  private void initXSDImportCached(final Import xsdImport, final String namespace, final String location) {
    xsdImport.setNamespace(namespace);
    xsdImport.setLocation(location);
    xsdImport.setImportType(CommonUtils.XML_SCHEMA_NAMESPACE);
  }
  
  /**
   * Creates a new, uncached Operation with the given id and name and appends it to the interface's
   * operations. Every call adds another Operation, even for an id that already exists.
   */
  public Operation createOperation(final Interface bpmnInterface, final String id, final String name) {
    Operation _xblockexpression = null;
    {
      Operation result = null;
      final Operation operation = this.createOperation(id, name);
      List<Operation> _operations = bpmnInterface.getOperations();
      _operations.add(operation);
      result = operation;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Creates an Operation with explicit id and name and adds it to no container.
   */
  public Operation createOperation(final String id, final String name) {
    Operation _xblockexpression = null;
    {
      Operation result = null;
      Operation _createOperation = Bpmn2Factory.eINSTANCE.createOperation();
      result = _createOperation;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one DataObject per name, type, collection and itemCollection. The first call names it,
   * links its ItemDefinition and adds it to the flow elements of bpmnProcess.
   */
  public DataObject createDataObjectCached(final String name, final String type, final boolean collection, final boolean itemCollection) {
    // The key holds no process or definitions. After setBpmnProcess switches processes, a known
    // name still returns the DataObject that lives in the earlier process.
    final ArrayList<?> cacheKey = CollectionLiterals.<Serializable>newArrayList(name, type, Boolean.valueOf(collection), Boolean.valueOf(itemCollection));
    synchronized (this.dataObjectCache) {
      if (this.dataObjectCache.containsKey(cacheKey)) {
        return this.dataObjectCache.get(cacheKey);
      }
      DataObject _createDataObject = Bpmn2Factory.eINSTANCE.createDataObject();
      this.dataObjectCache.put(cacheKey, _createDataObject);
    }
    final DataObject result = this.dataObjectCache.get(cacheKey);
    this.initDataObjectCached(result, name, type, collection, itemCollection);
    return result;
  }
  
  /**
   * One DataObject per key list (name, type, collection, itemCollection).
   */
  private final HashMap<ArrayList<? extends Object>, DataObject> dataObjectCache = CollectionLiterals.<ArrayList<? extends Object>, DataObject>newHashMap();
  
  /**
   * The name becomes both name and id stem: a data object named order gets the id orderId.
   */
  private void initDataObjectCached(final DataObject dataObject, final String name, final String type, final boolean collection, final boolean itemCollection) {
    this.setNameAndId(dataObject, name);
    // The DataObject's own collection flag is always false. Whether the data is a collection is
    // recorded only through the collection argument passed to its ItemDefinition.
    dataObject.setIsCollection(false);
    String _filteredNamespaceTypeString = this.utils.toFilteredNamespaceTypeString(type);
    String _plus = (_filteredNamespaceTypeString + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "ItemDefinition");
    // The ItemDefinition id comes from the filtered type string plus SEP and "ItemDefinition", and
    // it lands in bpmnDefinitions. A null bpmnDefinitions would fail when the item definition is
    // added.
    final ItemDefinition itemDefinition = this.createItemDefinitionCached(this.bpmnDefinitions, _plus_1, type, collection);
    dataObject.setItemSubjectRef(itemDefinition);
    // bpmnProcess must have been set, or adding the data object fails here.
    List<FlowElement> _flowElements = this.bpmnProcess.getFlowElements();
    _flowElements.add(dataObject);
  }
  
  /**
   * Always passes false for itemCollection. Data objects requested through this method share cache
   * entries with each other but never with calls passing true.
   */
  public DataObject getDataObject(final String name, final String type, final boolean collection) {
    DataObject _xblockexpression = null;
    {
      DataObject result = null;
      DataObject _createDataObjectCached = this.createDataObjectCached(name, type, collection, false);
      result = _createDataObjectCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one DataObjectReference per DataObject. The key is the object itself, so two distinct
   * DataObjects with equal names get separate references.
   */
  public DataObjectReference createDataObjectReferenceCached(final DataObject dataObject) {
    final ArrayList<?> cacheKey = CollectionLiterals.newArrayList(dataObject);
    synchronized (this.dataObjectReferenceCache) {
      if (this.dataObjectReferenceCache.containsKey(cacheKey)) {
        return this.dataObjectReferenceCache.get(cacheKey);
      }
      DataObjectReference _createDataObjectReference = Bpmn2Factory.eINSTANCE.createDataObjectReference();
      this.dataObjectReferenceCache.put(cacheKey, _createDataObjectReference);
    }
    final DataObjectReference result = this.dataObjectReferenceCache.get(cacheKey);
    this.initDataObjectReferenceCached(result, dataObject);
    return result;
  }
  
  /**
   * One reference per referenced DataObject.
   */
  private final HashMap<ArrayList<? extends Object>, DataObjectReference> dataObjectReferenceCache = CollectionLiterals.<ArrayList<? extends Object>, DataObjectReference>newHashMap();
  
  /**
   * The reference name is an underscore, the data object name, and "Reference", with "Id" added
   * for the id. Data object order gives name _orderReference and id _orderReferenceId.
   */
  private void initDataObjectReferenceCached(final DataObjectReference dataObjectReference, final DataObject dataObject) {
    String _name = dataObject.getName();
    String _plus = ("_" + _name);
    String _plus_1 = (_plus + "Reference");
    this.setNameAndId(dataObjectReference, _plus_1);
    dataObjectReference.setDataObjectRef(dataObject);
    // The reference is added to bpmnProcess's flow elements, which is the process current at
    // creation time, not necessarily the one holding the DataObject.
    List<FlowElement> _flowElements = this.bpmnProcess.getFlowElements();
    _flowElements.add(dataObjectReference);
  }
  
  /**
   * Returns the cached reference for an existing DataObject.
   */
  public DataObjectReference getDataObjectReference(final DataObject dataObject) {
    DataObjectReference _xblockexpression = null;
    {
      DataObjectReference result = null;
      DataObjectReference _createDataObjectReferenceCached = this.createDataObjectReferenceCached(dataObject);
      result = _createDataObjectReferenceCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Resolves name, type and flag to the cached DataObject and then to its cached reference. Equal
   * arguments therefore always give the same reference object within this instance.
   */
  public DataObjectReference getDataObjectReference(final String name, final String type, final boolean collection) {
    DataObjectReference _xblockexpression = null;
    {
      final DataObject dataObject = this.getDataObject(name, type, collection);
      DataObjectReference result = null;
      DataObjectReference _createDataObjectReferenceCached = this.createDataObjectReferenceCached(dataObject);
      result = _createDataObjectReferenceCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Participant factory with an explicit id; the element is not added to any collaboration.
   */
  public Participant createParticipant(final String id, final String name) {
    Participant _xblockexpression = null;
    {
      Participant result = null;
      Participant _createParticipant = this.createParticipant();
      result = _createParticipant;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Participant whose id is derived from the name, e.g. Buyer gives id BuyerId.
   */
  public Participant createParticipant(final String name) {
    Participant _xblockexpression = null;
    {
      Participant result = null;
      Participant _createParticipant = this.createParticipant();
      result = _createParticipant;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Participant createParticipant() {
    Participant _xblockexpression = null;
    {
      Participant created = null;
      Participant _createParticipant = Bpmn2Factory.eINSTANCE.createParticipant();
      created = _createParticipant;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * SequenceFlow with explicit id and name; source, target and container are left to the caller.
   */
  public SequenceFlow createSequenceFlow(final String id, final String name) {
    SequenceFlow _xblockexpression = null;
    {
      SequenceFlow result = null;
      SequenceFlow _createSequenceFlow = this.createSequenceFlow();
      result = _createSequenceFlow;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * SequenceFlow whose id is the name plus "Id".
   */
  public SequenceFlow createSequenceFlow(final String name) {
    SequenceFlow _xblockexpression = null;
    {
      SequenceFlow result = null;
      SequenceFlow _createSequenceFlow = this.createSequenceFlow();
      result = _createSequenceFlow;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public SequenceFlow createSequenceFlow() {
    SequenceFlow _xblockexpression = null;
    {
      SequenceFlow created = null;
      SequenceFlow _createSequenceFlow = Bpmn2Factory.eINSTANCE.createSequenceFlow();
      created = _createSequenceFlow;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one Property per name; the cache key is the name alone. The Property is named and
   * given an id but not attached to any owner.
   */
  public Property createPropertyCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.propertyCache) {
      if (this.propertyCache.containsKey(cacheKey)) {
        return this.propertyCache.get(cacheKey);
      }
      Property _createProperty = this.createProperty();
      this.propertyCache.put(cacheKey, _createProperty);
    }
    final Property result = this.propertyCache.get(cacheKey);
    this.initPropertyCached(result, name);
    return result;
  }
  
  /**
   * One Property per name.
   */
  private final HashMap<ArrayList<? extends Object>, Property> propertyCache = CollectionLiterals.<ArrayList<? extends Object>, Property>newHashMap();
  
  private void initPropertyCached(final Property property, final String name) {
    this.setNameAndId(property, name);
  }
  
  /**
   * Delegates to createPropertyCached, so it returns the shared instance for the name.
   */
  public Property getPropertyCached(final String name) {
    Property _xblockexpression = null;
    {
      Property result = null;
      Property _createPropertyCached = this.createPropertyCached(name);
      result = _createPropertyCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached Property with explicit id and name.
   */
  public Property createProperty(final String id, final String name) {
    Property _xblockexpression = null;
    {
      Property result = null;
      Property _createProperty = this.createProperty();
      result = _createProperty;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached Property whose id is derived from the name.
   */
  public Property createProperty(final String name) {
    Property _xblockexpression = null;
    {
      Property result = null;
      Property _createProperty = this.createProperty();
      result = _createProperty;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Property createProperty() {
    Property _xblockexpression = null;
    {
      Property created = null;
      Property _createProperty = Bpmn2Factory.eINSTANCE.createProperty();
      created = _createProperty;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Import with all three fields set and not attached to any definitions; unlike the *ImportCached
   * methods, each call creates a new one.
   */
  public Import createImport(final String importType, final String namespace, final String location) {
    Import _xblockexpression = null;
    {
      Import result = null;
      Import _createImport = this.createImport();
      result = _createImport;
      result.setImportType(importType);
      result.setNamespace(namespace);
      result.setLocation(location);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Import createImport() {
    Import _xblockexpression = null;
    {
      Import created = null;
      Import _createImport = Bpmn2Factory.eINSTANCE.createImport();
      created = _createImport;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one SubProcess per name, with its id derived from the name. The subprocess is not
   * added to any container.
   */
  public SubProcess createSubProcessCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.subProcessCache) {
      if (this.subProcessCache.containsKey(cacheKey)) {
        return this.subProcessCache.get(cacheKey);
      }
      SubProcess _createSubProcess = this.createSubProcess();
      this.subProcessCache.put(cacheKey, _createSubProcess);
    }
    final SubProcess result = this.subProcessCache.get(cacheKey);
    this.initSubProcessCached(result, name);
    return result;
  }
  
  /**
   * One SubProcess per name.
   */
  private final HashMap<ArrayList<? extends Object>, SubProcess> subProcessCache = CollectionLiterals.<ArrayList<? extends Object>, SubProcess>newHashMap();
  
  private void initSubProcessCached(final SubProcess subProcess, final String name) {
    this.setNameAndId(subProcess, name);
  }
  
  /**
   * Delegates to createSubProcessCached and returns the shared subprocess for the name.
   */
  public SubProcess getSubProcessCached(final String name) {
    SubProcess _xblockexpression = null;
    {
      SubProcess result = null;
      SubProcess _createSubProcessCached = this.createSubProcessCached(name);
      result = _createSubProcessCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached SubProcess with explicit id and name.
   */
  public SubProcess createSubProcess(final String id, final String name) {
    SubProcess _xblockexpression = null;
    {
      SubProcess result = null;
      SubProcess _createSubProcess = this.createSubProcess();
      result = _createSubProcess;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public SubProcess createSubProcess(final String name) {
    SubProcess _xblockexpression = null;
    {
      SubProcess result = null;
      SubProcess _createSubProcess = this.createSubProcess();
      result = _createSubProcess;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public SubProcess createSubProcess() {
    SubProcess _xblockexpression = null;
    {
      SubProcess created = null;
      SubProcess _createSubProcess = Bpmn2Factory.eINSTANCE.createSubProcess();
      created = _createSubProcess;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Multi-instance loop characteristics with only an id set; the caller must attach them to an
   * activity and fill in cardinality or input data.
   */
  public MultiInstanceLoopCharacteristics createMultiInstanceLoopCharacteristics(final String id) {
    MultiInstanceLoopCharacteristics _xblockexpression = null;
    {
      MultiInstanceLoopCharacteristics result = null;
      MultiInstanceLoopCharacteristics _createMultiInstanceLoopCharacteristics = this.createMultiInstanceLoopCharacteristics();
      result = _createMultiInstanceLoopCharacteristics;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public MultiInstanceLoopCharacteristics createMultiInstanceLoopCharacteristics() {
    MultiInstanceLoopCharacteristics _xblockexpression = null;
    {
      MultiInstanceLoopCharacteristics created = null;
      MultiInstanceLoopCharacteristics _createMultiInstanceLoopCharacteristics = Bpmn2Factory.eINSTANCE.createMultiInstanceLoopCharacteristics();
      created = _createMultiInstanceLoopCharacteristics;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one Task per name. This cache is separate from the ServiceTask cache, so a Task and a
   * ServiceTask with the same name are different objects that both get the id name plus "Id".
   */
  public Task createTaskCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.taskCache) {
      if (this.taskCache.containsKey(cacheKey)) {
        return this.taskCache.get(cacheKey);
      }
      Task _createTask = this.createTask();
      this.taskCache.put(cacheKey, _createTask);
    }
    final Task result = this.taskCache.get(cacheKey);
    this.initTaskCached(result, name);
    return result;
  }
  
  /**
   * One Task per name.
   */
  private final HashMap<ArrayList<? extends Object>, Task> taskCache = CollectionLiterals.<ArrayList<? extends Object>, Task>newHashMap();
  
  private void initTaskCached(final Task task, final String name) {
    this.setNameAndId(task, name);
  }
  
  /**
   * Delegates to createTaskCached.
   */
  public Task getTaskCached(final String name) {
    Task _xblockexpression = null;
    {
      Task result = null;
      Task _createTaskCached = this.createTaskCached(name);
      result = _createTaskCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached Task with explicit id and name.
   */
  public Task createTask(final String id, final String name) {
    Task _xblockexpression = null;
    {
      Task result = null;
      Task _createTask = this.createTask();
      result = _createTask;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Task createTask(final String name) {
    Task _xblockexpression = null;
    {
      Task result = null;
      Task _createTask = this.createTask();
      result = _createTask;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Task createTask() {
    Task _xblockexpression = null;
    {
      Task created = null;
      Task _createTask = Bpmn2Factory.eINSTANCE.createTask();
      created = _createTask;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one ServiceTask per name, with a derived id and no operation or container set.
   */
  public ServiceTask createServiceTaskCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.serviceTaskCache) {
      if (this.serviceTaskCache.containsKey(cacheKey)) {
        return this.serviceTaskCache.get(cacheKey);
      }
      ServiceTask _createServiceTask = this.createServiceTask();
      this.serviceTaskCache.put(cacheKey, _createServiceTask);
    }
    final ServiceTask result = this.serviceTaskCache.get(cacheKey);
    this.initServiceTaskCached(result, name);
    return result;
  }
  
  /**
   * One ServiceTask per name.
   */
  private final HashMap<ArrayList<? extends Object>, ServiceTask> serviceTaskCache = CollectionLiterals.<ArrayList<? extends Object>, ServiceTask>newHashMap();
  
  private void initServiceTaskCached(final ServiceTask serviceTask, final String name) {
    this.setNameAndId(serviceTask, name);
  }
  
  /**
   * Delegates to createServiceTaskCached.
   */
  public ServiceTask getServiceTaskCached(final String name) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      ServiceTask _createServiceTaskCached = this.createServiceTaskCached(name);
      result = _createServiceTaskCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached ServiceTask with explicit id and name.
   */
  public ServiceTask createServiceTask(final String id, final String name) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      ServiceTask _createServiceTask = this.createServiceTask();
      result = _createServiceTask;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public ServiceTask createServiceTask(final String name) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      ServiceTask _createServiceTask = this.createServiceTask();
      result = _createServiceTask;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public ServiceTask createServiceTask() {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask created = null;
      ServiceTask _createServiceTask = Bpmn2Factory.eINSTANCE.createServiceTask();
      created = _createServiceTask;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * MessageEventDefinition with only an id; the message reference and the owning event are set by
   * the caller.
   */
  public MessageEventDefinition createMessageEventDefinition(final String id) {
    MessageEventDefinition _xblockexpression = null;
    {
      MessageEventDefinition result = null;
      MessageEventDefinition _createMessageEventDefinition = this.createMessageEventDefinition();
      result = _createMessageEventDefinition;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public MessageEventDefinition createMessageEventDefinition() {
    MessageEventDefinition _xblockexpression = null;
    {
      MessageEventDefinition created = null;
      MessageEventDefinition _createMessageEventDefinition = Bpmn2Factory.eINSTANCE.createMessageEventDefinition();
      created = _createMessageEventDefinition;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * InputOutputSpecification with only an id. createDataInputOutputElements builds its own
   * specification rather than using this.
   */
  public InputOutputSpecification createInputOutputSpecification(final String id) {
    InputOutputSpecification _xblockexpression = null;
    {
      InputOutputSpecification result = null;
      InputOutputSpecification _createInputOutputSpecification = this.createInputOutputSpecification();
      result = _createInputOutputSpecification;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public InputOutputSpecification createInputOutputSpecification() {
    InputOutputSpecification _xblockexpression = null;
    {
      InputOutputSpecification created = null;
      InputOutputSpecification _createInputOutputSpecification = Bpmn2Factory.eINSTANCE.createInputOutputSpecification();
      created = _createInputOutputSpecification;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * InputSet with explicit id and name and no data input references.
   */
  public InputSet createInputSet(final String id, final String name) {
    InputSet _xblockexpression = null;
    {
      InputSet result = null;
      InputSet _createInputSet = this.createInputSet();
      result = _createInputSet;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * InputSet whose id is the name plus "Id".
   */
  public InputSet createInputSet(final String name) {
    InputSet _xblockexpression = null;
    {
      InputSet result = null;
      InputSet _createInputSet = this.createInputSet();
      result = _createInputSet;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public InputSet createInputSet() {
    InputSet _xblockexpression = null;
    {
      InputSet created = null;
      InputSet _createInputSet = Bpmn2Factory.eINSTANCE.createInputSet();
      created = _createInputSet;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * OutputSet with explicit id and name and no data output references.
   */
  public OutputSet createOutputSet(final String id, final String name) {
    OutputSet _xblockexpression = null;
    {
      OutputSet result = null;
      OutputSet _createOutputSet = this.createOutputSet();
      result = _createOutputSet;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * OutputSet whose id is the name plus "Id".
   */
  public OutputSet createOutputSet(final String name) {
    OutputSet _xblockexpression = null;
    {
      OutputSet result = null;
      OutputSet _createOutputSet = this.createOutputSet();
      result = _createOutputSet;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public OutputSet createOutputSet() {
    OutputSet _xblockexpression = null;
    {
      OutputSet created = null;
      OutputSet _createOutputSet = Bpmn2Factory.eINSTANCE.createOutputSet();
      created = _createOutputSet;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * DataInput with explicit id and name; not placed in any event or specification.
   */
  public DataInput createDataInput(final String id, final String name) {
    DataInput _xblockexpression = null;
    {
      DataInput result = null;
      DataInput _createDataInput = this.createDataInput();
      result = _createDataInput;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * DataInput whose id is derived from the name. createDataInputElements uses this overload.
   */
  public DataInput createDataInput(final String name) {
    DataInput _xblockexpression = null;
    {
      DataInput result = null;
      DataInput _createDataInput = this.createDataInput();
      result = _createDataInput;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public DataInput createDataInput() {
    DataInput _xblockexpression = null;
    {
      DataInput created = null;
      DataInput _createDataInput = Bpmn2Factory.eINSTANCE.createDataInput();
      created = _createDataInput;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * DataOutput with explicit id and name; not placed anywhere.
   */
  public DataOutput createDataOutput(final String id, final String name) {
    DataOutput _xblockexpression = null;
    {
      DataOutput result = null;
      DataOutput _createDataOutput = this.createDataOutput();
      result = _createDataOutput;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * DataOutput whose id is derived from the name. createDataOutputElements uses this overload.
   */
  public DataOutput createDataOutput(final String name) {
    DataOutput _xblockexpression = null;
    {
      DataOutput result = null;
      DataOutput _createDataOutput = this.createDataOutput();
      result = _createDataOutput;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public DataOutput createDataOutput() {
    DataOutput _xblockexpression = null;
    {
      DataOutput created = null;
      DataOutput _createDataOutput = Bpmn2Factory.eINSTANCE.createDataOutput();
      created = _createDataOutput;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one StartEvent per name with a derived id. It is not added to a container, so the
   * caller decides which process or subprocess receives it.
   */
  public StartEvent createStartEventCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.startEventCache) {
      if (this.startEventCache.containsKey(cacheKey)) {
        return this.startEventCache.get(cacheKey);
      }
      StartEvent _createStartEvent = this.createStartEvent();
      this.startEventCache.put(cacheKey, _createStartEvent);
    }
    final StartEvent result = this.startEventCache.get(cacheKey);
    this.initStartEventCached(result, name);
    return result;
  }
  
  /**
   * One StartEvent per name, shared across all containers.
   */
  private final HashMap<ArrayList<? extends Object>, StartEvent> startEventCache = CollectionLiterals.<ArrayList<? extends Object>, StartEvent>newHashMap();
  
  private void initStartEventCached(final StartEvent startEvent, final String name) {
    this.setNameAndId(startEvent, name);
  }
  
  /**
   * Delegates to createStartEventCached.
   */
  public StartEvent getStartEventCached(final String name) {
    StartEvent _xblockexpression = null;
    {
      StartEvent result = null;
      StartEvent _createStartEventCached = this.createStartEventCached(name);
      result = _createStartEventCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached StartEvent with explicit id and name.
   */
  public StartEvent createStartEvent(final String id, final String name) {
    StartEvent _xblockexpression = null;
    {
      StartEvent result = null;
      StartEvent _createStartEvent = this.createStartEvent();
      result = _createStartEvent;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public StartEvent createStartEvent(final String name) {
    StartEvent _xblockexpression = null;
    {
      StartEvent result = null;
      StartEvent _createStartEvent = this.createStartEvent();
      result = _createStartEvent;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public StartEvent createStartEvent() {
    StartEvent _xblockexpression = null;
    {
      StartEvent created = null;
      StartEvent _createStartEvent = Bpmn2Factory.eINSTANCE.createStartEvent();
      created = _createStartEvent;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one IntermediateCatchEvent per name with a derived id and no event definitions.
   */
  public IntermediateCatchEvent createIntermediateCatchEventCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.intermediateCatchEventCache) {
      if (this.intermediateCatchEventCache.containsKey(cacheKey)) {
        return this.intermediateCatchEventCache.get(cacheKey);
      }
      IntermediateCatchEvent _createIntermediateCatchEvent = this.createIntermediateCatchEvent();
      this.intermediateCatchEventCache.put(cacheKey, _createIntermediateCatchEvent);
    }
    final IntermediateCatchEvent result = this.intermediateCatchEventCache.get(cacheKey);
    this.initIntermediateCatchEventCached(result, name);
    return result;
  }
  
  /**
   * One IntermediateCatchEvent per name.
   */
  private final HashMap<ArrayList<? extends Object>, IntermediateCatchEvent> intermediateCatchEventCache = CollectionLiterals.<ArrayList<? extends Object>, IntermediateCatchEvent>newHashMap();
  
  private void initIntermediateCatchEventCached(final IntermediateCatchEvent intermediateCatchEvent, final String name) {
    this.setNameAndId(intermediateCatchEvent, name);
  }
  
  /**
   * Delegates to createIntermediateCatchEventCached.
   */
  public IntermediateCatchEvent getIntermediateCatchEventCached(final String name) {
    IntermediateCatchEvent _xblockexpression = null;
    {
      IntermediateCatchEvent result = null;
      IntermediateCatchEvent _createIntermediateCatchEventCached = this.createIntermediateCatchEventCached(name);
      result = _createIntermediateCatchEventCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateCatchEvent createIntermediateCatchEvent(final String id, final String name) {
    IntermediateCatchEvent _xblockexpression = null;
    {
      IntermediateCatchEvent result = null;
      IntermediateCatchEvent _createIntermediateCatchEvent = this.createIntermediateCatchEvent();
      result = _createIntermediateCatchEvent;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateCatchEvent createIntermediateCatchEvent(final String name) {
    IntermediateCatchEvent _xblockexpression = null;
    {
      IntermediateCatchEvent result = null;
      IntermediateCatchEvent _createIntermediateCatchEvent = this.createIntermediateCatchEvent();
      result = _createIntermediateCatchEvent;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateCatchEvent createIntermediateCatchEvent() {
    IntermediateCatchEvent _xblockexpression = null;
    {
      IntermediateCatchEvent created = null;
      IntermediateCatchEvent _createIntermediateCatchEvent = Bpmn2Factory.eINSTANCE.createIntermediateCatchEvent();
      created = _createIntermediateCatchEvent;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one IntermediateThrowEvent per name with a derived id and no event definitions.
   */
  public IntermediateThrowEvent createIntermediateThrowEventCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.intermediateThrowEventCache) {
      if (this.intermediateThrowEventCache.containsKey(cacheKey)) {
        return this.intermediateThrowEventCache.get(cacheKey);
      }
      IntermediateThrowEvent _createIntermediateThrowEvent = this.createIntermediateThrowEvent();
      this.intermediateThrowEventCache.put(cacheKey, _createIntermediateThrowEvent);
    }
    final IntermediateThrowEvent result = this.intermediateThrowEventCache.get(cacheKey);
    this.initIntermediateThrowEventCached(result, name);
    return result;
  }
  
  /**
   * One IntermediateThrowEvent per name.
   */
  private final HashMap<ArrayList<? extends Object>, IntermediateThrowEvent> intermediateThrowEventCache = CollectionLiterals.<ArrayList<? extends Object>, IntermediateThrowEvent>newHashMap();
  
  private void initIntermediateThrowEventCached(final IntermediateThrowEvent intermediateThrowEvent, final String name) {
    this.setNameAndId(intermediateThrowEvent, name);
  }
  
  /**
   * Delegates to createIntermediateThrowEventCached.
   */
  public IntermediateThrowEvent getIntermediateThrowEventCached(final String name) {
    IntermediateThrowEvent _xblockexpression = null;
    {
      IntermediateThrowEvent result = null;
      IntermediateThrowEvent _createIntermediateThrowEventCached = this.createIntermediateThrowEventCached(name);
      result = _createIntermediateThrowEventCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateThrowEvent createIntermediateThrowEvent(final String id, final String name) {
    IntermediateThrowEvent _xblockexpression = null;
    {
      IntermediateThrowEvent result = null;
      IntermediateThrowEvent _createIntermediateThrowEvent = this.createIntermediateThrowEvent();
      result = _createIntermediateThrowEvent;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateThrowEvent createIntermediateThrowEvent(final String name) {
    IntermediateThrowEvent _xblockexpression = null;
    {
      IntermediateThrowEvent result = null;
      IntermediateThrowEvent _createIntermediateThrowEvent = this.createIntermediateThrowEvent();
      result = _createIntermediateThrowEvent;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public IntermediateThrowEvent createIntermediateThrowEvent() {
    IntermediateThrowEvent _xblockexpression = null;
    {
      IntermediateThrowEvent created = null;
      IntermediateThrowEvent _createIntermediateThrowEvent = Bpmn2Factory.eINSTANCE.createIntermediateThrowEvent();
      created = _createIntermediateThrowEvent;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one BoundaryEvent per name with a derived id. The attached activity is not set here.
   */
  public BoundaryEvent createBoundaryEventCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.boundaryEventCache) {
      if (this.boundaryEventCache.containsKey(cacheKey)) {
        return this.boundaryEventCache.get(cacheKey);
      }
      BoundaryEvent _createBoundaryEvent = this.createBoundaryEvent();
      this.boundaryEventCache.put(cacheKey, _createBoundaryEvent);
    }
    final BoundaryEvent result = this.boundaryEventCache.get(cacheKey);
    this.initBoundaryEventCached(result, name);
    return result;
  }
  
  /**
   * One BoundaryEvent per name.
   */
  private final HashMap<ArrayList<? extends Object>, BoundaryEvent> boundaryEventCache = CollectionLiterals.<ArrayList<? extends Object>, BoundaryEvent>newHashMap();
  
  private void initBoundaryEventCached(final BoundaryEvent boundaryEvent, final String name) {
    this.setNameAndId(boundaryEvent, name);
  }
  
  /**
   * Delegates to createBoundaryEventCached.
   */
  public BoundaryEvent getBoundaryEventCached(final String name) {
    BoundaryEvent _xblockexpression = null;
    {
      BoundaryEvent result = null;
      BoundaryEvent _createBoundaryEventCached = this.createBoundaryEventCached(name);
      result = _createBoundaryEventCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public BoundaryEvent createBoundaryEvent(final String id, final String name) {
    BoundaryEvent _xblockexpression = null;
    {
      BoundaryEvent result = null;
      BoundaryEvent _createBoundaryEvent = this.createBoundaryEvent();
      result = _createBoundaryEvent;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public BoundaryEvent createBoundaryEvent(final String name) {
    BoundaryEvent _xblockexpression = null;
    {
      BoundaryEvent result = null;
      BoundaryEvent _createBoundaryEvent = this.createBoundaryEvent();
      result = _createBoundaryEvent;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public BoundaryEvent createBoundaryEvent() {
    BoundaryEvent _xblockexpression = null;
    {
      BoundaryEvent created = null;
      BoundaryEvent _createBoundaryEvent = Bpmn2Factory.eINSTANCE.createBoundaryEvent();
      created = _createBoundaryEvent;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one EndEvent per name with a derived id and no event definitions.
   */
  public EndEvent createEndEventCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.endEventCache) {
      if (this.endEventCache.containsKey(cacheKey)) {
        return this.endEventCache.get(cacheKey);
      }
      EndEvent _createEndEvent = this.createEndEvent();
      this.endEventCache.put(cacheKey, _createEndEvent);
    }
    final EndEvent result = this.endEventCache.get(cacheKey);
    this.initEndEventCached(result, name);
    return result;
  }
  
  /**
   * One EndEvent per name.
   */
  private final HashMap<ArrayList<? extends Object>, EndEvent> endEventCache = CollectionLiterals.<ArrayList<? extends Object>, EndEvent>newHashMap();
  
  private void initEndEventCached(final EndEvent endEvent, final String name) {
    this.setNameAndId(endEvent, name);
  }
  
  /**
   * Delegates to createEndEventCached.
   */
  public EndEvent getEndEventCached(final String name) {
    EndEvent _xblockexpression = null;
    {
      EndEvent result = null;
      EndEvent _createEndEventCached = this.createEndEventCached(name);
      result = _createEndEventCached;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public EndEvent createEndEvent(final String id, final String name) {
    EndEvent _xblockexpression = null;
    {
      EndEvent result = null;
      EndEvent _createEndEvent = this.createEndEvent();
      result = _createEndEvent;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public EndEvent createEndEvent(final String name) {
    EndEvent _xblockexpression = null;
    {
      EndEvent result = null;
      EndEvent _createEndEvent = this.createEndEvent();
      result = _createEndEvent;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public EndEvent createEndEvent() {
    EndEvent _xblockexpression = null;
    {
      EndEvent created = null;
      EndEvent _createEndEvent = Bpmn2Factory.eINSTANCE.createEndEvent();
      created = _createEndEvent;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * ErrorEventDefinition with only an id; the error reference is left unset.
   */
  public ErrorEventDefinition createErrorEventDefinition(final String id) {
    ErrorEventDefinition _xblockexpression = null;
    {
      ErrorEventDefinition result = null;
      ErrorEventDefinition _createErrorEventDefinition = this.createErrorEventDefinition();
      result = _createErrorEventDefinition;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public ErrorEventDefinition createErrorEventDefinition() {
    ErrorEventDefinition _xblockexpression = null;
    {
      ErrorEventDefinition created = null;
      ErrorEventDefinition _createErrorEventDefinition = Bpmn2Factory.eINSTANCE.createErrorEventDefinition();
      created = _createErrorEventDefinition;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * TerminateEventDefinition with only an id. hasTerminateEventDefinition detects such definitions
   * by type.
   */
  public TerminateEventDefinition createTerminateEventDefinition(final String id) {
    TerminateEventDefinition _xblockexpression = null;
    {
      TerminateEventDefinition result = null;
      TerminateEventDefinition _createTerminateEventDefinition = this.createTerminateEventDefinition();
      result = _createTerminateEventDefinition;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public TerminateEventDefinition createTerminateEventDefinition() {
    TerminateEventDefinition _xblockexpression = null;
    {
      TerminateEventDefinition created = null;
      TerminateEventDefinition _createTerminateEventDefinition = Bpmn2Factory.eINSTANCE.createTerminateEventDefinition();
      created = _createTerminateEventDefinition;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one CorrelationProperty per name with a derived id and no retrieval expressions.
   */
  public CorrelationProperty createCorrelationPropertyCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.correlationPropertyCache) {
      if (this.correlationPropertyCache.containsKey(cacheKey)) {
        return this.correlationPropertyCache.get(cacheKey);
      }
      CorrelationProperty _createCorrelationProperty = this.createCorrelationProperty();
      this.correlationPropertyCache.put(cacheKey, _createCorrelationProperty);
    }
    final CorrelationProperty result = this.correlationPropertyCache.get(cacheKey);
    this.initCorrelationPropertyCached(result, name);
    return result;
  }
  
  /**
   * One CorrelationProperty per name.
   */
  private final HashMap<ArrayList<? extends Object>, CorrelationProperty> correlationPropertyCache = CollectionLiterals.<ArrayList<? extends Object>, CorrelationProperty>newHashMap();
  
  private void initCorrelationPropertyCached(final CorrelationProperty correlationProperty, final String name) {
    this.setNameAndId(correlationProperty, name);
  }
  
  /**
   * Uncached CorrelationProperty with explicit id and name.
   */
  public CorrelationProperty createCorrelationProperty(final String id, final String name) {
    CorrelationProperty _xblockexpression = null;
    {
      CorrelationProperty result = null;
      CorrelationProperty _createCorrelationProperty = this.createCorrelationProperty();
      result = _createCorrelationProperty;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public CorrelationProperty createCorrelationProperty(final String name) {
    CorrelationProperty _xblockexpression = null;
    {
      CorrelationProperty result = null;
      CorrelationProperty _createCorrelationProperty = this.createCorrelationProperty();
      result = _createCorrelationProperty;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public CorrelationProperty createCorrelationProperty() {
    CorrelationProperty _xblockexpression = null;
    {
      CorrelationProperty created = null;
      CorrelationProperty _createCorrelationProperty = Bpmn2Factory.eINSTANCE.createCorrelationProperty();
      created = _createCorrelationProperty;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Retrieval expression with only an id; message and formal expression are set by the caller.
   */
  public CorrelationPropertyRetrievalExpression createCorrelationPropertyRetrievalExpression(final String id) {
    CorrelationPropertyRetrievalExpression _xblockexpression = null;
    {
      CorrelationPropertyRetrievalExpression result = null;
      CorrelationPropertyRetrievalExpression _createCorrelationPropertyRetrievalExpression = this.createCorrelationPropertyRetrievalExpression();
      result = _createCorrelationPropertyRetrievalExpression;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public CorrelationPropertyRetrievalExpression createCorrelationPropertyRetrievalExpression() {
    CorrelationPropertyRetrievalExpression _xblockexpression = null;
    {
      CorrelationPropertyRetrievalExpression created = null;
      CorrelationPropertyRetrievalExpression _createCorrelationPropertyRetrievalExpression = Bpmn2Factory.eINSTANCE.createCorrelationPropertyRetrievalExpression();
      created = _createCorrelationPropertyRetrievalExpression;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * FormalExpression with only an id; body and language are left empty.
   */
  public FormalExpression createFormalExpression(final String id) {
    FormalExpression _xblockexpression = null;
    {
      FormalExpression result = null;
      FormalExpression _createFormalExpression = this.createFormalExpression();
      result = _createFormalExpression;
      result.setId(id);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public FormalExpression createFormalExpression() {
    FormalExpression _xblockexpression = null;
    {
      FormalExpression created = null;
      FormalExpression _createFormalExpression = Bpmn2Factory.eINSTANCE.createFormalExpression();
      created = _createFormalExpression;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one CorrelationKey per name with a derived id and no correlation properties.
   */
  public CorrelationKey createCorrelationKeyCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.correlationKeyCache) {
      if (this.correlationKeyCache.containsKey(cacheKey)) {
        return this.correlationKeyCache.get(cacheKey);
      }
      CorrelationKey _createCorrelationKey = this.createCorrelationKey();
      this.correlationKeyCache.put(cacheKey, _createCorrelationKey);
    }
    final CorrelationKey result = this.correlationKeyCache.get(cacheKey);
    this.initCorrelationKeyCached(result, name);
    return result;
  }
  
  /**
   * One CorrelationKey per name.
   */
  private final HashMap<ArrayList<? extends Object>, CorrelationKey> correlationKeyCache = CollectionLiterals.<ArrayList<? extends Object>, CorrelationKey>newHashMap();
  
  private void initCorrelationKeyCached(final CorrelationKey correlationKey, final String name) {
    this.setNameAndId(correlationKey, name);
  }
  
  /**
   * Uncached CorrelationKey with explicit id and name.
   */
  public CorrelationKey createCorrelationKey(final String id, final String name) {
    CorrelationKey _xblockexpression = null;
    {
      CorrelationKey result = null;
      CorrelationKey _createCorrelationKey = this.createCorrelationKey();
      result = _createCorrelationKey;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public CorrelationKey createCorrelationKey(final String name) {
    CorrelationKey _xblockexpression = null;
    {
      CorrelationKey result = null;
      CorrelationKey _createCorrelationKey = this.createCorrelationKey();
      result = _createCorrelationKey;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public CorrelationKey createCorrelationKey() {
    CorrelationKey _xblockexpression = null;
    {
      CorrelationKey created = null;
      CorrelationKey _createCorrelationKey = Bpmn2Factory.eINSTANCE.createCorrelationKey();
      created = _createCorrelationKey;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one Collaboration per name with a derived id. It is not added to any definitions.
   */
  public Collaboration createCollaborationCached(final String name) {
    final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
    synchronized (this.collaborationCache) {
      if (this.collaborationCache.containsKey(cacheKey)) {
        return this.collaborationCache.get(cacheKey);
      }
      Collaboration _createCollaboration = this.createCollaboration();
      this.collaborationCache.put(cacheKey, _createCollaboration);
    }
    final Collaboration result = this.collaborationCache.get(cacheKey);
    this.initCollaborationCached(result, name);
    return result;
  }
  
  /**
   * One Collaboration per name.
   */
  private final HashMap<ArrayList<? extends Object>, Collaboration> collaborationCache = CollectionLiterals.<ArrayList<? extends Object>, Collaboration>newHashMap();
  
  private void initCollaborationCached(final Collaboration collaboration, final String name) {
    this.setNameAndId(collaboration, name);
  }
  
  /**
   * Uncached Collaboration with explicit id and name.
   */
  public Collaboration createCollaboration(final String id, final String name) {
    Collaboration _xblockexpression = null;
    {
      Collaboration result = null;
      Collaboration _createCollaboration = this.createCollaboration();
      result = _createCollaboration;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Collaboration createCollaboration(final String name) {
    Collaboration _xblockexpression = null;
    {
      Collaboration result = null;
      Collaboration _createCollaboration = this.createCollaboration();
      result = _createCollaboration;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public Collaboration createCollaboration() {
    Collaboration _xblockexpression = null;
    {
      Collaboration created = null;
      Collaboration _createCollaboration = Bpmn2Factory.eINSTANCE.createCollaboration();
      created = _createCollaboration;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Bare ItemDefinition with no id, kind or TfExtensions, unlike createItemDefinitionCached, which
   * sets all three and registers the result.
   */
  public ItemDefinition createItemDefinition() {
    ItemDefinition _xblockexpression = null;
    {
      ItemDefinition created = null;
      ItemDefinition _createItemDefinition = Bpmn2Factory.eINSTANCE.createItemDefinition();
      created = _createItemDefinition;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Uses only the container's direct flow elements; nodes inside nested subprocesses are not
   * considered.
   */
  public FlowNode getHeadingFlowNode(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    FlowNode _headingFlowNode = this.getHeadingFlowNode(_flowElements);
    return _headingFlowNode;
  }
  
  /**
   * Returns the first heading node in flow element order, or null when there is none. With several
   * candidates, list order alone decides.
   */
  public FlowNode getHeadingFlowNode(final List<FlowElement> flowElements) {
    FlowNode _xblockexpression = null;
    {
      FlowNode result = null;
      final List<FlowNode> headingFlowNodes = this.getHeadingFlowNodes(flowElements);
      FlowNode _xifexpression = null;
      int _size = headingFlowNodes.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        FlowNode _head = IterableExtensions.<FlowNode>head(headingFlowNodes);
        _xifexpression = _head;
      } else {
        _xifexpression = null;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public List<FlowNode> getHeadingFlowNodes(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    List<FlowNode> _headingFlowNodes = this.getHeadingFlowNodes(_flowElements);
    return _headingFlowNodes;
  }
  
  /**
   * Flow nodes without incoming but with at least one outgoing sequence flow.
   */
  public List<FlowNode> getHeadingFlowNodes(final List<FlowElement> flowElements) {
    // Nodes with no incoming flow but at least one outgoing flow are kept, in list order. A start
    // event feeding A is kept, A fed by it is dropped, and an unconnected node with no flows at
    // all is dropped as well.
    List<FlowNode> _flowNodes = this.getFlowNodes(flowElements);
    final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
      public Boolean apply(final FlowNode it) {
        boolean _and = false;
        List<SequenceFlow> _incoming = it.getIncoming();
        int _size = _incoming.size();
        boolean _equals = (_size == 0);
        if (!_equals) {
          _and = false;
        } else {
          List<SequenceFlow> _outgoing = it.getOutgoing();
          int _size_1 = _outgoing.size();
          boolean _greaterThan = (_size_1 > 0);
          _and = ((_equals && _greaterThan) ? true : false);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(_flowNodes, _function);
    return IterableExtensions.<FlowNode>toList(_filter);
  }
  
  /**
   * Looks only at the container's direct flow elements.
   */
  public StartEvent getStartEvent(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    StartEvent _startEvent = this.getStartEvent(_flowElements);
    return _startEvent;
  }
  
  /**
   * First StartEvent in list order, or null when the list holds none.
   */
  public StartEvent getStartEvent(final List<FlowElement> flowElements) {
    StartEvent _xblockexpression = null;
    {
      StartEvent result = null;
      final List<StartEvent> startEvents = this.getStartEvents(flowElements);
      StartEvent _xifexpression = null;
      int _size = startEvents.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        StartEvent _head = IterableExtensions.<StartEvent>head(startEvents);
        _xifexpression = _head;
      } else {
        _xifexpression = null;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Looks only at the container's direct flow elements.
   */
  public EndEvent getEndEvent(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    EndEvent _endEvent = this.getEndEvent(_flowElements);
    return _endEvent;
  }
  
  /**
   * First EndEvent in list order, or null when the list holds none.
   */
  public EndEvent getEndEvent(final List<FlowElement> flowElements) {
    EndEvent _xblockexpression = null;
    {
      EndEvent result = null;
      final List<EndEvent> endEvents = this.getEndEvents(flowElements);
      EndEvent _xifexpression = null;
      int _size = endEvents.size();
      boolean _greaterThan = (_size > 0);
      if (_greaterThan) {
        EndEvent _head = IterableExtensions.<EndEvent>head(endEvents);
        _xifexpression = _head;
      } else {
        _xifexpression = null;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Walks the container's direct flow elements.
   */
  public List<FlowNode> getOrderedFlowNodeSequence(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    List<FlowNode> _orderedFlowNodeSequence = this.getOrderedFlowNodeSequence(_flowElements);
    return _orderedFlowNodeSequence;
  }
  
  /**
   * Starts at the start event and follows the first outgoing sequence flow of each node.
   */
  public List<FlowNode> getOrderedFlowNodeSequence(final List<FlowElement> flowElements) {
    // Branches other than the first outgoing flow are never visited. For Start to A, A to B and A
    // to C, with A's first flow leading to B, the result is Start, A, B, and C is left out.
    ArrayList<FlowNode> _xblockexpression = null;
    {
      ArrayList<FlowNode> result = null;
      final ArrayList<FlowNode> orderedFlowNodeSequence = CollectionLiterals.<FlowNode>newArrayList();
      // The elements must include a StartEvent. Otherwise null is added and the following
      // getOutgoing call fails.
      final StartEvent startEvent = this.getStartEvent(flowElements);
      orderedFlowNodeSequence.add(startEvent);
      FlowNode actual = startEvent;
      // A start event with no outgoing flow yields a single-element list.
      List<SequenceFlow> _outgoing = actual.getOutgoing();
      int _size = _outgoing.size();
      boolean _greaterThan = (_size > 0);
      boolean more = _greaterThan;
      // Each step follows the head of the current node's outgoing list. Stopping on a repeated
      // node bounds the walk: for Start, A, B where B loops back to A, the result is Start, A, B.
      while (more) {
        {
          List<SequenceFlow> _outgoing_1 = actual.getOutgoing();
          SequenceFlow _head = IterableExtensions.<SequenceFlow>head(_outgoing_1);
          FlowNode _targetRef = _head.getTargetRef();
          actual = _targetRef;
          orderedFlowNodeSequence.add(actual);
          List<SequenceFlow> _outgoing_2 = actual.getOutgoing();
          int _size_1 = _outgoing_2.size();
          boolean _greaterThan_1 = (_size_1 > 0);
          // stop where the first flow leads back to a node of the sequence
          more = (_greaterThan_1 && (!orderedFlowNodeSequence.contains(IterableExtensions.<SequenceFlow>head(_outgoing_2).getTargetRef())));
        }
      }
      result = orderedFlowNodeSequence;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Collects the conversations in the process's definitional collaboration that involve a
   * participant bound to this process. The process must have a definitional collaboration.
   */
  public List<Conversation> getConversations(final org.eclipse.bpmn2.Process process) {
    ArrayList<Conversation> _xblockexpression = null;
    {
      ArrayList<Conversation> result = null;
      final ArrayList<Conversation> conversations = CollectionLiterals.<Conversation>newArrayList();
      // Only participants whose processRef is this process count; see getParticipants.
      final List<Participant> participants = this.getParticipants(process);
      final Procedure1<Participant> _function = new Procedure1<Participant>() {
        public void apply(final Participant it) {
          final Participant participant = ((Participant) it);
          Collaboration _definitionalCollaborationRef = process.getDefinitionalCollaborationRef();
          List<ConversationNode> _conversations = _definitionalCollaborationRef.getConversations();
          // Only true Conversation nodes are kept; other ConversationNode kinds in the
          // collaboration are skipped.
          Iterable<Conversation> _filter = Iterables.<Conversation>filter(_conversations, Conversation.class);
          final Function1<Conversation, Boolean> _function = new Function1<Conversation, Boolean>() {
            public Boolean apply(final Conversation it) {
              boolean _xblockexpression = false;
              {
                boolean result = false;
                List<Participant> _participantRefs = it.getParticipantRefs();
                boolean _contains = _participantRefs.contains(participant);
                result = _contains;
                _xblockexpression = result;
              }
              return Boolean.valueOf(_xblockexpression);
            }
          };
          Iterable<Conversation> _filter_1 = IterableExtensions.<Conversation>filter(_filter, _function);
          List<Conversation> participantConversations = IterableExtensions.<Conversation>toList(_filter_1);
          // Results are appended per participant. A conversation that references two participants
          // of this process appears twice, once for each.
          Iterables.<Conversation>addAll(conversations, participantConversations);
        }
      };
      IterableExtensions.<Participant>forEach(participants, _function);
      result = conversations;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Participants of the definitional collaboration whose processRef equals this process, in
   * collaboration order. The collaboration reference must be non-null.
   */
  public List<Participant> getParticipants(final org.eclipse.bpmn2.Process process) {
    Collaboration _definitionalCollaborationRef = process.getDefinitionalCollaborationRef();
    List<Participant> _participants = _definitionalCollaborationRef.getParticipants();
    final Function1<Participant, Boolean> _function = new Function1<Participant, Boolean>() {
      public Boolean apply(final Participant it) {
        boolean _and = false;
        org.eclipse.bpmn2.Process _processRef = it.getProcessRef();
        // Participants without a processRef are skipped before equals is called on it.
        boolean _notEquals = (!Objects.equal(_processRef, null));
        if (!_notEquals) {
          _and = false;
        } else {
          org.eclipse.bpmn2.Process _processRef_1 = it.getProcessRef();
          boolean _equals = _processRef_1.equals(process);
          _and = (_notEquals && _equals);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<Participant> _filter = IterableExtensions.<Participant>filter(_participants, _function);
    return IterableExtensions.<Participant>toList(_filter);
  }
  
  /**
   * Uncached Error with explicit id and name. Unlike createErrorCached, it is not added to any
   * definitions and gets no ItemDefinition.
   */
  public org.eclipse.bpmn2.Error createError(final String id, final String name) {
    org.eclipse.bpmn2.Error _xblockexpression = null;
    {
      org.eclipse.bpmn2.Error result = null;
      org.eclipse.bpmn2.Error _createError = this.createError();
      result = _createError;
      result.setId(id);
      result.setName(name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Uncached Error whose id is the name plus "Id".
   */
  public org.eclipse.bpmn2.Error createError(final String name) {
    org.eclipse.bpmn2.Error _xblockexpression = null;
    {
      org.eclipse.bpmn2.Error result = null;
      org.eclipse.bpmn2.Error _createError = this.createError();
      result = _createError;
      this.setNameAndId(result, name);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  public org.eclipse.bpmn2.Error createError() {
    org.eclipse.bpmn2.Error _xblockexpression = null;
    {
      org.eclipse.bpmn2.Error created = null;
      org.eclipse.bpmn2.Error _createError = Bpmn2Factory.eINSTANCE.createError();
      created = _createError;
      _xblockexpression = created;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the direct EMF container cast to FlowElementsContainer. The cast fails when the
   * element sits in some other kind of container.
   */
  public FlowElementsContainer getFlowElementsContainer(final FlowElement flowElement) {
    EObject _eContainer = flowElement.eContainer();
    return ((FlowElementsContainer) _eContainer);
  }
  
  public List<FlowNode> getFlowNodes(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    List<FlowNode> _flowNodes = this.getFlowNodes(_flowElements);
    return _flowNodes;
  }
  
  /**
   * Keeps FlowNode instances among the given elements in their original order, dropping sequence
   * flows, data objects and other non-node elements.
   */
  public List<FlowNode> getFlowNodes(final List<FlowElement> flowElements) {
    Iterable<FlowNode> _filter = Iterables.<FlowNode>filter(flowElements, FlowNode.class);
    return IterableExtensions.<FlowNode>toList(_filter);
  }
  
  /**
   * Unlike the flow element filters, this walks the whole containment tree of the process. It
   * therefore includes data inputs and outputs inside IO specifications and elements of nested
   * subprocesses.
   */
  public List<ItemAwareElement> getItemAwareElements(final org.eclipse.bpmn2.Process process) {
    TreeIterator<EObject> _eAllContents = process.eAllContents();
    Iterator<ItemAwareElement> _filter = Iterators.<ItemAwareElement>filter(_eAllContents, ItemAwareElement.class);
    return IteratorExtensions.<ItemAwareElement>toList(_filter);
  }
  
  /**
   * The service task must have an operation reference. The interface is found as that operation's
   * EMF container and cast to Interface.
   */
  public Interface getInterface(final ServiceTask serviceTask) {
    Operation _operationRef = serviceTask.getOperationRef();
    EObject _eContainer = _operationRef.eContainer();
    return ((Interface) _eContainer);
  }
  
  /**
   * Searches the whole containment tree of the definitions in tree order and returns the first
   * Operation whose id equals the given id, or null when none matches.
   */
  public Operation findOperationById(final Definitions definitions, final String id) {
    TreeIterator<EObject> _eAllContents = definitions.eAllContents();
    Iterator<Operation> _filter = Iterators.<Operation>filter(_eAllContents, Operation.class);
    final Function1<Operation, Boolean> _function = new Function1<Operation, Boolean>() {
      public Boolean apply(final Operation it) {
        String _id = it.getId();
        boolean _equals = _id.equals(id);
        return Boolean.valueOf(_equals);
      }
    };
    Iterator<Operation> _filter_1 = IteratorExtensions.<Operation>filter(_filter, _function);
    return IteratorExtensions.<Operation>head(_filter_1);
  }
  
  /**
   * Same deep search as findOperationById, but matching the operation's name.
   */
  public Operation findOperationByName(final Definitions definitions, final String name) {
    TreeIterator<EObject> _eAllContents = definitions.eAllContents();
    Iterator<Operation> _filter = Iterators.<Operation>filter(_eAllContents, Operation.class);
    final Function1<Operation, Boolean> _function = new Function1<Operation, Boolean>() {
      public Boolean apply(final Operation it) {
        String _name = it.getName();
        boolean _equals = _name.equals(name);
        return Boolean.valueOf(_equals);
      }
    };
    Iterator<Operation> _filter_1 = IteratorExtensions.<Operation>filter(_filter, _function);
    return IteratorExtensions.<Operation>head(_filter_1);
  }
  
  /**
   * Checks only Interfaces that are root elements of the definitions, and returns the first one
   * listing this operation, or null.
   */
  public Interface findInterfaceForOperation(final Definitions definitions, final Operation operation) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Function1<Interface, Boolean> _function = new Function1<Interface, Boolean>() {
      public Boolean apply(final Interface it) {
        List<Operation> _operations = it.getOperations();
        boolean _contains = _operations.contains(operation);
        return Boolean.valueOf(_contains);
      }
    };
    Iterable<Interface> _filter_1 = IterableExtensions.<Interface>filter(_filter, _function);
    return IterableExtensions.<Interface>head(_filter_1);
  }
  
  /**
   * Searches the whole containment tree for the first Participant whose interface references
   * include the interface; returns null if none.
   */
  public Participant findParticipantForInterface(final Definitions definitions, final Interface bpmnInterface) {
    TreeIterator<EObject> _eAllContents = definitions.eAllContents();
    Iterator<Participant> _filter = Iterators.<Participant>filter(_eAllContents, Participant.class);
    final Function1<Participant, Boolean> _function = new Function1<Participant, Boolean>() {
      public Boolean apply(final Participant it) {
        List<Interface> _interfaceRefs = it.getInterfaceRefs();
        boolean _contains = _interfaceRefs.contains(bpmnInterface);
        return Boolean.valueOf(_contains);
      }
    };
    Iterator<Participant> _filter_1 = IteratorExtensions.<Participant>filter(_filter, _function);
    return IteratorExtensions.<Participant>head(_filter_1);
  }
  
  /**
   * Top-level Interfaces only; returns the first with an equal id, or null.
   */
  public Interface findInterfaceById(final Definitions definitions, final String id) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Function1<Interface, Boolean> _function = new Function1<Interface, Boolean>() {
      public Boolean apply(final Interface it) {
        String _id = it.getId();
        boolean _equals = _id.equals(id);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<Interface> _filter_1 = IterableExtensions.<Interface>filter(_filter, _function);
    return IterableExtensions.<Interface>head(_filter_1);
  }
  
  /**
   * Top-level Interfaces only; returns the first with an equal name, or null.
   */
  public Interface findInterfaceByName(final Definitions definitions, final String name) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Function1<Interface, Boolean> _function = new Function1<Interface, Boolean>() {
      public Boolean apply(final Interface it) {
        String _name = it.getName();
        boolean _equals = _name.equals(name);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<Interface> _filter_1 = IterableExtensions.<Interface>filter(_filter, _function);
    return IterableExtensions.<Interface>head(_filter_1);
  }
  
  /**
   * Top-level Messages only; returns the first with an equal id, or null.
   */
  public Message findMessageById(final Definitions definitions, final String id) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<Message> _filter = Iterables.<Message>filter(_rootElements, Message.class);
    final Function1<Message, Boolean> _function = new Function1<Message, Boolean>() {
      public Boolean apply(final Message it) {
        String _id = it.getId();
        boolean _equals = _id.equals(id);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<Message> _filter_1 = IterableExtensions.<Message>filter(_filter, _function);
    return IterableExtensions.<Message>head(_filter_1);
  }
  
  /**
   * Top-level Messages only; returns the first with an equal name, or null.
   */
  public Message findMessageByName(final Definitions definitions, final String name) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<Message> _filter = Iterables.<Message>filter(_rootElements, Message.class);
    final Function1<Message, Boolean> _function = new Function1<Message, Boolean>() {
      public Boolean apply(final Message it) {
        String _name = it.getName();
        boolean _equals = _name.equals(name);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<Message> _filter_1 = IterableExtensions.<Message>filter(_filter, _function);
    return IterableExtensions.<Message>head(_filter_1);
  }
  
  /**
   * Matches top-level ItemDefinitions by the type string that TfExtensions records for them, the
   * same string createItemDefinitionCached stores. It returns the first match in root element
   * order, or null.
   */
  public ItemDefinition findItemDefinition(final Definitions definitions, final String namespace, final String type) {
    List<RootElement> _rootElements = definitions.getRootElements();
    Iterable<ItemDefinition> _filter = Iterables.<ItemDefinition>filter(_rootElements, ItemDefinition.class);
    final Function1<ItemDefinition, Boolean> _function = new Function1<ItemDefinition, Boolean>() {
      public Boolean apply(final ItemDefinition it) {
        String _type = BPMNUtils.this.tfExtensionsUtils.getType(it);
        boolean _equals = _type.equals(type);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<ItemDefinition> _filter_1 = IterableExtensions.<ItemDefinition>filter(_filter, _function);
    return IterableExtensions.<ItemDefinition>head(_filter_1);
  }
  
  /**
   * Returns the loop characteristics only when they are multi-instance. For standard loops or no
   * loop at all it returns null.
   */
  public MultiInstanceLoopCharacteristics getMultiInstanceLoopCharacteristics(final Activity activity) {
    MultiInstanceLoopCharacteristics _xblockexpression = null;
    {
      MultiInstanceLoopCharacteristics result = null;
      final LoopCharacteristics loopCharacteristics = activity.getLoopCharacteristics();
      MultiInstanceLoopCharacteristics _xifexpression = null;
      if ((loopCharacteristics instanceof MultiInstanceLoopCharacteristics)) {
        _xifexpression = ((MultiInstanceLoopCharacteristics) loopCharacteristics);
      } else {
        _xifexpression = null;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the loop cardinality only when it is a FormalExpression, otherwise null. The argument
   * itself must be non-null.
   */
  public FormalExpression getLoopCardinalityFormalExpression(final MultiInstanceLoopCharacteristics multiInstanceLoopCharacteristics) {
    FormalExpression _xblockexpression = null;
    {
      FormalExpression result = null;
      final Expression expression = multiInstanceLoopCharacteristics.getLoopCardinality();
      FormalExpression _xifexpression = null;
      if ((expression instanceof FormalExpression)) {
        _xifexpression = ((FormalExpression) expression);
      } else {
        _xifexpression = null;
      }
      result = _xifexpression;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Adds a new sequence flow between two nodes. The id comes from CommonUtils.createUUID, so
   * repeated calls always create distinct flows. The name is source name, SEP, "To", SEP, target
   * name: A to B gives A+SEP+To+SEP+B.
   */
  public void connectFlowNodes(final FlowElementsContainer container, final FlowNode source, final FlowNode target) {
    final String uuid = this.utils.createUUID();
    String _name = source.getName();
    String _plus = (_name + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "To");
    String _plus_2 = (_plus_1 + CommonUtils.TF_SEPARATOR);
    String _name_1 = target.getName();
    String _plus_3 = (_plus_2 + _name_1);
    final SequenceFlow sequenceFlow = this.createSequenceFlow(uuid, _plus_3);
    // Source and target references are set before the flow joins the container, so the flow is
    // complete when it is added.
    sequenceFlow.setSourceRef(source);
    sequenceFlow.setTargetRef(target);
    List<FlowElement> _flowElements = container.getFlowElements();
    _flowElements.add(sequenceFlow);
  }
  
  /**
   * Removes the first outgoing flow of source that leads to target from the container and from
   * both nodes' flow lists. Any further parallel flows to the same target stay in place.
   */
  public void disconnectFlowNodes(final FlowElementsContainer container, final FlowNode source, final FlowNode target) {
    final List<SequenceFlow> _outgoing = source.getOutgoing();
    final Function1<SequenceFlow, Boolean> _function = new Function1<SequenceFlow, Boolean>() {
      public Boolean apply(final SequenceFlow it) {
        FlowNode _targetRef = it.getTargetRef();
        boolean _equals = _targetRef.equals(target);
        return Boolean.valueOf(_equals);
      }
    };
    final Iterable<SequenceFlow> leadingToTarget = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
    // When no flow leads to target, head yields null and the removals below then remove nothing
    // matching.
    final SequenceFlow sequenceFlow = IterableExtensions.<SequenceFlow>head(leadingToTarget);
    List<FlowElement> _flowElements = container.getFlowElements();
    _flowElements.remove(sequenceFlow);
    List<SequenceFlow> _outgoing_1 = source.getOutgoing();
    _outgoing_1.remove(sequenceFlow);
    List<SequenceFlow> _incoming = target.getIncoming();
    _incoming.remove(sequenceFlow);
  }
  
  /**
   * Moves an element from its current container into target. The element's EMF container must be a
   * FlowElementsContainer. It is removed from the source list first and then appended, and the
   * result of the append is returned.
   */
  public boolean moveTo(final FlowElement flowElement, final FlowElementsContainer target) {
    boolean _xblockexpression = false;
    {
      boolean result = false;
      EObject _eContainer = flowElement.eContainer();
      FlowElementsContainer _flowElementsContainer = ((FlowElementsContainer) _eContainer);
      final FlowElementsContainer source = _flowElementsContainer;
      List<FlowElement> _flowElements = source.getFlowElements();
      _flowElements.remove(flowElement);
      List<FlowElement> _flowElements_1 = target.getFlowElements();
      boolean _add = _flowElements_1.add(flowElement);
      result = _add;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * First StartEvent among the subprocess's direct flow elements, or null when it has none.
   */
  public StartEvent getStartEvent(final SubProcess subProcess) {
    List<StartEvent> _startEvents = this.getStartEvents(subProcess);
    StartEvent _head = IterableExtensions.<StartEvent>head(_startEvents);
    return _head;
  }
  
  /**
   * First EndEvent among the subprocess's direct flow elements, or null when it has none.
   */
  public EndEvent getEndEvent(final SubProcess subProcess) {
    List<EndEvent> _endEvents = this.getEndEvents(subProcess);
    EndEvent _head = IterableExtensions.<EndEvent>head(_endEvents);
    return _head;
  }
  
  /**
   * Resolves to the FlowElementsContainer overload, so only top-level elements of the process are
   * searched.
   */
  public StartEvent findWorkflowStartEvent(final org.eclipse.bpmn2.Process process) {
    StartEvent _startEvent = this.getStartEvent(process);
    return _startEvent;
  }
  
  /**
   * Same as findWorkflowStartEvent, for end events.
   */
  public EndEvent findWorkflowEndEvent(final org.eclipse.bpmn2.Process process) {
    EndEvent _endEvent = this.getEndEvent(process);
    return _endEvent;
  }
  
  /**
   * Searches the whole containment tree for the first Event whose activity type in TfExtensions
   * equals the given type. Events inside nested subprocesses count too.
   */
  public Event findEventByType(final FlowElementsContainer flowElementsContainer, final String type) {
    TreeIterator<EObject> _eAllContents = flowElementsContainer.eAllContents();
    Iterator<Event> _filter = Iterators.<Event>filter(_eAllContents, Event.class);
    final Function1<Event, Boolean> _function = new Function1<Event, Boolean>() {
      public Boolean apply(final Event it) {
        String _activityType = BPMNUtils.this.tfExtensionsUtils.getActivityType(it);
        // Calling equals on the argument lets events without an activity type simply fail to
        // match; the type argument itself must be non-null.
        boolean _equals = type.equals(_activityType);
        return Boolean.valueOf(_equals);
      }
    };
    Iterator<Event> _filter_1 = IteratorExtensions.<Event>filter(_filter, _function);
    return IteratorExtensions.<Event>head(_filter_1);
  }
  
  /**
   * Direct flow elements only.
   */
  public List<StartEvent> getStartEvents(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    List<StartEvent> _startEvents = this.getStartEvents(_flowElements);
    return _startEvents;
  }
  
  /**
   * Keeps StartEvents in list order; an empty list means none.
   */
  public List<StartEvent> getStartEvents(final List<FlowElement> flowElements) {
    Iterable<StartEvent> _filter = Iterables.<StartEvent>filter(flowElements, StartEvent.class);
    return IterableExtensions.<StartEvent>toList(_filter);
  }
  
  /**
   * Direct flow elements only.
   */
  public List<EndEvent> getEndEvents(final FlowElementsContainer flowElementsContainer) {
    List<FlowElement> _flowElements = flowElementsContainer.getFlowElements();
    List<EndEvent> _endEvents = this.getEndEvents(_flowElements);
    return _endEvents;
  }
  
  /**
   * Keeps EndEvents in list order; an empty list means none.
   */
  public List<EndEvent> getEndEvents(final List<FlowElement> flowElements) {
    Iterable<EndEvent> _filter = Iterables.<EndEvent>filter(flowElements, EndEvent.class);
    return IterableExtensions.<EndEvent>toList(_filter);
  }
  
  /**
   * True when at least one event definition of the event is a TerminateEventDefinition, whatever
   * other definitions it has.
   */
  public boolean hasTerminateEventDefinition(final CatchEvent catchEvent) {
    List<EventDefinition> _eventDefinitions = catchEvent.getEventDefinitions();
    Iterable<TerminateEventDefinition> _filter = Iterables.<TerminateEventDefinition>filter(_eventDefinitions, TerminateEventDefinition.class);
    int _size = IterableExtensions.size(_filter);
    boolean _greaterThan = (_size > 0);
    return _greaterThan;
  }
  
  /**
   * Same check for throw events, which hold their own eventDefinitions list.
   */
  public boolean hasTerminateEventDefinition(final ThrowEvent throwEvent) {
    List<EventDefinition> _eventDefinitions = throwEvent.getEventDefinitions();
    Iterable<TerminateEventDefinition> _filter = Iterables.<TerminateEventDefinition>filter(_eventDefinitions, TerminateEventDefinition.class);
    int _size = IterableExtensions.size(_filter);
    boolean _greaterThan = (_size > 0);
    return _greaterThan;
  }
  
  /**
   * First MessageEventDefinition of the event, or null when it has none.
   */
  public MessageEventDefinition getMessageEventDefinition(final CatchEvent catchEvent) {
    List<EventDefinition> _eventDefinitions = catchEvent.getEventDefinitions();
    Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
    return IterableExtensions.<MessageEventDefinition>head(_filter);
  }
  
  /**
   * First MessageEventDefinition of the throw event, or null when it has none.
   */
  public MessageEventDefinition getMessageEventDefinition(final ThrowEvent throwEvent) {
    List<EventDefinition> _eventDefinitions = throwEvent.getEventDefinitions();
    Iterable<MessageEventDefinition> _filter = Iterables.<MessageEventDefinition>filter(_eventDefinitions, MessageEventDefinition.class);
    return IterableExtensions.<MessageEventDefinition>head(_filter);
  }
  
  /**
   * Sets the name and derives the id by appending "Id": name Approve gives id ApproveId. The id is
   * not checked for uniqueness, so reusing a name reuses the id.
   */
  public void setNameAndId(final FlowElement element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  /**
   * The overloads from here down apply the same name plus "Id" rule to element types that are not
   * flow elements, each through its own typed parameter.
   */
  public void setNameAndId(final Message element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Participant element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Conversation element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final CorrelationKey element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final CorrelationProperty element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Collaboration element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final PartnerRole element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Interface element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Operation element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  /**
   * Not used by the (String) overloads of createDataInput. It is called directly from
   * createDataInputOutputElements, with the same id rule.
   */
  public void setNameAndId(final DataInput element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final DataOutput element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  /**
   * Used for the input set in createDataInputOutputElements, which creates the set through the
   * factory and then names it here.
   */
  public void setNameAndId(final InputSet element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final OutputSet element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  public void setNameAndId(final Property element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
  
  /**
   * Used by createError(String); the cached error path sets id and name explicitly instead.
   */
  public void setNameAndId(final org.eclipse.bpmn2.Error element, final String name) {
    element.setName(name);
    String _plus = (name + "Id");
    element.setId(_plus);
  }
}
