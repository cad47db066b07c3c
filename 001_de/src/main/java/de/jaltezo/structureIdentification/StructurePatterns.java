/*
 * Decides whether a Component of a BPMN flow graph matches one block shape: a sequence, a single
 * event or activity, a merging activity, a switch, a pick, a parallel flow, or one of three loop
 * forms. Each public static method is a separate yes-or-no test; they share no fields and can be
 * called in any order. The gateway-based tests first check node types and flow counts on the
 * component's start and end nodes, and return false at once without touching the component if a
 * check fails. Past those gates they expand a contracted component, examine every node other than
 * start and end, and call contract on every path before returning, so the component comes back
 * contracted. isSequence, isEvent and isActivity only read the component and never expand or
 * contract it.
 */
package de.jaltezo.structureIdentification;

import de.jaltezo.structureIdentification.component.Component;
import de.jaltezo.structureIdentification.component.SequenceComponent;

import java.util.List;

import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.EventBasedGateway;
import org.eclipse.bpmn2.ExclusiveGateway;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.ParallelGateway;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Holds only static predicates and no fields. The only state any method changes is the contraction
 * state of the Component passed in, through isContracted, expand and contract.
 */
@SuppressWarnings("all")
public class StructurePatterns {
  /**
   * True only for SequenceComponent instances. No node or flow is inspected, so a sequence is
   * recognized by its type alone, whatever its nodes look like.
   */
  public static boolean isSequence(final Component c) {
    return (c instanceof SequenceComponent);
  }
  
