/*
 * Finds the strongly connected parts of a set of BPMN flow nodes and wraps each one in a component
 * that can fold its cycle into a single node and later restore it. The static getSccs walks the
 * graph depth-first with Tarjan-style numbering. From each root's popped node set that has more
 * than two nodes, it builds a component. The constructor records the flows that cross the node
 * set's boundary: each entering flow is mapped to its inner target, and each leaving flow to its
 * inner source. contract points those flows at the component itself, and expand restores the saved
 * endpoints, so the two must alternate, starting with contract. getNodes and getArcs rebuild the
 * inner graph by walking from the first start node, and equality is defined through the toString
 * text.
 */
package de.jaltezo.structureIdentification.component;

import com.google.common.base.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions.Function0;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Subtype of ComplexComponent that is also a FlowNode, since contract passes this to setSourceRef
 * and setTargetRef of sequence flows.
 */
@SuppressWarnings("all")
public class StrongConnectedComponent extends ComplexComponent {
  /**
   * Next depth-first number handed out by the recursive getSccs; it is static, so every call
   * shares it, and the public getSccs resets it to 0 at the start of each run.
   */
  private static int counter = 0;
  
  /**
   * True between a contract and the following expand; both methods check it and throw
   * ComponentException when called out of turn.
   */
  private boolean contracted;
  
  /**
   * Each flow entering the node set from outside, mapped to the inner node it originally targets;
   * expand reads it to undo the retargeting that contract does.
   */
  private Map<SequenceFlow, FlowNode> startNodeMap = new Function0<Map<SequenceFlow, FlowNode>>() {
    public Map<SequenceFlow, FlowNode> apply() {
      HashMap<SequenceFlow, FlowNode> _newHashMap = CollectionLiterals.<SequenceFlow, FlowNode>newHashMap();
      return _newHashMap;
    }
  }.apply();
  
  /**
   * Each flow leaving the node set, mapped to the inner node it originally comes from; expand uses
   * it to restore source references, and getNodes uses its keys to stop the walk at the boundary.
   */
  private Map<SequenceFlow, FlowNode> endNodeMap = new Function0<Map<SequenceFlow, FlowNode>>() {
    public Map<SequenceFlow, FlowNode> apply() {
      HashMap<SequenceFlow, FlowNode> _newHashMap = CollectionLiterals.<SequenceFlow, FlowNode>newHashMap();
      return _newHashMap;
    }
  }.apply();
  
