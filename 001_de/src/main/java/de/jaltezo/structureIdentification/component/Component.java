/*
 * Models a component bounded by one start node and one end node, with an optional source flow
 * entering it and a sink flow leaving it. contract() makes the source end at the component and the
 * sink start at it, so the component stands in for its subgraph as one node. expand() points both
 * flows back at the stored start and end nodes. getNodes walks depth-first from the start node and
 * stops at the end node, and getArcs gathers every flow touching those nodes except source and
 * sink. The contracted flag makes contract and expand alternate.
 */
package de.jaltezo.structureIdentification.component;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions.Function0;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

@SuppressWarnings("all")
public class Component extends AbstractComponent {
  /**
   * The start node may itself be another component, since components are flow nodes; contract
   * re-reads it from the source flow.
   */
  private FlowNode startNode;
  
  private FlowNode endNode;
  
  private SequenceFlow source;
  
  /**
   * setEndNode clears the sink when the new end node's outgoing flows do not include it.
   */
  private SequenceFlow sink;
  
  private boolean contracted = false;
  
  public FlowNode getStartNode() {
    return this.startNode;
  }
  
  public void setStartNode(final FlowNode startNode) {
    this.startNode = startNode;
  }
  
  public FlowNode getEndNode() {
    return this.endNode;
  }
  
  public SequenceFlow getSource() {
    return this.source;
  }
  
  public void setSource(final SequenceFlow source) {
    this.source = source;
  }
  
  public SequenceFlow getSink() {
    return this.sink;
  }
  
  public void setSink(final SequenceFlow sink) {
    this.sink = sink;
  }
  
  /**
   * Start is read from the source flow's target and end from the sink flow's origin, before either
   * flow is rerouted. Source and sink are set only after delegation, because the delegated
   * constructor sets both to null.
   */
  public Component(final SequenceFlow source, final SequenceFlow sink) {
    this(new Function0<FlowNode>() {
      public FlowNode apply() {
        FlowNode _targetRef = source.getTargetRef();
        return _targetRef;
      }
    }.apply(), new Function0<FlowNode>() {
      public FlowNode apply() {
        FlowNode _sourceRef = sink.getSourceRef();
        return _sourceRef;
      }
    }.apply());
    this.setSource(source);
    this.setSink(sink);
  }
  
  /**
   * The sink stays null, so the end node's outgoing flows are not followed during node collection.
   */
  public Component(final SequenceFlow source, final FlowNode endNode) {
    this(new Function0<FlowNode>() {
      public FlowNode apply() {
        FlowNode _targetRef = source.getTargetRef();
        return _targetRef;
      }
    }.apply(), endNode);
    this.setSource(source);
  }
  
  /**
   * The source stays null, so contract leaves the start node unchanged.
   */
  public Component(final FlowNode startNode, final SequenceFlow sink) {
    this(startNode, new Function0<FlowNode>() {
      public FlowNode apply() {
        FlowNode _sourceRef = sink.getSourceRef();
        return _sourceRef;
      }
    }.apply());
    this.setSink(sink);
  }
  
  /**
   * All other constructors end here. setEndNode runs while the sink is still null and reads the
   * end node's outgoing flows, so endNode must not be null.
   */
  public Component(final FlowNode startNode, final FlowNode endNode) {
    this.setStartNode(startNode);
    this.setEndNode(endNode);
    this.setSource(null);
    this.setSink(null);
  }
  
  /**
   * Throws ComponentException on a second call without an expand in between. Each side is handled
   * only when its flow is non-null.
   */
  public void contract() {
    if (this.contracted) {
      ComponentException _componentException = new ComponentException("Component is already contracted");
      throw _componentException;
    }
    SequenceFlow _source = this.getSource();
    boolean _notEquals = (!Objects.equal(_source, null));
    if (_notEquals) {
      SequenceFlow _source_1 = this.getSource();
      FlowNode _targetRef = _source_1.getTargetRef();
      // The start node is refreshed from the source before the source is redirected, so expand can
      // restore the exact node that was cut off.
      this.setStartNode(_targetRef);
      SequenceFlow _source_2 = this.getSource();
      _source_2.setTargetRef(this);
    }
    SequenceFlow _sink = this.getSink();
    boolean _notEquals_1 = (!Objects.equal(_sink, null));
    if (_notEquals_1) {
      SequenceFlow _sink_1 = this.getSink();
      FlowNode _sourceRef = _sink_1.getSourceRef();
      // This runs while contracted is still false, so setEndNode neither expands nor re-contracts.
      this.setEndNode(_sourceRef);
      SequenceFlow _sink_2 = this.getSink();
      _sink_2.setSourceRef(this);
    }
    // The flag is set last for the same reason: the setEndNode call above must see the component
    // as expanded.
    this.contracted = true;
  }
  
