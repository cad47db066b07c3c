/*
 * Represents a single activity node of the identified process structure and renders it as indented
 * XML-like text, together with any nested sub-process and the structures hanging off its boundary
 * events. toString builds the sub-process part and the boundary part separately. It then picks
 * either a self-closing tag or a full element, depending on whether either part produced text.
 * Nested structures are rendered through their own toString, so the output recurses down the whole
 * tree.
 */
package de.jaltezo.structureIdentification.structure;

import java.util.Collection;
import java.util.Map;

import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public class ActivityStructure extends Structure {
  /**
   * Maps each boundary event to the structure that follows it, and the event id becomes the
   * eventId attribute. It starts as an empty HashMap, so rendering order follows hash iteration
   * and not insertion order. toString calls isEmpty on it, so the setter must not be given null.
   */
  private Map<Event, Structure> boundaryChilds = CollectionLiterals.<Event, Structure>newHashMap();
  
  /**
   * Nested structure of a sub-process; null means no subProcess element is written.
   */
  private Structure subProcess;
  
  public Map<Event, Structure> getBoundaryChilds() {
    return this.boundaryChilds;
  }
  
  public void setBoundaryChilds(final Map<Event, Structure> boundaryChilds) {
    this.boundaryChilds = boundaryChilds;
  }
  
  public Structure getSubProcess() {
    return this.subProcess;
  }
  
  public void setSubProcess(final Structure subProcess) {
    this.subProcess = subProcess;
  }
  
  /**
   * Both nodes go to the base class; the id printed by toString is taken from the start node.
   */
  public ActivityStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  public String toString() {
    String _xblockexpression = null;
    {
      // Stays empty unless a sub-process is set, and an empty value later helps select the compact
      // tag.
      String subProcessString = "";
      Structure _subProcess = this.getSubProcess();
      boolean _tripleNotEquals = (_subProcess != null);
      if (_tripleNotEquals) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("<subProcess>");
        _builder.newLine();
        _builder.append("\t");
        Structure _subProcess_1 = this.getSubProcess();
        CharSequence _xifexpression = null;
        // This null check mirrors the outer one and keeps toString from being called on a missing
        // structure.
        if ((_subProcess_1 != null)) {
          _xifexpression = _subProcess_1.toString();
        }
        // The indentation argument inserts a tab after every line break of the nested text, so a
        // multi-line child stays one level deeper than its wrapper.
        _builder.append(_xifexpression, "\t");
        _builder.newLineIfNotEmpty();
        _builder.append("</subProcess>");
        subProcessString = _builder.toString();
      }
      String boundaryChildsString = "";
      boolean _isEmpty = this.getBoundaryChilds().isEmpty();
      boolean _not = (!_isEmpty);
      // Only a non-empty map produces a boundaryChilds wrapper; an empty map leaves this string
      // empty.
      if (_not) {
        Map<Event, Structure> _boundaryChilds = this.getBoundaryChilds();
        Collection<Event> _keySet = _boundaryChilds.keySet();
        for (final Event e : _keySet) {
          StringConcatenation _builder_1 = new StringConcatenation();
          _builder_1.append("<boundaryChild eventId=\"");
          String _id = e.getId();
          _builder_1.append(_id, "");
          _builder_1.append("\">");
          _builder_1.newLineIfNotEmpty();
          _builder_1.append("\t");
          Map<Event, Structure> _boundaryChilds_1 = this.getBoundaryChilds();
          Structure _get = _boundaryChilds_1.get(e);
          CharSequence _xifexpression_1 = null;
          if ((_get != null)) {
            _xifexpression_1 = _get.toString();
          }
          _builder_1.append(_xifexpression_1, "\t");
          _builder_1.newLineIfNotEmpty();
          _builder_1.append("</boundaryChild>");
          _builder_1.newLine();
          // Concatenation turns the builder into text, and each entry ends with its own line
          // break, so entries stack line by line.
          boundaryChildsString = (boundaryChildsString + _builder_1);
        }
        StringConcatenation _builder_2 = new StringConcatenation();
        _builder_2.append("<boundaryChilds>");
        _builder_2.newLine();
        _builder_2.append("\t");
        _builder_2.append(boundaryChildsString, "\t");
        _builder_2.newLineIfNotEmpty();
        _builder_2.append("</boundaryChilds>");
        _builder_2.newLine();
        boundaryChildsString = _builder_2.toString();
      }
      // The compact form is chosen only when both parts are empty. For example, start node id
      // Task_1 with nothing nested yields <Activity id="Task_1" />.
      boolean _equals = boundaryChildsString.equals("");
      boolean _equals_1 = false;
      if (_equals) {
        _equals_1 = subProcessString.equals("");
      }
      if (_equals_1) {
        StringConcatenation _builder_3 = new StringConcatenation();
        _builder_3.append("<Activity id=\"");
        FlowNode _startNode = this.getStartNode();
        String _id_1 = _startNode.getId();
        _builder_3.append(_id_1, "");
        _builder_3.append("\" />");
        return _builder_3.toString();
      }
      // Otherwise the full element holds the sub-process text followed directly by the boundary
      // text, both indented one tab.
      StringConcatenation _builder_4 = new StringConcatenation();
      _builder_4.append("<Activity id=\"");
      FlowNode _startNode_1 = this.getStartNode();
      String _id_2 = _startNode_1.getId();
      _builder_4.append(_id_2, "");
      _builder_4.append("\">");
      _builder_4.newLineIfNotEmpty();
      _builder_4.append("\t");
      _builder_4.append(subProcessString, "\t");
      _builder_4.append(boundaryChildsString, "\t");
      _builder_4.newLineIfNotEmpty();
      _builder_4.append("</Activity>");
      _xblockexpression = _builder_4.toString();
    }
    return _xblockexpression;
  }
}
