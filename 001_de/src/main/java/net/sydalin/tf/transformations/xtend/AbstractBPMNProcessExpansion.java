/*
 * Base for transformations that rework a BPMN process in place. initTransformation finds the first
 * DocumentRoot among the inputs, then its definitions, then the first Process among their root
 * elements. It exposes these to subclass hooks through getters.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.collect.Iterables;

import java.util.List;

import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class AbstractBPMNProcessExpansion extends AbstractTransformation {
  private org.eclipse.bpmn2.Process bpmnProcess;
  
  private Definitions bpmnDefinitions;
  
  public void initTransformation() {
    List<EObject> _inputObjects = this.getInputObjects();
    // Only the first DocumentRoot is used, and one with definitions must exist, or the following
    // calls fail.
    Iterable<DocumentRoot> _filter = Iterables.<DocumentRoot>filter(_inputObjects, DocumentRoot.class);
    DocumentRoot _head = IterableExtensions.<DocumentRoot>head(_filter);
    final DocumentRoot bpmn = _head;
    Definitions _definitions = bpmn.getDefinitions();
    this.bpmnDefinitions = _definitions;
    List<RootElement> _rootElements = this.bpmnDefinitions.getRootElements();
    Iterable<org.eclipse.bpmn2.Process> _filter_1 = Iterables.<org.eclipse.bpmn2.Process>filter(_rootElements, org.eclipse.bpmn2.Process.class);
    org.eclipse.bpmn2.Process _head_1 = IterableExtensions.<org.eclipse.bpmn2.Process>head(_filter_1);
    this.bpmnProcess = _head_1;
  }
  
  /**
   * Delegates to the base, so the outputs are the inputs copied in order, carrying any changes
   * made to the BPMN model.
   */
  public void finishTransformation() {
    super.finishTransformation();
  }
  
  public org.eclipse.bpmn2.Process getBpmnProcess() {
    return this.bpmnProcess;
  }
  
  public Definitions getBpmnDefinitions() {
    return this.bpmnDefinitions;
  }
}