  /**
   * Reverses contract using the nodes it stored, and throws unless the component is currently
   * contracted.
   */
  public void expand() {
    boolean _not = (!this.contracted);
    if (_not) {
      ComponentException _componentException = new ComponentException("Component is already expanded");
      throw _componentException;
    }
    SequenceFlow _source = this.getSource();
    boolean _notEquals = (!Objects.equal(_source, null));
    if (_notEquals) {
      SequenceFlow _source_1 = this.getSource();
      FlowNode _startNode = this.getStartNode();
      _source_1.setTargetRef(_startNode);
    }
    SequenceFlow _sink = this.getSink();
    boolean _notEquals_1 = (!Objects.equal(_sink, null));
    if (_notEquals_1) {
      SequenceFlow _sink_1 = this.getSink();
      FlowNode _endNode = this.getEndNode();
      _sink_1.setSourceRef(_endNode);
    }
    this.contracted = false;
  }
  
  public List<FlowNode> getNodes() {
    FlowNode _startNode = this.getStartNode();
    ArrayList<FlowNode> _newArrayList = CollectionLiterals.<FlowNode>newArrayList();
    List<FlowNode> _nodes = this.getNodes(_startNode, _newArrayList);
    return _nodes;
  }
  
  /**
   * Depth-first preorder walk that shares one visited list across all recursive calls. For start A
   * → B → end C, with sink C → D and another flow C → E, it returns [A, B, C, E]; D is excluded.
   */
  private List<FlowNode> getNodes(final FlowNode current, final List<FlowNode> visited) {
    List<FlowNode> _xblockexpression = null;
    {
      // The visited check stops cycles, and a node is recorded before its successors so that a
      // loop back to it ends the recursion.
      boolean _contains = visited.contains(current);
      boolean _not = (!_contains);
      if (_not) {
        visited.add(current);
        FlowNode _endNode = this.getEndNode();
        boolean _equals = current.equals(_endNode);
        boolean _not_1 = (!_equals);
        if (_not_1) {
          List<SequenceFlow> _outgoing = current.getOutgoing();
          final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                FlowNode _targetRef = it.getTargetRef();
                Component.this.getNodes(_targetRef, visited);
              }
            };
          IterableExtensions.<SequenceFlow>forEach(_outgoing, _function);
        } else {
          // at the end node, follow every outgoing flow except the sink
          SequenceFlow _sink = this.getSink();
          // When the sink is null, the walk follows none of the end node's outgoing flows.
          boolean _notEquals = (!Objects.equal(_sink, null));
          if (_notEquals) {
            List<SequenceFlow> _outgoing_1 = current.getOutgoing();
            final Function1<SequenceFlow, Boolean> _function_1 = new Function1<SequenceFlow, Boolean>() {
                public Boolean apply(final SequenceFlow it) {
                  SequenceFlow _sink = Component.this.getSink();
                  boolean _equals = it.equals(_sink);
                  boolean _not = (!_equals);
                  return _not;
                }
              };
            Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing_1, _function_1);
            final Procedure1<SequenceFlow> _function_2 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  FlowNode _targetRef = it.getTargetRef();
                  Component.this.getNodes(_targetRef, visited);
                }
              };
            IterableExtensions.<SequenceFlow>forEach(_filter, _function_2);
          }
        }
      }
      _xblockexpression = visited;
    }
    return _xblockexpression;
  }
  
  /**
   * Collects incoming and outgoing flows of every member node, including flows from outside into
   * the start node other than the source. The source and sink themselves are removed.
   */
  public List<SequenceFlow> getArcs() {
    List<SequenceFlow> _xblockexpression = null;
    {
      List<SequenceFlow> returnValue = null;
      // The set drops flows reached from both of their ends; the resulting list order is therefore
      // not the visit order.
      final Set<SequenceFlow> result = CollectionLiterals.<SequenceFlow>newHashSet();
      List<FlowNode> _nodes = this.getNodes();
      final Procedure1<FlowNode> _function = new Procedure1<FlowNode>() {
          public void apply(final FlowNode it) {
            List<SequenceFlow> _outgoing = it.getOutgoing();
            final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  result.add(it);
                }
              };
            IterableExtensions.<SequenceFlow>forEach(_outgoing, _function);
            List<SequenceFlow> _incoming = it.getIncoming();
            final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  result.add(it);
                }
              };
            IterableExtensions.<SequenceFlow>forEach(_incoming, _function_1);
          }
        };
      IterableExtensions.<FlowNode>forEach(_nodes, _function);
      // the source and sink flows lie outside the component
      final Function1<SequenceFlow, Boolean> _function_1 = new Function1<SequenceFlow, Boolean>() {
          public Boolean apply(final SequenceFlow it) {
            boolean _and = false;
            SequenceFlow _source = Component.this.getSource();
            boolean _equals = it.equals(_source);
            boolean _not = (!_equals);
            if (!_not) {
              _and = false;
            } else {
              SequenceFlow _sink = Component.this.getSink();
              boolean _equals_1 = it.equals(_sink);
              boolean _not_1 = (!_equals_1);
              // A flow is kept only when it equals neither the source nor the sink; a null source
              // or sink matches no flow.
              _and = ((_not && _not_1) ? true : false);
            }
            return Boolean.valueOf(_and);
          }
        };
      Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(result, _function_1);
      List<SequenceFlow> _list = IterableExtensions.<SequenceFlow>toList(_filter);
      returnValue = _list;
      _xblockexpression = returnValue;
    }
    return _xblockexpression;
  }
  
  public boolean isContracted() {
    return this.contracted;
  }
  
  /**
   * Two components are equal exactly when their ids match; nodes, flows and the contracted state
   * are ignored.
   */
  public boolean equals(final Object arg) {
    boolean _xblockexpression = false;
    {
      boolean result = false;
      boolean _equals = Objects.equal(arg, null);
      if (_equals) {
        return false;
      }
      boolean _not = (!(arg instanceof Component));
      if (_not) {
        return false;
      }
      Component _other = (Component) arg;
      final Component other = _other;
      boolean _and = false;
      boolean _notEquals = (!Objects.equal(other, null));
      if (!_notEquals) {
        _and = false;
      } else {
        String _id = this.getId();
        String _id_1 = other.getId();
        boolean _equals_1 = Objects.equal(_id, _id_1);
        _and = (_notEquals && _equals_1);
      }
      boolean _result = _and;
      result = _result;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * The hash comes from toString, so it depends on the id and on the start and end node ids.
   */
  public int hashCode() {
    String _string = this.toString();
    int _hashCode = _string.hashCode();
    return _hashCode;
  }
  
  /**
   * For example, id Component_003 from node A to node C gives "Component(Component_003, A, C)".
   * Both start and end nodes must be non-null here.
   */
  public String toString() {
    String returnValue = null;
    String startId = this.getStartNode().getId();
    String endId = this.getEndNode().getId();
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Component(");
    _builder.append(this.id, "");
    _builder.append(", ");
    _builder.append(startId, "");
    _builder.append(", ");
    _builder.append(endId, "");
    _builder.append(")");
    returnValue = _builder.toString();
    return returnValue;
  }
  
  public void setEndNode(final FlowNode newEndNode) {
    // the component is expanded while its end node changes and contracted again afterwards
    boolean _contracted = this.contracted;
    if (_contracted) {
      this.expand();
    }
    this.endNode = newEndNode;
    // The sink is kept only while it is still one of the new end node's outgoing flows. newEndNode
    // must not be null.
    FlowNode _endNode = this.getEndNode();
    List<SequenceFlow> _outgoing = _endNode.getOutgoing();
    SequenceFlow _sink = this.getSink();
    boolean _contains = _outgoing.contains(_sink);
    boolean _not = (!_contains);
    if (_not) {
      this.setSink(null);
    }
    if (_contracted) {
      this.contract();
    }
  }
}
