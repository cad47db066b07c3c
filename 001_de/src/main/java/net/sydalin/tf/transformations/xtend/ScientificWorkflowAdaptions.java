/*
 * Rewrites marker Empty activities in the BPEL process into Assign activities that manage a
 * workflow id and a global state for workflow service operations. runTransformation first runs the
 * inherited adaptions, then hands the process to utils and walks every EObject in it. Each
 * Activity goes through handleActivity. An Empty whose service-type parameter matches one of eight
 * known values is replaced with an Assign built by a to... builder. The builders share a few
 * factories that create literal, variable-to-message and message-to-variable copies. A reply
 * message must be prepared before copies write into it, and globalId and globalState must be
 * written before they are read.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.WSDLUtils;

import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Copy;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.From;
import org.eclipse.bpel.model.Query;
import org.eclipse.bpel.model.To;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.Variables;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * Make adaptions for the scientific workflow
 */
@SuppressWarnings("all")
public class ScientificWorkflowAdaptions extends ApacheODEAdaptions {
  /**
   * Supplies the extension-parameter lookup, the activity replacement and the transformation's
   * current process; all three are used by the handlers below.
   */
  @Inject
  private CommonUtils utils;
  
  /**
   * Used only to build the WSDL Part objects that the To and From specs of message copies point
   * at.
   */
  @Inject
  private WSDLUtils wsdlUtils;
  
  @Override
  public void runTransformation() {
    // The inherited adaptions run to completion before any Empty is rewritten, so this class sees
    // the process as the parent left it.
    super.runTransformation();
    org.eclipse.bpel.model.Process _bpelProcess = this.getBpelProcess();
    // The process is registered with utils before traversal starts, so every later utils call in
    // the handlers works against this process.
    this.utils.setTransformationUtilsBpelProcess(_bpelProcess);
    // eAllContents yields every descendant of the process in tree order, not just top-level
    // activities, so nested Empty activities are reached too.
    final TreeIterator<EObject> allContents = _bpelProcess.eAllContents();
    this.handleActivityContents(allContents);
  }
  
  /**
   * Adapt activities in workflow
   */
  public void handleActivityContents(final Iterator<EObject> contents) {
    // An empty iterator skips the loop entirely and nothing is changed; otherwise each element is
    // taken exactly once.
    boolean _hasNext = contents.hasNext();
    boolean _while = _hasNext;
    while (_while) {
      {
        final EObject obj = contents.next();
        // Only Activity instances are dispatched; variables, links and other model objects in the
        // tree are passed over.
        if ((obj instanceof Activity)) {
          this.handleActivity(((Activity)obj));
        }
        boolean _hasNext_1 = contents.hasNext();
        _while = _hasNext_1;
      }
    }
  }
  
