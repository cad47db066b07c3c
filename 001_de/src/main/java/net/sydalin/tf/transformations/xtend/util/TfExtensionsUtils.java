/*
 * Reads, creates and copies TfExtensions blocks that hang off BPMN elements as extension values
 * and off BPEL elements as extensibility elements. Readers locate the block with getTfExtensions
 * and return one field of one configuration inside it; they yield null, false or an empty list
 * when the block or the configuration is absent. Setters go through the *Cached create methods.
 * Those methods create or reuse one block per element and attach it once, then create or reuse one
 * configuration per block and set it there, so the block must be obtained before its
 * configuration. The caches are instance fields shared by every caller of one instance and are
 * never cleared. The remaining create methods build detached model objects from the
 * ExtensionsFactory singleton, and the overloads that take a TfExtensions also set the result on
 * it.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sydalin.tf.extensions.ActivityConfiguration;
import net.sydalin.tf.extensions.ConfigurationParameter;
import net.sydalin.tf.extensions.DataTypeConfiguration;
import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;
import net.sydalin.tf.extensions.EventConfiguration;
import net.sydalin.tf.extensions.ExtensionsFactory;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InputParameterConfiguration;
import net.sydalin.tf.extensions.InterfaceConfiguration;
import net.sydalin.tf.extensions.OutputParameter;
import net.sydalin.tf.extensions.OutputParameterConfiguration;
import net.sydalin.tf.extensions.ProcessConfiguration;
import net.sydalin.tf.extensions.ServiceTaskConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.TfExtensions;

import org.eclipse.bpel.model.BPELExtensibleElement;
import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.CorrelationProperty;
import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.ExtensionAttributeValue;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.IntermediateCatchEvent;
import org.eclipse.bpmn2.IntermediateThrowEvent;
import org.eclipse.bpmn2.ItemDefinition;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

/**
 * Holds no state besides the two injected helpers and the four create caches further down, so
 * results for an element depend on which instance of this class was used to attach its extensions.
 */
@SuppressWarnings("all")
public class TfExtensionsUtils {
  /**
   * Injected helper that supplies the raw extension parameter maps of a BPMN element and the
   * ExtensionAttributeValue that new blocks are placed in; it stays null until injection has run,
   * so copyBPMNExtensionsToBPELExtensions and addTfExtensionsElement fail on an instance built by
   * hand.
   */
  @Inject
  private CommonUtils utils;
  
  /**
   * Injected helper that writes one BPEL extension element per key/value map; used only by
   * copyBPMNExtensionsToBPELExtensions.
   */
  @Inject
  private BPELUtils bpelUtils;
  
  /**
   * Looks only at the direct extensibility elements of the BPEL element, not at nested content,
   * unlike the BaseElement overload that searches a whole subtree.
   */
  public TfExtensions getTfExtensions(final BPELExtensibleElement bpelElement) {
    EList<EObject> _eExtensibilityElements = bpelElement.getEExtensibilityElements();
    // The class filter keeps entries of type TfExtensions and skips every other extensibility
    // element, including any null entries.
    Iterable<TfExtensions> _filter = Iterables.<TfExtensions>filter(_eExtensibilityElements, TfExtensions.class);
    // head yields the first match in list order, or null when the element carries no TfExtensions,
    // so callers must handle null.
    TfExtensions _head = IterableExtensions.<TfExtensions>head(_filter);
    return _head;
  }
  
  /**
   * Copies all extension parameters and the TfExtensions of the BPMN element
   * and assigns them to the given BPEL element.
   */
  public void copyBPMNExtensionsToBPELExtensions(final BaseElement bpmn, final BPELExtensibleElement bpel) {
    // Each map in the list becomes one BPEL extension element, in the order the list gives them;
    // an empty list adds nothing.
    final ArrayList<Map<String, String>> tfExtensionParameters = this.utils.getTfExtensionParameter(bpmn);
    final Procedures.Procedure1<Map<String, String>> _function = new Procedures.Procedure1<Map<String, String>>() {
        public void apply(final Map<String, String> it) {
          final Map<String, String> keyValueMap = it;
          TfExtensionsUtils.this.bpelUtils.addBpelExtensionElement(bpel, keyValueMap);
        }
      };
    // The key/value parameters are written before the structured block is copied, so on the BPEL
    // side they come ahead of the TfExtensions in the extensibility list.
    IterableExtensions.<Map<String, String>>forEach(tfExtensionParameters, _function);
    // This uses the BaseElement overload, which walks the whole subtree of the BPMN element, so
    // the block copied is the first one found in tree order.
    final TfExtensions tfExtensions = this.getTfExtensions(bpmn);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    if (_notEquals) {
      // A deep copy is added instead of the original, because adding an EMF object to a new
      // containment moves it away from its current owner and would strip the BPMN element of its
      // extensions.
      final TfExtensions copy = EcoreUtil.<TfExtensions>copy(tfExtensions);
      bpel.addExtensibilityElement(copy);
    }
  }
  
