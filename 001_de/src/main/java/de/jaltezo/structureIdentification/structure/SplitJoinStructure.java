package de.jaltezo.structureIdentification.structure;

import java.util.Map;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;

/**
 * Abstrakte Klasse, die Flow und Pick Struktur zusammenfasst, da
 * sich beide nur in der Interpretation der einzelnen Child-Strukturen
 * unterscheiden.
 */
@SuppressWarnings("all")
public abstract class SplitJoinStructure extends Structure {
  /**
   * Alle parallelen Zweige werden in einer MAP gehalten um über die ausgehen-
   * de Kante des Split Gateways die Zugehörigkeit der einzelnen Children zu
   * bestimmen.
   */
  private Map<SequenceFlow, Structure> childs = CollectionLiterals.<SequenceFlow, Structure>newHashMap();
  
  /**
   * Returns the field itself, so callers fill the children through it. Subclass toString methods
   * iterate it, so setChilds(null) makes them throw NullPointerException.
   */
  public Map<SequenceFlow, Structure> getChilds() {
    return this.childs;
  }
  
  public void setChilds(final Map<SequenceFlow, Structure> childs) {
    this.childs = childs;
  }
  
  public SplitJoinStructure(final FlowNode startNode, final FlowNode endNode) {
    super(startNode, endNode);
  }
}
