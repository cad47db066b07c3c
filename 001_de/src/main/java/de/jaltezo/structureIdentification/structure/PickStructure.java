/*
 * Renders an alternative split-join block as a Pick element, using the inherited map from each
 * outgoing sequence flow of the split to the structure on that path. Each entry becomes a child
 * element carrying the flow id, and all entries are wrapped once in Pick tags. The text differs
 * from the parallel rendering only in the outer tag name.
 */
package de.jaltezo.structureIdentification.structure;

import java.util.Collection;
import java.util.Map;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;

/**
 * Der PickStructure kapselt alle alternativen Ausführungswege.
 */
@SuppressWarnings("all")
public class PickStructure extends SplitJoinStructure {
  public PickStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  /**
   * Die Ausgabe ist analog zu FlowStructure:
   * Es werden alle ausgehenden Kanten des Splits verwendet, um die einzelnen
   * untergeordneten Strukturen zu identifizieren. Diese Struktur sind in einem
   * child Knoten verpackt
   */
  public String toString() {
    String _xblockexpression = null;
    {
      String result = null;
      {
        String childString = "";
        Map<SequenceFlow, Structure> _childs = this.getChilds();
        Collection<SequenceFlow> _keySet = _childs.keySet();
        // Key order follows the map's iteration order, which is hash order for the default
        // HashMap. An empty map gives Pick tags with nothing between them.
        for (final SequenceFlow c : _keySet) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("<child id=\"");
          String _id = c.getId();
          _builder.append(_id, "");
          _builder.append("\">");
          _builder.newLineIfNotEmpty();
          _builder.append("\t");
          Map<SequenceFlow, Structure> _childs_1 = this.getChilds();
          Structure _get = _childs_1.get(c);
          CharSequence _xifexpression = null;
          // The null check keeps a key mapped to null from throwing.
          if ((_get != null)) {
            _xifexpression = _get.toString();
          }
          // The tab indentation pushes every line of a multi-line branch one level inside its
          // child element.
          _builder.append(_xifexpression, "\t");
          _builder.newLineIfNotEmpty();
          _builder.append("</child>");
          _builder.newLine();
          childString = (childString + _builder);
        }
        StringConcatenation _builder_1 = new StringConcatenation();
        _builder_1.append("<Pick>");
        _builder_1.newLine();
        _builder_1.append("\t");
        _builder_1.append(childString, "\t");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("</Pick>");
        result = _builder_1.toString();
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
}
