/*
 * Extends the activity rendering for an activity that also has merging events, and always writes a
 * full MergingActivity element, never the compact tag. toString builds three optional fragments
 * from the inherited fields and its own map: sub-process, boundary children and merging children.
 * It then writes a following section for the structure after the activity, followed by those
 * fragments. Each nested structure is rendered through its own toString, so the whole subtree is
 * produced in one call.
 */
package de.jaltezo.structureIdentification.structure;

import java.util.Collection;
import java.util.Map;

import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

@SuppressWarnings("all")
public class MergingActivityStructure extends ActivityStructure {
  /**
   * Maps each merging event to its structure, and each entry becomes a mergingChild element tagged
   * with the event id. It starts as an empty HashMap, so iteration order is hash order. toString
   * calls isEmpty on it, so it must not be replaced with null.
   */
  private Map<Event, Structure> mergingEvents = CollectionLiterals.<Event, Structure>newHashMap();
  
  /**
   * Structure after this activity. It is written inside the following element, which is emitted
   * even when this field is null.
   */
  private Structure followingStructure;
  
  public Map<Event, Structure> getMergingEvents() {
    return this.mergingEvents;
  }
  
  public void setMergingEvents(final Map<Event, Structure> mergingEvents) {
    this.mergingEvents = mergingEvents;
  }
  
  public Structure getFollowingStructure() {
    return this.followingStructure;
  }
  
  public void setFollowingStructure(final Structure followingStructure) {
    this.followingStructure = followingStructure;
  }
  
  /**
   * Passes both nodes on to ActivityStructure; the element id comes from the start node.
   */
  public MergingActivityStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
  
  public String toString() {
    String _xblockexpression = null;
    {
      String result = null;
      {
        String subProcessString = "";
        Structure _subProcess = this.getSubProcess();
        boolean _tripleNotEquals = (_subProcess != null);
        if (_tripleNotEquals) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("<subProcess>");
          _builder.newLine();
          // Uses two tabs here, unlike the single tab in ActivityStructure, so the nested
          // sub-process sits two levels below its subProcess tag before the outer indentation is
          // added.
          _builder.append("\t\t");
          Structure _subProcess_1 = this.getSubProcess();
          CharSequence _xifexpression = null;
          if ((_subProcess_1 != null)) {
            _xifexpression = _subProcess_1.toString();
          }
          _builder.append(_xifexpression, "\t\t");
          _builder.newLineIfNotEmpty();
          _builder.append("</subProcess>");
          subProcessString = _builder.toString();
        }
        String boundaryChildsString = "";
        boolean _isEmpty = this.getBoundaryChilds().isEmpty();
        boolean _not = (!_isEmpty);
        // Boundary children are collected as in ActivityStructure; an empty map leaves the
        // fragment empty and writes no wrapper.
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
            boundaryChildsString = (boundaryChildsString + _builder_1);
          }
          StringConcatenation _builder_2 = new StringConcatenation();
          _builder_2.append("<boundaryChilds>");
          _builder_2.newLine();
          _builder_2.append("\t");
          _builder_2.append(boundaryChildsString, "\t");
          _builder_2.newLineIfNotEmpty();
          _builder_2.append("</boundaryChilds>");
          boundaryChildsString = _builder_2.toString();
        }
        String mergingEventsString = "";
        boolean _isEmpty_1 = this.getMergingEvents().isEmpty();
        boolean _not_1 = (!_isEmpty_1);
        // Merging events follow the same pattern, with mergingChild entries placed inside a
        // mergingChilds wrapper.
        if (_not_1) {
          Map<Event, Structure> _mergingEvents = this.getMergingEvents();
          Collection<Event> _keySet_1 = _mergingEvents.keySet();
          for (final Event e_1 : _keySet_1) {
            StringConcatenation _builder_3 = new StringConcatenation();
            _builder_3.append("<mergingChild eventId=\"");
            String _id_1 = e_1.getId();
            _builder_3.append(_id_1, "");
            _builder_3.append("\">");
            _builder_3.newLineIfNotEmpty();
            _builder_3.append("\t");
            Map<Event, Structure> _mergingEvents_1 = this.getMergingEvents();
            // Looked up again by key; the null check keeps a key mapped to null from throwing.
            Structure _get_1 = _mergingEvents_1.get(e_1);
            CharSequence _xifexpression_2 = null;
            if ((_get_1 != null)) {
              _xifexpression_2 = _get_1.toString();
            }
            _builder_3.append(_xifexpression_2, "\t");
            _builder_3.newLineIfNotEmpty();
            _builder_3.append("</mergingChild>");
            mergingEventsString = (mergingEventsString + _builder_3);
          }
          StringConcatenation _builder_4 = new StringConcatenation();
          _builder_4.append("<mergingChilds>");
          _builder_4.newLine();
          _builder_4.append("\t");
          _builder_4.append(mergingEventsString, "\t");
          _builder_4.newLineIfNotEmpty();
          _builder_4.append("</mergingChilds>");
          mergingEventsString = _builder_4.toString();
        }
        // There is no compact form here. The element is always full, in this order: following
        // section, then sub-process, then boundary and merging fragments. For example, with start
        // node id T the text begins <MergingActivity id="T"> followed by a tab-indented
        // <following> line.
        StringConcatenation _builder_5 = new StringConcatenation();
        _builder_5.append("<MergingActivity id=\"");
        FlowNode _startNode = this.getStartNode();
        String _id_2 = _startNode.getId();
        _builder_5.append(_id_2, "");
        _builder_5.append("\">");
        _builder_5.newLineIfNotEmpty();
        _builder_5.append("\t");
        _builder_5.append("<following>");
        _builder_5.newLine();
        _builder_5.append("\t\t");
        Structure _followingStructure = this.getFollowingStructure();
        CharSequence _xifexpression_3 = null;
        if ((_followingStructure != null)) {
          _xifexpression_3 = _followingStructure.toString();
        }
        // Indented by two tabs, so every line of the following structure sits inside the following
        // tags, which are themselves one tab in.
        _builder_5.append(_xifexpression_3, "\t\t");
        _builder_5.newLineIfNotEmpty();
        _builder_5.append("\t");
        _builder_5.append("</following>");
        _builder_5.newLine();
        _builder_5.append("\t");
        _builder_5.append(subProcessString, "\t");
        _builder_5.newLineIfNotEmpty();
        _builder_5.append("\t");
        // Boundary and merging fragments are appended back to back under the same one-tab
        // indentation.
        _builder_5.append(boundaryChildsString, "\t");
        _builder_5.append(mergingEventsString, "\t");
        _builder_5.newLineIfNotEmpty();
        _builder_5.append("</MergingActivity>");
        result = _builder_5.toString();
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
}
