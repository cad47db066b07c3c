/*
 * Base for adapting a generated BPEL process and its WSDL definition to a particular workflow
 * engine. initTransformation picks the first BPEL Process and the first WSDL Definition from the
 * inputs and shares the process with the injected utilities. Subclass hooks then modify these
 * objects. finishTransformation puts the adapted objects first in the output, followed by the
 * remaining inputs.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import net.sydalin.tf.transformations.xtend.util.CommonUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class AbstractWorkflowEngineAdaptions extends AbstractTransformation {
  /**
   * Must be injected before runTransformation is called, since initTransformation uses it straight
   * away.
   */
  @Inject
  private CommonUtils utils;
  
  private org.eclipse.bpel.model.Process bpelProcess;
  
  private Definition wsdlExtensions;
  
  private EObject deploymentDescriptor;
  
  private String processNamespace = "http://workflow.example/tf/workflow/wsdl";
  
  /**
   * Filled in initTransformation from processNamespace through the utilities; null until then.
   */
  private String processNamespaceFiltered = null;
  
  public void initTransformation() {
    String _filteredNamespaceString = this.utils.toFilteredNamespaceString(this.processNamespace);
    this.processNamespaceFiltered = _filteredNamespaceString;
    // head returns null when no input of that type exists, and finishTransformation then leaves
    // that object out.
    List<EObject> _inputObjects = this.getInputObjects();
    Iterable<org.eclipse.bpel.model.Process> _filter = Iterables.<org.eclipse.bpel.model.Process>filter(_inputObjects, org.eclipse.bpel.model.Process.class);
    org.eclipse.bpel.model.Process _head = IterableExtensions.<org.eclipse.bpel.model.Process>head(_filter);
    this.bpelProcess = _head;
    List<EObject> _inputObjects_1 = this.getInputObjects();
    Iterable<Definition> _filter_1 = Iterables.<Definition>filter(_inputObjects_1, Definition.class);
    Definition _head_1 = IterableExtensions.<Definition>head(_filter_1);
    this.wsdlExtensions = _head_1;
    this.utils.setTransformationUtilsBpelProcess(this.bpelProcess);
  }
  
  public void finishTransformation() {
    ArrayList<EObject> _arrayList = new ArrayList<EObject>();
    final ArrayList<EObject> objects = _arrayList;
    // Only non-null objects are added, so these fields never put a null into the output.
    boolean _notEquals = (!Objects.equal(this.bpelProcess, null));
    if (_notEquals) {
      objects.add(this.bpelProcess);
    }
    boolean _notEquals_1 = (!Objects.equal(this.wsdlExtensions, null));
    if (_notEquals_1) {
      objects.add(this.wsdlExtensions);
    }
    boolean _notEquals_2 = (!Objects.equal(this.deploymentDescriptor, null));
    if (_notEquals_2) {
      objects.add(this.deploymentDescriptor);
    }
    // drop the input process and WSDL so they are not added twice
    List<EObject> _inputObjects = this.getInputObjects();
    // This removes from the input list itself, which is the list passed to runTransformation, so
    // the caller's list changes too.
    List<EObject> _inputObjects_1 = this.getInputObjects();
    Iterable<org.eclipse.bpel.model.Process> _filter = Iterables.<org.eclipse.bpel.model.Process>filter(_inputObjects_1, org.eclipse.bpel.model.Process.class);
    org.eclipse.bpel.model.Process _head = IterableExtensions.<org.eclipse.bpel.model.Process>head(_filter);
    _inputObjects.remove(_head);
    List<EObject> _inputObjects_2 = this.getInputObjects();
    List<EObject> _inputObjects_3 = this.getInputObjects();
    Iterable<Definition> _filter_1 = Iterables.<Definition>filter(_inputObjects_3, Definition.class);
    Definition _head_1 = IterableExtensions.<Definition>head(_filter_1);
    _inputObjects_2.remove(_head_1);
    // The remaining inputs follow in their original order, e.g. inputs [P, W, X] with a deployment
    // descriptor D give [P, W, D, X].
    List<EObject> _inputObjects_4 = this.getInputObjects();
    objects.addAll(_inputObjects_4);
    List<EObject> _list = IterableExtensions.<EObject>toList(objects);
    this.setOutputObjects(_list);
  }
  
  public org.eclipse.bpel.model.Process getBpelProcess() {
    return this.bpelProcess;
  }
  
  public Definition getWsdlExtensions() {
    return this.wsdlExtensions;
  }
  
  public EObject getDeploymentDescriptor() {
    return this.deploymentDescriptor;
  }
  
  public String getProcessNamespace() {
    return this.processNamespace;
  }
  
  public String getProcessNamespaceFiltered() {
    return this.processNamespaceFiltered;
  }
}
