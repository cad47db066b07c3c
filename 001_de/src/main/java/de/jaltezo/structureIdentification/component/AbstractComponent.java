/*
 * Gives every graph component a BPMN task identity, so a group of flow nodes can stand in a
 * process graph where a single node would. Subclasses supply the member nodes, the arcs and the
 * contract/expand pair, and the constructor only assigns the id. Each id draws its number from a
 * counter that every subclass shares.
 */
package de.jaltezo.structureIdentification.component;

import com.google.common.base.Objects;

import java.util.List;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.impl.TaskImpl;
import org.eclipse.xtend2.lib.StringConcatenation;

@SuppressWarnings("all")
public abstract class AbstractComponent extends TaskImpl {
  /**
   * Each constructor call reads this for the id and then increments it, so ids follow construction
   * order across all component types.
   */
  private static int counter = 0;
  
  public abstract List<FlowNode> getNodes();
  
  public abstract List<SequenceFlow> getArcs();
  
  public abstract void contract();
  
  public abstract void expand();
  
  public abstract boolean isContracted();
  
  public AbstractComponent() {
    // pad the counter with leading zeros to at least three digits
    String nr = "";
    Integer _integer = new Integer(AbstractComponent.counter);
    String _string = _integer.toString();
    int _length = _string.length();
    // Counter 7 has length 1 and gives "007", 42 gives "042", and a length of three or more, such
    // as 1234, is used as is.
    final int _switchValue = _length;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(_switchValue,1)) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("00");
        Integer _integer_1 = new Integer(AbstractComponent.counter);
        _builder.append(_integer_1, "");
        nr = _builder.toString();
      }
    }
    if (!_matched) {
      if (Objects.equal(_switchValue,2)) {
        _matched=true;
        StringConcatenation _builder_1 = new StringConcatenation();
        _builder_1.append("0");
        Integer _integer_2 = new Integer(AbstractComponent.counter);
        _builder_1.append(_integer_2, "");
        nr = _builder_1.toString();
      }
    }
    if (!_matched) {
      StringConcatenation _builder_2 = new StringConcatenation();
      Integer _integer_3 = new Integer(AbstractComponent.counter);
      _builder_2.append(_integer_3, "");
      nr = _builder_2.toString();
    }
    StringConcatenation _builder_3 = new StringConcatenation();
    _builder_3.append("Component_");
    _builder_3.append(nr, "");
    this.id = _builder_3.toString();
    // The counter is incremented only after use, so the first id built is "Component_000".
    int _counter = AbstractComponent.counter;
    AbstractComponent.counter = (_counter + 1);
  }
}
