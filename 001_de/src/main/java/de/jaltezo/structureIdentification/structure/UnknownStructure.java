/*
 * A structure that fits no known pattern, kept as its start and end nodes plus a map from sequence
 * flows to nested child structures and a cycle flag. Callers fill the map through the live map
 * returned by getChilds and set the flag themselves. toString renders the node ids and the flag,
 * and when there are children it renders each one under its flow id as nested XML-like text.
 */
package de.jaltezo.structureIdentification.structure;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public class UnknownStructure extends Structure {
  /**
   * This field is final and getChilds returns it directly, so entries added through the getter are
   * what toString later prints.
   */
  private final HashMap<SequenceFlow, Structure> childs = CollectionLiterals.<SequenceFlow, Structure>newHashMap();
  
  public HashMap<SequenceFlow, Structure> getChilds() {
    return this.childs;
  }
  
  private boolean hasCycle = false;
  
  public boolean isHasCycle() {
    return this.hasCycle;
  }
  
  public void setHasCycle(final boolean hasCycle) {
    this.hasCycle = hasCycle;
  }
  
  public UnknownStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  public String toString() {
    String _xblockexpression = null;
    {
      String childString = "";
      final HashMap<SequenceFlow, Structure> childMap = this.getChilds();
      final Collection<SequenceFlow> childFlows = childMap.keySet();
      // With no children the childs element is left out and childString stays empty.
      boolean _isEmpty = this.getChilds().isEmpty();
      boolean _not = (!_isEmpty);
      if (_not) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("<childs>");
        _builder.newLine();
        {
          // Each entry becomes a child element named by the flow's id, holding the child
          // structure's own text indented two tabs.
          for(final SequenceFlow flow : childFlows) {
            _builder.append("\t");
            _builder.append("<child start=\"");
            String _id = flow.getId();
            _builder.append(_id, "");
            _builder.append("\">");
            _builder.newLineIfNotEmpty();
            _builder.append("\t\t");
            HashMap<SequenceFlow, Structure> _childs = this.getChilds();
            Structure _get = _childs.get(flow);
            _builder.append(_get, "\t\t");
            _builder.newLineIfNotEmpty();
            _builder.append("\t");
            _builder.append("</child>");
            _builder.newLine();
          }
        }
        _builder.append("</childs>");
        _builder.newLine();
        String _plus = (childString + _builder.toString());
        childString = _plus;
      }
      StringConcatenation _builder_1 = new StringConcatenation();
      _builder_1.append("<UnknownStructure");
      _builder_1.append(" startNode=\"");
      // Start and end nodes must both be set before printing, as their ids are read directly.
      FlowNode _startNode = this.getStartNode();
      String _id_1 = _startNode.getId();
      _builder_1.append(_id_1, "");
      _builder_1.append("\"");
      _builder_1.append(" endNode=\"");
      FlowNode _endNode = this.getEndNode();
      String _id_2 = _endNode.getId();
      _builder_1.append(_id_2, "");
      _builder_1.append("\"");
      // Boolean.valueOf renders the flag as true or false, e.g. <UnknownStructure startNode="a"
      // endNode="b" hasCycle="false">.
      _builder_1.append(" hasCycle=\"");
      boolean _isHasCycle = this.isHasCycle();
      _builder_1.append(Boolean.valueOf(_isHasCycle), "");
      _builder_1.append("\">");
      _builder_1.newLineIfNotEmpty();
      _builder_1.append("\t");
      _builder_1.append(childString, "\t");
      _builder_1.newLineIfNotEmpty();
      _builder_1.append("</UnknownStructure>");
      _xblockexpression = _builder_1.toString();
    }
    return _xblockexpression;
  }
}
