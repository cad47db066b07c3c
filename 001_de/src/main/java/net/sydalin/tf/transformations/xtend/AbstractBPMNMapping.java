/*
 * Base for transformations that map a BPMN model to BPEL. initTransformation picks the BPMN
 * document root, its definitions and the first process out of the inputs. Subclasses then build a
 * BPEL process and a WSDL definition during the hooks and store them through the setters.
 * finishTransformation emits those two objects plus the BPMN document root as the only outputs.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

@SuppressWarnings("all")
public class AbstractBPMNMapping extends AbstractTransformation {
  private DocumentRoot bpmnDocumentRoot;
  
  private Definitions bpmnDefinitions;
  
  private org.eclipse.bpmn2.Process bpmnProcess;
  
  private Definition wsdlExtensions;
  
  private org.eclipse.bpel.model.Process bpelProcess;
  
  private static Logger log;
  
  /**
   * Needs a non-empty input list that contains a DocumentRoot with definitions; the first input,
   * the root and the definitions are logged at info level.
   */
  public void initTransformation() {
    List<EObject> _inputObjects = this.getInputObjects();
    EObject _get = _inputObjects.get(0);
    String _plus = ("Jonas " + _get);
    AbstractBPMNMapping.log.info(_plus);
    List<EObject> _inputObjects_1 = this.getInputObjects();
    // Only the first DocumentRoot among the inputs is used; head yields null if there is none.
    Iterable<DocumentRoot> _filter = Iterables.<DocumentRoot>filter(_inputObjects_1, DocumentRoot.class);
    DocumentRoot _head = IterableExtensions.<DocumentRoot>head(_filter);
    this.bpmnDocumentRoot = _head;
    String _plus_1 = ("Jonas " + this.bpmnDocumentRoot);
    AbstractBPMNMapping.log.info(_plus_1);
    Definitions _definitions = this.bpmnDocumentRoot.getDefinitions();
    this.bpmnDefinitions = _definitions;
    String _plus_2 = ("Jonas " + this.bpmnDefinitions);
    AbstractBPMNMapping.log.info(_plus_2);
    // Likewise only the first Process among the root elements becomes bpmnProcess, so any further
    // processes in the same definitions are ignored.
    List<RootElement> _rootElements = this.bpmnDefinitions.getRootElements();
    Iterable<org.eclipse.bpmn2.Process> _filter_1 = Iterables.<org.eclipse.bpmn2.Process>filter(_rootElements, org.eclipse.bpmn2.Process.class);
    org.eclipse.bpmn2.Process _head_1 = IterableExtensions.<org.eclipse.bpmn2.Process>head(_filter_1);
    this.bpmnProcess = _head_1;
  }
  
  /**
   * Overrides the base step that copies the inputs. The output is the BPEL process, the WSDL
   * definition and the BPMN document root, in that order, holding whatever the fields contain at
   * this point. No other input is passed on.
   */
  public void finishTransformation() {
    ArrayList<EObject> _arrayList = new ArrayList<EObject>();
    final Procedure1<ArrayList<EObject>> _function = (ArrayList<EObject> it) -> {
      it.add(this.bpelProcess);
      it.add(this.wsdlExtensions);
      it.add(this.bpmnDocumentRoot);
    };
    ArrayList<EObject> _doubleArrow = ObjectExtensions.<ArrayList<EObject>>operator_doubleArrow(_arrayList, _function);
    final List<EObject> objects = IterableExtensions.<EObject>toList(_doubleArrow);
    this.setOutputObjects(objects);
  }
  
  public DocumentRoot getBpmnDocumentRoot() {
    return this.bpmnDocumentRoot;
  }
  
  public Definitions getBpmnDefinitions() {
    return this.bpmnDefinitions;
  }
  
  public org.eclipse.bpmn2.Process getBpmnProcess() {
    return this.bpmnProcess;
  }
  
  public void setWsdlExtensions(final Definition definition) {
    this.wsdlExtensions = definition;
  }
  
  public Definition getWsdlExtensions() {
    return this.wsdlExtensions;
  }
  
  /**
   * Returns the process it stores, so callers can assign it and use it in one expression.
   */
  public org.eclipse.bpel.model.Process setBpelProcess(final org.eclipse.bpel.model.Process process) {
    org.eclipse.bpel.model.Process _xblockexpression = null;
    {
      this.bpelProcess = process;
      _xblockexpression = process;
    }
    return _xblockexpression;
  }
  
  public org.eclipse.bpel.model.Process getBpelProcess() {
    return this.bpelProcess;
  }
  
  static {
    AbstractBPMNMapping.log = Logger.getLogger(AbstractBPMNMapping.class);
  }
}