  /**
   * Each matching Empty becomes one Assign that keeps the Empty's name, and utils puts that Assign
   * in the Empty's place.
   */
  protected void _handleActivity(final Empty activity) {
    boolean _matched = false;
    // The value is looked up with the keys config, tf.service.type and data; the result selects
    // which of the eight rewrites applies.
    String _tfExtensionParameterValue = this.utils.getTfExtensionParameterValue(activity, "config", "tf.service.type", "data");
    // Guava Objects.equal is null-safe, so an Empty without the parameter matches no branch and is
    // left unchanged.
    boolean _equals = Objects.equal(_tfExtensionParameterValue, "tf.workflow.common.setGlobalState");
    if (_equals) {
      _matched=true;
      Activity _assignSetGlobalState = this.toAssignSetGlobalState(activity);
      this.utils.replaceActivity(activity, _assignSetGlobalState);
    }
    // The _matched flag makes the chain behave like a switch: once a branch has fired, no later
    // comparison runs, so an Empty is replaced at most once.
    if (!_matched) {
      boolean _equals_1 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.common.saveGlobalId");
      if (_equals_1) {
        _matched=true;
        Activity _assignSaveGlobalId = this.toAssignSaveGlobalId(activity);
        this.utils.replaceActivity(activity, _assignSaveGlobalId);
      }
    }
    if (!_matched) {
      boolean _equals_2 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.start.prepareReplyMessage");
      if (_equals_2) {
        _matched=true;
        Activity _assignPrepareStartWorkflowReplyMessage = this.toAssignPrepareStartWorkflowReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignPrepareStartWorkflowReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_3 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.start.copyGlobalId");
      if (_equals_3) {
        _matched=true;
        Activity _assignCopyGlobalIdToStartWorkflowReplyMessage = this.toAssignCopyGlobalIdToStartWorkflowReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignCopyGlobalIdToStartWorkflowReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_4 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.fetchWorkflowState.prepareReplyMessage");
      if (_equals_4) {
        _matched=true;
        Activity _assignPrepareFetchWorkflowStateReplyMessage = this.toAssignPrepareFetchWorkflowStateReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignPrepareFetchWorkflowStateReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_5 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.fetchWorkflowState.copyGlobalId");
      if (_equals_5) {
        _matched=true;
        Activity _assignCopyGlobalIdToFetchWorkflowStateReplyMessage = this.toAssignCopyGlobalIdToFetchWorkflowStateReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignCopyGlobalIdToFetchWorkflowStateReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_6 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.fetchWorkflowState.copyGlobalState");
      if (_equals_6) {
        _matched=true;
        Activity _assignCopyGlobalStateToFetchWorkflowStateReplyMessage = this.toAssignCopyGlobalStateToFetchWorkflowStateReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignCopyGlobalStateToFetchWorkflowStateReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_7 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.end.prepareReplyMessage");
      if (_equals_7) {
        _matched=true;
        Activity _assignPrepareEndWorkflowReplyMessage = this.toAssignPrepareEndWorkflowReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignPrepareEndWorkflowReplyMessage);
      }
    }
    if (!_matched) {
      boolean _equals_8 = Objects.equal(_tfExtensionParameterValue, "tf.workflow.end.copyGlobalId");
      if (_equals_8) {
        _matched=true;
        Activity _assignCopyGlobalIdToEndWorkflowReplyMessage = this.toAssignCopyGlobalIdToEndWorkflowReplyMessage(activity);
        this.utils.replaceActivity(activity, _assignCopyGlobalIdToEndWorkflowReplyMessage);
      }
    }
  }
  
  /**
   * Fallback for every non-Empty activity, which is deliberately left as it is.
   */
  protected void _handleActivity(final Object o) {
  }
  
  /**
   * Builds an Assign with one copy that writes a literal from the Empty's tf.globalState parameter
   * into the variable globalState. Later fetch replies read their state from that variable.
   */
  public Activity toAssignSetGlobalState(final Empty source) {
    Assign result = null;
    Assign _xblockexpression = null;
    {
      final Assign target = BPELFactory.eINSTANCE.createAssign();
      final String name = source.getName();
      target.setName(name);
      {
        final Copy copy = BPELFactory.eINSTANCE.createCopy();
        From _createFrom = BPELFactory.eINSTANCE.createFrom();
        copy.setFrom(_createFrom);
        final From from = copy.getFrom();
        // The literal is taken verbatim from the parameter; if the parameter is missing, whatever
        // the lookup returns is used as is.
        final String tfExtensionValue = this.utils.getTfExtensionParameterValue(source, "config", "tf.globalState", "data");
        from.setLiteral(tfExtensionValue);
        To _createTo = BPELFactory.eINSTANCE.createTo();
        copy.setTo(_createTo);
        To _to = copy.getTo();
        Variable _createVariable = BPELFactory.eINSTANCE.createVariable();
        _to.setVariable(_createVariable);
        To _to_1 = copy.getTo();
        Variable _variable = _to_1.getVariable();
        // The To side names the variable only; the created Variable object carries no type, so the
        // name alone links it to the process variable.
        _variable.setName("globalState");
        EList<Copy> _copy = target.getCopy();
        _copy.add(copy);
      }
      _xblockexpression = (target);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Builds an Assign that stores the workflowid element of the incoming start request into the
   * variable globalId. The copy-globalId rewrites later read that variable.
   */
  public Activity toAssignSaveGlobalId(final Empty source) {
    Assign result = null;
    Assign _xblockexpression = null;
    {
      final String namespace = this.getProcessNamespaceFiltered();
      // Message variable names are the filtered process namespace, then CommonUtils.TF_SEPARATOR,
      // then a fixed suffix. For namespace N and separator S this gives N S
      // startWorkflowRequestMessage, with no spaces.
      final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
      final String startWorkflowRequestMessage = (namespaceSeparator + "startWorkflowRequestMessage");
      final Assign target = BPELFactory.eINSTANCE.createAssign();
      final String name = source.getName();
      target.setName(name);
      EList<Copy> _copy = target.getCopy();
      // The XPath matches on local-name only, so it finds the workflowid element in the
      // startWorkflowRequestPart whatever namespace prefix the request uses.
      final Copy copyGlobalId = this.createCopyFromMessageToVariable(startWorkflowRequestMessage, "startWorkflowRequestPart", "//*[local-name()=\'workflowid\']", "globalId");
      _copy.add(copyGlobalId);
      _xblockexpression = (target);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Initialises the start reply message with an XML skeleton that holds an empty workflowid and a
   * fixed status message. A later copy fills workflowid in place.
   */
  public Activity toAssignPrepareStartWorkflowReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String startWorkflowResponseMessage = (namespaceSeparator + "startWorkflowResponseMessage");
    // StringConcatenation.newLine appends a line break after each element, so the literal is
    // multi-line XML with tab-indented children.
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<typ:startWorkflowResponse xmlns:typ=\"http://tf.example/tf/workflow/wsdl/types\">");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("<workflowid/>");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("<message>Workflow execution started</message>");
    _builder.newLine();
    _builder.append("</typ:startWorkflowResponse>                    \t\t");
    _builder.newLine();
    final String exampleResponse = _builder.toString();
    // This prepare step must precede toAssignCopyGlobalIdToStartWorkflowReplyMessage. A BPEL
    // to-query that selects no node fails, and the workflowid element exists only once this
    // skeleton has been assigned.
    Activity _createPrepareReplyMessage = this.createPrepareReplyMessage(source, startWorkflowResponseMessage, "startWorkflowResponsePart", exampleResponse);
    result = _createPrepareReplyMessage;
    return result;
  }
  
  /**
   * Same pattern as the start reply, but the skeleton has empty workflowid and state elements.
   * Both are filled later by the two fetchWorkflowState copy rewrites.
   */
  public Activity toAssignPrepareFetchWorkflowStateReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String fetchWorkflowStateResponseMessage = (namespaceSeparator + "fetchWorkflowStateResponseMessage");
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<typ:fetchWorkflowStateResponse xmlns:typ=\"http://tf.example/tf/workflow/wsdl/types\">");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("<workflowid/>");
    _builder.newLine();
    _builder.append("\t");
    // An empty state element is the node that the query of createCopyGlobalStateToMessage selects.
    _builder.append("<state/>");
    _builder.newLine();
    _builder.append("</typ:fetchWorkflowStateResponse>                    \t\t");
    _builder.newLine();
    final String exampleResponse = _builder.toString();
    Activity _createPrepareReplyMessage = this.createPrepareReplyMessage(source, fetchWorkflowStateResponseMessage, "fetchWorkflowStateResponsePart", exampleResponse);
    result = _createPrepareReplyMessage;
    return result;
  }
  
  /**
   * Same pattern for the end reply: an empty workflowid is filled later, and a fixed termination
   * message is kept.
   */
  public Activity toAssignPrepareEndWorkflowReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String endWorkflowResponseMessage = (namespaceSeparator + "endWorkflowResponseMessage");
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<typ:endWorkflowResponse xmlns:typ=\"http://tf.example/tf/workflow/wsdl/types\">");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("<workflowid/>");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("<message>Workflow terminated</message>");
    _builder.newLine();
    _builder.append("</typ:endWorkflowResponse>                    \t\t");
    _builder.newLine();
    final String exampleResponse = _builder.toString();
    Activity _createPrepareReplyMessage = this.createPrepareReplyMessage(source, endWorkflowResponseMessage, "endWorkflowResponsePart", exampleResponse);
    result = _createPrepareReplyMessage;
    return result;
  }
  
  /**
   * Only resolves the start reply message name; the copy itself is built by
   * createCopyGlobalIdToMessage.
   */
  public Activity toAssignCopyGlobalIdToStartWorkflowReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String startWorkflowResponseMessage = (namespaceSeparator + "startWorkflowResponseMessage");
    // The part name must match the one used by toAssignPrepareStartWorkflowReplyMessage, or the
    // copy targets a part that was never initialised.
    Activity _createCopyGlobalIdToMessage = this.createCopyGlobalIdToMessage(source, startWorkflowResponseMessage, "startWorkflowResponsePart");
    result = _createCopyGlobalIdToMessage;
    return result;
  }
  
  /**
   * Counterpart for the fetchWorkflowState reply, sharing its message and part names with the
   * prepare step.
   */
  public Activity toAssignCopyGlobalIdToFetchWorkflowStateReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String fetchWorkflowStateResponseMessage = (namespaceSeparator + "fetchWorkflowStateResponseMessage");
    Activity _createCopyGlobalIdToMessage = this.createCopyGlobalIdToMessage(source, fetchWorkflowStateResponseMessage, "fetchWorkflowStateResponsePart");
    result = _createCopyGlobalIdToMessage;
    return result;
  }
  
