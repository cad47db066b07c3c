/*
 * Expands BPMN service tasks whose activity type is the Globus job-submission type into a
 * sub-process that calls grid web services in sequence; every other task goes to the inherited
 * expansion. expand dispatches, createJobSubmissionSubProcess rebuilds the sub-process returned by
 * the superclass, and the three create...ServiceTask methods build web-service tasks whose request
 * bodies come from the get...Request builders. When getIsCredentialDelegation finds the option
 * enabled, a certificate-chain fetch and a token delegation run ahead of the submission. Each
 * later task names its input's query parameter from an earlier task's name, a separator and that
 * task's output name. All methods share the injected utility objects and the two endpoint strings.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.util.List;

import net.sydalin.tf.extensions.ActivityConfiguration;
import net.sydalin.tf.extensions.ConfigurationParameter;
import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InputParameterConfiguration;
import net.sydalin.tf.extensions.OutputParameter;
import net.sydalin.tf.extensions.OutputParameterConfiguration;
import net.sydalin.tf.extensions.ServiceTaskConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformations.xtend.util.BPMNUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;

import org.eclipse.bpmn2.EndEvent;
import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.bpmn2.StartEvent;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Functions;

/**
 * Guice sets the three injected utility fields after construction, so the methods can use them but
 * field initializers cannot; the endpoint initializers below read only gridServer.
 */
@SuppressWarnings("all")
public class ScientificWorkflowExpansions_Simple extends MoDFlowExpansions {
  @Inject
  private BPMNUtils bpmnUtils;
  
  @Inject
  private CommonUtils utils;
  
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  /**
   * Activity type that expand compares with equals: only a task carrying exactly this string is
   * rebuilt, and any other value, including null, goes to the superclass.
   */
  public static String SW_ACTIVITY_JOBSUBMISSION_GLOBUS = "tf.globus.jobsubmission";
  
  /**
   * Keys passed to createServiceTaskConfiguration together with the matching endpoint string built
   * further down.
   */
  public static String SW_GLOBUS_DELEGATION_FACTORY_SERVICE = "tf.globus.delegationFactoryService";
  
  public static String SW_GLOBUS_MANAGED_JOB_FACTORY_SERVICE = "tf.globus.managedJobFactoryService";
  
  /**
   * Suffixes appended to the original task name after CommonUtils.TF_SEPARATOR to name the
   * generated tasks; the output parameter names are appended once more to form query parameter
   * names of the shape name, separator, task suffix, separator, output name.
   */
  public static String SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK = "GetCertificateChain";
  
  public static String SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK_OUTPUT_PARAM = "certificateChain";
  
  public static String SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK = "DelegateSecurityToken";
  
  public static String SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK_OUTPUT_PARAM = "credential";
  
  public static String SW_GLOBUS_JOB_SUBMISSION_SERVICE_TASK = "SubmitGlobusJob";
  
  /**
   * Text placed inside the ResourceID reference parameter of the job submission call.
   */
  public static String SW_GLOBUS_JOB_SUBMISSION_SERVICE_TASK_RESOURCE = "PBS";
  
  /**
   * Names of activity configuration parameters read from the original task: the job template's
   * value becomes the body of the submission request, and credentialDelegation switches on the two
   * extra tasks.
   */
  public static String SW_CONFIG_PARAM_JOB_TEMPLATE = "jobTemplate";
  
  public static String SW_CONFIG_PARAM_CREDENTIAL_DELEGATION = "credentialDelegation";
  
  /**
   * Host read by both endpoint initializers; it must stay declared above them, because Java runs
   * field initializers in textual order and a later declaration would leave it null when they run,
   * putting the text null into both endpoints. Changing it after construction does not update the
   * endpoints, which are computed once.
   */
  private String gridServer = "gridserver.example";
  
