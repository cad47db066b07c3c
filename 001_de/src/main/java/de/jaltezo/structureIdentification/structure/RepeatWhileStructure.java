/*
 * Represents a loop with a while part and a repeat part, and renders it as a RepeatWhile element.
 * Like RepeatStructure, it writes the inherited return arc and the optional default flow as
 * attributes. It then always emits a whileChild section and a repeatChild section, each holding
 * the rendering of the matching nested structure.
 */
package de.jaltezo.structureIdentification.structure;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

/**
 * Die REPEATWHILE bildet die RepeatWhile Struktur ab.
 * Die Struktur hat zwei untergeordnete Knoten: whileChild und repeatChild.
 */
@SuppressWarnings("all")
public class RepeatWhileStructure extends LoopStructure {
  /**
   * Structure rendered in the whileChild section. It may be null, and the section is still written
   * in that case.
   */
  private Structure whileChild;
  
  /**
   * Structure rendered in the repeatChild section, with the same null handling as the while part.
   */
  private Structure repeatChild;
  
  public Structure getWhileChild() {
    return this.whileChild;
  }
  
  public void setWhileChild(final Structure whileChild) {
    this.whileChild = whileChild;
  }
  
  public Structure getRepeatChild() {
    return this.repeatChild;
  }
  
  public void setRepeatChild(final Structure repeatChild) {
    this.repeatChild = repeatChild;
  }
  
  /**
   * As with RepeatStructure, the end node must be an ExclusiveGateway because the inherited
   * constructor casts it.
   */
  public RepeatWhileStructure(final FlowNode startNode, final FlowNode endNode, final SequenceFlow backArc) {
    super(startNode, endNode, backArc);
  }
  
  /**
   * Die Ausgabe enthält die RepeatWhile Struktur, die auf die whileChild
   * Struktur sowie die repeatChild Struktur verweist.
   */
  public String toString() {
    String _xblockexpression = null;
    {
      String result = null;
      {
        String defaultSequenceFlowString = "";
        SequenceFlow _defaultSequenceFlow = this.getDefaultSequenceFlow();
        boolean _tripleNotEquals = (_defaultSequenceFlow != null);
        // The default flow attribute is optional and carries its own leading space. Without it the
        // opening tag ends right after backArc, as in <RepeatWhile backArc="f7">.
        if (_tripleNotEquals) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append(" ");
          _builder.append("defaultSequenceFlow=\"");
          SequenceFlow _defaultSequenceFlow_1 = this.getDefaultSequenceFlow();
          String _id = _defaultSequenceFlow_1.getId();
          _builder.append(_id, " ");
          _builder.append("\"");
          defaultSequenceFlowString = _builder.toString();
        }
        StringConcatenation _builder_1 = new StringConcatenation();
        _builder_1.append("<RepeatWhile backArc=\"");
        SequenceFlow _returnArc = this.getReturnArc();
        // Reading the return arc id throws if no arc was given, so construction needs a non-null
        // arc.
        String _id_1 = _returnArc.getId();
        _builder_1.append(_id_1, "");
        _builder_1.append("\"");
        _builder_1.append(defaultSequenceFlowString, "");
        _builder_1.append(">");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\t");
        _builder_1.append("<whileChild>");
        _builder_1.newLine();
        // Two tabs place nested lines one level inside the section tags, which themselves sit one
        // tab in. The same indentation passed to append keeps every later line of a multi-line
        // child aligned.
        _builder_1.append("\t\t");
        Structure _whileChild = this.getWhileChild();
        CharSequence _xifexpression = null;
        if ((_whileChild != null)) {
          _xifexpression = _whileChild.toString();
        }
        _builder_1.append(_xifexpression, "\t\t");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\t");
        _builder_1.append("</whileChild>");
        _builder_1.newLine();
        _builder_1.append("\t");
        _builder_1.append("<repeatChild>");
        _builder_1.newLine();
        _builder_1.append("\t\t");
        Structure _repeatChild = this.getRepeatChild();
        CharSequence _xifexpression_1 = null;
        if ((_repeatChild != null)) {
          _xifexpression_1 = _repeatChild.toString();
        }
        _builder_1.append(_xifexpression_1, "\t\t");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\t");
        _builder_1.append("</repeatChild>");
        _builder_1.newLine();
        _builder_1.append("</RepeatWhile>");
        result = _builder_1.toString();
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
}