  /**
   * nodeSet is taken as the full membership, and a flow crosses the boundary when its other end is
   * not in nodeSet. Example: for nodes {a,b,c} with x→a and c→y, a becomes a start node and c an
   * end node, x→a goes into startNodeMap, and c→y goes into endNodeMap.
   */
  public StrongConnectedComponent(final Set<FlowNode> nodeSet) {
    // First pass: each node gets added to the start nodes once for every incoming flow from
    // outside, so a node entered by two outside flows appears twice in the list.
    final Procedure1<FlowNode> _function = new Procedure1<FlowNode>() {
        public void apply(final FlowNode it) {
          List<SequenceFlow> _incoming = it.getIncoming();
          final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
              public Boolean apply(final SequenceFlow it) {
                FlowNode _sourceRef = it.getSourceRef();
                boolean _contains = nodeSet.contains(_sourceRef);
                boolean _not = (!_contains);
                return Boolean.valueOf(_not);
              }
            };
          Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_incoming, _function);
          final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                List<FlowNode> _startNodes = StrongConnectedComponent.this.getStartNodes();
                FlowNode _targetRef = it.getTargetRef();
                _startNodes.add(_targetRef);
              }
            };
          IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
        }
      };
    IterableExtensions.<FlowNode>forEach(nodeSet, _function);
    // Second pass mirrors the first for outgoing flows whose target lies outside, adding their
    // inner source to the end nodes once per such flow.
    final Procedure1<FlowNode> _function_1 = new Procedure1<FlowNode>() {
        public void apply(final FlowNode it) {
          List<SequenceFlow> _outgoing = it.getOutgoing();
          final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
              public Boolean apply(final SequenceFlow it) {
                FlowNode _targetRef = it.getTargetRef();
                boolean _contains = nodeSet.contains(_targetRef);
                boolean _not = (!_contains);
                return Boolean.valueOf(_not);
              }
            };
          Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
          final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                List<FlowNode> _endNodes = StrongConnectedComponent.this.getEndNodes();
                FlowNode _sourceRef = it.getSourceRef();
                _endNodes.add(_sourceRef);
              }
            };
          IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
        }
      };
    IterableExtensions.<FlowNode>forEach(nodeSet, _function_1);
    // Third pass records the leaving flows themselves. If an end node is listed twice, the same
    // key and value are just put again, so the map still holds one entry per flow.
    List<FlowNode> _endNodes = this.getEndNodes();
    final Procedure1<FlowNode> _function_2 = new Procedure1<FlowNode>() {
        public void apply(final FlowNode it) {
          List<SequenceFlow> _outgoing = it.getOutgoing();
          final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
              public Boolean apply(final SequenceFlow it) {
                FlowNode _targetRef = it.getTargetRef();
                boolean _contains = nodeSet.contains(_targetRef);
                boolean _not = (!_contains);
                return Boolean.valueOf(_not);
              }
            };
          Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
          final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                FlowNode _sourceRef = it.getSourceRef();
                StrongConnectedComponent.this.endNodeMap.put(it, _sourceRef);
              }
            };
          IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
        }
      };
    IterableExtensions.<FlowNode>forEach(_endNodes, _function_2);
    // Fourth pass does the same for entering flows. Both maps must be filled here, because
    // contract and expand only work through their key sets.
    List<FlowNode> _startNodes = this.getStartNodes();
    final Procedure1<FlowNode> _function_3 = new Procedure1<FlowNode>() {
        public void apply(final FlowNode it) {
          List<SequenceFlow> _incoming = it.getIncoming();
          final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
              public Boolean apply(final SequenceFlow it) {
                FlowNode _sourceRef = it.getSourceRef();
                boolean _contains = nodeSet.contains(_sourceRef);
                boolean _not = (!_contains);
                return Boolean.valueOf(_not);
              }
            };
          Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_incoming, _function);
          final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                FlowNode _targetRef = it.getTargetRef();
                StrongConnectedComponent.this.startNodeMap.put(it, _targetRef);
              }
            };
          IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
        }
      };
    IterableExtensions.<FlowNode>forEach(_startNodes, _function_3);
    // A fresh component counts as expanded, so calling expand before any contract throws.
    this.contracted = false;
  }
  
  /**
   * Depth-first walk from the first start node, so it needs at least one start node; with none,
   * get(0) fails on the empty list. Nodes come back in visit order, each once.
   */
  public List<FlowNode> getNodes() {
    List<FlowNode> _xblockexpression = null;
    {
      final List<FlowNode> result = CollectionLiterals.<FlowNode>newArrayList();
      List<FlowNode> _startNodes = this.getStartNodes();
      FlowNode _get = _startNodes.get(0);
      this.getNodes(_get, result);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Adds current, then follows every outgoing flow that is not a key of endNodeMap, so the walk
   * never leaves through a recorded boundary flow. A target already in result is skipped, which
   * ends the recursion on cycles; result.contains is a linear scan. Example: with a→b, b→c, c→a
   * and boundary flow c→y, it visits a, b, c; c→a is skipped because a is present, and c→y because
   * it is a boundary flow.
   */
  private void getNodes(final FlowNode current, final List<FlowNode> result) {
    result.add(current);
    List<SequenceFlow> _outgoing = current.getOutgoing();
    final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
        public Boolean apply(final SequenceFlow it) {
          Set<SequenceFlow> _keySet = StrongConnectedComponent.this.endNodeMap.keySet();
          boolean _contains = _keySet.contains(it);
          boolean _not = (!_contains);
          return Boolean.valueOf(_not);
        }
      };
    Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
    final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
        public void apply(final SequenceFlow it) {
          FlowNode _targetRef = it.getTargetRef();
          boolean _contains = result.contains(_targetRef);
          boolean _not = (!_contains);
          if (_not) {
            FlowNode _targetRef_1 = it.getTargetRef();
            StrongConnectedComponent.this.getNodes(_targetRef_1, result);
          }
        }
      };
    IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
  }
  
  /**
   * Collects the flows with both ends among getNodes(): for each node, its incoming flows from
   * member sources and its outgoing flows to member targets. An internal flow is met twice, once
   * from each end, so the contains check keeps a single copy; boundary flows fail both filters.
   */
  public List<SequenceFlow> getArcs() {
    List<SequenceFlow> _xblockexpression = null;
    {
      final List<SequenceFlow> result = CollectionLiterals.<SequenceFlow>newArrayList();
      List<FlowNode> _nodes = this.getNodes();
      final Procedure1<FlowNode> _function = new Procedure1<FlowNode>() {
          public void apply(final FlowNode it) {
            // getNodes() is evaluated anew inside each filter call, so every flow checked triggers
            // a fresh walk of the component.
            final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
                public Boolean apply(final SequenceFlow it) {
                  List<FlowNode> _nodes = StrongConnectedComponent.this.getNodes();
                  FlowNode _sourceRef = it.getSourceRef();
                  boolean _contains = _nodes.contains(_sourceRef);
                  return Boolean.valueOf(_contains);
                }
              };
            List<SequenceFlow> _incoming = it.getIncoming();
            Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_incoming, _function);
            final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  boolean _contains = result.contains(it);
                  if ((!_contains)) {
                    result.add(it);
                  }
                }
              };
            IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
            final Function1<SequenceFlow,Boolean> _function_2 = new Function1<SequenceFlow,Boolean>() {
                public Boolean apply(final SequenceFlow it) {
                  List<FlowNode> _nodes = StrongConnectedComponent.this.getNodes();
                  FlowNode _targetRef = it.getTargetRef();
                  boolean _contains = _nodes.contains(_targetRef);
                  return Boolean.valueOf(_contains);
                }
              };
            List<SequenceFlow> _outgoing = it.getOutgoing();
            Iterable<SequenceFlow> _filter_1 = IterableExtensions.<SequenceFlow>filter(_outgoing, _function_2);
            final Procedure1<SequenceFlow> _function_3 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  boolean _contains = result.contains(it);
                  if ((!_contains)) {
                    result.add(it);
                  }
                }
              };
            IterableExtensions.<SequenceFlow>forEach(_filter_1, _function_3);
          }
        };
      IterableExtensions.<FlowNode>forEach(_nodes, _function);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Makes this component the target of every entering flow and the source of every leaving flow,
   * so from outside the node set looks like one node. Inner flows are left untouched; the original
   * endpoints survive only in the two maps.
   */
  public void contract() {
    boolean _not = (!this.contracted);
    if (_not) {
      Set<SequenceFlow> _keySet = this.startNodeMap.keySet();
      final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            it.setTargetRef(StrongConnectedComponent.this);
          }
        };
      IterableExtensions.<SequenceFlow>forEach(_keySet, _function);
      Set<SequenceFlow> _keySet_1 = this.endNodeMap.keySet();
      final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            it.setSourceRef(StrongConnectedComponent.this);
          }
        };
      IterableExtensions.<SequenceFlow>forEach(_keySet_1, _function_1);
      this.contracted = true;
    } else {
      // Throwing here keeps contract and expand strictly alternating.
      ComponentException _componentException = new ComponentException("Component is already contracted");
      throw _componentException;
    }
  }
  
  /**
   * Reverses contract by setting each boundary flow's target or source back to the node saved at
   * construction; this is valid only after contract, and otherwise it throws.
   */
  public void expand() {
    boolean _not = (!this.contracted);
    if (_not) {
      ComponentException _componentException = new ComponentException("Component is already expanded");
      throw _componentException;
    } else {
      Set<SequenceFlow> _keySet = this.startNodeMap.keySet();
      final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            FlowNode _get = StrongConnectedComponent.this.startNodeMap.get(it);
            it.setTargetRef(_get);
          }
        };
      IterableExtensions.<SequenceFlow>forEach(_keySet, _function);
      Set<SequenceFlow> _keySet_1 = this.endNodeMap.keySet();
      final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            FlowNode _get = StrongConnectedComponent.this.endNodeMap.get(it);
            it.setSourceRef(_get);
          }
        };
      IterableExtensions.<SequenceFlow>forEach(_keySet_1, _function_1);
      this.contracted = false;
    }
  }
  
  public boolean isContracted() {
    return this.contracted;
  }
  
  /**
   * Equality compares toString text: same class, same id, and the same start and end node ids in
   * the same list order. Null and any other type give false.
   */
  public boolean equals(final Object arg) {
    boolean _equals = Objects.equal(arg, null);
    if (_equals) {
      return false;
    } else {
      if ((!(arg instanceof StrongConnectedComponent))) {
        return false;
      } else {
        final StrongConnectedComponent other = ((StrongConnectedComponent) arg);
        String _string = other.toString();
        String _string_1 = this.toString();
        return _string.equals(_string_1);
      }
    }
  }
  
  /**
   * Hashes the same text that equals compares, so a hash set of components, as in getSccs, treats
   * components with equal text as one.
   */
  public int hashCode() {
    String _string = this.toString();
    return _string.hashCode();
  }
  
  /**
   * Builds "StrongConnectedComponent(id, {starts}, {ends})". appendImmediate writes the separator
   * right after the last non-whitespace text, so the space after an id is dropped before a comma.
   * For example, start ids a and b give "{a, b }".
   */
  public String toString() {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("{");
      final StringConcatenation startConcatenation = _builder;
      List<FlowNode> _startNodes = this.getStartNodes();
      boolean _hasElements = false;
      for(final FlowNode s : _startNodes) {
        if (!_hasElements) {
          _hasElements = true;
        } else {
          startConcatenation.appendImmediate(", ", "");
        }
        String _id = s.getId();
        startConcatenation.append(_id, "");
        startConcatenation.append(" ");
      }
      startConcatenation.append("}");
      StringConcatenation _builder_1 = new StringConcatenation();
      _builder_1.append("{");
      final StringConcatenation endConcatenation = _builder_1;
      List<FlowNode> _endNodes = this.getEndNodes();
      boolean _hasElements_1 = false;
      for(final FlowNode e : _endNodes) {
        if (!_hasElements_1) {
          _hasElements_1 = true;
        } else {
          endConcatenation.appendImmediate(", ", "");
        }
        String _id_1 = e.getId();
        endConcatenation.append(_id_1, "");
        endConcatenation.append(" ");
      }
      endConcatenation.append("}");
      StringConcatenation _builder_2 = new StringConcatenation();
      _builder_2.append("StrongConnectedComponent(");
      _builder_2.append(this.id, "");
      _builder_2.append(", ");
      _builder_2.append(startConcatenation, "");
      _builder_2.append(", ");
      _builder_2.append(endConcatenation, "");
      _builder_2.append(")");
      _xblockexpression = _builder_2.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Start nodes followed by end nodes, with duplicates kept; a node that both receives and emits a
   * boundary flow appears in both halves.
   */
  public List<FlowNode> getPorts() {
    List<FlowNode> _xblockexpression = null;
    {
      final List<FlowNode> result = CollectionLiterals.<FlowNode>newArrayList();
      List<FlowNode> _startNodes = this.getStartNodes();
      result.addAll(_startNodes);
      List<FlowNode> _endNodes = this.getEndNodes();
      result.addAll(_endNodes);
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  // Tarjan's algorithm; only components with more than two nodes are kept.
  public static Set<StrongConnectedComponent> getSccs(final Set<FlowNode> graph) {
    Set<StrongConnectedComponent> _xblockexpression = null;
    {
      // Resetting the counter makes numbering start at 0 on each run. numberMap doubles as the
      // visited set, lowlinkMap holds the smallest number reachable so far, and nodeStack holds
      // nodes whose component is not yet closed.
      StrongConnectedComponent.counter = 0;
      final Map<FlowNode, Integer> numberMap = CollectionLiterals.<FlowNode, Integer>newHashMap();
      final Map<FlowNode, Integer> lowlinkMap = CollectionLiterals.<FlowNode, Integer>newHashMap();
      final Set<StrongConnectedComponent> sccs = CollectionLiterals.<StrongConnectedComponent>newHashSet();
      final Stack<FlowNode> nodeStack = new Stack<FlowNode>();
      // Starts a new walk from each node that is still unnumbered, so parts unreachable from
      // earlier walks are still found; the iteration order of graph affects the numbering but not
      // which node sets are formed.
      final Procedure1<FlowNode> _function = new Procedure1<FlowNode>() {
          public void apply(final FlowNode it) {
            boolean _containsKey = numberMap.containsKey(it);
            boolean _not = (!_containsKey);
            if (_not) {
              StrongConnectedComponent.getSccs(it, graph, sccs, numberMap, lowlinkMap, nodeStack);
            }
          }
        };
      IterableExtensions.<FlowNode>forEach(graph, _function);
      _xblockexpression = sccs;
    }
    return _xblockexpression;
  }
  
  /**
   * Numbers node, pushes it, and explores only flows whose target lies in graph. It returns true
   * only when this call built a component and the set accepted it; both callers ignore the value.
   * Recursion depth grows with the length of the explored path.
   */
  private static boolean getSccs(final FlowNode node, final Set<FlowNode> graph, final Set<StrongConnectedComponent> sccs, final Map<FlowNode, Integer> numberMap, final Map<FlowNode, Integer> lowlinkMap, final Stack<FlowNode> nodeStack) {
    boolean _xblockexpression = false;
    {
      lowlinkMap.put(node, StrongConnectedComponent.counter);
      numberMap.put(node, StrongConnectedComponent.counter);
      StrongConnectedComponent.counter = (StrongConnectedComponent.counter + 1);
      nodeStack.push(node);
      List<SequenceFlow> _outgoing = node.getOutgoing();
      final Function1<SequenceFlow,Boolean> _function = new Function1<SequenceFlow,Boolean>() {
          public Boolean apply(final SequenceFlow it) {
            FlowNode _targetRef = it.getTargetRef();
            boolean _contains = graph.contains(_targetRef);
            return Boolean.valueOf(_contains);
          }
        };
      Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
      final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            FlowNode _targetRef = it.getTargetRef();
            final FlowNode nextNode = _targetRef;
            boolean _containsKey = numberMap.containsKey(nextNode);
            boolean _not = (!_containsKey);
            // An unvisited target is explored first, and its final lowlink is then folded into
            // this node's, passing up the smallest number reached from that subtree.
            if (_not) {
              StrongConnectedComponent.getSccs(nextNode, graph, sccs, numberMap, lowlinkMap, nodeStack);
              Integer _get = lowlinkMap.get(node);
              Integer _get_1 = lowlinkMap.get(nextNode);
              int _min = Math.min((_get).intValue(), (_get_1).intValue());
              lowlinkMap.put(node, Integer.valueOf(_min));
            } else {
              Integer _get_2 = numberMap.get(nextNode);
              Integer _get_3 = numberMap.get(node);
              int _compareTo = _get_2.compareTo(_get_3);
              boolean _lessThan = (_compareTo < 0);
              if (_lessThan) {
                // Stack.contains searches the whole stack linearly.
                boolean _contains = nodeStack.contains(nextNode);
                if (_contains) {
                  Integer _get_4 = lowlinkMap.get(node);
                  Integer _get_5 = numberMap.get(nextNode);
                  int _min_1 = Math.min((_get_4).intValue(), (_get_5).intValue());
                  lowlinkMap.put(node, Integer.valueOf(_min_1));
                }
              }
            }
          }
        };
      IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
      boolean _xifexpression = false;
      // A lowlink equal to the node's own number means nothing reached from here leads back to an
      // earlier-numbered open node, so node is the root of a component.
      Integer _get = lowlinkMap.get(node);
      Integer _get_1 = numberMap.get(node);
      boolean _equals = _get.equals(_get_1);
      if (_equals) {
        boolean _xblockexpression_1 = false;
        {
          // Pop every node numbered at or after the root into the component.
          final Set<FlowNode> sccNodes = CollectionLiterals.<FlowNode>newHashSet();
          // Emptiness is checked before peek, so the pop never runs on an empty stack. Every node
          // above the root carries a higher number, so popping goes through the root itself and
          // stops at the first lower-numbered node below it.
          boolean _whileResult = false;
          boolean _and = false;
          boolean _isEmpty = nodeStack.isEmpty();
          boolean _not = (!_isEmpty);
          if (!_not) {
            _and = false;
          } else {
            FlowNode _peek = nodeStack.peek();
            Integer _get_2 = numberMap.get(_peek);
            Integer _get_3 = numberMap.get(node);
            int _compareTo = _get_2.compareTo(_get_3);
            boolean _greaterEqualsThan = (_compareTo >= 0);
            _and = (_not && _greaterEqualsThan);
          }
          boolean _while = _and;
          for(_whileResult = _while; _whileResult; _whileResult = _while) {
            FlowNode _pop = nodeStack.pop();
            sccNodes.add(_pop);
            boolean _and_1 = false;
            boolean _isEmpty_1 = nodeStack.isEmpty();
            boolean _not_1 = (!_isEmpty_1);
            if (!_not_1) {
              _and_1 = false;
            } else {
              FlowNode _peek_1 = nodeStack.peek();
              Integer _get_4 = numberMap.get(_peek_1);
              Integer _get_5 = numberMap.get(node);
              int _compareTo_1 = _get_4.compareTo(_get_5);
              boolean _greaterEqualsThan_1 = (_compareTo_1 >= 0);
              _and_1 = (_not_1 && _greaterEqualsThan_1);
            }
            _while = _and_1;
          }
          boolean _xifexpression_1 = false;
          // Example: a cycle a→b→a yields two nodes and is dropped, as is a single node with a
          // self-loop; a→b→c→a yields three and becomes a component. Dropped nodes are already
          // popped, so they never join another component.
          int _size = sccNodes.size();
          boolean _greaterThan = (_size > 2);
          if (_greaterThan) {
            // The constructor finds the boundary flows from the nodes' current incoming and
            // outgoing lists, relative to sccNodes rather than to graph.
            StrongConnectedComponent _strongConnectedComponent = new StrongConnectedComponent(sccNodes);
            boolean _add = sccs.add(_strongConnectedComponent);
            _xifexpression_1 = _add;
          }
          _xblockexpression_1 = _xifexpression_1;
        }
        _xifexpression = _xblockexpression_1;
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
}
