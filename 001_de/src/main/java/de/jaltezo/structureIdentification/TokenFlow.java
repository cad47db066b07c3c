package de.jaltezo.structureIdentification;

import com.google.common.base.Objects;
import com.google.common.collect.Iterators;

import de.jaltezo.structureIdentification.common.Token;
import de.jaltezo.structureIdentification.common.TokenSet;
import de.jaltezo.structureIdentification.common.Util;
import de.jaltezo.structureIdentification.component.StrongConnectedComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sydalin.tf.extensions.ExtensionsFactory;
import net.sydalin.tf.extensions.TfExtensions;

import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.BoundaryEvent;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.ExtensionAttributeValue;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions.Function0;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

@SuppressWarnings("all")
public class TokenFlow {
  /**
   * nodes which have to get checked for tokenSets
   */
  private List<FlowNode> todoNodes = new Function0<List<FlowNode>>() {
    public List<FlowNode> apply() {
      // Works as a FIFO queue: tokenFlow takes from index 0 and insertInTodoNodes appends to the
      // end. contractAllSccs can fill it before tokenFlow adds the start node.
      ArrayList<FlowNode> _newArrayList = CollectionLiterals.<FlowNode>newArrayList();
      return _newArrayList;
    }
  }.apply();
  
  /**
   * list of all sccs which are contracted during run()
   */
  private List<StrongConnectedComponent> sccs = new Function0<List<StrongConnectedComponent>>() {
    public List<StrongConnectedComponent> apply() {
      // Filled in contraction order, with each component added before the components nested inside
      // it; run expands them in that same order.
      ArrayList<StrongConnectedComponent> _newArrayList = CollectionLiterals.<StrongConnectedComponent>newArrayList();
      return _newArrayList;
    }
  }.apply();
  
  /**
   * contracts all SCCs and finds all tokenSets
   */
  public void run(final org.eclipse.bpmn2.Process process) {
    final List<FlowNode> flowNodes = Util.getFlowNodes(process);
    final Set<FlowNode> nodeSet = IterableExtensions.<FlowNode>toSet(flowNodes);
    // Contraction must happen before the walk. It labels the flows leaving each component's ports
    // and queues the nodes they reach, so those nodes are already waiting when tokenFlow starts.
    this.contractAllSccs(nodeSet);
    final FlowNode startNode = Util.getStartNode(process);
    this.tokenFlow(startNode);
    final Procedure1<StrongConnectedComponent> _function = new Procedure1<StrongConnectedComponent>() {
      public void apply(final StrongConnectedComponent it) {
        it.expand();
      }
    };
    // This also expands the components that tokenFlow contracted inside subprocesses, because
    // contractAllSccs appends those to the same list.
    IterableExtensions.<StrongConnectedComponent>forEach(this.sccs, _function);
  }
  
