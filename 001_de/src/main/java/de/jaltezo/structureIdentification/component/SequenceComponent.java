/*
 * Specializes Component for sequence-shaped components. Every constructor passes straight to the
 * matching Component constructor, so contraction, node and arc collection behave the same, and
 * only the text form differs.
 */
package de.jaltezo.structureIdentification.component;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

@SuppressWarnings("all")
public class SequenceComponent extends Component {
  public SequenceComponent(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  public SequenceComponent(final SequenceFlow source, final SequenceFlow sink) {
    super(source, sink);
  }
  
  public SequenceComponent(final SequenceFlow source, final FlowNode endNode) {
    super(source, endNode);
  }
  
  public SequenceComponent(final FlowNode startNode, final SequenceFlow sink) {
    super(startNode, sink);
  }
  
  /**
   * Prints with a "Sequence_" prefix instead of "Component".
   */
  public String toString() {
    String returnValue = null;
    String startId = this.getStartNode().getId();
    String endId = this.getEndNode().getId();
    // nested components are shown by their own start and end nodes
    FlowNode _startNode = this.getStartNode();
    // Only one level is unwrapped: an inner component's own start node is printed by id even if it
    // is a component too.
    if ((_startNode instanceof Component)) {
      FlowNode _startNode_1 = this.getStartNode();
      String _id = ((Component) _startNode_1).getStartNode().getId();
      startId = _id;
    }
    FlowNode _endNode = this.getEndNode();
    // Example: a start node Component_002 spanning A to B, with end node C, prints as
    // "Sequence_(Component_005, A, C)".
    if ((_endNode instanceof Component)) {
      FlowNode _endNode_1 = this.getEndNode();
      String _id_1 = ((Component) _endNode_1).getEndNode().getId();
      endId = _id_1;
    }
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Sequence_(");
    _builder.append(this.id, "");
    _builder.append(", ");
    _builder.append(startId, "");
    _builder.append(", ");
    _builder.append(endId, "");
    _builder.append(")");
    returnValue = _builder.toString();
    return returnValue;
  }
}