  /**
   * True when the component holds exactly one node, its start and end are that same node by
   * equals, and that node is a BPMN Event. The component is not expanded first, so getNodes is
   * read in whatever contraction state the caller left it.
   */
  public static boolean isEvent(final Component c) {
    boolean _xblockexpression = false;
    {
      // The size test comes first and short-circuits, so start and end are only compared when
      // there is exactly one node. For a two-node component the equals call is never made.
      boolean _and = false;
      List<FlowNode> _nodes = c.getNodes();
      int _size = _nodes.size();
      boolean _equals = (_size == 1);
      if (!_equals) {
        _and = false;
      } else {
        FlowNode _startNode = c.getStartNode();
        FlowNode _endNode = c.getEndNode();
        boolean _equals_1 = _startNode.equals(_endNode);
        _and = (_equals && _equals_1);
      }
      // Here contract is only a local flag holding the single-node result. No contraction call is
      // made on the component.
      boolean contract = _and;
      boolean _xifexpression = false;
      if (!contract) {
        _xifexpression = false;
      } else {
        FlowNode _startNode_1 = c.getStartNode();
        // The flag is already known to be true in this branch, so only the instanceof test decides
        // the result.
        _xifexpression = (contract && (_startNode_1 instanceof Event));
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Same single-node test as isEvent. The only difference is that the lone node must be an
   * Activity rather than an Event.
   */
  public static boolean isActivity(final Component c) {
    boolean _xblockexpression = false;
    {
      boolean _and = false;
      List<FlowNode> _nodes = c.getNodes();
      int _size = _nodes.size();
      boolean _equals = (_size == 1);
      if (!_equals) {
        _and = false;
      } else {
        FlowNode _startNode = c.getStartNode();
        FlowNode _endNode = c.getEndNode();
        boolean _equals_1 = _startNode.equals(_endNode);
        _and = (_equals && _equals_1);
      }
      boolean contract = _and;
      boolean _xifexpression = false;
      if (!contract) {
        _xifexpression = false;
      } else {
        FlowNode _startNode_1 = c.getStartNode();
        _xifexpression = (contract && (_startNode_1 instanceof Activity));
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a component that starts with an Activity and ends with an ExclusiveGateway, where
   * every branch into the gateway comes from a SequenceComponent or from the activity's first
   * successor. The checks run from cheapest to most expensive: node types, then a scan for nodes
   * that both split and join, then, after expansion, the gateway's incoming flows.
   */
  public static boolean isMergingActivity(final Component c) {
    boolean _xblockexpression = false;
    {
      // Type gate: the start must be an Activity and the end an ExclusiveGateway. The casts
      // further down rely on this check.
      FlowNode _startNode = c.getStartNode();
      boolean _not = (!(_startNode instanceof Activity));
      boolean _or = false;
      if (_not) {
        _or = true;
      } else {
        FlowNode _endNode = c.getEndNode();
        boolean _not_1 = (!(_endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // This scan runs before the expand call, so it sees the nodes the component exposes in its
      // current contraction state.
      List<FlowNode> _nodes = c.getNodes();
      // Flags a node that both splits and joins: more than one outgoing flow together with more
      // than one incoming flow. An incoming count of exactly 2 already exceeds 1, so the end-node
      // branch never changes the result. For example, a node with 2 outgoing and 3 incoming flows
      // is flagged, and one with 2 outgoing and 1 incoming flow is not.
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _xifexpression = false;
          List<SequenceFlow> _outgoing = p.getOutgoing();
          int _size = _outgoing.size();
          boolean _greaterThan = (_size > 1);
          if (!_greaterThan) {
            _xifexpression = false;
          } else {
            boolean _xifexpression_1 = false;
            List<SequenceFlow> _incoming = p.getIncoming();
            int _size_1 = _incoming.size();
            boolean _greaterThan_1 = (_size_1 > 1);
            if (_greaterThan_1) {
              _xifexpression_1 = true;
            } else {
              boolean _and = false;
              List<SequenceFlow> _incoming_1 = p.getIncoming();
              int _size_2 = _incoming_1.size();
              boolean _equals = (_size_2 == 2);
              if (!_equals) {
                _and = false;
              } else {
                FlowNode _endNode = c.getEndNode();
                boolean _equals_1 = p.equals(_endNode);
                boolean _not = (!_equals_1);
                _and = (_equals && _not);
              }
              _xifexpression_1 = (_greaterThan_1 || _and);
            }
            boolean _xblockexpression = false;
            {
              // This repeats the outgoing test, which is already true in this branch, so the value
              // equals the incoming result.
              boolean _greaterThan_2 = (_size > 1);
              _xblockexpression = (_greaterThan_2 && _xifexpression_1);
            }
            _xifexpression = _xblockexpression;
          }
          return Boolean.valueOf(_xifexpression);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      int _size_1 = IterableExtensions.size(filtered);
      // Any flagged node rejects the component. This exit comes before expand, so the contraction
      // state is left as it was.
      boolean _notEquals = (_size_1 != 0);
      if (_notEquals) {
        return false;
      }
      // From here on, every exit calls contract, whether or not the component was contracted when
      // the method was entered.
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      FlowNode _startNode_1 = c.getStartNode();
      // These casts depend on the type gate at the top of the method.
      final Activity startActivity = ((Activity) _startNode_1);
      FlowNode _endNode_1 = c.getEndNode();
      final ExclusiveGateway endGateway = ((ExclusiveGateway) _endNode_1);
      List<SequenceFlow> _incoming = endGateway.getIncoming();
      // Each incoming flow of the end gateway must come from a SequenceComponent or from the
      // target of the activity's first outgoing flow. For example, a gateway fed by the activity's
      // successor X and by a SequenceComponent S passes. A third flow from another task T fails
      // the whole component.
      for (final SequenceFlow inc : _incoming) {
        {
          // failed is reset for each flow, so it reflects only the current one. The first failing
          // flow ends the method.
          boolean failed = false;
          boolean _xifexpression_1 = false;
          FlowNode _sourceRef = inc.getSourceRef();
          boolean _not_1 = (!(_sourceRef instanceof SequenceComponent));
          if (!_not_1) {
            _xifexpression_1 = false;
          } else {
            boolean _and = false;
            FlowNode _sourceRef_1 = inc.getSourceRef();
            List<SequenceFlow> _outgoing = startActivity.getOutgoing();
            // Only the start activity's first outgoing flow is used. An activity with no outgoing
            // flow makes get(0) throw IndexOutOfBoundsException.
            SequenceFlow _get = _outgoing.get(0);
            FlowNode _targetRef = _get.getTargetRef();
            boolean _equals = _sourceRef_1.equals(_targetRef);
            boolean _not_2 = (!_equals);
            _and = (_not_1 && _not_2);
            _xifexpression_1 = (failed || _and);
          }
          failed = _xifexpression_1;
          if (failed) {
            // contract is called before returning false, so the component is left contracted, the
            // same as on the success path.
            c.contract();
            return false;
          }
        }
      }
      c.contract();
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a block opened and closed by exclusive gateways in which every inner node is a
   * single branch running straight from the start gateway to the end gateway. Cheap boundary
   * checks run first, and only then is the component expanded to examine its inner nodes.
   */
  public static boolean isSwitch(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      // Both boundary nodes must be ExclusiveGateways. Returning here leaves the component
      // unexpanded.
      boolean _or = false;
      boolean _not = (!(startNode instanceof ExclusiveGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // The start gateway must have no incoming flow and the end gateway no outgoing flow. The
      // number of split branches must also equal the number of joined branches. For example, 3
      // outgoing from start against 3 incoming to end passes, while 3 against 2 fails.
      boolean _or_1 = false;
      boolean _or_2 = false;
      List<SequenceFlow> _incoming = startNode.getIncoming();
      int _size = _incoming.size();
      boolean _notEquals = (_size != 0);
      if (_notEquals) {
        _or_2 = true;
      } else {
        List<SequenceFlow> _outgoing = endNode.getOutgoing();
        int _size_1 = _outgoing.size();
        boolean _notEquals_1 = (_size_1 != 0);
        _or_2 = (_notEquals || _notEquals_1);
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        List<SequenceFlow> _outgoing_1 = startNode.getOutgoing();
        int _size_2 = _outgoing_1.size();
        List<SequenceFlow> _incoming_1 = endNode.getIncoming();
        int _size_3 = _incoming_1.size();
        boolean _notEquals_2 = (_size_2 != _size_3);
        _or_1 = (_or_2 || _notEquals_2);
      }
      if (_or_1) {
        return false;
      }
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      // Inner nodes are all nodes other than start and end, compared with equals. They are
      // collected only after expansion, so they are the contents of the branches.
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      final List<FlowNode> activities = IterableExtensions.<FlowNode>toList(filtered);
      // A branch node passes only if it has exactly one incoming flow, from startNode, and exactly
      // one outgoing flow, to endNode. The degree test runs before the get(0) calls, so a node
      // without flows is rejected rather than throwing.
      final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _and_1 = false;
          List<SequenceFlow> _incoming = p.getIncoming();
          int _size = _incoming.size();
          boolean _equals = (_size == 1);
          if (!_equals) {
            _and_1 = false;
          } else {
            List<SequenceFlow> _outgoing = p.getOutgoing();
            int _size_1 = _outgoing.size();
            boolean _equals_1 = (_size_1 == 1);
            _and_1 = (_equals && _equals_1);
          }
          if (!_and_1) {
            _and = false;
          } else {
            List<SequenceFlow> _incoming_1 = p.getIncoming();
            SequenceFlow _get = _incoming_1.get(0);
            FlowNode _sourceRef = _get.getSourceRef();
            boolean _equals_2 = _sourceRef.equals(startNode);
            _and = (_and_1 && _equals_2);
          }
          if (!_and) {
            return Boolean.valueOf(false);
          }
          List<SequenceFlow> _outgoing_2 = p.getOutgoing();
          SequenceFlow _get_1 = _outgoing_2.get(0);
          FlowNode _targetRef = _get_1.getTargetRef();
          boolean _equals_3 = _targetRef.equals(endNode);
          return Boolean.valueOf((_and && _equals_3));
        }
      };
      // The match count is compared with the inner node count, so every inner node must pass. With
      // no inner nodes both counts are 0 and the component is accepted. For example, inner nodes
      // A, B and C, where C leads to another task, give 2 matches against 3 nodes, so the result
      // is false.
      Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(activities, _function_1);
      int _size_4 = IterableExtensions.size(_filter);
      int _size_5 = activities.size();
      boolean _notEquals_3 = (_size_4 != _size_5);
      // Both outcomes call contract, so the component is contracted on return even if it was
      // already expanded on entry.
      if (_notEquals_3) {
        c.contract();
        _xblockexpression = false;
      } else {
        c.contract();
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Same algorithm as isSwitch, except that the opening node must be an EventBasedGateway. The
   * closing node must still be an ExclusiveGateway.
   */
  public static boolean isPick(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      boolean _or = false;
      boolean _not = (!(startNode instanceof EventBasedGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // Same boundary rules as isSwitch: no flow into the start, no flow out of the end, and equal
      // branch counts on both sides.
      boolean _or_1 = false;
      boolean _or_2 = false;
      List<SequenceFlow> _incoming = startNode.getIncoming();
      int _size = _incoming.size();
      boolean _notEquals = (_size != 0);
      if (_notEquals) {
        _or_2 = true;
      } else {
        List<SequenceFlow> _outgoing = endNode.getOutgoing();
        int _size_1 = _outgoing.size();
        boolean _notEquals_1 = (_size_1 != 0);
        _or_2 = (_notEquals || _notEquals_1);
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        List<SequenceFlow> _outgoing_1 = startNode.getOutgoing();
        int _size_2 = _outgoing_1.size();
        List<SequenceFlow> _incoming_1 = endNode.getIncoming();
        int _size_3 = _incoming_1.size();
        boolean _notEquals_2 = (_size_2 != _size_3);
        _or_1 = (_or_2 || _notEquals_2);
      }
      if (_or_1) {
        return false;
      }
      // Expansion happens only after both gates pass, so an early rejection never changes the
      // contraction state.
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      final List<FlowNode> activities = IterableExtensions.<FlowNode>toList(filtered);
      // Each inner node must be a one-in, one-out branch from the event-based gateway to the
      // closing exclusive gateway.
      final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _and_1 = false;
          List<SequenceFlow> _incoming = p.getIncoming();
          int _size = _incoming.size();
          boolean _equals = (_size == 1);
          if (!_equals) {
            _and_1 = false;
          } else {
            List<SequenceFlow> _outgoing = p.getOutgoing();
            int _size_1 = _outgoing.size();
            boolean _equals_1 = (_size_1 == 1);
            _and_1 = (_equals && _equals_1);
          }
          if (!_and_1) {
            _and = false;
          } else {
            List<SequenceFlow> _incoming_1 = p.getIncoming();
            SequenceFlow _get = _incoming_1.get(0);
            FlowNode _sourceRef = _get.getSourceRef();
            boolean _equals_2 = _sourceRef.equals(startNode);
            _and = (_and_1 && _equals_2);
          }
          if (!_and) {
            return Boolean.valueOf(false);
          }
          List<SequenceFlow> _outgoing_2 = p.getOutgoing();
          SequenceFlow _get_1 = _outgoing_2.get(0);
          FlowNode _targetRef = _get_1.getTargetRef();
          boolean _equals_3 = _targetRef.equals(endNode);
          return Boolean.valueOf((_and && _equals_3));
        }
      };
      Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(activities, _function_1);
      int _size_4 = IterableExtensions.size(_filter);
      int _size_5 = activities.size();
      boolean _notEquals_3 = (_size_4 != _size_5);
      if (_notEquals_3) {
        c.contract();
        _xblockexpression = false;
      } else {
        c.contract();
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a block between two ParallelGateways. Unlike isSwitch, no flow-count rule is
   * applied to the gateways, and inner nodes need not connect to them directly.
   */
  public static boolean isFlow(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      boolean _or = false;
      boolean _not = (!(startNode instanceof ParallelGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ParallelGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // Any pair of parallel gateways reaches expansion, because there is no flow-count gate
      // before it.
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      final List<FlowNode> activities = IterableExtensions.<FlowNode>toList(filtered);
      // An inner node passes if it has exactly one incoming and one outgoing flow, or if it is
      // itself a ParallelGateway, whose flow counts are then not examined. For example, a gateway
      // with 1 incoming and 3 outgoing flows passes, and a task with 2 incoming flows fails.
      final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _or = false;
          boolean _and = false;
          List<SequenceFlow> _incoming = p.getIncoming();
          int _size = _incoming.size();
          boolean _equals = (_size == 1);
          if (!_equals) {
            _and = false;
          } else {
            List<SequenceFlow> _outgoing = p.getOutgoing();
            int _size_1 = _outgoing.size();
            boolean _equals_1 = (_size_1 == 1);
            _and = (_equals && _equals_1);
          }
          if (_and) {
            _or = true;
          } else {
            _or = (_and || (p instanceof ParallelGateway));
          }
          return Boolean.valueOf(_or);
        }
      };
      // Every inner node must pass. An empty inner list gives 0 against 0 and is accepted.
      Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(activities, _function_1);
      int _size = IterableExtensions.size(_filter);
      int _size_1 = activities.size();
      boolean _notEquals = (_size != _size_1);
      if (_notEquals) {
        c.contract();
        _xblockexpression = false;
      } else {
        c.contract();
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a loop of three nodes: a start gateway, one task and an end gateway. The task must
   * run from start to end, and the end gateway's single outgoing flow must return to the start
   * gateway.
   */
  public static boolean isRepeat(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      boolean _or = false;
      boolean _not = (!(startNode instanceof ExclusiveGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // All four boundary counts must be exactly one: start incoming and outgoing, and end
      // incoming and outgoing. These single flows make the later get(0) read on the end gateway
      // well defined.
      boolean _or_1 = false;
      boolean _or_2 = false;
      boolean _or_3 = false;
      List<SequenceFlow> _incoming = startNode.getIncoming();
      int _size = _incoming.size();
      boolean _notEquals = (_size != 1);
      if (_notEquals) {
        _or_3 = true;
      } else {
        List<SequenceFlow> _outgoing = endNode.getOutgoing();
        int _size_1 = _outgoing.size();
        boolean _notEquals_1 = (_size_1 != 1);
        _or_3 = (_notEquals || _notEquals_1);
      }
      if (_or_3) {
        _or_2 = true;
      } else {
        List<SequenceFlow> _outgoing_1 = startNode.getOutgoing();
        int _size_2 = _outgoing_1.size();
        boolean _notEquals_2 = (_size_2 != 1);
        _or_2 = (_or_3 || _notEquals_2);
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        List<SequenceFlow> _incoming_1 = endNode.getIncoming();
        int _size_3 = _incoming_1.size();
        boolean _notEquals_3 = (_size_3 != 1);
        _or_1 = (_or_2 || _notEquals_3);
      }
      if (_or_1) {
        return false;
      }
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      // Exactly one inner task is allowed. Any other count, including zero, fails before the
      // task's flows are read.
      final List<FlowNode> tasks = IterableExtensions.<FlowNode>toList(filtered);
      boolean _xifexpression = false;
      int _size_4 = tasks.size();
      boolean _notEquals_4 = (_size_4 != 1);
      if (_notEquals_4) {
        _xifexpression = true;
      } else {
        boolean _xblockexpression_1 = false;
        {
          // The task must take its only incoming flow from startNode and send its only outgoing
          // flow to endNode, which forms the forward path start, task, end.
          final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
            public Boolean apply(final FlowNode p) {
              boolean _and = false;
              boolean _and_1 = false;
              List<SequenceFlow> _incoming = p.getIncoming();
              int _size = _incoming.size();
              boolean _equals = (_size == 1);
              if (!_equals) {
                _and_1 = false;
              } else {
                List<SequenceFlow> _outgoing = p.getOutgoing();
                int _size_1 = _outgoing.size();
                boolean _equals_1 = (_size_1 == 1);
                _and_1 = (_equals && _equals_1);
              }
              if (!_and_1) {
                _and = false;
              } else {
                List<SequenceFlow> _incoming_1 = p.getIncoming();
                SequenceFlow _get = _incoming_1.get(0);
                FlowNode _sourceRef = _get.getSourceRef();
                boolean _equals_2 = _sourceRef.equals(startNode);
                _and = (_and_1 && _equals_2);
              }
              if (!_and) {
                return Boolean.valueOf(false);
              }
              List<SequenceFlow> _outgoing_2 = p.getOutgoing();
              SequenceFlow _get_1 = _outgoing_2.get(0);
              FlowNode _targetRef = _get_1.getTargetRef();
              boolean _equals_3 = _targetRef.equals(endNode);
              return Boolean.valueOf((_and && _equals_3));
            }
          };
          Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(tasks, _function_1);
          int _size_5 = IterableExtensions.size(_filter);
          int _size_6 = tasks.size();
          boolean _notEquals_5 = (_size_5 != _size_6);
          _xblockexpression_1 = (_notEquals_4 || _notEquals_5);
        }
        _xifexpression = _xblockexpression_1;
      }
      // Rejection after expansion still calls contract before returning.
      if (_xifexpression) {
        c.contract();
        return false;
      }
      // The end gateway's single outgoing flow must lead back to startNode. For example, start ->
      // T -> end -> start is accepted, while an end gateway leading anywhere else gives false.
      List<SequenceFlow> _outgoing_2 = endNode.getOutgoing();
      SequenceFlow _get = _outgoing_2.get(0);
      FlowNode _targetRef = _get.getTargetRef();
      boolean _equals_1 = _targetRef.equals(startNode);
      boolean _not_2 = (!_equals_1);
      if (_not_2) {
        c.contract();
        _xblockexpression = false;
      } else {
        c.contract();
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a loop laid out in reverse compared with isRepeat: the start gateway links straight
   * to the end gateway, and the single task runs from the end gateway back to the start gateway.
   */
  public static boolean isWhile(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      boolean _or = false;
      boolean _not = (!(startNode instanceof ExclusiveGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // Same four single-flow rules as isRepeat, checked before any expansion.
      boolean _or_1 = false;
      boolean _or_2 = false;
      boolean _or_3 = false;
      List<SequenceFlow> _incoming = startNode.getIncoming();
      int _size = _incoming.size();
      boolean _notEquals = (_size != 1);
      if (_notEquals) {
        _or_3 = true;
      } else {
        List<SequenceFlow> _outgoing = endNode.getOutgoing();
        int _size_1 = _outgoing.size();
        boolean _notEquals_1 = (_size_1 != 1);
        _or_3 = (_notEquals || _notEquals_1);
      }
      if (_or_3) {
        _or_2 = true;
      } else {
        List<SequenceFlow> _outgoing_1 = startNode.getOutgoing();
        int _size_2 = _outgoing_1.size();
        boolean _notEquals_2 = (_size_2 != 1);
        _or_2 = (_or_3 || _notEquals_2);
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        List<SequenceFlow> _incoming_1 = endNode.getIncoming();
        int _size_3 = _incoming_1.size();
        boolean _notEquals_3 = (_size_3 != 1);
        _or_1 = (_or_2 || _notEquals_3);
      }
      if (_or_1) {
        return false;
      }
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      final List<FlowNode> tasks = IterableExtensions.<FlowNode>toList(filtered);
      boolean _xifexpression = false;
      int _size_4 = tasks.size();
      boolean _notEquals_4 = (_size_4 != 1);
      if (_notEquals_4) {
        _xifexpression = true;
      } else {
        boolean _xblockexpression_1 = false;
        {
          // The direction is reversed compared with isRepeat: the task must come from endNode and
          // lead to startNode.
          final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
            public Boolean apply(final FlowNode p) {
              boolean _and = false;
              boolean _and_1 = false;
              List<SequenceFlow> _incoming = p.getIncoming();
              int _size = _incoming.size();
              boolean _equals = (_size == 1);
              if (!_equals) {
                _and_1 = false;
              } else {
                List<SequenceFlow> _outgoing = p.getOutgoing();
                int _size_1 = _outgoing.size();
                boolean _equals_1 = (_size_1 == 1);
                _and_1 = (_equals && _equals_1);
              }
              if (!_and_1) {
                _and = false;
              } else {
                List<SequenceFlow> _incoming_1 = p.getIncoming();
                SequenceFlow _get = _incoming_1.get(0);
                FlowNode _sourceRef = _get.getSourceRef();
                boolean _equals_2 = _sourceRef.equals(endNode);
                _and = (_and_1 && _equals_2);
              }
              if (!_and) {
                return Boolean.valueOf(false);
              }
              List<SequenceFlow> _outgoing_2 = p.getOutgoing();
              SequenceFlow _get_1 = _outgoing_2.get(0);
              FlowNode _targetRef = _get_1.getTargetRef();
              boolean _equals_3 = _targetRef.equals(startNode);
              return Boolean.valueOf((_and && _equals_3));
            }
          };
          Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(tasks, _function_1);
          int _size_5 = IterableExtensions.size(_filter);
          int _size_6 = tasks.size();
          boolean _notEquals_5 = (_size_5 != _size_6);
          _xblockexpression_1 = (_notEquals_4 || _notEquals_5);
        }
        _xifexpression = _xblockexpression_1;
      }
      if (_xifexpression) {
        c.contract();
        return false;
      }
      // The start gateway's only outgoing flow must go directly to endNode. For example, start ->
      // end -> T -> start passes.
      List<SequenceFlow> _outgoing_2 = startNode.getOutgoing();
      SequenceFlow _get = _outgoing_2.get(0);
      FlowNode _targetRef = _get.getTargetRef();
      boolean _equals_1 = _targetRef.equals(endNode);
      boolean _not_2 = (!_equals_1);
      if (_not_2) {
        c.contract();
        _xblockexpression = false;
      } else {
        c.contract();
        _xblockexpression = true;
      }
    }
    return _xblockexpression;
  }
  
  /**
   * Recognizes a loop with exactly two inner tasks, each lying either on a forward path from start
   * to end or on a backward path from end to start.
   */
  public static boolean isRepeatWhile(final Component c) {
    boolean _xblockexpression = false;
    {
      FlowNode startNode = c.getStartNode();
      FlowNode endNode = c.getEndNode();
      boolean _or = false;
      boolean _not = (!(startNode instanceof ExclusiveGateway));
      if (_not) {
        _or = true;
      } else {
        boolean _not_1 = (!(endNode instanceof ExclusiveGateway));
        _or = (_not || _not_1);
      }
      if (_or) {
        return false;
      }
      // Same four single-flow rules as isRepeat and isWhile, checked before expansion.
      boolean _or_1 = false;
      boolean _or_2 = false;
      boolean _or_3 = false;
      List<SequenceFlow> _incoming = startNode.getIncoming();
      int _size = _incoming.size();
      boolean _notEquals = (_size != 1);
      if (_notEquals) {
        _or_3 = true;
      } else {
        List<SequenceFlow> _outgoing = endNode.getOutgoing();
        int _size_1 = _outgoing.size();
        boolean _notEquals_1 = (_size_1 != 1);
        _or_3 = (_notEquals || _notEquals_1);
      }
      if (_or_3) {
        _or_2 = true;
      } else {
        List<SequenceFlow> _outgoing_1 = startNode.getOutgoing();
        int _size_2 = _outgoing_1.size();
        boolean _notEquals_2 = (_size_2 != 1);
        _or_2 = (_or_3 || _notEquals_2);
      }
      if (_or_2) {
        _or_1 = true;
      } else {
        List<SequenceFlow> _incoming_1 = endNode.getIncoming();
        int _size_3 = _incoming_1.size();
        boolean _notEquals_3 = (_size_3 != 1);
        _or_1 = (_or_2 || _notEquals_3);
      }
      if (_or_1) {
        return false;
      }
      boolean _isContracted = c.isContracted();
      if (_isContracted) {
        c.expand();
      }
      List<FlowNode> _nodes = c.getNodes();
      final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
        public Boolean apply(final FlowNode p) {
          boolean _and = false;
          boolean _equals = p.equals(startNode);
          boolean _not = (!_equals);
          if (!_not) {
            _and = false;
          } else {
            boolean _equals_1 = p.equals(endNode);
            boolean _not_1 = (!_equals_1);
            _and = (_not && _not_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      final Iterable<FlowNode> filtered = IterableExtensions.<FlowNode>filter(_nodes, _function);
      final List<FlowNode> tasks = IterableExtensions.<FlowNode>toList(filtered);
      boolean _xifexpression = false;
      int _size_4 = tasks.size();
      // Exactly two tasks are required. With one or three tasks the component is rejected without
      // reading their flows.
      boolean _notEquals_4 = (_size_4 != 2);
      if (_notEquals_4) {
        _xifexpression = true;
      } else {
        boolean _xblockexpression_1 = false;
        {
          // The first test requires one incoming flow from endNode and one outgoing flow to
          // startNode, which is the backward path. If it fails, a second test checks that the
          // first incoming flow comes from startNode and the first outgoing flow goes to endNode,
          // which is the forward path. The second test does not repeat the one-in, one-out check.
          // It calls get(0) directly, so a task with no incoming or no outgoing flow raises
          // IndexOutOfBoundsException there.
          final Function1<FlowNode, Boolean> _function_1 = new Function1<FlowNode, Boolean>() {
            public Boolean apply(final FlowNode p) {
              boolean _or = false;
              boolean _and = false;
              List<SequenceFlow> _incoming = p.getIncoming();
              int _size = _incoming.size();
              boolean _equals = (_size == 1);
              if (!_equals) {
                _and = false;
              } else {
                List<SequenceFlow> _outgoing = p.getOutgoing();
                int _size_1 = _outgoing.size();
                boolean _equals_1 = (_size_1 == 1);
                _and = (_equals && _equals_1);
              }
              if (!_and) {
                _or = false;
              } else {
                boolean _and_1 = false;
                List<SequenceFlow> _incoming_1 = p.getIncoming();
                SequenceFlow _get = _incoming_1.get(0);
                FlowNode _sourceRef = _get.getSourceRef();
                boolean _equals_2 = _sourceRef.equals(endNode);
                if (!_equals_2) {
                  _and_1 = false;
                } else {
                  List<SequenceFlow> _outgoing_2 = p.getOutgoing();
                  SequenceFlow _get_1 = _outgoing_2.get(0);
                  FlowNode _targetRef = _get_1.getTargetRef();
                  boolean _equals_3 = _targetRef.equals(startNode);
                  _and_1 = (_equals_2 && _equals_3);
                }
                _or = (_and && _and_1);
              }
              boolean _xifexpression = false;
              if (_or) {
                _xifexpression = true;
              } else {
                boolean _xblockexpression = false;
                {
                  boolean _and_2 = false;
                  List<SequenceFlow> _incoming_2 = p.getIncoming();
                  SequenceFlow _get_2 = _incoming_2.get(0);
                  FlowNode _sourceRef_1 = _get_2.getSourceRef();
                  boolean _equals_4 = _sourceRef_1.equals(startNode);
                  if (!_equals_4) {
                    _and_2 = false;
                  } else {
                    List<SequenceFlow> _outgoing_3 = p.getOutgoing();
                    SequenceFlow _get_3 = _outgoing_3.get(0);
                    FlowNode _targetRef_1 = _get_3.getTargetRef();
                    boolean _equals_5 = _targetRef_1.equals(endNode);
                    _and_2 = (_equals_4 && _equals_5);
                  }
                  _xblockexpression = (_and_2 || _or);
                }
                _xifexpression = _xblockexpression;
              }
              return Boolean.valueOf(_xifexpression);
            }
          };
          // Both tasks must pass one of the two tests, and each task is checked on its own. For
          // example, task A from start to end and task B from end to start give 2 matches against
          // 2 tasks, so the result is true.
          Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(tasks, _function_1);
          int _size_5 = IterableExtensions.size(_filter);
          int _size_6 = tasks.size();
          boolean _notEquals_5 = (_size_5 != _size_6);
          _xblockexpression_1 = (_notEquals_4 || _notEquals_5);
        }
        _xifexpression = _xblockexpression_1;
      }
      if (_xifexpression) {
        c.contract();
        return false;
      }
      // Success also calls contract, so every path after expansion leaves the component
      // contracted.
      c.contract();
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
}
