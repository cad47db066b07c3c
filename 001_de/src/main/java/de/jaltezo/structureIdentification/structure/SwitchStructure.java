/*
 * A split-join structure whose start node is an exclusive gateway; it keeps that gateway's default
 * outgoing flow and renders itself as XML-like text. The constructor reads the default flow once.
 * toString walks the child map inherited from SplitJoinStructure and wraps each child structure's
 * own text in a child element keyed by its sequence flow id. The child whose flow equals the
 * default is flagged.
 */
package de.jaltezo.structureIdentification.structure;

import com.google.common.base.Objects;

import java.util.Collection;
import java.util.Map;

import org.eclipse.bpmn2.ExclusiveGateway;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

@SuppressWarnings("all")
public class SwitchStructure extends SplitJoinStructure {
  /**
   * Default flow of the start gateway as read at construction; when the gateway has none this is
   * null and no child is flagged.
   */
  private SequenceFlow defaultSequenceFlow;
  
  public SequenceFlow getDefaultSequenceFlow() {
    return this.defaultSequenceFlow;
  }
  
  public void setDefaultSequenceFlow(final SequenceFlow defaultSequenceFlow) {
    this.defaultSequenceFlow = defaultSequenceFlow;
  }
  
  public SwitchStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
    // The cast requires the start node to be an ExclusiveGateway; any other node type fails here
    // with a ClassCastException.
    final SequenceFlow defaultFlow = ((ExclusiveGateway) startNode).getDefault();
    this.setDefaultSequenceFlow(defaultFlow);
  }
  
  public String toString() {
    String _xblockexpression = null;
    {
      String childString = "";
      Map<SequenceFlow, Structure> _childs = this.getChilds();
      Collection<SequenceFlow> _keySet = _childs.keySet();
      for (final SequenceFlow sequenceFlow : _keySet) {
        String _newChild = "";
        boolean isDefault = false;
        // The null check runs before equals, so a missing default never leads to a call on null.
        boolean _notEquals = (!Objects.equal(this.getDefaultSequenceFlow(), null));
        if (!_notEquals) {
          isDefault = false;
        } else {
          isDefault = (_notEquals && this.getDefaultSequenceFlow().equals(sequenceFlow));
        }
        // The two branches differ only in the default="true" attribute; e.g. for default flow id
        // f2 the result is <child id="f2" default="true">, then the child structure's text
        // indented by a tab, then </child>.
        if (isDefault) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("<child id=\"");
          String _id = sequenceFlow.getId();
          _builder.append(_id, "");
          _builder.append("\" default=\"true\">");
          _builder.newLineIfNotEmpty();
          _builder.append("\t");
          Map<SequenceFlow, Structure> _childs_1 = this.getChilds();
          Structure _get = _childs_1.get(sequenceFlow);
          _builder.append(_get, "\t");
          _builder.newLineIfNotEmpty();
          _builder.append("</child>");
          _builder.newLine();
          _newChild = _builder.toString();
        } else {
          StringConcatenation _builder_1 = new StringConcatenation();
          _builder_1.append("<child id=\"");
          String _id_1 = sequenceFlow.getId();
          _builder_1.append(_id_1, "");
          _builder_1.append("\">");
          _builder_1.newLineIfNotEmpty();
          _builder_1.append("\t");
          Map<SequenceFlow, Structure> _childs_2 = this.getChilds();
          Structure _get_1 = _childs_2.get(sequenceFlow);
          _builder_1.append(_get_1, "\t");
          _builder_1.newLineIfNotEmpty();
          _builder_1.append("</child>");
          _builder_1.newLine();
          _newChild = _builder_1.toString();
        }
        String _plus = (childString + _newChild);
        childString = _plus;
      }
      // Children appear in the map's key iteration order, and the accumulated child text is
      // indented one tab inside the Switch element.
      StringConcatenation _builder_2 = new StringConcatenation();
      _builder_2.append("<Switch>");
      _builder_2.newLine();
      _builder_2.append("\t");
      _builder_2.append(childString, "\t");
      _builder_2.newLineIfNotEmpty();
      _builder_2.append("</Switch>");
      _xblockexpression = _builder_2.toString();
    }
    return _xblockexpression;
  }
}
