/*
 * Abstract base for a recognised process structure, recording the BPMN flow node where it begins
 * and the one where it ends; the constructor sets both, and the setters can replace them later.
 */
package de.jaltezo.structureIdentification.structure;

import org.eclipse.bpmn2.FlowNode;

@SuppressWarnings("all")
public abstract class Structure {
  private FlowNode startNode;
  
  private FlowNode endNode;
  
  public FlowNode getStartNode() {
    return this.startNode;
  }
  
  public void setStartNode(final FlowNode startNode) {
    this.startNode = startNode;
  }
  
  public FlowNode getEndNode() {
    return this.endNode;
  }
  
  public void setEndNode(final FlowNode endNode) {
    this.endNode = endNode;
  }
  
  public Structure(final FlowNode startNode, final FlowNode endNode) {
    this.setStartNode(startNode);
    this.setEndNode(endNode);
  }
}