  /**
   * Returns the activity type stored in the ActivityConfiguration, or null when the element has no
   * block or the block has no activity configuration; both checks run before the dereference, so a
   * missing part never throws.
   */
  public String getActivityType(final BaseElement bpmn) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmn);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      // The flag chain below is a null-safe "block exists and has an activity configuration" test;
      // the same shape repeats in every reader that follows.
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ActivityConfiguration _activityConfig = tfExtensions.getActivityConfig();
        boolean _notEquals_1 = (!Objects.equal(_activityConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ActivityConfiguration _activityConfig_1 = tfExtensions.getActivityConfig();
        String _activityType = _activityConfig_1.getActivityType();
        block = _activityType;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * The block has to be obtained first because the activity configuration cache is keyed by the
   * block; both calls attach missing parts, so after this call the element is sure to carry a
   * block with an activity configuration.
   */
  public void setActivityType(final BaseElement bpmn, final String activityType) {
    final TfExtensions tfExtensions = this.createTfExtensionsCached(bpmn);
    final ActivityConfiguration activityConfig = this.createActivityConfigurationCached(tfExtensions);
    activityConfig.setActivityType(activityType);
  }
  
  /**
   * True only when the activity type is present and equals CommonUtils.TF_ACTIVITY_WEBSERVICE; a
   * missing block, a missing configuration or a null type all give false.
   */
  public boolean getIsStandardWebService(final ServiceTask serviceTask) {
    boolean _elvis = false;
    boolean _and = false;
    String _activityType = this.getActivityType(serviceTask);
    boolean _notEquals = (!Objects.equal(_activityType, null));
    if (!_notEquals) {
      _and = false;
    } else {
      // getActivityType is evaluated a second time here, so the element's subtree is searched
      // twice per call.
      String _activityType_1 = this.getActivityType(serviceTask);
      // equals is called on the stored type, which the null check above guarantees is non-null at
      // this point.
      boolean _equals = _activityType_1.equals(CommonUtils.TF_ACTIVITY_WEBSERVICE);
      _and = (_notEquals && _equals);
    }
    if (_and) {
      _elvis = true;
    } else {
      _elvis = false;
    }
    return _elvis;
  }
  
  /**
   * Returns the endpoint from the ServiceTaskConfiguration, or null when the task has no block or
   * no service task configuration; a configuration whose endpoint was never set also gives null.
   */
  public String getEndpoint(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _endpoint = _serviceTaskConfig_1.getEndpoint();
        block = _endpoint;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Gives false in three cases, namely no block, no service task configuration, or a flag that was
   * never explicitly set, and otherwise returns the stored flag.
   */
  public boolean isDynamicInvocation(final ServiceTask serviceTask) {
    boolean _xblockexpression = false;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      boolean block = false;
      boolean _elvis = false;
      boolean _and = false;
      boolean _and_1 = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and_1 = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and_1 = (_notEquals && _notEquals_1);
      }
      if (!_and_1) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        // The isSet check comes before the value read, so a configuration where the flag was never
        // assigned reads as false instead of whatever default the model declares.
        boolean _isSetDynamicInvocation = _serviceTaskConfig_1.isSetDynamicInvocation();
        _and = (_and_1 && _isSetDynamicInvocation);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_2 = tfExtensions.getServiceTaskConfig();
        boolean _isDynamicInvocation = _serviceTaskConfig_2.isDynamicInvocation();
        block = _isDynamicInvocation;
      } else {
        block = false;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the reference parameter list of the service task configuration when block and
   * configuration exist, and otherwise an empty list.
   */
  public List<DynamicInvocationReferenceParameter> getDynamicInvocationReferenceParameter(final ServiceTask serviceTask) {
    List<DynamicInvocationReferenceParameter> _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      List<DynamicInvocationReferenceParameter> block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _and_1 = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and_1 = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and_1 = (_notEquals && _notEquals_1);
      }
      if (!_and_1) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        EList<DynamicInvocationReferenceParameter> _dynamicInvocationReferenceParam = _serviceTaskConfig_1.getDynamicInvocationReferenceParam();
        // The list from the getter is also checked for null, so a configuration without a list
        // takes the same fallback as a missing configuration.
        boolean _notEquals_2 = (!Objects.equal(_dynamicInvocationReferenceParam, null));
        _and = (_and_1 && _notEquals_2);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_2 = tfExtensions.getServiceTaskConfig();
        EList<DynamicInvocationReferenceParameter> _dynamicInvocationReferenceParam_1 = _serviceTaskConfig_2.getDynamicInvocationReferenceParam();
        block = _dynamicInvocationReferenceParam_1;
      } else {
        // The fallback is a fresh ArrayList that belongs to no model object, so anything a caller
        // adds to it is not stored on the task.
        ArrayList<DynamicInvocationReferenceParameter> _newArrayList = CollectionLiterals.<DynamicInvocationReferenceParameter>newArrayList();
        block = _newArrayList;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Reads the port type of the service task's own configuration; the Interface and Process
   * overloads read the same-named field from different configurations, and the overload is picked
   * by the declared type of the argument.
   */
  public String getPortType(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _portType = _serviceTaskConfig_1.getPortType();
        block = _portType;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service name from the ServiceTaskConfiguration, with null for a missing block or
   * configuration, following the same guarded pattern as getEndpoint.
   */
  public String getService(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _service = _serviceTaskConfig_1.getService();
        block = _service;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service port from the ServiceTaskConfiguration; a null result cannot tell apart a
   * missing configuration and an unset port.
   */
  public String getServicePort(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _servicePort = _serviceTaskConfig_1.getServicePort();
        block = _servicePort;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the operation of the service task configuration, or null when there is nothing to
   * read.
   */
  public String getOperation(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _operation = _serviceTaskConfig_1.getOperation();
        block = _operation;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the action string of the service task configuration, or null when block or
   * configuration is missing.
   */
  public String getAction(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _action = _serviceTaskConfig_1.getAction();
        block = _action;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * This ServiceTask overload reads the WSDL location from the ServiceTaskConfiguration; the
   * Interface and Process overloads further down read it from InterfaceConfiguration and
   * ProcessConfiguration.
   */
  public String getWsdlLocation(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _wsdlLocation = _serviceTaskConfig_1.getWsdlLocation();
        block = _wsdlLocation;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the request message name of the service task configuration, or null when absent.
   */
  public String getRequestMessage(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _requestMessage = _serviceTaskConfig_1.getRequestMessage();
        block = _requestMessage;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the request message part of the service task configuration, or null when absent.
   */
  public String getRequestMessagePart(final ServiceTask serviceTask) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        String _requestMessagePart = _serviceTaskConfig_1.getRequestMessagePart();
        block = _requestMessagePart;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Built like isDynamicInvocation: false unless block and configuration exist and the
   * override-target flag was explicitly set, otherwise the stored flag.
   */
  public boolean isRequestMessageOverrideTarget(final ServiceTask serviceTask) {
    boolean _xblockexpression = false;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(serviceTask);
      boolean block = false;
      boolean _elvis = false;
      boolean _and = false;
      boolean _and_1 = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and_1 = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig = tfExtensions.getServiceTaskConfig();
        boolean _notEquals_1 = (!Objects.equal(_serviceTaskConfig, null));
        _and_1 = (_notEquals && _notEquals_1);
      }
      if (!_and_1) {
        _and = false;
      } else {
        ServiceTaskConfiguration _serviceTaskConfig_1 = tfExtensions.getServiceTaskConfig();
        // Checking isSet first means an unset flag reads as false even if the model default were
        // different.
        boolean _isSetRequestMessageOverrideTarget = _serviceTaskConfig_1.isSetRequestMessageOverrideTarget();
        _and = (_and_1 && _isSetRequestMessageOverrideTarget);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ServiceTaskConfiguration _serviceTaskConfig_2 = tfExtensions.getServiceTaskConfig();
        boolean _isRequestMessageOverrideTarget = _serviceTaskConfig_2.isRequestMessageOverrideTarget();
        block = _isRequestMessageOverrideTarget;
      } else {
        block = false;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the event type of the EventConfiguration for any BPMN element, or null when block or
   * event configuration is missing.
   */
  public String getEventType(final BaseElement bpmn) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmn);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _eventType = _eventConfig_1.getEventType();
        block = _eventType;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Creates and attaches the block and its event configuration if they are missing, then stores
   * the type; as with setActivityType, the block comes first because the event configuration cache
   * is keyed by it.
   */
  public void setEventType(final BaseElement bpmn, final String eventType) {
    final TfExtensions tfExtensions = this.createTfExtensionsCached(bpmn);
    final EventConfiguration eventConfig = this.createEventConfigurationCached(tfExtensions);
    eventConfig.setEventType(eventType);
  }
  
  /**
   * The getMessage and getMessagePart overloads for StartEvent, IntermediateCatchEvent,
   * IntermediateThrowEvent and EndEvent all read the same EventConfiguration fields; they differ
   * only in the declared parameter type, and a caller that holds the event as a plain BaseElement
   * cannot select any of them.
   */
  public String getMessage(final StartEvent startEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(startEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _message = _eventConfig_1.getMessage();
        block = _message;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message part of the start event's event configuration, or null when block or
   * configuration is missing.
   */
  public String getMessagePart(final StartEvent startEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(startEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _messagePart = _eventConfig_1.getMessagePart();
        block = _messagePart;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message name of a catch event's event configuration, with the same null results as
   * the StartEvent overload.
   */
  public String getMessage(final IntermediateCatchEvent intermediateCatchEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(intermediateCatchEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _message = _eventConfig_1.getMessage();
        block = _message;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message part of a catch event's event configuration, or null.
   */
  public String getMessagePart(final IntermediateCatchEvent intermediateCatchEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(intermediateCatchEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _messagePart = _eventConfig_1.getMessagePart();
        block = _messagePart;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message name of a throw event's event configuration, or null.
   */
  public String getMessage(final IntermediateThrowEvent intermediateThrowEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(intermediateThrowEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _message = _eventConfig_1.getMessage();
        block = _message;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message part of a throw event's event configuration, or null.
   */
  public String getMessagePart(final IntermediateThrowEvent intermediateThrowEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(intermediateThrowEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _messagePart = _eventConfig_1.getMessagePart();
        block = _messagePart;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message name of an end event's event configuration, or null.
   */
  public String getMessage(final EndEvent endEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(endEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _message = _eventConfig_1.getMessage();
        block = _message;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the message part of an end event's event configuration, or null.
   */
  public String getMessagePart(final EndEvent endEvent) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(endEvent);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        EventConfiguration _eventConfig = tfExtensions.getEventConfig();
        boolean _notEquals_1 = (!Objects.equal(_eventConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EventConfiguration _eventConfig_1 = tfExtensions.getEventConfig();
        String _messagePart = _eventConfig_1.getMessagePart();
        block = _messagePart;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the type string from the DataTypeConfiguration of an item definition, or null when
   * block or data type configuration is missing.
   */
  public String getType(final ItemDefinition itemDefinition) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(itemDefinition);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
        boolean _notEquals_1 = (!Objects.equal(_dataTypeConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        DataTypeConfiguration _dataTypeConfig_1 = tfExtensions.getDataTypeConfig();
        String _type = _dataTypeConfig_1.getType();
        block = _type;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a primitive, so a missing block or configuration is reported as false, the same as a
   * configuration marked as not a collection.
   */
  public boolean getIsCollection(final ItemDefinition itemDefinition) {
    Boolean _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(itemDefinition);
      Boolean block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
        boolean _notEquals_1 = (!Objects.equal(_dataTypeConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        DataTypeConfiguration _dataTypeConfig_1 = tfExtensions.getDataTypeConfig();
        boolean _isCollection = _dataTypeConfig_1.isCollection();
        block = Boolean.valueOf(_isCollection);
      } else {
        block = Boolean.valueOf(false);
      }
      // Both branches assign a boxed value that is never null, so the unboxing here cannot throw.
      _xblockexpression = (block).booleanValue();
    }
    return _xblockexpression;
  }
  
  /**
   * Reads the same DataTypeConfiguration type field as the ItemDefinition overload; a correlation
   * property without a block or data type configuration gives null.
   */
  public String getType(final CorrelationProperty correlationProperty) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(correlationProperty);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        DataTypeConfiguration _dataTypeConfig = tfExtensions.getDataTypeConfig();
        boolean _notEquals_1 = (!Objects.equal(_dataTypeConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        DataTypeConfiguration _dataTypeConfig_1 = tfExtensions.getDataTypeConfig();
        String _type = _dataTypeConfig_1.getType();
        block = _type;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the WSDL location from an interface's InterfaceConfiguration, or null when block or
   * configuration is missing.
   */
  public String getWsdlLocation(final Interface bpmnInterface) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmnInterface);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        InterfaceConfiguration _interfaceConfig = tfExtensions.getInterfaceConfig();
        boolean _notEquals_1 = (!Objects.equal(_interfaceConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        InterfaceConfiguration _interfaceConfig_1 = tfExtensions.getInterfaceConfig();
        String _wsdlLocation = _interfaceConfig_1.getWsdlLocation();
        block = _wsdlLocation;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the namespace from the InterfaceConfiguration; among the Interface readers, this field
   * has no Process or ServiceTask counterpart in this class.
   */
  public String getNamespace(final Interface bpmnInterface) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmnInterface);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        InterfaceConfiguration _interfaceConfig = tfExtensions.getInterfaceConfig();
        boolean _notEquals_1 = (!Objects.equal(_interfaceConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        InterfaceConfiguration _interfaceConfig_1 = tfExtensions.getInterfaceConfig();
        String _namespace = _interfaceConfig_1.getNamespace();
        block = _namespace;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the port type from the InterfaceConfiguration, or null.
   */
  public String getPortType(final Interface bpmnInterface) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmnInterface);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        InterfaceConfiguration _interfaceConfig = tfExtensions.getInterfaceConfig();
        boolean _notEquals_1 = (!Objects.equal(_interfaceConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        InterfaceConfiguration _interfaceConfig_1 = tfExtensions.getInterfaceConfig();
        String _portType = _interfaceConfig_1.getPortType();
        block = _portType;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service name from the InterfaceConfiguration, or null.
   */
  public String getService(final Interface bpmnInterface) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmnInterface);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        InterfaceConfiguration _interfaceConfig = tfExtensions.getInterfaceConfig();
        boolean _notEquals_1 = (!Objects.equal(_interfaceConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        InterfaceConfiguration _interfaceConfig_1 = tfExtensions.getInterfaceConfig();
        String _service = _interfaceConfig_1.getService();
        block = _service;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service port from the InterfaceConfiguration, or null.
   */
  public String getServicePort(final Interface bpmnInterface) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(bpmnInterface);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        InterfaceConfiguration _interfaceConfig = tfExtensions.getInterfaceConfig();
        boolean _notEquals_1 = (!Objects.equal(_interfaceConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        InterfaceConfiguration _interfaceConfig_1 = tfExtensions.getInterfaceConfig();
        String _servicePort = _interfaceConfig_1.getServicePort();
        block = _servicePort;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Reads the WSDL location from the ProcessConfiguration. Because getTfExtensions searches the
   * whole process subtree, a process with no block of its own may report values from the first
   * nested element that has one.
   */
  public String getWsdlLocation(final org.eclipse.bpmn2.Process process) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(process);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ProcessConfiguration _processConfig = tfExtensions.getProcessConfig();
        boolean _notEquals_1 = (!Objects.equal(_processConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ProcessConfiguration _processConfig_1 = tfExtensions.getProcessConfig();
        String _wsdlLocation = _processConfig_1.getWsdlLocation();
        block = _wsdlLocation;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the port type from the ProcessConfiguration, or null when block or configuration is
   * missing.
   */
  public String getPortType(final org.eclipse.bpmn2.Process process) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(process);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ProcessConfiguration _processConfig = tfExtensions.getProcessConfig();
        boolean _notEquals_1 = (!Objects.equal(_processConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ProcessConfiguration _processConfig_1 = tfExtensions.getProcessConfig();
        String _portType = _processConfig_1.getPortType();
        block = _portType;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service name from the ProcessConfiguration, or null.
   */
  public String getService(final org.eclipse.bpmn2.Process process) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(process);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ProcessConfiguration _processConfig = tfExtensions.getProcessConfig();
        boolean _notEquals_1 = (!Objects.equal(_processConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ProcessConfiguration _processConfig_1 = tfExtensions.getProcessConfig();
        String _service = _processConfig_1.getService();
        block = _service;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the service port from the ProcessConfiguration, or null.
   */
  public String getServicePort(final org.eclipse.bpmn2.Process process) {
    String _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.getTfExtensions(process);
      String block = null;
      boolean _elvis = false;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(tfExtensions, null));
      if (!_notEquals) {
        _and = false;
      } else {
        ProcessConfiguration _processConfig = tfExtensions.getProcessConfig();
        boolean _notEquals_1 = (!Objects.equal(_processConfig, null));
        _and = (_notEquals && _notEquals_1);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        ProcessConfiguration _processConfig_1 = tfExtensions.getProcessConfig();
        String _servicePort = _processConfig_1.getServicePort();
        block = _servicePort;
      } else {
        block = null;
      }
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Creates the TfExtensions of the element once and returns the same instance on later calls.
   */
  public TfExtensions createTfExtensionsCached(final BaseElement bpmnElement) {
    // The key is a one-element list, and ArrayList equality and hashing delegate to the element,
    // so repeated calls with the same element object land on the same map entry.
    final ArrayList<?> _cacheKey = CollectionLiterals.<BaseElement>newArrayList(bpmnElement);
    final TfExtensions tfExtensions;
    // Lookup and insert happen under the cache's lock, so two threads asking for the same element
    // in parallel receive one block; the attachment step below runs after the lock is released.
    synchronized (this._createCache_createTfExtensionsCached) {
      if (this._createCache_createTfExtensionsCached.containsKey(_cacheKey)) {
        return this._createCache_createTfExtensionsCached.get(_cacheKey);
      }
      // an element loaded with its own extensions block keeps it
      final TfExtensions _tfExtensions = this.getTfExtensions(bpmnElement);
      // Reuses a found block only when its grandparent is this element. Example: task T holds
      // block B inside extension value V, so B's container is V and V's container is T, and B is
      // reused. If T has none and a child C holds B', the subtree search returns B' but its
      // grandparent is C, so a new block is created.
      boolean _own = ((!Objects.equal(_tfExtensions, null)) && (!Objects.equal(_tfExtensions.eContainer(), null))
        && Objects.equal(_tfExtensions.eContainer().eContainer(), bpmnElement));
      // A newly created block has no container yet, which is what makes the init step below attach
      // it.
      tfExtensions = (_own ? _tfExtensions : ExtensionsFactory.eINSTANCE.createTfExtensions());
      // The entry is stored before attachment and is never removed, so later calls return this
      // block even if it is detached from the element afterwards.
      this._createCache_createTfExtensionsCached.put(_cacheKey, tfExtensions);
    }
    // Runs on a cache miss only; a reused block already has a container and is skipped there, so
    // it is not added to the element a second time.
    this.initTfExtensionsCached(tfExtensions, bpmnElement);
    return tfExtensions;
  }
  
  /**
   * Create cache for blocks, keyed by the element; it holds strong references to each element for
   * the lifetime of this instance.
   */
  private final HashMap<ArrayList<?>, TfExtensions> _createCache_createTfExtensionsCached = CollectionLiterals.<ArrayList<?>, TfExtensions>newHashMap();
  
  /**
   * Attaches the block to the element through addTfExtensionsElement only when it has no
   * container; the return value is always null and carries no meaning.
   */
  private Object initTfExtensionsCached(final TfExtensions tfExtensions, final BaseElement bpmnElement) {
    Object _xblockexpression = null;
    {
      EObject _eContainer = tfExtensions.eContainer();
      boolean _equals = Objects.equal(_eContainer, null);
      if (_equals) {
        this.addTfExtensionsElement(bpmnElement, tfExtensions);
      }
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Same result as createTfExtensionsCached, including its side effect: an element without a block
   * gets a new one attached.
   */
  public TfExtensions getTfExtensionsCached(final BaseElement bpmnElement) {
    TfExtensions _xblockexpression = null;
    {
      final TfExtensions tfExtensions = this.createTfExtensionsCached(bpmnElement);
      _xblockexpression = tfExtensions;
    }
    return _xblockexpression;
  }
  
  /**
   * Uses eAllContents, which walks every descendant in depth-first order, not just the element's
   * extension values, and returns the first TfExtensions found or null when there is none.
   */
  public TfExtensions getTfExtensions(final BaseElement bpmn) {
    TreeIterator<EObject> _eAllContents = bpmn.eAllContents();
    Iterator<TfExtensions> _filter = Iterators.<TfExtensions>filter(_eAllContents, TfExtensions.class);
    TfExtensions _head = IteratorExtensions.<TfExtensions>head(_filter);
    return _head;
  }
  
  /**
   * Returns the sweep configuration of the block, or null when the element has no block; a block
   * without a sweep configuration also gives null from the getter.
   */
  public SweepConfiguration getSweepConfiguration(final BaseElement bpmnElement) {
    final TfExtensions tfExtensions = this.getTfExtensions(bpmnElement);
    boolean _notEquals = (!Objects.equal(tfExtensions, null));
    if (_notEquals) {
      // The subtree is searched a second time here, which yields the same block as the first
      // search as long as the model is unchanged between them.
      final TfExtensions tfExtensions_1 = this.getTfExtensions(bpmnElement);
      return tfExtensions_1.getSweepConfig();
    }
    return null;
  }
  
  /**
   * Keyed by the block, so each block gets at most one activity configuration from this instance.
   * Example: the first call on block B either reuses B's loaded configuration or creates one, and
   * every later call returns that same object.
   */
  public ActivityConfiguration createActivityConfigurationCached(final TfExtensions tfExtensions) {
    final ArrayList<?> _cacheKey = CollectionLiterals.<TfExtensions>newArrayList(tfExtensions);
    final ActivityConfiguration activityConfig;
    synchronized (this._createCache_createActivityConfigurationCached) {
      if (this._createCache_createActivityConfigurationCached.containsKey(_cacheKey)) {
        return this._createCache_createActivityConfigurationCached.get(_cacheKey);
      }
      // a loaded extensions block keeps its configuration
      final ActivityConfiguration _activityConfig = tfExtensions.getActivityConfig();
      // A configuration already present on the block wins over a fresh one, so loaded values such
      // as the activity type survive the first setActivityType call.
      activityConfig = (Objects.equal(_activityConfig, null) ? ExtensionsFactory.eINSTANCE.createActivityConfiguration() : _activityConfig);
      this._createCache_createActivityConfigurationCached.put(_cacheKey, activityConfig);
    }
    // Sets the configuration on the block on every cache miss; for a reused configuration this
    // assigns the same object it already holds.
    this.initActivityConfigurationCached(activityConfig, tfExtensions);
    return activityConfig;
  }
  
  /**
   * Create cache for activity configurations, keyed by block and never cleared.
   */
  private final HashMap<ArrayList<?>, ActivityConfiguration> _createCache_createActivityConfigurationCached = CollectionLiterals.<ArrayList<?>, ActivityConfiguration>newHashMap();
  
  /**
   * Puts the activity configuration into the block; the null return value carries no meaning.
   */
  private Object initActivityConfigurationCached(final ActivityConfiguration activityConfig, final TfExtensions tfExtensions) {
    Object _xblockexpression = null;
    {
      tfExtensions.setActivityConfig(activityConfig);
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Works like createActivityConfigurationCached for event configurations: one per block, with an
   * existing one reused on the first call.
   */
  public EventConfiguration createEventConfigurationCached(final TfExtensions tfExtensions) {
    final ArrayList<?> _cacheKey = CollectionLiterals.<TfExtensions>newArrayList(tfExtensions);
    final EventConfiguration eventConfig;
    synchronized (this._createCache_createEventConfigurationCached) {
      if (this._createCache_createEventConfigurationCached.containsKey(_cacheKey)) {
        return this._createCache_createEventConfigurationCached.get(_cacheKey);
      }
      // a loaded extensions block keeps its configuration
      final EventConfiguration _eventConfig = tfExtensions.getEventConfig();
      // An event configuration loaded with the block is kept, so message and operation values read
      // from a file are not lost when setEventType adds the type.
      eventConfig = (Objects.equal(_eventConfig, null) ? ExtensionsFactory.eINSTANCE.createEventConfiguration() : _eventConfig);
      this._createCache_createEventConfigurationCached.put(_cacheKey, eventConfig);
    }
    // Sets the event configuration on the block after the lock is released, as the activity
    // variant does.
    this.initEventConfigurationCached(eventConfig, tfExtensions);
    return eventConfig;
  }
  
  /**
   * Create cache for event configurations, keyed by block and never cleared.
   */
  private final HashMap<ArrayList<?>, EventConfiguration> _createCache_createEventConfigurationCached = CollectionLiterals.<ArrayList<?>, EventConfiguration>newHashMap();
  
  /**
   * Puts the event configuration into the block; the return value is always null.
   */
  private Object initEventConfigurationCached(final EventConfiguration eventConfig, final TfExtensions tfExtensions) {
    Object _xblockexpression = null;
    {
      tfExtensions.setEventConfig(eventConfig);
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Unlike the activity and event variants, the first call for a block does not look at an
   * existing input parameter configuration; it always creates a new one and sets it, replacing
   * whatever the block held.
   */
  public InputParameterConfiguration createInputParameterConfigurationCached(final TfExtensions tfExtensions) {
    final ArrayList<?> _cacheKey = CollectionLiterals.<TfExtensions>newArrayList(tfExtensions);
    final InputParameterConfiguration inputParamConfig;
    synchronized (this._createCache_createInputParameterConfigurationCached) {
      if (this._createCache_createInputParameterConfigurationCached.containsKey(_cacheKey)) {
        return this._createCache_createInputParameterConfigurationCached.get(_cacheKey);
      }
      // Taken from the factory without any fields set, so its parameter list starts empty.
      inputParamConfig = ExtensionsFactory.eINSTANCE.createInputParameterConfiguration();
      this._createCache_createInputParameterConfigurationCached.put(_cacheKey, inputParamConfig);
    }
    // Runs only on a cache miss; a cache hit returns the object that was set on the first call
    // without setting it again.
    this.initInputParameterConfigurationCached(inputParamConfig, tfExtensions);
    return inputParamConfig;
  }
  
  /**
   * Create cache for input parameter configurations, keyed by block and never cleared.
   */
  private final HashMap<ArrayList<?>, InputParameterConfiguration> _createCache_createInputParameterConfigurationCached = CollectionLiterals.<ArrayList<?>, InputParameterConfiguration>newHashMap();
  
  /**
   * Puts the input parameter configuration into the block; the return value is always null.
   */
  private Object initInputParameterConfigurationCached(final InputParameterConfiguration inputParamConfig, final TfExtensions tfExtensions) {
    Object _xblockexpression = null;
    {
      tfExtensions.setInputParamConfig(inputParamConfig);
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Plain read of the block's input parameter configuration with no creation; gives null when none
   * was set, and throws when the block itself is null.
   */
  public InputParameterConfiguration getInputParameterConfiguration(final TfExtensions tfExtensions) {
    InputParameterConfiguration _xblockexpression = null;
    {
      final InputParameterConfiguration inputParamConfig = tfExtensions.getInputParamConfig();
      _xblockexpression = inputParamConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Like the input variant, the first call per block always creates a new output parameter
   * configuration and sets it, replacing any existing one.
   */
  public OutputParameterConfiguration createOutputParameterConfigurationCached(final TfExtensions tfExtensions) {
    final ArrayList<?> _cacheKey = CollectionLiterals.<TfExtensions>newArrayList(tfExtensions);
    final OutputParameterConfiguration outputParamConfig;
    synchronized (this._createCache_createOutputParameterConfigurationCached) {
      if (this._createCache_createOutputParameterConfigurationCached.containsKey(_cacheKey)) {
        return this._createCache_createOutputParameterConfigurationCached.get(_cacheKey);
      }
      // The new configuration comes from the factory with no parameters.
      outputParamConfig = ExtensionsFactory.eINSTANCE.createOutputParameterConfiguration();
      this._createCache_createOutputParameterConfigurationCached.put(_cacheKey, outputParamConfig);
    }
    this.initOutputParameterConfigurationCached(outputParamConfig, tfExtensions);
    return outputParamConfig;
  }
  
  /**
   * Create cache for output parameter configurations, keyed by block and never cleared.
   */
  private final HashMap<ArrayList<?>, OutputParameterConfiguration> _createCache_createOutputParameterConfigurationCached = CollectionLiterals.<ArrayList<?>, OutputParameterConfiguration>newHashMap();
  
  /**
   * Puts the output parameter configuration into the block; the return value is always null.
   */
  private Object initOutputParameterConfigurationCached(final OutputParameterConfiguration outputParamConfig, final TfExtensions tfExtensions) {
    Object _xblockexpression = null;
    {
      tfExtensions.setOutputParamConfig(outputParamConfig);
      _xblockexpression = null;
    }
    return _xblockexpression;
  }
  
  /**
   * Plain read of the block's output parameter configuration, null when none is set; nothing is
   * created.
   */
  public OutputParameterConfiguration getOutputParameterConfiguration(final TfExtensions tfExtensions) {
    OutputParameterConfiguration _xblockexpression = null;
    {
      final OutputParameterConfiguration outputParamConfig = tfExtensions.getOutputParamConfig();
      _xblockexpression = outputParamConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the first configuration parameter whose name equals the given name, or null when none
   * matches; when names repeat, the earliest in the list wins.
   */
  public ConfigurationParameter getConfigParam(final ActivityConfiguration activityConfig, final String name) {
    EList<ConfigurationParameter> _configParam = activityConfig.getConfigParam();
    // The type filter also drops null entries, so the name test below never runs on a null
    // parameter.
    Iterable<ConfigurationParameter> _filter = Iterables.<ConfigurationParameter>filter(_configParam, ConfigurationParameter.class);
    final Functions.Function1<ConfigurationParameter, Boolean> _function = new Functions.Function1<ConfigurationParameter, Boolean>() {
        public Boolean apply(final ConfigurationParameter it) {
          String _name = it.getName();
          // equals is called on the requested name, so a parameter whose name is null simply fails
          // to match, while a null requested name throws.
          return Boolean.valueOf(name.equals(_name));
        }
      };
    Iterable<ConfigurationParameter> _filter_1 = IterableExtensions.<ConfigurationParameter>filter(_filter, _function);
    ConfigurationParameter _head = IterableExtensions.<ConfigurationParameter>head(_filter_1);
    return _head;
  }
  
  /**
   * Makes a deep copy with EcoreUtil.copy; the copy has no container, so it can be added to
   * another configuration without removing the original from its owner.
   */
  public InputParameter cloneObject(final InputParameter inputParam) {
    InputParameter _xblockexpression = null;
    {
      final InputParameter copy = EcoreUtil.<InputParameter>copy(inputParam);
      _xblockexpression = copy;
    }
    return _xblockexpression;
  }
  
  /**
   * Deep copy of an output parameter, detached from any container, for the same reason as the
   * input overload.
   */
  public OutputParameter cloneObject(final OutputParameter outputParam) {
    OutputParameter _xblockexpression = null;
    {
      final OutputParameter copy = EcoreUtil.<OutputParameter>copy(outputParam);
      _xblockexpression = copy;
    }
    return _xblockexpression;
  }
  
  /**
   * Deep copy of a sweep configuration, including its contained children, returned without a
   * container.
   */
  public SweepConfiguration cloneObject(final SweepConfiguration sweepConfig) {
    SweepConfiguration _xblockexpression = null;
    {
      final SweepConfiguration copy = EcoreUtil.<SweepConfiguration>copy(sweepConfig);
      _xblockexpression = copy;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached input parameter with all eight fields set as given; null strings are stored
   * as they are, and the caller must add the result to a configuration itself.
   */
  public InputParameter createInputParameter(final String name, final String type, final boolean collection, final String part, final String query, final boolean useEndpoint, final boolean overrideTarget, final String source) {
    InputParameter _xblockexpression = null;
    {
      final InputParameter inputParam = this.createInputParameter();
      inputParam.setName(name);
      inputParam.setType(type);
      inputParam.setCollection(collection);
      inputParam.setPart(part);
      inputParam.setQuery(query);
      inputParam.setUseEndpoint(useEndpoint);
      inputParam.setOverrideTarget(overrideTarget);
      inputParam.setSource(source);
      _xblockexpression = inputParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a factory-fresh input parameter with no fields set and no container.
   */
  public InputParameter createInputParameter() {
    InputParameter _xblockexpression = null;
    {
      final InputParameter inputParam = ExtensionsFactory.eINSTANCE.createInputParameter();
      _xblockexpression = inputParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a detached, empty input parameter configuration; unlike
   * createInputParameterConfigurationCached it is not set on any block and not cached.
   */
  public InputParameterConfiguration createInputParameterConfiguration() {
    InputParameterConfiguration _xblockexpression = null;
    {
      final InputParameterConfiguration inputParamConfig = ExtensionsFactory.eINSTANCE.createInputParameterConfiguration();
      _xblockexpression = inputParamConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached output parameter from five values; output parameters carry none of the
   * endpoint, override or source flags that input parameters have.
   */
  public OutputParameter createOutputParameter(final String name, final String type, final boolean collection, final String part, final String query) {
    OutputParameter _xblockexpression = null;
    {
      final OutputParameter outputParam = this.createOutputParameter();
      outputParam.setName(name);
      outputParam.setType(type);
      outputParam.setCollection(collection);
      outputParam.setPart(part);
      outputParam.setQuery(query);
      _xblockexpression = outputParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a factory-fresh output parameter with no fields set.
   */
  public OutputParameter createOutputParameter() {
    OutputParameter _xblockexpression = null;
    {
      final OutputParameter outputParam = ExtensionsFactory.eINSTANCE.createOutputParameter();
      _xblockexpression = outputParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a detached, empty output parameter configuration that is not cached and not set on any
   * block.
   */
  public OutputParameterConfiguration createOutputParameterConfiguration() {
    OutputParameterConfiguration _xblockexpression = null;
    {
      final OutputParameterConfiguration outputParamConfig = ExtensionsFactory.eINSTANCE.createOutputParameterConfiguration();
      _xblockexpression = outputParamConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Wraps the block in a feature map entry, adds it to an ExtensionAttributeValue and adds that
   * value to the element's extension values. The result is the container chain block to value to
   * element that createTfExtensionsCached tests for.
   */
  public boolean addTfExtensionsElement(final BaseElement bpmn, final TfExtensions tfExtensions) {
    boolean _xblockexpression = false;
    {
      // The ExtensionAttributeValue is supplied by the injected helper, which decides whether an
      // existing value or a new one is used.
      final ExtensionAttributeValue extensionAttributeValue = this.utils.getExtensionAttributeValue(bpmn);
      // Demands an element feature named tfExtensions in the extensions namespace; the two true
      // flags request an element and a reference, and the cast below depends on the reference
      // flag.
      final EStructuralFeature feature = ExtendedMetaData.INSTANCE.demandFeature("http://sydalin.net/tf/extensions", 
        "tfExtensions", true, true);
      // The cast holds because demandFeature was asked for a reference and not an attribute.
      final EReferenceImpl extensionAttribute = ((EReferenceImpl) feature);
      // The prototype entry carries only the feature; its null value is replaced by createEntry on
      // the next line.
      final EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry tempExtensionEntry = new EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry(extensionAttribute, null);
      // The containment-updating entry makes the feature map the owner of the block once the entry
      // is added, which is what sets the block's container.
      final FeatureMap.Entry.Internal extensionEntry = tempExtensionEntry.createEntry(tfExtensions);
      final FeatureMap.Entry.Internal se = extensionEntry;
      FeatureMap _value = extensionAttributeValue.getValue();
      // After this add the block's container is the ExtensionAttributeValue, so
      // initTfExtensionsCached will not attach it again.
      _value.add(se);
      List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
      // Returns the result of adding the value to the element's list, which reports whether the
      // list changed.
      boolean _add = _extensionValues.add(extensionAttributeValue);
      _xblockexpression = _add;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a data type configuration and sets it on the block, replacing any earlier one; the
   * result is read back from the block, so it is the object the block now holds.
   */
  public DataTypeConfiguration createDataTypeConfiguration(final TfExtensions tfExtensions, final String type, final boolean isCollection) {
    DataTypeConfiguration _xblockexpression = null;
    {
      final DataTypeConfiguration createdDataTypeConfig = this.createDataTypeConfiguration(type, isCollection);
      tfExtensions.setDataTypeConfig(createdDataTypeConfig);
      DataTypeConfiguration block = tfExtensions.getDataTypeConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached data type configuration with the given type and collection flag.
   */
  public DataTypeConfiguration createDataTypeConfiguration(final String type, final boolean isCollection) {
    DataTypeConfiguration _xblockexpression = null;
    {
      final DataTypeConfiguration dataTypeConfig = this.createDataTypeConfiguration();
      dataTypeConfig.setType(type);
      dataTypeConfig.setCollection(isCollection);
      _xblockexpression = dataTypeConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty, detached data type configuration straight from the factory.
   */
  public DataTypeConfiguration createDataTypeConfiguration() {
    DataTypeConfiguration _xblockexpression = null;
    {
      final DataTypeConfiguration dataTypeConfig = ExtensionsFactory.eINSTANCE.createDataTypeConfiguration();
      _xblockexpression = dataTypeConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds an interface configuration from the five strings and sets it on the block, replacing
   * any earlier one, then returns what the block now holds.
   */
  public InterfaceConfiguration createInterfaceConfiguration(final TfExtensions tfExtensions, final String wsdlLocation, final String namespace, final String portType, final String service, final String servicePort) {
    InterfaceConfiguration _xblockexpression = null;
    {
      final InterfaceConfiguration createdInterfaceConfig = this.createInterfaceConfiguration(wsdlLocation, namespace, portType, service, servicePort);
      tfExtensions.setInterfaceConfig(createdInterfaceConfig);
      InterfaceConfiguration block = tfExtensions.getInterfaceConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached interface configuration; every argument is stored as given, nulls included.
   */
  public InterfaceConfiguration createInterfaceConfiguration(final String wsdlLocation, final String namespace, final String portType, final String service, final String servicePort) {
    InterfaceConfiguration _xblockexpression = null;
    {
      final InterfaceConfiguration interfaceConfig = this.createInterfaceConfiguration();
      interfaceConfig.setWsdlLocation(wsdlLocation);
      interfaceConfig.setNamespace(namespace);
      interfaceConfig.setPortType(portType);
      interfaceConfig.setService(service);
      interfaceConfig.setServicePort(servicePort);
      _xblockexpression = interfaceConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty, detached interface configuration from the factory.
   */
  public InterfaceConfiguration createInterfaceConfiguration() {
    InterfaceConfiguration _xblockexpression = null;
    {
      final InterfaceConfiguration interfaceConfig = ExtensionsFactory.eINSTANCE.createInterfaceConfiguration();
      _xblockexpression = interfaceConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds an event configuration with operation, port type, message and part, sets it on the
   * block, replacing any earlier one, and returns the block's configuration. This bypasses the
   * event configuration cache, so a later createEventConfigurationCached call on a fresh instance
   * reuses this object.
   */
  public EventConfiguration createEventConfiguration(final TfExtensions tfExtensions, final String operation, final String portType, final String message, final String messagePart) {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration createdEventConfig = this.createEventConfiguration(operation, portType, message, messagePart);
      tfExtensions.setEventConfig(createdEventConfig);
      EventConfiguration block = tfExtensions.getEventConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Same as the four-value overload but leaves message and message part unset.
   */
  public EventConfiguration createEventConfiguration(final TfExtensions tfExtensions, final String operation, final String portType) {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration createdEventConfig = this.createEventConfiguration(operation, portType);
      tfExtensions.setEventConfig(createdEventConfig);
      EventConfiguration block = tfExtensions.getEventConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Sets an empty event configuration on the block, replacing any earlier one, and returns it.
   */
  public EventConfiguration createEventConfiguration(final TfExtensions tfExtensions) {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration createdEventConfig = this.createEventConfiguration();
      tfExtensions.setEventConfig(createdEventConfig);
      EventConfiguration block = tfExtensions.getEventConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Chains to the two-value overload for operation and port type, then adds message and part; the
   * result is detached.
   */
  public EventConfiguration createEventConfiguration(final String operation, final String portType, final String message, final String messagePart) {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration eventConfig = this.createEventConfiguration(operation, portType);
      eventConfig.setMessage(message);
      eventConfig.setMessagePart(messagePart);
      _xblockexpression = eventConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Chains to the factory overload and sets operation and port type only.
   */
  public EventConfiguration createEventConfiguration(final String operation, final String portType) {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration eventConfig = this.createEventConfiguration();
      eventConfig.setOperation(operation);
      eventConfig.setPortType(portType);
      _xblockexpression = eventConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Base of the event configuration chain: an empty, detached object from the factory.
   */
  public EventConfiguration createEventConfiguration() {
    EventConfiguration _xblockexpression = null;
    {
      final EventConfiguration eventConfig = ExtensionsFactory.eINSTANCE.createEventConfiguration();
      _xblockexpression = eventConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a full service task configuration and sets it on the block, replacing any earlier one.
   * Note that the argument named type is forwarded as the service type of the detached builder.
   */
  public ServiceTaskConfiguration createServiceTaskConfiguration(final TfExtensions tfExtensions, final String type, final String endpoint, final boolean dynamicInvocation, final List<DynamicInvocationReferenceParameter> dynamicInvocationReferenceParameter, final String operation, final String action, final String portType, final String service, final String servicePort, final String wsdlLocation, final String requestMessage, final String requestMessagePart, final boolean requestMessageOverrideTarget, final String security) {
    ServiceTaskConfiguration _xblockexpression = null;
    {
      final ServiceTaskConfiguration createdServiceTaskConfig = this.createServiceTaskConfiguration(type, endpoint, dynamicInvocation, dynamicInvocationReferenceParameter, operation, action, portType, service, servicePort, wsdlLocation, requestMessage, requestMessagePart, requestMessageOverrideTarget, security);
      tfExtensions.setServiceTaskConfig(createdServiceTaskConfig);
      ServiceTaskConfiguration block = tfExtensions.getServiceTaskConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Sets an empty service task configuration on the block, replacing any earlier one, and returns
   * it.
   */
  public ServiceTaskConfiguration createServiceTaskConfiguration(final TfExtensions tfExtensions) {
    ServiceTaskConfiguration _xblockexpression = null;
    {
      final ServiceTaskConfiguration createdServiceTaskConfig = this.createServiceTaskConfiguration();
      tfExtensions.setServiceTaskConfig(createdServiceTaskConfig);
      ServiceTaskConfiguration block = tfExtensions.getServiceTaskConfig();
      _xblockexpression = block;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached service task configuration from fourteen values; all scalar values are set
   * even when null, and the reference list is copied in only when it has entries.
   */
  public ServiceTaskConfiguration createServiceTaskConfiguration(final String serviceType, final String endpoint, final boolean dynamicInvocation, final List<DynamicInvocationReferenceParameter> dynamicInvocationReferenceParameter, final String operation, final String action, final String portType, final String service, final String servicePort, final String wsdlLocation, final String requestMessage, final String requestMessagePart, final boolean requestMessageOverrideTarget, final String security) {
    ServiceTaskConfiguration _xblockexpression = null;
    {
      final ServiceTaskConfiguration serviceTaskConfig = this.createServiceTaskConfiguration();
      // The first parameter ends up in the serviceType field, which no reader in this class
      // returns.
      serviceTaskConfig.setServiceType(serviceType);
      serviceTaskConfig.setEndpoint(endpoint);
      // The flag is assigned through its setter even when false, so isDynamicInvocation reads back
      // this value instead of falling through to false as unset.
      serviceTaskConfig.setDynamicInvocation(dynamicInvocation);
      boolean _elvis = false;
      boolean _and = false;
      // A null or empty list skips the addAll, leaving the configuration's own list empty.
      // Example: passing createDynamicInvocationReferenceParameterList() with no items adds
      // nothing.
      boolean _notEquals = (!Objects.equal(dynamicInvocationReferenceParameter, null));
      if (!_notEquals) {
        _and = false;
      } else {
        int _size = dynamicInvocationReferenceParameter.size();
        boolean _greaterThan = (_size > 0);
        _and = (_notEquals && _greaterThan);
      }
      if (_and) {
        _elvis = true;
      } else {
        _elvis = false;
      }
      if (_elvis) {
        EList<DynamicInvocationReferenceParameter> _dynamicInvocationReferenceParam = serviceTaskConfig.getDynamicInvocationReferenceParam();
        // The parameters are added to the configuration's own list; the caller's list object
        // itself is not kept.
        _dynamicInvocationReferenceParam.addAll(dynamicInvocationReferenceParameter);
      }
      serviceTaskConfig.setOperation(operation);
      serviceTaskConfig.setAction(action);
      serviceTaskConfig.setPortType(portType);
      serviceTaskConfig.setService(service);
      serviceTaskConfig.setServicePort(servicePort);
      serviceTaskConfig.setWsdlLocation(wsdlLocation);
      serviceTaskConfig.setRequestMessage(requestMessage);
      serviceTaskConfig.setRequestMessagePart(requestMessagePart);
      // As with the dynamic invocation flag, assigning through the setter marks the override flag
      // as set, so isRequestMessageOverrideTarget returns this value.
      serviceTaskConfig.setRequestMessageOverrideTarget(requestMessageOverrideTarget);
      serviceTaskConfig.setSecurity(security);
      _xblockexpression = serviceTaskConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty, detached service task configuration from the factory.
   */
  public ServiceTaskConfiguration createServiceTaskConfiguration() {
    ServiceTaskConfiguration _xblockexpression = null;
    {
      final ServiceTaskConfiguration serviceTaskConfig = ExtensionsFactory.eINSTANCE.createServiceTaskConfiguration();
      _xblockexpression = serviceTaskConfig;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns a new mutable list for collecting reference parameters before they are passed to
   * createServiceTaskConfiguration.
   */
  public List<DynamicInvocationReferenceParameter> createDynamicInvocationReferenceParameterList() {
    return CollectionLiterals.<DynamicInvocationReferenceParameter>newArrayList();
  }
  
  /**
   * Builds a detached reference parameter holding one name/value pair; neither value is checked.
   */
  public DynamicInvocationReferenceParameter createDynamicInvocationReferenceParameter(final String name, final String value) {
    DynamicInvocationReferenceParameter _xblockexpression = null;
    {
      final DynamicInvocationReferenceParameter referenceParam = this.createDynamicInvocationReferenceParameter();
      referenceParam.setName(name);
      referenceParam.setValue(value);
      _xblockexpression = referenceParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty, detached reference parameter from the factory.
   */
  public DynamicInvocationReferenceParameter createDynamicInvocationReferenceParameter() {
    DynamicInvocationReferenceParameter _xblockexpression = null;
    {
      final DynamicInvocationReferenceParameter referenceParam = ExtensionsFactory.eINSTANCE.createDynamicInvocationReferenceParameter();
      _xblockexpression = referenceParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a detached configuration parameter with the given name and value; getConfigParam looks
   * parameters up by this name once they are added to an activity configuration.
   */
  public ConfigurationParameter createConfigurationParameter(final String name, final String value) {
    ConfigurationParameter _xblockexpression = null;
    {
      final ConfigurationParameter configParam = this.createConfigurationParameter();
      configParam.setName(name);
      configParam.setValue(value);
      _xblockexpression = configParam;
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty, detached configuration parameter from the factory.
   */
  public ConfigurationParameter createConfigurationParameter() {
    ConfigurationParameter _xblockexpression = null;
    {
      final ConfigurationParameter configParam = ExtensionsFactory.eINSTANCE.createConfigurationParameter();
      _xblockexpression = configParam;
    }
    return _xblockexpression;
  }
}
