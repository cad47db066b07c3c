/*
 * Builds the BPEL assign activities that run before a service task's invoke. For each dynamic
 * invocation reference parameter of the task, it copies the matching child of the endpoint
 * reference's ReferenceParameters element into a same-named header of the task's input message
 * variable. The assigns inherited from MoDFlowMapping are then appended after these header copies.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;
import net.sydalin.tf.transformations.xtend.util.BPELUtils;
import net.sydalin.tf.transformations.xtend.util.CommonUtils;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;

import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.Copy;
import org.eclipse.bpel.model.From;
import org.eclipse.bpel.model.Query;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.To;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

public class MoDFlowMapping_ApacheODE extends MoDFlowMapping {
  
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  @Inject
  private BPELUtils bpelUtils;
  
  @Override
  public List<Assign> createEndpointCopyBeforeInvoke(final ServiceTask serviceTask, final Scope scope, final Variable endpointVariable) {
    List<Assign> _xblockexpression = null;
    {
      // The superclass assigns are built first but added to the list last, so the header-copy
      // assigns come before them in the returned list.
      final List<Assign> superAssigns = super.createEndpointCopyBeforeInvoke(serviceTask, scope, endpointVariable);
      final ArrayList<Assign> assigns = CollectionLiterals.<Assign>newArrayList();
      // One assign is made per reference parameter; with no parameters the result holds only the
      // superclass assigns.
      final List<DynamicInvocationReferenceParameter> referenceParams = this.tfExtensionsUtils.getDynamicInvocationReferenceParameter(serviceTask);
      final Procedures.Procedure1<DynamicInvocationReferenceParameter> _function = new Procedures.Procedure1<DynamicInvocationReferenceParameter>() {
        @Override
        public void apply(final DynamicInvocationReferenceParameter it) {
          // For task id "Task_1" and parameter "foo" the name is "Task_1", separator,
          // "ApacheODEReferencePropertyToHeaderAssign", separator, "foo", so names differ per task
          // and parameter.
          final String assignName = (((((serviceTask.getId() + CommonUtils.TF_SEPARATOR) + "ApacheODEReferencePropertyToHeaderAssign") + CommonUtils.TF_SEPARATOR) + it.getName()));
          final Assign assign = MoDFlowMapping_ApacheODE.this.bpelUtils.createAssign(assignName);
          final Copy assignCopy = MoDFlowMapping_ApacheODE.this.bpelUtils.createCopy();
          final From assignCopyFrom = MoDFlowMapping_ApacheODE.this.bpelUtils.createFrom();
          final To assignCopyTo = MoDFlowMapping_ApacheODE.this.bpelUtils.createTo();
          assignCopyFrom.setVariable(endpointVariable);
          // Selects the named reference parameter from the endpoint reference
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("//*[local-name()=\"ReferenceParameters\"]/*[local-name()=\"");
          String _name = it.getName();
          _builder.append(_name, "");
          _builder.append("\"]");
          final Query query = MoDFlowMapping_ApacheODE.this.bpelUtils.createQuery(_builder.toString());
          assignCopyFrom.setQuery(query);
          // The target variable is found in the scope by the name of the operation's input
          // message; a task without an operation or input message throws NullPointerException
          // here.
          final Operation operationRef = serviceTask.getOperationRef();
          final Message inMessageRef = operationRef.getInMessageRef();
          String _name_1 = inMessageRef.getName();
          final Variable inVariable = MoDFlowMapping_ApacheODE.this.bpelUtils.findVariable(scope, _name_1);
          assignCopyTo.setVariable(inVariable);
          String _name_2 = it.getName();
          // Using the parameter name as the header gives each reference parameter its own header
          // on the same input variable.
          assignCopyTo.setHeader(_name_2);
          assignCopy.setFrom(assignCopyFrom);
          assignCopy.setTo(assignCopyTo);
          EList<Copy> _copy = assign.getCopy();
          _copy.add(assignCopy);
          assigns.add(assign);
        }
      };
      IterableExtensions.<DynamicInvocationReferenceParameter>forEach(referenceParams, _function);
      Iterables.<Assign>addAll(assigns, superAssigns);
      _xblockexpression = assigns;
    }
    return _xblockexpression;
  }
}
