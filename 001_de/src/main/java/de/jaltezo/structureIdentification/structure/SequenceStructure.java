/*
 * Holds an ordered list of consecutive structures and renders it as a Sequence element, with each
 * child's text on its own tab-indented line, in list order.
 */
package de.jaltezo.structureIdentification.structure;

import java.util.List;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * Diese Struktur kapselt eine Sequenz von aufeinander folgenden Strukturen.
 */
@SuppressWarnings("all")
public class SequenceStructure extends Structure {
  /**
   * Alle verschachtelten Strukturen liegen in der geordneten Liste "childs".
   */
  private List<Structure> childs = CollectionLiterals.<Structure>newArrayList();
  
  public List<Structure> getChilds() {
    return this.childs;
  }
  
  public void setChilds(final List<Structure> childs) {
    this.childs = childs;
  }
  
  public SequenceStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  public String toString() {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<Sequence>");
    _builder.newLine();
    {
      List<Structure> _childs = this.getChilds();
      // An empty list yields just the Sequence tags. A null entry does not throw, thanks to the
      // null check. Each child's own line breaks get the tab inserted by append, so nested lines
      // stay inside the Sequence tags.
      for(final Structure c : _childs) {
        _builder.append("\t");
        String _string = null;
        if (c!=null) {
          _string=c.toString();
        }
        _builder.append(_string, "\t");
        _builder.newLineIfNotEmpty();
      }
    }
    _builder.append("</Sequence>");
    return _builder.toString();
  }
}
