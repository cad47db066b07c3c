/*
 * A loop structure rendered as a While element. The element names the back arc and, if one exists,
 * the default sequence flow, and it wraps the text of the single body structure. That body
 * structure is attached after construction through setWhileChild.
 */
package de.jaltezo.structureIdentification.structure;

import com.google.common.base.Objects;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

@SuppressWarnings("all")
public class WhileStructure extends LoopStructure {
  private Structure whileChild;
  
  public Structure getWhileChild() {
    return this.whileChild;
  }
  
  public void setWhileChild(final Structure whileChild) {
    this.whileChild = whileChild;
  }
  
  /**
   * The back arc goes to LoopStructure; toString later reads the arc it prints through
   * getReturnArc.
   */
  public WhileStructure(final FlowNode startNode, final FlowNode endNode, final SequenceFlow backArc) {
    super(startNode, endNode, backArc);
  }
  
  public String toString() {
    String _xblockexpression = null;
    {
      String defaultSequenceFlowString = "";
      // The attribute text is built only when a default flow exists, and it starts with a space so
      // it can follow the backArc attribute directly.
      boolean _notEquals = (!Objects.equal(this.getDefaultSequenceFlow(), null));
      if (_notEquals) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append(" ");
        _builder.append("defaultSequenceFlow=\"");
        SequenceFlow _defaultSequenceFlow = this.getDefaultSequenceFlow();
        String _id = _defaultSequenceFlow.getId();
        _builder.append(_id, " ");
        _builder.append("\"");
        defaultSequenceFlowString = _builder.toString();
      }
      // E.g. back arc b1 and default d1 give <While backArc="b1" defaultSequenceFlow="d1">;
      // without a default the tag is just <While backArc="b1">.
      StringConcatenation _builder_1 = new StringConcatenation();
      _builder_1.append("<While");
      _builder_1.append(" backArc=\"");
      SequenceFlow _returnArc = this.getReturnArc();
      String _id_1 = _returnArc.getId();
      _builder_1.append(_id_1, "");
      _builder_1.append("\"");
      _builder_1.append(defaultSequenceFlowString, "");
      _builder_1.append(">");
      _builder_1.newLineIfNotEmpty();
      _builder_1.append("\t");
      Structure _whileChild = this.getWhileChild();
      _builder_1.append(_whileChild, "\t");
      _builder_1.newLineIfNotEmpty();
      _builder_1.append("</While>");
      _xblockexpression = _builder_1.toString();
    }
    return _xblockexpression;
  }
}
