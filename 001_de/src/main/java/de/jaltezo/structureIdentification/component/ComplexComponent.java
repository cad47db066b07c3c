/*
 * Holds the start nodes and end nodes of components that have several entry and exit points. The
 * constructor starts both lists empty, and each setter stores the caller's list object itself
 * rather than copying its entries.
 */
package de.jaltezo.structureIdentification.component;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public abstract class ComplexComponent extends AbstractComponent {
  private List<FlowNode> startNodes;
  
  private List<FlowNode> endNodes;
  
  public List<FlowNode> getStartNodes() {
    return this.startNodes;
  }
  
  public void setStartNodes(final List<FlowNode> startNodes) {
    this.startNodes = startNodes;
  }
  
  public List<FlowNode> getEndNodes() {
    return this.endNodes;
  }
  
  public void setEndNodes(final List<FlowNode> endNodes) {
    this.endNodes = endNodes;
  }
  
  public ComplexComponent() {
    ArrayList<FlowNode> _newArrayList = CollectionLiterals.<FlowNode>newArrayList();
    this.setStartNodes(_newArrayList);
    ArrayList<FlowNode> _newArrayList_1 = CollectionLiterals.<FlowNode>newArrayList();
    this.setEndNodes(_newArrayList_1);
  }
}