  /**
   * finds all sccs and contracts them recursivly
   */
  public void contractAllSccs(final Set<FlowNode> graph) {
    // Contraction and port labelling are side effects on the graph; the method itself returns
    // nothing.
    final Set<StrongConnectedComponent> sccs = StrongConnectedComponent.getSccs(graph);
    final Procedure1<StrongConnectedComponent> _function = new Procedure1<StrongConnectedComponent>() {
      public void apply(final StrongConnectedComponent it) {
        final StrongConnectedComponent scc = it;
        // The component is contracted before its inner nodes are searched, so the recursive call
        // sees the graph with this component already collapsed.
        it.contract();
        TokenFlow.this.sccs.add(it);
        final List<FlowNode> sccNodes = it.getNodes();
        final Function1<FlowNode, Boolean> _function = new Function1<FlowNode, Boolean>() {
          public Boolean apply(final FlowNode it) {
            boolean _xblockexpression = false;
            {
              // Keeps only the non-port members of the component; the recursion on them finds
              // components nested inside it.
              final List<FlowNode> ports = scc.getPorts();
              final boolean _contains = ports.contains(it);
              final boolean _not = (!_contains);
              _xblockexpression = (_not);
            }
            return Boolean.valueOf(_xblockexpression);
          }
        };
        final Iterable<FlowNode> innerNodes = IterableExtensions.<FlowNode>filter(sccNodes, _function);
        final Set<FlowNode> innerNodeSet = IterableExtensions.<FlowNode>toSet(innerNodes);
        // Recursion runs before this component's ports are labelled, so nested ports get their
        // flows labelled first. The recursion ends when a set has no components.
        TokenFlow.this.contractAllSccs(innerNodeSet);
        final List<FlowNode> ports = it.getPorts();
        final Procedure1<FlowNode> _function_1 = new Procedure1<FlowNode>() {
          public void apply(final FlowNode it) {
            // Each port starts a fresh token (generateNewToken true) and takes no tokens from its
            // incoming flows (mergeTokens false).
            TokenFlow.this.labelSequenceFlows(it, true, false);
            final List<SequenceFlow> _outgoing = it.getOutgoing();
            final Function1<SequenceFlow, Boolean> _function = new Function1<SequenceFlow, Boolean>() {
              public Boolean apply(final SequenceFlow it) {
                boolean _xblockexpression = false;
                {
                  // The filter is true only for targets that are inside the component but are not
                  // ports. For example, a flow from port P to inner node A passes, while a flow
                  // from P to another port Q or to a node outside the component fails.
                  final List<FlowNode> scc0 = scc.getPorts();
                  final FlowNode targetRef = it.getTargetRef();
                  final boolean _notContains = (scc0.contains(targetRef) == false);
                  boolean _xifexpression = false;
                  if ((!_notContains)) {
                    _xifexpression = false;
                  } else {
                    final List<FlowNode> scc0_1 = scc.getNodes();
                    final FlowNode targetRef_1 = it.getTargetRef();
                    final boolean _contains = scc0_1.contains(targetRef_1);
                    _xifexpression = (_notContains && _contains);
                  }
                  _xblockexpression = (_xifexpression);
                }
                return Boolean.valueOf(_xblockexpression);
              }
            };
            final Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
            final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                final FlowNode targetRef = it.getTargetRef();
                // The node is queued only if insertInTodoNodes accepts it, so inner nodes whose
                // other incoming flows are still unlabelled stay out of the queue.
                TokenFlow.this.insertInTodoNodes(targetRef);
              }
            };
            IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
          }
        };
        IterableExtensions.<FlowNode>forEach(ports, _function_1);
      }
    };
    IterableExtensions.<StrongConnectedComponent>forEach(sccs, _function);
  }
  
  /**
   * visits each node, labels its outgoing sequenceFlows with found tokens and gets next nodes to visit from outgoing sequenceFlows
   */
  public void tokenFlow(final FlowNode startNode) {
    // The start node goes to the back of the queue, behind any nodes already queued by
    // contraction.
    this.todoNodes.add(startNode);
    boolean _isEmpty = this.todoNodes.isEmpty();
    boolean _not = (!_isEmpty);
    boolean _while = _not;
    while (_while) {
      {
        // A node is labelled before its successors are queued; insertInTodoNodes relies on these
        // labels to decide readiness.
        final FlowNode todo = this.todoNodes.remove(0);
        final List<SequenceFlow> _incoming = todo.getIncoming();
        final int _size = _incoming.size();
        final boolean _equals = (_size == 0);
        // Nodes without incoming flows create a new token; incoming token sets are always merged,
        // which gives an empty set when there are no incoming flows.
        this.labelSequenceFlows(todo, _equals, true);
        final List<FlowNode> nextNodes = CollectionLiterals.<FlowNode>newArrayList();
        final List<SequenceFlow> _outgoing = todo.getOutgoing();
        final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
          public void apply(final SequenceFlow it) {
            final FlowNode targetRef = it.getTargetRef();
            nextNodes.add(targetRef);
          }
        };
        IterableExtensions.<SequenceFlow>forEach(_outgoing, _function);
        // Boundary events attached to an activity can lead to more successors, in addition to its
        // normal outgoing flows.
        if ((todo instanceof Activity)) {
          final List<BoundaryEvent> boundaryEvents = ((Activity)todo).getBoundaryEventRefs();
          final Procedure1<BoundaryEvent> _function_1 = new Procedure1<BoundaryEvent>() {
            public void apply(final BoundaryEvent it) {
              final List<SequenceFlow> _outgoing = it.getOutgoing();
              final Function1<SequenceFlow, Boolean> _function = new Function1<SequenceFlow, Boolean>() {
                public Boolean apply(final SequenceFlow it) {
                  // A boundary flow's target is followed only when Util.getEndEvent gives the same
                  // node for the target as for the activity.
                  final FlowNode end0 = Util.getEndEvent(todo);
                  final FlowNode targetRef = it.getTargetRef();
                  final FlowNode end1 = Util.getEndEvent(targetRef);
                  final boolean _equals = end0.equals(end1);
                  return Boolean.valueOf(_equals);
                }
              };
              final Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
              final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  final FlowNode targetRef = it.getTargetRef();
                  nextNodes.add(targetRef);
                }
              };
              IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
            }
          };
          IterableExtensions.<BoundaryEvent>forEach(boundaryEvents, _function_1);
          final List<BoundaryEvent> boundaryEvents2 = ((Activity)todo).getBoundaryEventRefs();
          final Procedure1<BoundaryEvent> _function_2 = new Procedure1<BoundaryEvent>() {
            public void apply(final BoundaryEvent it) {
              final List<SequenceFlow> _outgoing = it.getOutgoing();
              final Function1<SequenceFlow, Boolean> _function = new Function1<SequenceFlow, Boolean>() {
                public Boolean apply(final SequenceFlow it) {
                  boolean _xblockexpression = false;
                  {
                    // This second pass adds the source of a boundary flow when Util.getEndEvent
                    // gives a different node for that source than for the activity.
                    final FlowNode end0 = Util.getEndEvent(todo);
                    final FlowNode sourceRef = it.getSourceRef();
                    final FlowNode end1 = Util.getEndEvent(sourceRef);
                    final boolean _equals = end0.equals(end1);
                    _xblockexpression = (!_equals);
                  }
                  return Boolean.valueOf(_xblockexpression);
                }
              };
              final Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, _function);
              final Procedure1<SequenceFlow> _function_1 = new Procedure1<SequenceFlow>() {
                public void apply(final SequenceFlow it) {
                  final FlowNode sourceRef = it.getSourceRef();
                  nextNodes.add(sourceRef);
                }
              };
              IterableExtensions.<SequenceFlow>forEach(_filter, _function_1);
            }
          };
          IterableExtensions.<BoundaryEvent>forEach(boundaryEvents2, _function_2);
        }
        if ((todo instanceof SubProcess)) {
          final List<FlowNode> subFlowNodes = Util.getFlowNodes(((SubProcess) todo));
          final Set<FlowNode> subNodeSet = IterableExtensions.<FlowNode>toSet(subFlowNodes);
          // A subprocess's inner components are contracted when the walk reaches it. They join
          // this.sccs and are expanded at the end of run.
          this.contractAllSccs(subNodeSet);
          final List<FlowNode> subFlowNodes1 = Util.getFlowNodes(((SubProcess) todo));
          final Function1<FlowNode, Boolean> _function_3 = new Function1<FlowNode, Boolean>() {
            public Boolean apply(final FlowNode it) {
              boolean _xblockexpression = false;
              {
                final List<SequenceFlow> incomingFlows = it.getIncoming();
                final int _size = incomingFlows.size();
                final boolean _equals = (_size == 0);
                boolean _xifexpression = false;
                // A candidate start is any inner node with no incoming flows that is not a
                // boundary event.
                if (_equals) {
                  _xifexpression = (!(it instanceof BoundaryEvent));
                }
                _xblockexpression = (_xifexpression);
              }
              return Boolean.valueOf(_xblockexpression);
            }
          };
          final Iterable<FlowNode> startCandidates = IterableExtensions.<FlowNode>filter(subFlowNodes1, _function_3);
          final List<FlowNode> startList = IterableExtensions.<FlowNode>toList(startCandidates);
          // an empty subprocess has no start
          if ((!startList.isEmpty())) {
            // Only the first candidate is queued, even when the subprocess has several nodes
            // without incoming flows.
            final FlowNode firstStart = startList.get(0);
            nextNodes.add(firstStart);
          }
        }
        final Procedure1<FlowNode> _function_4 = new Procedure1<FlowNode>() {
          public void apply(final FlowNode it) {
            // Successors go through insertInTodoNodes, which drops any that are already queued,
            // not yet ready, or already labelled.
            TokenFlow.this.insertInTodoNodes(it);
          }
        };
        IterableExtensions.<FlowNode>forEach(nextNodes, _function_4);
        // The loop stops when no successor was accepted and the queue is empty.
        boolean _isEmpty_1 = this.todoNodes.isEmpty();
        boolean _not_1 = (!_isEmpty_1);
        _while = _not_1;
      }
    }
  }
  
  /**
   * Appends a node to the queue only when it is not already queued, every incoming flow carries at
   * least one token set, and no outgoing flow carries one yet. A node with no incoming flows
   * passes the second check.
   */
  public void insertInTodoNodes(final FlowNode node) {
    boolean _contains = this.todoNodes.contains(node);
    if (_contains) {
      return;
    }
    final List<SequenceFlow> _incoming = node.getIncoming();
    for (final SequenceFlow seq : _incoming) {
      {
        // Reading through the cached getter also creates and attaches an empty extension when the
        // flow has none, so this check changes the model.
        final TfExtensions tfex = this.getTfExtensionsCached(seq);
        final EList<net.sydalin.tf.extensions.TokenSet> _tokenSetElement = tfex.getTokenSetElement();
        boolean _isEmpty = _tokenSetElement.isEmpty();
        if (_isEmpty) {
          return;
        }
      }
    }
    final List<SequenceFlow> _outgoing = node.getOutgoing();
    // Outgoing flows that already carry tokens mark the node as processed, which keeps it from
    // being queued a second time.
    for (final SequenceFlow seq_1 : _outgoing) {
      {
        final TfExtensions tfex = this.getTfExtensionsCached(seq_1);
        final EList<net.sydalin.tf.extensions.TokenSet> _tokenSetElement = tfex.getTokenSetElement();
        boolean _isEmpty = _tokenSetElement.isEmpty();
        boolean _not = (!_isEmpty);
        if (_not) {
          return;
        }
      }
    }
    this.todoNodes.add(node);
  }
  
  /**
   * Builds the token set for a node and appends it to every outgoing flow, including
   * boundary-event flows that share the node's end event. It returns the list add result when
   * there is exactly one flow, and false otherwise.
   */
  public boolean labelSequenceFlows(final FlowNode node, final boolean generateNewToken, final boolean mergeTokens) {
    boolean _xblockexpression = false;
    {
      final TokenSet tokenSet = new TokenSet();
      // Merging combines the tokens of all stored token sets on every incoming flow into one set.
      if (mergeTokens) {
        final List<SequenceFlow> _incoming = node.getIncoming();
        final TokenSet _mergeTokenSets = this.mergeTokenSets(_incoming);
        tokenSet.addTokenSet(_mergeTokenSets);
      }
      final List<SequenceFlow> outgoingFlows = CollectionLiterals.<SequenceFlow>newArrayList();
      final List<SequenceFlow> _outgoing = node.getOutgoing();
      outgoingFlows.addAll(_outgoing);
      // globalEndNode is compared with Util.getEndEvent of each boundary target, so only boundary
      // flows that lead to the same end node are labelled together with the normal outgoing flows.
      final FlowNode globalEndNode = Util.getEndEvent(node);
      if ((node instanceof Activity)) {
        final List<BoundaryEvent> boundaryEvents = ((Activity)node).getBoundaryEventRefs();
        final Procedure1<BoundaryEvent> _function = new Procedure1<BoundaryEvent>() {
          public void apply(final BoundaryEvent it) {
            final List<SequenceFlow> _outgoing = it.getOutgoing();
            final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
              public void apply(final SequenceFlow it) {
                final FlowNode targetRef = it.getTargetRef();
                final FlowNode targetEnd = Util.getEndEvent(targetRef);
                final boolean _equals = targetEnd.equals(globalEndNode);
                if (_equals) {
                  outgoingFlows.add(it);
                }
              }
            };
            IterableExtensions.<SequenceFlow>forEach(_outgoing, _function);
          }
        };
        IterableExtensions.<BoundaryEvent>forEach(boundaryEvents, _function);
      }
      boolean _switchResult = false;
      final int _size = outgoingFlows.size();
      // The switch has only two cases: exactly one flow, or any other count, including zero.
      final boolean _switchValue = (_size == 1);
      boolean _matched = false;
      if (!_matched) {
        if (Objects.equal(Boolean.valueOf(_switchValue),Boolean.valueOf(true))) {
          _matched=true;
          boolean _switchResult_1 = false;
          {
            final SequenceFlow nextFlow = outgoingFlows.get(0);
            // A single flow gets a new token only when one is requested. The token has index "0"
            // and count 1.
            if (generateNewToken) {
              final String _id = node.getId();
              final Token token = new Token(_id, "0", 1);
              tokenSet.addToken(token);
            }
            // Each call appends another token set to the flow's extension, so a flow can carry
            // several sets. mergeTokenSets later combines all of them.
            final TfExtensions tfex = this.createTfExtensionsCached(nextFlow);
            final EList<net.sydalin.tf.extensions.TokenSet> _tokenSetElement = tfex.getTokenSetElement();
            final net.sydalin.tf.extensions.TokenSet transformedTokenSet = Util.transformTokenSet2TfExtension(tokenSet);
            final boolean _add = _tokenSetElement.add(transformedTokenSet);
            _switchResult_1 = _add;
          }
          _switchResult = _switchResult_1;
        }
      }
      if (!_matched) {
        // every outgoing flow gets its own token numbered by its position
        int flowCounter = 0;
        // With zero flows nothing is written. With three flows, for example, the flows receive
        // tokens (id,"0",3), (id,"1",3) and (id,"2",3), each combined with the inherited set,
        // whatever generateNewToken says.
        for (final SequenceFlow sequenceFlow : outgoingFlows) {
          {
            final TokenSet newTokenSet = new TokenSet();
            final String _id = node.getId();
            final String counter = Integer.valueOf(flowCounter).toString();
            final int _size_1 = outgoingFlows.size();
            final Token token = new Token(_id, counter, _size_1);
            final SequenceFlow nextFlow = outgoingFlows.get(flowCounter);
            newTokenSet.addToken(token);
            // Each branch gets its own TokenSet so that the branch token of one flow does not show
            // up on its siblings.
            newTokenSet.addTokenSet(tokenSet);
            final TfExtensions tfex = this.createTfExtensionsCached(nextFlow);
            final EList<net.sydalin.tf.extensions.TokenSet> _tokenSetElement = tfex.getTokenSetElement();
            final net.sydalin.tf.extensions.TokenSet transformedTokenSet = Util.transformTokenSet2TfExtension(newTokenSet);
            _tokenSetElement.add(transformedTokenSet);
            flowCounter = (flowCounter + 1);
          }
        }
        // The return value cannot tell "no flows" apart from "several flows".
        _switchResult = false;
      }
      _xblockexpression = (_switchResult);
    }
    return _xblockexpression;
  }
  
  /**
   * Returns an empty TokenSet for an empty list, or when none of the flows carry stored sets.
   */
  public TokenSet mergeTokenSets(final List<SequenceFlow> sequenceFlows) {
    TokenSet _xblockexpression = null;
    {
      final TokenSet tokenSet = new TokenSet();
      final Procedure1<SequenceFlow> _function = new Procedure1<SequenceFlow>() {
        public void apply(final SequenceFlow it) {
          // Uses the cached extension, so a flow that was never labelled gets an empty extension
          // attached and adds nothing to the merge.
          final TfExtensions tfex = TokenFlow.this.getTfExtensionsCached(it);
          final EList<net.sydalin.tf.extensions.TokenSet> _tokenSetElement = tfex.getTokenSetElement();
          final Procedure1<net.sydalin.tf.extensions.TokenSet> _function = new Procedure1<net.sydalin.tf.extensions.TokenSet>() {
            public void apply(final net.sydalin.tf.extensions.TokenSet it) {
              final TokenSet transformedTokenSet = Util.transformTfExtension2TokenSet(it);
              tokenSet.addTokenSet(transformedTokenSet);
            }
          };
          IterableExtensions.<net.sydalin.tf.extensions.TokenSet>forEach(_tokenSetElement, _function);
        }
      };
      IterableExtensions.<SequenceFlow>forEach(sequenceFlows, _function);
      _xblockexpression = (tokenSet);
    }
    return _xblockexpression;
  }
  
  /**
   * Returns one TfExtensions per element for the life of this instance; it is created and attached
   * to the element only on the first call.
   */
  public TfExtensions createTfExtensionsCached(final BaseElement element) {
    TfExtensions _xblockexpression = null;
    {
      // The key is a one-element list, so two lookups for the same element produce equal keys
      // because ArrayList.equals compares elements.
      final ArrayList<BaseElement> key = CollectionLiterals.<BaseElement>newArrayList(element);
      synchronized (this.createCache) {
        boolean _containsKey = this.createCache.containsKey(key);
        if (_containsKey) {
          // A cache hit returns before the init step, so the extension is never attached twice by
          // this instance.
          return this.createCache.get(key);
        }
        TfExtensions _xifexpression = null;
        TfExtensions _createTfExtensions = ExtensionsFactory.eINSTANCE.createTfExtensions();
        _xifexpression = _createTfExtensions;
        this.createCache.put(key, _xifexpression);
        _xblockexpression = (_xifexpression);
      }
      final TfExtensions res = _xblockexpression;
      // Attachment happens outside the synchronized block, after the new object is already visible
      // in the cache.
      this._init_createTfExtensionsCached(res, element);
      return res;
    }
  }
  
  /**
   * Keyed by the single-element lists built in createTfExtensionsCached; it is never cleared.
   */
  private final HashMap<ArrayList<? extends Object>,TfExtensions> createCache = CollectionLiterals.<ArrayList<? extends Object>,TfExtensions>newHashMap();
  
  private void _init_createTfExtensionsCached(final TfExtensions res, final BaseElement element) {
    this.addTfExtensionsElement(element, res);
  }
  
  /**
   * Same as createTfExtensionsCached: a lookup also creates and attaches an extension when none
   * exists.
   */
  public TfExtensions getTfExtensionsCached(final BaseElement element) {
    TfExtensions _createTfExtensionsCached = this.createTfExtensionsCached(element);
    return _createTfExtensionsCached;
  }
  
  /**
   * Searches every object contained under the element and returns the first TfExtensions found, or
   * null if there is none. It does not consult the cache.
   */
  public TfExtensions getTfExtensions(final BaseElement element) {
    final TreeIterator<EObject> allContent = element.eAllContents();
    final Iterator<TfExtensions> tfAll = Iterators.<TfExtensions>filter(allContent, TfExtensions.class);
    TfExtensions _head = IteratorExtensions.<TfExtensions>head(tfAll);
    return _head;
  }
  
  /**
   * Wraps the extension in a feature-map entry for the tfExtensions element and adds it to the
   * element's extension attribute value. It returns the result of adding that value to the
   * element's extension list.
   */
  public boolean addTfExtensionsElement(final BaseElement element, final TfExtensions tfExtension) {
    boolean _xblockexpression = false;
    {
      // This is either the element's first existing value or a new one that is not yet attached.
      final ExtensionAttributeValue extensionAttributeValue = this.getExtensionAttributeValue(element);
      final ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;
      // demandFeature with the namespace and element name returns a feature for that name; the two
      // true flags request an element feature that is a reference.
      final EStructuralFeature extensionFeature = extendedMetaData.demandFeature("http://sydalin.net/tf/extensions", "tfExtensions", true, true);
      EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry _containmentUpdatingFeatureMapEntry = new EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry(((EReferenceImpl) extensionFeature), null);
      final EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry extensionEntry = _containmentUpdatingFeatureMapEntry;
      // A containment entry makes the attribute value the container of the extension object.
      final FeatureMap.Entry.Internal extensionFeatureMapEntry = extensionEntry.createEntry(tfExtension);
      final FeatureMap value = extensionAttributeValue.getValue();
      value.add(extensionFeatureMapEntry);
      final List<ExtensionAttributeValue> _extensionValues = element.getExtensionValues();
      // This adds the value to the element's list even when it was taken from that list.
      boolean _add = _extensionValues.add(extensionAttributeValue);
      _xblockexpression = (_add);
    }
    return _xblockexpression;
  }
  
  /**
   * Never returns null: an element without extension values gets a new value that is not attached
   * to it, otherwise its first value is returned.
   */
  public ExtensionAttributeValue getExtensionAttributeValue(final BaseElement element) {
    ExtensionAttributeValue _switchResult = null;
    final List<ExtensionAttributeValue> _extensionValues = element.getExtensionValues();
    final int _size = _extensionValues.size();
    final boolean _switchValue = (_size == 0);
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(Boolean.valueOf(_switchValue),Boolean.valueOf(true))) {
        _matched=true;
        ExtensionAttributeValue _createExtensionAttributeValue = Bpmn2Factory.eINSTANCE.createExtensionAttributeValue();
        _switchResult = _createExtensionAttributeValue;
      }
    }
    if (!_matched) {
      List<ExtensionAttributeValue> _extensionValues_1 = element.getExtensionValues();
      // Later values in the list are ignored; only index 0 is reused.
      ExtensionAttributeValue _get = _extensionValues_1.get(0);
      _switchResult = _get;
    }
    return _switchResult;
  }
}
