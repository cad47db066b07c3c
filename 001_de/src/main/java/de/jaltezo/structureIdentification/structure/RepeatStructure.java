/*
 * Represents a do-while style loop whose body is a single nested structure, and renders it as a
 * Repeat element. The return arc and default sequence flow come from LoopStructure. Its
 * constructor reads the default flow from the end node cast to an exclusive gateway. toString
 * writes both ids as attributes and nests the body inside.
 */
package de.jaltezo.structureIdentification.structure;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

/**
 * Die REPEAT-Struktur ist Bestandteil des Loops und wird verwendet um die
 * do-while Schleife abzubilden.
 */
@SuppressWarnings("all")
public class RepeatStructure extends LoopStructure {
  /**
   * Loop body rendered between the Repeat tags. It may be null, which the null check in toString
   * tolerates.
   */
  private Structure repeatChild;
  
  public Structure getRepeatChild() {
    return this.repeatChild;
  }
  
  public void setRepeatChild(final Structure repeatChild) {
    this.repeatChild = repeatChild;
  }
  
  /**
   * The end node must be an ExclusiveGateway, since the inherited constructor casts it to read the
   * default flow.
   */
  public RepeatStructure(final FlowNode startNode, final FlowNode endNode, final SequenceFlow backArc) {
    super(startNode, endNode, backArc);
  }
  
  /**
   * Die Ausgabe enthält die REPEAT Struktur mit der Rückkante und, falls
   * vorhanden, dem defaultSequenceFlow. Sie verweist auf die Sub-Struktur.
   */
  public String toString() {
    String _xblockexpression = null;
    {
      String result = null;
      {
        String defaultSequenceFlowString = "";
        SequenceFlow _defaultSequenceFlow = this.getDefaultSequenceFlow();
        boolean _tripleNotEquals = (_defaultSequenceFlow != null);
        // The default flow attribute is optional: a null default leaves the string empty. The
        // leading space keeps it apart from the backArc attribute, so backArc f3 and default f4
        // give <Repeat backArc="f3" defaultSequenceFlow="f4">.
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
        _builder_1.append("<Repeat backArc=\"");
        SequenceFlow _returnArc = this.getReturnArc();
        // The return arc is required here, because a null arc throws when its id is read.
        String _id_1 = _returnArc.getId();
        _builder_1.append(_id_1, "");
        _builder_1.append("\"");
        _builder_1.append(defaultSequenceFlowString, "");
        _builder_1.append(">");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("\t");
        Structure _repeatChild = this.getRepeatChild();
        CharSequence _xifexpression = null;
        if ((_repeatChild != null)) {
          _xifexpression = _repeatChild.toString();
        }
        _builder_1.append(_xifexpression, "\t");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("</Repeat>");
        result = _builder_1.toString();
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
}
