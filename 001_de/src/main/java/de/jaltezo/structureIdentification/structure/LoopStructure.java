package de.jaltezo.structureIdentification.structure;

import org.eclipse.bpmn2.ExclusiveGateway;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;

/**
 * Abstrakte Klasse die die Loop-Strukturen repräsentiert, etwa die
 * REPEAT sowie die REPEATWHILE Struktur. Alle Loop Strukturen enthalten
 * den "defaultSequenceFlow" des End-Gateways sowie die Rückkante
 * ("returnArc").
 */
@SuppressWarnings("all")
public abstract class LoopStructure extends Structure {
  private SequenceFlow defaultSequenceFlow;
  
  private SequenceFlow returnArc;
  
  public SequenceFlow getDefaultSequenceFlow() {
    return this.defaultSequenceFlow;
  }
  
  public void setDefaultSequenceFlow(final SequenceFlow defaultSequenceFlow) {
    this.defaultSequenceFlow = defaultSequenceFlow;
  }
  
  public SequenceFlow getReturnArc() {
    return this.returnArc;
  }
  
  public void setReturnArc(final SequenceFlow returnArc) {
    this.returnArc = returnArc;
  }
  
  /**
   * endNode must be an ExclusiveGateway, or the cast throws ClassCastException. Its default flow
   * is read only here, so a later change on the gateway is not seen. Subclass toString methods
   * read the return arc's id, so it must be non-null.
   */
  public LoopStructure(final FlowNode startNode, final FlowNode endNode, final SequenceFlow returnArc) {
    super(startNode, endNode);
    SequenceFlow _default = ((ExclusiveGateway) endNode).getDefault();
    this.setDefaultSequenceFlow(_default);
    this.setReturnArc(returnArc);
  }
}
