package de.jaltezo.structureIdentification.structure;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtend2.lib.StringConcatenation;

/**
 * Diese Struktur kapselt alle Ereignisknoten. Das einzige
 * Attribut ist die Id des Ereignisknotens.
 */
@SuppressWarnings("all")
public class EventStructure extends Structure {
  public EventStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  /**
   * Die Ausgabe enthält einen Ereignisknoten der die Id des initialen
   * Ereignisknotens hält.
   */
  public String toString() {
    // The end node plays no part in the output: an event with id "E1" gives <Event id="E1" />. A
    // null id leaves the quotes empty.
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<Event id=\"");
    FlowNode _startNode = this.getStartNode();
    String _id = _startNode.getId();
    _builder.append(_id, "");
    _builder.append("\" />");
    return _builder.toString();
  }
}