  /**
   * Copies globalState into the state element of the fetchWorkflowState reply; it depends on an
   * earlier setGlobalState having written that variable.
   */
  public Activity toAssignCopyGlobalStateToFetchWorkflowStateReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String fetchWorkflowStateResponseMessage = (namespaceSeparator + "fetchWorkflowStateResponseMessage");
    Activity _createCopyGlobalStateToMessage = this.createCopyGlobalStateToMessage(source, fetchWorkflowStateResponseMessage, "fetchWorkflowStateResponsePart");
    result = _createCopyGlobalStateToMessage;
    return result;
  }
  
  /**
   * Counterpart for the end reply, sharing its message and part names with the prepare step.
   */
  public Activity toAssignCopyGlobalIdToEndWorkflowReplyMessage(final Empty source) {
    Activity result = null;
    final String namespace = this.getProcessNamespaceFiltered();
    final String namespaceSeparator = (namespace + CommonUtils.TF_SEPARATOR);
    final String endWorkflowResponseMessage = (namespaceSeparator + "endWorkflowResponseMessage");
    Activity _createCopyGlobalIdToMessage = this.createCopyGlobalIdToMessage(source, endWorkflowResponseMessage, "endWorkflowResponsePart");
    result = _createCopyGlobalIdToMessage;
    return result;
  }
  
  /**
   * Shared by the three prepare rewrites: one Assign, named after the source Empty, whose single
   * copy writes exampleResponse as a literal into part responsePart of the message variable
   * responseMessage.
   */
  public Activity createPrepareReplyMessage(final Empty source, final String responseMessage, final String responsePart, final String exampleResponse) {
    Assign result = null;
    Assign _xblockexpression = null;
    {
      final Assign target = BPELFactory.eINSTANCE.createAssign();
      final String name = source.getName();
      target.setName(name);
      {
        final Copy copy = BPELFactory.eINSTANCE.createCopy();
        From _createFrom = BPELFactory.eINSTANCE.createFrom();
        copy.setFrom(_createFrom);
        final From from = copy.getFrom();
        // The whole skeleton replaces the part content; there is no query, so any earlier content
        // of that part is overwritten.
        from.setLiteral(exampleResponse);
        To _createTo = BPELFactory.eINSTANCE.createTo();
        copy.setTo(_createTo);
        To _to = copy.getTo();
        Variable _createVariable = BPELFactory.eINSTANCE.createVariable();
        _to.setVariable(_createVariable);
        To _to_1 = copy.getTo();
        Variable _variable = _to_1.getVariable();
        // responseMessage is the full namespace-prefixed name built by the caller; no check is
        // made that such a variable exists in the process.
        _variable.setName(responseMessage);
        To _to_2 = copy.getTo();
        // The Part is built from the name alone through wsdlUtils, so it is not looked up in any
        // WSDL definition here.
        Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(responsePart);
        _to_2.setPart(_createFakeWSDLPart);
        EList<Copy> _copy = target.getCopy();
        _copy.add(copy);
      }
      _xblockexpression = (target);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Shared by the three copy-globalId rewrites: one Assign whose copy writes the variable globalId
   * into the workflowid element of the given reply part.
   */
  public Activity createCopyGlobalIdToMessage(final Empty source, final String responseMessage, final String responsePart) {
    Assign result = null;
    Assign _xblockexpression = null;
    {
      final Assign target = BPELFactory.eINSTANCE.createAssign();
      final String name = source.getName();
      target.setName(name);
      EList<Copy> _copy = target.getCopy();
      // The query uses the same local-name form as the read in toAssignSaveGlobalId, so prefixes
      // in the reply skeleton do not matter.
      final Copy copyGlobalId = this.createCopyFromVariableToMessage("globalId", responseMessage, responsePart, "//*[local-name()=\'workflowid\']");
      _copy.add(copyGlobalId);
      _xblockexpression = (target);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Same shape as createCopyGlobalIdToMessage, but reads globalState and targets the state
   * element.
   */
  public Activity createCopyGlobalStateToMessage(final Empty source, final String responseMessage, final String responsePart) {
    Assign result = null;
    Assign _xblockexpression = null;
    {
      final Assign target = BPELFactory.eINSTANCE.createAssign();
      final String name = source.getName();
      target.setName(name);
      EList<Copy> _copy = target.getCopy();
      // Only the fetchWorkflowState skeleton contains a state element, and this method is called
      // only for that reply.
      final Copy copyGlobalId = this.createCopyFromVariableToMessage("globalState", responseMessage, responsePart, "//*[local-name()=\'state\']");
      _copy.add(copyGlobalId);
      _xblockexpression = (target);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Builds a Copy whose From is a whole named variable and whose To is a node inside a message
   * part, selected by toQueryValue. Each nested object is created and attached first, then fetched
   * back through copy before its properties are set.
   */
  public Copy createCopyFromVariableToMessage(final String fromVariableName, final String toVariableName, final String toPartName, final String toQueryValue) {
    Copy result = null;
    Copy _xblockexpression = null;
    {
      final Copy copy = BPELFactory.eINSTANCE.createCopy();
      From _createFrom = BPELFactory.eINSTANCE.createFrom();
      copy.setFrom(_createFrom);
      final From from = copy.getFrom();
      Variable _createVariable = BPELFactory.eINSTANCE.createVariable();
      from.setVariable(_createVariable);
      // Reading the From back through copy means the object configured is always the one actually
      // attached to this Copy.
      final From from1 = copy.getFrom();
      final Variable fromVariable = from1.getVariable();
      fromVariable.setName(fromVariableName);
      To _createTo = BPELFactory.eINSTANCE.createTo();
      copy.setTo(_createTo);
      final To to = copy.getTo();
      Variable _createVariable_1 = BPELFactory.eINSTANCE.createVariable();
      to.setVariable(_createVariable_1);
      final To to1 = copy.getTo();
      final Variable toVariable = to1.getVariable();
      toVariable.setName(toVariableName);
      final To to2 = copy.getTo();
      Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(toPartName);
      to2.setPart(_createFakeWSDLPart);
      // The query sits on the To side, so it selects the target node inside the part rather than
      // filtering the source.
      final To to3 = copy.getTo();
      Query _createQuery = BPELFactory.eINSTANCE.createQuery();
      to3.setQuery(_createQuery);
      final To to4 = copy.getTo();
      final Query toQuery = to4.getQuery();
      toQuery.setValue(toQueryValue);
      _xblockexpression = (copy);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Mirror of createCopyFromVariableToMessage: the From is a node inside a message part selected
   * by fromQueryValue, and the To is a whole named variable.
   */
  public Copy createCopyFromMessageToVariable(final String fromVariableName, final String fromPartName, final String fromQueryValue, final String toVariableName) {
    Copy result = null;
    Copy _xblockexpression = null;
    {
      final Copy copyGlobalId = BPELFactory.eINSTANCE.createCopy();
      From _createFrom = BPELFactory.eINSTANCE.createFrom();
      copyGlobalId.setFrom(_createFrom);
      final From from = copyGlobalId.getFrom();
      Variable _createVariable = BPELFactory.eINSTANCE.createVariable();
      from.setVariable(_createVariable);
      final From from1 = copyGlobalId.getFrom();
      final Variable fromVariable = from1.getVariable();
      fromVariable.setName(fromVariableName);
      final From from2 = copyGlobalId.getFrom();
      Part _createFakeWSDLPart = this.wsdlUtils.createFakeWSDLPart(fromPartName);
      from2.setPart(_createFakeWSDLPart);
      final From from3 = copyGlobalId.getFrom();
      Query _createQuery = BPELFactory.eINSTANCE.createQuery();
      from3.setQuery(_createQuery);
      final From from4 = copyGlobalId.getFrom();
      final Query fromQuery = from4.getQuery();
      fromQuery.setValue(fromQueryValue);
      To _createTo = BPELFactory.eINSTANCE.createTo();
      copyGlobalId.setTo(_createTo);
      final To to = copyGlobalId.getTo();
      Variable _createVariable_1 = BPELFactory.eINSTANCE.createVariable();
      to.setVariable(_createVariable_1);
      final To to1 = copyGlobalId.getTo();
      final Variable toVariable = to1.getVariable();
      toVariable.setName(toVariableName);
      _xblockexpression = (copyGlobalId);
    }
    result = _xblockexpression;
    return result;
  }
  
  /**
   * Creates a new Variables container on the first call, caches it and installs it as the
   * process's variables. Later calls on the same instance return the cached container without
   * installing it again.
   */
  public Variables getBpelVariables() {
    Variables result = null;
    ArrayList<?> _newArrayList = CollectionLiterals.newArrayList();
    final ArrayList<?> cacheKey = _newArrayList;
    // The empty list is the only cache key, so the map never holds more than one entry per
    // instance. Locking on the map keeps two threads from both creating a container.
    synchronized (this.bpelVariablesCache) {
      if (this.bpelVariablesCache.containsKey(cacheKey)) {
        return this.bpelVariablesCache.get(cacheKey);
      }
      Variables _createVariables = BPELFactory.eINSTANCE.createVariables();
      result = _createVariables;
      this.bpelVariablesCache.put(cacheKey, result);
    }
    // Initialisation runs after the entry is stored and outside the lock, so a concurrent caller
    // can get the container before it has been set on the process.
    this.initBpelVariables(result);
    return result;
  }
  
  /**
   * One container at most per instance, keyed by the constant empty-list key used in
   * getBpelVariables.
   */
  private final HashMap<ArrayList<? extends Object>, Variables> bpelVariablesCache = CollectionLiterals.<ArrayList<? extends Object>, Variables>newHashMap();
  
  /**
   * Replaces whatever variables the process held with the given container.
   */
  private void initBpelVariables(final Variables bpelVariables) {
    org.eclipse.bpel.model.Process _bpelProcess = this.getBpelProcess();
    _bpelProcess.setVariables(bpelVariables);
  }
  
  /**
   * Dispatches on runtime type: Empty goes to the rewriting handler, any other non-null object to
   * the no-op handler, and null is rejected.
   */
  public void handleActivity(final Object activity) {
    if (activity instanceof Empty) {
      _handleActivity((Empty)activity);
      return;
    } else if (activity != null) {
      _handleActivity(activity);
      return;
    } else {
      // Only a null argument reaches this branch, so the message always lists a single null.
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(activity).toString());
    }
  }
}