  /**
   * Delegation factory endpoint, computed once per instance by applying the anonymous function
   * immediately: scheme, gridServer, port 8443 and a fixed service path concatenated. Both the
   * certificate-chain task and the token-delegation task are configured with it.
   */
  private String delegationFactoryService = new Functions.Function0<String>() {
    @Override
    public String apply() {
      String _xblockexpression = null;
      {
        String _plus = ("http://" + ScientificWorkflowExpansions_Simple.this.gridServer);
        String _plus_1 = (_plus + ":8443/wsrf/services/DelegationFactoryService");
        _xblockexpression = (_plus_1);
      }
      return _xblockexpression;
    }
  }.apply();
  
  /**
   * Built the same way for the managed job factory; only the submission task uses this endpoint.
   */
  private String managedJobFactoryService = new Functions.Function0<String>() {
    @Override
    public String apply() {
      String _xblockexpression = null;
      {
        String _plus = ("http://" + ScientificWorkflowExpansions_Simple.this.gridServer);
        String _plus_1 = (_plus + ":8443/wsrf/services/ManagedJobFactoryService");
        _xblockexpression = (_plus_1);
      }
      return _xblockexpression;
    }
  }.apply();
  
  /**
   * Reads the activity type from the task's extensions; the Globus type is handled by
   * createJobSubmissionSubProcess, which itself starts from super.expand, and anything else is
   * expanded by the superclass unchanged.
   */
  @Override
  public FlowNode expand(final ServiceTask serviceTask) {
    FlowNode _xblockexpression = null;
    {
      FlowNode result = null;
      String _activityType = this.tfExtensionsUtils.getActivityType(serviceTask);
      final String activityType = _activityType;
      boolean _equals = ScientificWorkflowExpansions_Simple.SW_ACTIVITY_JOBSUBMISSION_GLOBUS.equals(activityType);
      if (_equals) {
        SubProcess _createJobSubmissionSubProcess = this.createJobSubmissionSubProcess(serviceTask);
        result = _createJobSubmissionSubProcess;
      } else {
        FlowNode _expand = super.expand(serviceTask);
        result = _expand;
      }
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Runs either the submission alone, or certificate chain, delegation and submission in that
   * order, between the start and end events that the superclass placed around the original task.
   */
  public SubProcess createJobSubmissionSubProcess(final ServiceTask serviceTask) {
    SubProcess _xblockexpression = null;
    {
      SubProcess result = null;
      // The cast requires super.expand to return a SubProcess for this task; any other node type
      // raises ClassCastException here.
      FlowNode _expand = super.expand(serviceTask);
      final SubProcess subProcess = ((SubProcess) _expand);
      final StartEvent startEvent = this.bpmnUtils.getStartEvent(subProcess);
      final EndEvent endEvent = this.bpmnUtils.getEndEvent(subProcess);
      final boolean credentialDelegation = this.getIsCredentialDelegation(serviceTask);
      // The original task is replaced by a chain of web service calls
      List<FlowElement> _flowElements = subProcess.getFlowElements();
      // Only the task's membership in the sub-process changes; the serviceTask object itself is
      // still passed to the create methods below, which read its name, configuration, inputs and
      // sweep from it.
      _flowElements.remove(serviceTask);
      // Both sequence connections to the removed task are dropped so the new chain can be wired
      // between the same startEvent and endEvent.
      this.bpmnUtils.disconnectFlowNodes(subProcess, startEvent, serviceTask);
      this.bpmnUtils.disconnectFlowNodes(subProcess, serviceTask, endEvent);
      SubProcess getCertificateChainServiceTaskSubProcess = null;
      SubProcess delegateSecurityTokenServiceTaskSubProcess = null;
      if (credentialDelegation) {
        // Each new task is added to the sub-process first and then expanded by the superclass, and
        // the returned SubProcess, not the raw task, is what gets connected below; these casts
        // also require super.expand to return a SubProcess.
        final ServiceTask getCertificateChainServiceTask = this.createGetCertificateChainServiceTask(serviceTask);
        List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
        _flowElements_1.add(getCertificateChainServiceTask);
        FlowNode _expand_1 = super.expand(getCertificateChainServiceTask);
        getCertificateChainServiceTaskSubProcess = ((SubProcess) _expand_1);
        final ServiceTask delegateSecurityTokenServiceTask = this.createDelegateSecurityTokenServiceTask(serviceTask);
        List<FlowElement> _flowElements_2 = subProcess.getFlowElements();
        _flowElements_2.add(delegateSecurityTokenServiceTask);
        FlowNode _expand_2 = super.expand(delegateSecurityTokenServiceTask);
        delegateSecurityTokenServiceTaskSubProcess = ((SubProcess) _expand_2);
      }
      // Built in both branches; credentialDelegation only decides whether it receives the four
      // extra credential input parameters.
      final ServiceTask globusJobSubmissionServiceTask = this.createGlobusJobSubmissionServiceTask(serviceTask, credentialDelegation);
      List<FlowElement> _flowElements_1 = subProcess.getFlowElements();
      _flowElements_1.add(globusJobSubmissionServiceTask);
      FlowNode _expand_1 = super.expand(globusJobSubmissionServiceTask);
      final SubProcess globusJobSubmissionServiceTaskSubProcess = ((SubProcess) _expand_1);
      // The order follows the parameter references: delegation reads the certificate-chain output
      // and submission reads the delegation output, so the chain is start, certificate chain,
      // delegation, submission, end.
      if (credentialDelegation) {
        this.bpmnUtils.connectFlowNodes(subProcess, startEvent, getCertificateChainServiceTaskSubProcess);
        this.bpmnUtils.connectFlowNodes(subProcess, getCertificateChainServiceTaskSubProcess, delegateSecurityTokenServiceTaskSubProcess);
        this.bpmnUtils.connectFlowNodes(subProcess, delegateSecurityTokenServiceTaskSubProcess, globusJobSubmissionServiceTaskSubProcess);
        this.bpmnUtils.connectFlowNodes(subProcess, globusJobSubmissionServiceTaskSubProcess, endEvent);
      } else {
        this.bpmnUtils.connectFlowNodes(subProcess, startEvent, globusJobSubmissionServiceTaskSubProcess);
        this.bpmnUtils.connectFlowNodes(subProcess, globusJobSubmissionServiceTaskSubProcess, endEvent);
      }
      // A sweep on the wrapping sub-process is removed with its loop characteristics; when the
      // original task had one, createGlobusJobSubmissionServiceTask has already set the result of
      // cloneObject on it on the submission task.
      final SweepConfiguration sweepConfiguration = this.tfExtensionsUtils.getSweepConfiguration(subProcess);
      boolean _notEquals = (!Objects.equal(sweepConfiguration, null));
      if (_notEquals) {
        final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(subProcess);
        tfExtensions.setSweepConfig(null);
        subProcess.setLoopCharacteristics(null);
      }
      result = subProcess;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a web-service task whose id and name are both the original name, separator and
   * GetCertificateChain; for a task named Sim that is Sim, separator, GetCertificateChain. It
   * calls GetResourceProperty on the delegation factory with the fixed body from
   * getGetCertificateChainRequest and declares one output, certificateChain.
   */
  public ServiceTask createGetCertificateChainServiceTask(final ServiceTask serviceTask) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      String _name = serviceTask.getName();
      String _plus = (_name + CommonUtils.TF_SEPARATOR);
      String _plus_1 = (_plus + ScientificWorkflowExpansions_Simple.SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK);
      final String nameId = _plus_1;
      final ServiceTask getCertificateChainServiceTask = this.bpmnUtils.createServiceTask(nameId, nameId);
      this.tfExtensionsUtils.setActivityType(getCertificateChainServiceTask, CommonUtils.TF_ACTIVITY_WEBSERVICE);
      final boolean dynamicInvocation = false;
      final boolean requestMessageOverrideTarget = true;
      final String getCertificateChainRequest = this.getGetCertificateChainRequest();
      final ServiceTaskConfiguration serviceConfig = this.tfExtensionsUtils.createServiceTaskConfiguration(ScientificWorkflowExpansions_Simple.SW_GLOBUS_DELEGATION_FACTORY_SERVICE, this.delegationFactoryService, dynamicInvocation, null, "GetResourceProperty", 
        null, 
        "DelegationFactoryPortType", 
        "DelegationFactoryService", 
        "DelegationFactoryPortTypePort", 
        "schemas/delegationService/delegation_factory_flattened.wsdl", getCertificateChainRequest, 
        "GetResourcePropertyRequest", 
        true, "globus");
      // The service configuration and the output parameter list are both attached to the extension
      // object that getTfExtensionsCached returns for the new task.
      final TfExtensions tfExtensionsCached = this.tfExtensionsUtils.getTfExtensionsCached(getCertificateChainServiceTask);
      tfExtensionsCached.setServiceTaskConfig(serviceConfig);
      final boolean collection = false;
      final String qnXmlType = this.utils.createQNXMLType("anyType");
      final OutputParameter outputParam = this.tfExtensionsUtils.createOutputParameter(ScientificWorkflowExpansions_Simple.SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK_OUTPUT_PARAM, qnXmlType, collection, "GetResourcePropertyResponse", "./*[1]/*[1]");
      final TfExtensions tfExtensionsCached_1 = this.tfExtensionsUtils.getTfExtensionsCached(getCertificateChainServiceTask);
      final OutputParameterConfiguration outputParameterConfigurationCached = this.tfExtensionsUtils.createOutputParameterConfigurationCached(tfExtensionsCached_1);
      EList<OutputParameter> _outputParam = outputParameterConfigurationCached.getOutputParam();
      _outputParam.add(outputParam);
      result = getCertificateChainServiceTask;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public ServiceTask createDelegateSecurityTokenServiceTask(final ServiceTask serviceTask) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      String _name = serviceTask.getName();
      String _plus = (_name + CommonUtils.TF_SEPARATOR);
      String _plus_1 = (_plus + ScientificWorkflowExpansions_Simple.SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK);
      final String nameId = _plus_1;
      final ServiceTask delegateSecurityTokenServiceTask = this.bpmnUtils.createServiceTask(nameId, nameId);
      this.tfExtensionsUtils.setActivityType(delegateSecurityTokenServiceTask, CommonUtils.TF_ACTIVITY_WEBSERVICE);
      final boolean dynamicInvocation = false;
      final boolean requestMessageOverrideTarget = false;
      final String delegateSecurityTokenRequest = this.getDelegateSecurityTokenRequest();
      final ServiceTaskConfiguration serviceConfig = this.tfExtensionsUtils.createServiceTaskConfiguration(ScientificWorkflowExpansions_Simple.SW_GLOBUS_DELEGATION_FACTORY_SERVICE, this.delegationFactoryService, dynamicInvocation, null, "RequestSecurityToken", 
        null, 
        "DelegationFactoryPortType", 
        "DelegationFactoryService", 
        "DelegationFactoryPortTypePort", 
        "schemas/delegationService/delegation_factory_flattened.wsdl", delegateSecurityTokenRequest, 
        "request", 
        false, "globus");
      final TfExtensions tfExtensionsCached = this.tfExtensionsUtils.getTfExtensionsCached(delegateSecurityTokenServiceTask);
      tfExtensionsCached.setServiceTaskConfig(serviceConfig);
      final boolean collection = false;
      final boolean useEndpoint = false;
      final boolean overrideTarget = false;
      final String qnXmlType = this.utils.createQNXMLType("anyType");
      // Assembled from the same pieces as the certificate-chain task's name plus its output name,
      // e.g. Sim, separator, GetCertificateChain, separator, certificateChain; changing either
      // constant changes both sides consistently.
      String _name_1 = serviceTask.getName();
      String _plus_2 = (_name_1 + CommonUtils.TF_SEPARATOR);
      String _plus_3 = (_plus_2 + ScientificWorkflowExpansions_Simple.SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK);
      String _plus_4 = (_plus_3 + CommonUtils.TF_SEPARATOR);
      String _plus_5 = (_plus_4 + ScientificWorkflowExpansions_Simple.SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK_OUTPUT_PARAM);
      final String queryParamName = _plus_5;
      final InputParameter inputParam = this.tfExtensionsUtils.createInputParameter(ScientificWorkflowExpansions_Simple.SW_GET_CERTIFICATE_CHAIN_SERVICE_TASK_OUTPUT_PARAM, qnXmlType, collection, "request", "./*[1]", 
        useEndpoint, overrideTarget, queryParamName);
      final TfExtensions tfExtensionsCached_1 = this.tfExtensionsUtils.getTfExtensionsCached(delegateSecurityTokenServiceTask);
      final InputParameterConfiguration inputParameterConfigurationCached = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_1);
      EList<InputParameter> _inputParam = inputParameterConfigurationCached.getInputParam();
      _inputParam.add(inputParam);
      final String qnXmlType_1 = this.utils.createQNXMLType("anyType");
      // Matching on local-name() finds EndpointReference whatever namespace prefix the response
      // uses.
      final OutputParameter outputParam = this.tfExtensionsUtils.createOutputParameter(ScientificWorkflowExpansions_Simple.SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK_OUTPUT_PARAM, qnXmlType_1, false, "response", "./*[local-name() = \'EndpointReference\']");
      final TfExtensions tfExtensionsCached_2 = this.tfExtensionsUtils.getTfExtensionsCached(delegateSecurityTokenServiceTask);
      final OutputParameterConfiguration outputParameterConfigurationCached = this.tfExtensionsUtils.createOutputParameterConfigurationCached(tfExtensionsCached_2);
      EList<OutputParameter> _outputParam = outputParameterConfigurationCached.getOutputParam();
      _outputParam.add(outputParam);
      result = delegateSecurityTokenServiceTask;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the createManagedJob call on the managed job factory with dynamic invocation. Its
   * inputs are the original task's inputs plus, with credential delegation, four parameters that
   * insert the delegation output into the job description, and a sweep on the original task is
   * carried over.
   */
  public ServiceTask createGlobusJobSubmissionServiceTask(final ServiceTask serviceTask, final boolean credentialDelegation) {
    ServiceTask _xblockexpression = null;
    {
      ServiceTask result = null;
      String _name = serviceTask.getName();
      String _plus = (_name + CommonUtils.TF_SEPARATOR);
      String _plus_1 = (_plus + ScientificWorkflowExpansions_Simple.SW_GLOBUS_JOB_SUBMISSION_SERVICE_TASK);
      final String nameId = _plus_1;
      final ServiceTask globusJobSubmissionServiceTask = this.bpmnUtils.createServiceTask(nameId, nameId);
      this.tfExtensionsUtils.setActivityType(globusJobSubmissionServiceTask, CommonUtils.TF_ACTIVITY_WEBSERVICE);
      final boolean dynamicInvocation = true;
      // The reference parameter list holds one entry, ResourceID; only this call uses dynamic
      // invocation, while the two delegation-factory tasks pass false and null for the list.
      final List<DynamicInvocationReferenceParameter> dynamicInvocationReferenceParameter = this.tfExtensionsUtils.createDynamicInvocationReferenceParameterList();
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<ns01:ResourceID xmlns:ns01=\"http://www.globus.org/namespaces/2004/10/gram/job\">");
      // The second argument is the indentation for further lines of the appended text; the
      // constant is one line, so the ResourceID element stays on a single line.
      _builder.append(ScientificWorkflowExpansions_Simple.SW_GLOBUS_JOB_SUBMISSION_SERVICE_TASK_RESOURCE, "");
      _builder.append("</ns01:ResourceID>");
      final String resourceIdXml = _builder.toString();
      final DynamicInvocationReferenceParameter dynamicInvocationReferenceParameterEntry = this.tfExtensionsUtils.createDynamicInvocationReferenceParameter("ResourceID", resourceIdXml);
      dynamicInvocationReferenceParameter.add(dynamicInvocationReferenceParameterEntry);
      final boolean requestMessageOverrideTarget = false;
      // Precondition: the original task has extensions with an activity configuration containing a
      // jobTemplate parameter, whose value becomes the job description inside the request body.
      final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(serviceTask);
      final ActivityConfiguration activityConfig = tfExtensions.getActivityConfig();
      final ConfigurationParameter configParam = this.tfExtensionsUtils.getConfigParam(activityConfig, ScientificWorkflowExpansions_Simple.SW_CONFIG_PARAM_JOB_TEMPLATE);
      final String jobTemplate = configParam.getValue();
      final String globusJobSubmissionRequest = this.getGlobusJobSubmissionRequest(jobTemplate);
      // Unlike the other two calls, this one passes a response action URI instead of null.
      final ServiceTaskConfiguration serviceConfig = this.tfExtensionsUtils.createServiceTaskConfiguration(ScientificWorkflowExpansions_Simple.SW_GLOBUS_MANAGED_JOB_FACTORY_SERVICE, this.managedJobFactoryService, dynamicInvocation, dynamicInvocationReferenceParameter, "createManagedJob", 
        "http://www.globus.org/namespaces/2004/10/gram/job/ManagedJobFactoryPortType/createManagedJobResponse", 
        "ManagedJobFactoryPortType", 
        "ManagedJobFactoryService", 
        "ManagedJobFactoryPortTypePort", 
        "schemas/gram/managed_job_factory_service.wsdl", globusJobSubmissionRequest, 
        "parameters", 
        false, "globus");
      final TfExtensions tfExtensionsCached = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
      tfExtensionsCached.setServiceTaskConfig(serviceConfig);
      // Every input parameter of the original task is passed through cloneObject and the result
      // added to the new task's inputs; an empty list adds none, and the task must have an input
      // parameter configuration.
      final TfExtensions tfExtensions_1 = this.tfExtensionsUtils.getTfExtensions(serviceTask);
      final InputParameterConfiguration inputParamConfig = tfExtensions_1.getInputParamConfig();
      EList<InputParameter> _inputParam = inputParamConfig.getInputParam();
      for (final InputParameter inputParam : _inputParam) {
        {
          final TfExtensions tfExtensionsCached_1 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
          final InputParameterConfiguration inputParameterConfigurationCached = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_1);
          EList<InputParameter> _inputParam_1 = inputParameterConfigurationCached.getInputParam();
          final InputParameter clonedInputParam = this.tfExtensionsUtils.<InputParameter>cloneObject(inputParam);
          _inputParam_1.add(clonedInputParam);
        }
      }
      // All four parameters share one query parameter name built from the delegation task's name
      // and its credential output, e.g. Sim, separator, DelegateSecurityToken, separator,
      // credential, and all target the parameters message.
      if (credentialDelegation) {
        final boolean collection = false;
        final boolean useEndpoint = false;
        final boolean overrideTarget = false;
        final String qnXmlType = this.utils.createQNXMLType("anyType");
        String _name_1 = serviceTask.getName();
        String _plus_2 = (_name_1 + CommonUtils.TF_SEPARATOR);
        String _plus_3 = (_plus_2 + ScientificWorkflowExpansions_Simple.SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK);
        String _plus_4 = (_plus_3 + CommonUtils.TF_SEPARATOR);
        String _plus_5 = (_plus_4 + ScientificWorkflowExpansions_Simple.SW_DELEGATE_SECURITY_TOKEN_SERVICE_TASK_OUTPUT_PARAM);
        final String queryParamName = _plus_5;
        // The first targets every stagingCredentialEndpoint element at any depth; the other three
        // come from cloneObject on it and get their own names and queries for the
        // transferCredentialEndpoint under fileStageIn, fileStageOut and fileCleanUp.
        final InputParameter inputParam_1 = this.tfExtensionsUtils.createInputParameter("certificateChain_1", qnXmlType, collection, "parameters", 
          "//*[local-name()=\'stagingCredentialEndpoint\']", useEndpoint, overrideTarget, queryParamName);
        final InputParameter inputParam_2 = this.tfExtensionsUtils.<InputParameter>cloneObject(inputParam_1);
        inputParam_2.setName("certificateChain_2");
        inputParam_2.setQuery("//*[local-name()=\'fileStageIn\']/*[local-name()=\'transferCredentialEndpoint\']");
        final InputParameter inputParam_3 = this.tfExtensionsUtils.<InputParameter>cloneObject(inputParam_1);
        inputParam_3.setName("certificateChain_3");
        inputParam_3.setQuery("//*[local-name()=\'fileStageOut\']/*[local-name()=\'transferCredentialEndpoint\']");
        final InputParameter inputParam_4 = this.tfExtensionsUtils.<InputParameter>cloneObject(inputParam_1);
        inputParam_4.setName("certificateChain_4");
        inputParam_4.setQuery("//*[local-name()=\'fileCleanUp\']/*[local-name()=\'transferCredentialEndpoint\']");
        final TfExtensions tfExtensionsCached_1 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
        final InputParameterConfiguration inputParameterConfigurationCached = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_1);
        EList<InputParameter> _inputParam_1 = inputParameterConfigurationCached.getInputParam();
        _inputParam_1.add(inputParam_1);
        final TfExtensions tfExtensionsCached_2 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
        final InputParameterConfiguration inputParameterConfigurationCached_1 = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_2);
        EList<InputParameter> _inputParam_2 = inputParameterConfigurationCached_1.getInputParam();
        _inputParam_2.add(inputParam_2);
        final TfExtensions tfExtensionsCached_3 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
        final InputParameterConfiguration inputParameterConfigurationCached_2 = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_3);
        EList<InputParameter> _inputParam_3 = inputParameterConfigurationCached_2.getInputParam();
        _inputParam_3.add(inputParam_3);
        final TfExtensions tfExtensionsCached_4 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
        final InputParameterConfiguration inputParameterConfigurationCached_3 = this.tfExtensionsUtils.createInputParameterConfigurationCached(tfExtensionsCached_4);
        EList<InputParameter> _inputParam_4 = inputParameterConfigurationCached_3.getInputParam();
        _inputParam_4.add(inputParam_4);
      }
      // Only when the original task has a sweep configuration does the submission task get one,
      // produced by cloneObject; createJobSubmissionSubProcess then clears the sweep on the
      // wrapping sub-process.
      final TfExtensions tfExtensions_2 = this.tfExtensionsUtils.getTfExtensions(serviceTask);
      final SweepConfiguration sweepConfig = tfExtensions_2.getSweepConfig();
      boolean _notEquals = (!Objects.equal(sweepConfig, null));
      if (_notEquals) {
        final TfExtensions tfExtensionsCached_5 = this.tfExtensionsUtils.getTfExtensionsCached(globusJobSubmissionServiceTask);
        final TfExtensions tfExtensions_3 = this.tfExtensionsUtils.getTfExtensions(serviceTask);
        final SweepConfiguration sweepConfig_1 = tfExtensions_3.getSweepConfig();
        final SweepConfiguration clonedSweepConfig = this.tfExtensionsUtils.<SweepConfiguration>cloneObject(sweepConfig_1);
        tfExtensionsCached_5.setSweepConfig(clonedSweepConfig);
      }
      result = globusJobSubmissionServiceTask;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Fixed request whose text content is the QName ns02:CertificateChain, with ns02 declared on the
   * same element so the prefix resolves; it depends on no input.
   */
  public String getGetCertificateChainRequest() {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<wsrf:GetResourceProperty xmlns:ns02=\"http://www.globus.org/08/2004/delegationService\" xmlns:wsrf=\"http://docs.oasis-open.org/wsrf/2004/06/wsrf-WS-ResourceProperties-1.2-draft-01.xsd\">ns02:CertificateChain</wsrf:GetResourceProperty>");
      final String request = _builder.toString();
      _xblockexpression = (request);
    }
    return _xblockexpression;
  }
  
  public String getDelegateSecurityTokenRequest() {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<ns01:RequestSecurityToken xmlns:ns01=\"http://schemas.xmlsoap.org/ws/2004/04/trust\">");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("<ns02:BinarySecurityToken xmlns:ns02=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("</ns02:BinarySecurityToken>");
      _builder.newLine();
      _builder.append("</ns01:RequestSecurityToken>");
      final String request = _builder.toString();
      _xblockexpression = (request);
    }
    return _xblockexpression;
  }
  
  /**
   * Wraps the job description in a createManagedJob element: append with a tab prefix indents each
   * further line of a multi-line description by a tab, and newLineIfNotEmpty ends the line only
   * when it holds more than whitespace.
   */
  public String getGlobusJobSubmissionRequest(final String jobDescription) {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<ns01:createManagedJob xmlns:ns01=\"http://www.globus.org/namespaces/2004/10/gram/job\">");
      _builder.newLine();
      _builder.append("\t");
      _builder.append(jobDescription, "\t");
      _builder.newLineIfNotEmpty();
      _builder.append("</ns01:createManagedJob>");
      final String request = _builder.toString();
      _xblockexpression = (request);
    }
    return _xblockexpression;
  }
  
  /**
   * Returns true when any configuration parameter named credentialDelegation has the value true or
   * yes in any letter case; YES lowercases to yes and enables it, while 1 or on do not. The flag
   * is only ever set, never reset, so one enabling entry wins over later duplicates, and with no
   * such parameter the result is false.
   */
  public boolean getIsCredentialDelegation(final ServiceTask serviceTask) {
    boolean _xblockexpression = false;
    {
      boolean result = false;
      boolean credentialDelegation = false;
      final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(serviceTask);
      final ActivityConfiguration activityConfig = tfExtensions.getActivityConfig();
      // Requires extensions and an activity configuration on the task; each parameter needs a
      // non-null name, and a matching one a non-null value, since equals and toLowerCase are
      // called on them.
      EList<ConfigurationParameter> _configParam = activityConfig.getConfigParam();
      for (final ConfigurationParameter configParam : _configParam) {
        boolean matches = false;
        String _name = configParam.getName();
        final boolean nameMatches = _name.equals(ScientificWorkflowExpansions_Simple.SW_CONFIG_PARAM_CREDENTIAL_DELEGATION);
        if (!nameMatches) {
          matches = false;
        } else {
          boolean enabled = false;
          String _value = configParam.getValue();
          String _lowerCase = _value.toLowerCase();
          final boolean isTrue = _lowerCase.equals("true");
          if (isTrue) {
            enabled = true;
          } else {
            String _value_1 = configParam.getValue();
            String _lowerCase_1 = _value_1.toLowerCase();
            final boolean isYes = _lowerCase_1.equals("yes");
            // In this branch isTrue is already false, so enabled reduces to isYes.
            enabled = (isTrue || isYes);
          }
          matches = (nameMatches && enabled);
        }
        if (matches) {
          credentialDelegation = true;
        }
      }
      result = credentialDelegation;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
}
