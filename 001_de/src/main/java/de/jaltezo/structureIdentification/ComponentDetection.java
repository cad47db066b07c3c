/*
 * Breaks a BPMN process model into components by walking it twice. run clears the two shared
 * fields, then readTokens walks nodes breadth-first from the start node and records in tokenMap,
 * for each incoming sequence flow whose extension data holds a token set, the first such set.
 * getComponents then walks sequence flows breadth-first and creates a component at each flow
 * leaving a node without incoming flows, between each flow and the previous flow with the same
 * token set, and at each flow entering a node without outgoing flows. handleSequence folds
 * components that share a token set into one SequenceComponent. readTokens must run before
 * getComponents because the second walk only reads tokenMap, and run returns the collected
 * components sorted by id; the remaining methods find, create, cache and attach TfExtensions
 * objects inside a BPMN element's extension values.
 */
package de.jaltezo.structureIdentification;

import com.google.common.base.Objects;
import com.google.common.collect.Iterators;

import de.jaltezo.structureIdentification.common.TokenSet;
import de.jaltezo.structureIdentification.common.Util;
import de.jaltezo.structureIdentification.component.Component;
import de.jaltezo.structureIdentification.component.SequenceComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

/**
 * Per-run state lives in tokenMap and components, and run clears both first, so results of an
 * earlier run on the same instance are discarded.
 */
public class ComponentDetection {
	
	/** Mapping sequence Flow - tokenSet */
	private Map<SequenceFlow, TokenSet> tokenMap = new Functions.Function0<Map<SequenceFlow, TokenSet>>() {
		// Keyed by sequence flow and filled only by readTokens; a flow without token set data has
		// no entry, so looking it up yields null.
		public Map<SequenceFlow, TokenSet> apply() {
			HashMap<SequenceFlow, TokenSet> _newHashMap = CollectionLiterals.<SequenceFlow, TokenSet> newHashMap();
			return _newHashMap;
		}
	}.apply();
	
	/** Result set of Components */
	private Set<Component> components = new Functions.Function0<Set<Component>>() {
		// Filled by getComponents and handleSequence; as a HashSet it keeps a component only once
		// when Component's equality finds it equal to one already held.
		public Set<Component> apply() {
			HashSet<Component> _newHashSet = CollectionLiterals.<Component> newHashSet();
			return _newHashSet;
		}
	}.apply();
	
	
	/** 
	 * 
	 * Method for starting the Component Detection on the selected process model.
	 * 
	 * 
	 */
	
	public List<Component> run(org.eclipse.bpmn2.Process process) {
		// Returns an empty list when the start node has no outgoing flows and is not a SubProcess,
		// because getComponents is then never called.
		List<Component> _xblockexpression = null;
		{
			// Both fields still hold the previous run's results and must be reset before the walks
			// refill them.
			this.tokenMap.clear();
			this.components.clear();
			
			FlowNode start = Util.getStartNode(process);
			
			/* read token flows */
			this.readTokens(start);
			
			/* find first SequenceFlow */
			List<SequenceFlow> _outgoing = start.getOutgoing();
			// The walk normally begins at the first outgoing flow; further outgoing flows of the
			// start node are queued by getComponents, which calls addNewFlows on a source node
			// that has no incoming flows.
			boolean _isEmpty = _outgoing.isEmpty();
			boolean _not = (!_isEmpty);
			if(_not) {
				List<SequenceFlow> _outgoing_1 = start.getOutgoing();
				SequenceFlow firstFlow = _outgoing_1.get(0);
				this.getComponents(firstFlow);
			} else {
				// A SubProcess start without outgoing flows is entered instead, beginning at the
				// first outgoing flow of its first inner node that has no incoming flows and is
				// not a boundary event.
				if ((start instanceof SubProcess)) {
					List<FlowNode> _flowNodes = Util.getFlowNodes(((SubProcess) start));
					Functions.Function1<FlowNode, Boolean> _function = new Functions.Function1<FlowNode, Boolean>() {
						public Boolean apply(final FlowNode it) {
							List<SequenceFlow> _incoming = it.getIncoming();
							int _size = _incoming.size();
							boolean _equals = ((_size == 0) && (!(it instanceof BoundaryEvent)));
							return Boolean.valueOf(_equals);
						}
					};
					Iterable<FlowNode> _filter = IterableExtensions.<FlowNode> filter(_flowNodes,
							_function);
					List<FlowNode> _list = IterableExtensions.<FlowNode> toList(_filter);
					// Throws IndexOutOfBoundsException if no such inner node exists, and the get
					// two lines below throws likewise if that node has no outgoing flow.
					FlowNode subStart = _list.get(0);
					List<SequenceFlow> _outgoing_2 = subStart.getOutgoing();
					SequenceFlow subFirstFlow = _outgoing_2.get(0);
					this.getComponents(subFirstFlow);
				}
			}
			
			/** Sort result by id */
			Functions.Function1<Component, String> _function_1 = new Functions.Function1<Component, String>() {
				public String apply(final Component it) {
					String _id = it.getId();
					return _id;
				}
			};
			// sortBy compares the String ids, so ids "10" and "9" come out as "10" before "9"; the
			// HashSet's own order never reaches the caller.
			Iterable<Component> _sortBy = IterableExtensions.<Component, String> sortBy(this.components, _function_1);
			List<Component> _list_1 = IterableExtensions.<Component> toList(_sortBy);
			_xblockexpression = (_list_1);
		}
		return _xblockexpression;
	}
	
	/**
	 * This method does a forward iteration on the selected process model and reads out all TokenFlows
	 */
	public void readTokens(FlowNode startNode) {
		
		// Nodes enter visited when dequeued, and remove(0) takes the list front, which makes the
		// walk breadth-first.
		Set<FlowNode> visited = CollectionLiterals.<FlowNode> newHashSet();
		
		List<FlowNode> todoNodes = CollectionLiterals.<FlowNode> newArrayList(startNode);
		
		while (
				!todoNodes.isEmpty()
		) {
			/* Take node from queue */
			FlowNode current = todoNodes.remove(0);
			visited.add(current);
			
			/** Read out Token-Flow */
			List<SequenceFlow> _incoming = current.getIncoming();
			
			//  get token sets of incoming flows
			final Procedures.Procedure1<SequenceFlow> tokenReader = new Procedures.Procedure1<SequenceFlow>() {
				// Token sets are read from a node's incoming flows, so a flow is examined when its
				// target is processed; a flow into a node the walk never reaches gets no entry.
				public void apply(final SequenceFlow it) {
					TfExtensions _tfExtensions = ComponentDetection.this
							.getTfExtensions(it);
					// getTfExtensions searches the flow's whole content tree and returns null when
					// no TfExtensions is inside, in which case the flow is skipped.
					boolean _notEquals = (!Objects.equal(
							_tfExtensions, null));
					if (_notEquals) {
						TfExtensions _tfExtensions_1 = ComponentDetection.this
								.getTfExtensions(it);
						EList _tokenSetElement = _tfExtensions_1
								.getTokenSetElement();
						List<net.sydalin.tf.extensions.TokenSet> _list = _tokenSetElement;
						boolean _isEmpty = _list.isEmpty();
						boolean _not = (!_isEmpty);
						if (_not) {
							// Only the first token set element is used, and a repeated visit of
							// the node puts the same flow again, replacing its earlier entry.
							net.sydalin.tf.extensions.TokenSet _get = _list.get(0);
							TokenSet _transformTfExtension2TokenSet = Util.transformTfExtension2TokenSet(_get);
							TokenSet tokenSet = _transformTfExtension2TokenSet;
							ComponentDetection.this.tokenMap.put(
									it, tokenSet);
						}
					}
				}
			};
			IterableExtensions.<SequenceFlow> forEach(
					_incoming, tokenReader);
			
			/** Queue new Nodes */
			List<SequenceFlow> _outgoing = current.getOutgoing();
			final Procedures.Procedure1<SequenceFlow> nodeQueuer = new Procedures.Procedure1<SequenceFlow>() {
				public void apply(final SequenceFlow it) {
					FlowNode _targetRef = it.getTargetRef();
					// The check is against visited only, so a target that is already queued but
					// not yet processed is queued a second time.
					boolean _contains = visited.contains(_targetRef);
					boolean _not = (!_contains);
					if (_not) {
						FlowNode _targetRef_1 = it.getTargetRef();
						todoNodes.add(_targetRef_1);
					}
					
				}
			};
			
			IterableExtensions.<SequenceFlow> forEach(_outgoing,
					nodeQueuer);
			
			/** Queue Boundary Event */
			if (current instanceof Activity) {
				List<BoundaryEvent> _boundaryEventRefs = ((Activity) current)
						.getBoundaryEventRefs();
				// Boundary events are queued without a visited check, so the flows leaving them
				// are reached as well.
				todoNodes.addAll(_boundaryEventRefs);
			}
			
			/** Queue the start of Subprocess */
			if ((current instanceof SubProcess)) {
				// A SubProcess is entered through its first inner node that has no incoming flows
				// and is not a boundary event; get(0) throws if there is none.
				List<FlowNode> _flowNodes = Util.getFlowNodes(((SubProcess) current));
				Functions.Function1<FlowNode, Boolean> _function = new Functions.Function1<FlowNode, Boolean>() {
					public Boolean apply(final FlowNode it) {
						boolean _xifexpression = false;
						List<SequenceFlow> _incoming = it.getIncoming();
						int _size = _incoming.size();
						boolean _equals = (_size == 0);
						if (_equals) {
							// _equals is already true in this branch, so the result reduces to the
							// node not being a boundary event.
							_xifexpression = (_equals && (!(it instanceof BoundaryEvent)));
						} else {
							_xifexpression = false;
						}
						return Boolean.valueOf(_xifexpression);
					}
				};
				Iterable<FlowNode> _filter = IterableExtensions.<FlowNode> filter(_flowNodes,
						_function);
				List<FlowNode> _list = IterableExtensions.<FlowNode> toList(_filter);
				FlowNode subStart = _list.get(0);
				todoNodes.add(subStart);
			}
			
		}
		
	}
	
	/** This method does another iteration to identify connected region components and store them in the components array
	 * 
	 * 
	 */
	public void getComponents(SequenceFlow startFlow) {
		
		// Flows enter visited on dequeue, and addNewFlows skips flows already visited or already
		// queued, so each flow is processed once.
		Set<SequenceFlow> visitedFlows = CollectionLiterals
				.<SequenceFlow> newHashSet();
		
		// Maps each token set to the latest processed flow that carries it; flows without a token
		// set share the HashMap's null key, so they pair with each other.
		Map<TokenSet, SequenceFlow> lastSequenceFlowMap = CollectionLiterals
				.<TokenSet, SequenceFlow> newHashMap();
		
		// Maps each token set to the component that handleSequence last stored or created for it.
		Map<TokenSet, Component> sequenceComponentMap = CollectionLiterals
				.<TokenSet, Component> newHashMap();
		
		List<SequenceFlow> todoFlows = CollectionLiterals
				.<SequenceFlow> newArrayList(startFlow);
		
		/** Process all flows */
		while (
				!todoFlows.isEmpty()) {
			
			/** Take a flow from the queue */
			SequenceFlow current = todoFlows.remove(0);
			TokenSet tokenSet = this.tokenMap.get(current);
			visitedFlows.add(current);
			
			/* it is start flow of component */
			FlowNode _sourceRef = current.getSourceRef();
			// A source without incoming flows is a start node: the component runs from that node
			// to this flow, and the node's other outgoing flows are queued here since the walk
			// entered through only one of them.
			List<SequenceFlow> _incoming = _sourceRef.getIncoming();
			int _size = _incoming.size();
			boolean _equals = (_size == 0);
			if (_equals) {
				FlowNode _sourceRef_1 = current.getSourceRef();
				this.addNewFlows(_sourceRef_1, todoFlows, visitedFlows);
				FlowNode _sourceRef_2 = current.getSourceRef();
				Component _component = new Component(_sourceRef_2, current);
				Component startComp = _component;
				this.components.add(startComp);
				this.handleSequence(tokenSet, startComp, sequenceComponentMap);
			}
			
			/* Found new end Node then create new component */
			boolean _containsKey = lastSequenceFlowMap.containsKey(tokenSet);
			// Example: flows a, b, c carry token set T and are dequeued in that order; at b the
			// map holds a, giving component (a, b), and at c it holds b, giving (b, c). One flow
			// can trigger the start, middle and end cases, each adding its own component.
			if (_containsKey) {
				SequenceFlow _get = lastSequenceFlowMap.get(tokenSet);
				Component _component_1 = new Component(_get, current);
				Component component = _component_1;
				this.components.add(component);
				this.handleSequence(tokenSet, component,
						sequenceComponentMap);
			}
			
			/* it is end flow of component */
			FlowNode _targetRef = current.getTargetRef();
			// A target without outgoing flows is an end node; the component runs from this flow to
			// that node.
			List<SequenceFlow> _outgoing = _targetRef.getOutgoing();
			int _size_1 = _outgoing.size();
			boolean _equals_1 = (_size_1 == 0);
			if (_equals_1) {
				FlowNode _targetRef_1 = current.getTargetRef();
				this.addNewFlows(_targetRef_1, todoFlows, visitedFlows);
				FlowNode _targetRef_2 = current.getTargetRef();
				Component _component_2 = new Component(current, _targetRef_2);
				Component endComp = _component_2;
				this.components.add(endComp);
				this.handleSequence(tokenSet, endComp, sequenceComponentMap);
			}
			
			/* remember last flow of this token set */
			lastSequenceFlowMap.put(tokenSet, current);
			
			/* Queue the next flows */
			FlowNode _targetRef_3 = current.getTargetRef();
			// Successors are queued only after this flow was recorded as the last one for its
			// token set, so the next flow with that set pairs with it.
			this.addNewFlows(_targetRef_3, todoFlows, visitedFlows);
		}
	}
	
	/**
	 * Search for new Flows and add to the Queue
	 * 
	 * 
	 */
	public void addNewFlows(FlowNode node, final List<SequenceFlow> todoFlows,
			final Set<SequenceFlow> visited) {
		// The set removes duplicates among the three sources, but its iteration order is
		// unspecified, so sibling flows enter the queue in no fixed order.
		final Set<SequenceFlow> newFlows = CollectionLiterals
				.<SequenceFlow> newHashSet();
		
		/** Basic Task Outgoing Flows */
		List<SequenceFlow> _outgoing = node.getOutgoing();
		final Procedures.Procedure1<SequenceFlow> _function = new Procedures.Procedure1<SequenceFlow>() {
			public void apply(final SequenceFlow it) {
				boolean _add = newFlows.add(it);
			}
		};
		IterableExtensions.<SequenceFlow> forEach(_outgoing, _function);
		
		/** Activity Boundary Event */
		if ((node instanceof Activity)) {
			// For an Activity, flows leaving its attached boundary events are queued as if they
			// left the activity itself.
			List<BoundaryEvent> _boundaryEventRefs = ((Activity) node)
					.getBoundaryEventRefs();
			final Procedures.Procedure1<BoundaryEvent> _function_1 = new Procedures.Procedure1<BoundaryEvent>() {
				public void apply(final BoundaryEvent it) {
					List<SequenceFlow> _outgoing = it.getOutgoing();
					final Procedures.Procedure1<SequenceFlow> _function = new Procedures.Procedure1<SequenceFlow>() {
						public void apply(final SequenceFlow it) {
							boolean _add = newFlows.add(it);
						}
					};
					IterableExtensions.<SequenceFlow> forEach(_outgoing, _function);
				}
			};
			IterableExtensions.<BoundaryEvent> forEach(_boundaryEventRefs,
					_function_1);
		}
		
		/** Subprocess */
		if ((node instanceof SubProcess)) {
			final SubProcess subProcess = ((SubProcess) node);
			List<FlowNode> _flowNodes = Util.getFlowNodes(subProcess);
			// Unlike the filters in run and readTokens, this one does not exclude boundary events,
			// and every inner node without incoming flows contributes a flow, not just the first.
			Functions.Function1<FlowNode, Boolean> _function_2 = new Functions.Function1<FlowNode, Boolean>() {
				public Boolean apply(final FlowNode it) {
					List<SequenceFlow> _incoming = it.getIncoming();
					int _size = _incoming.size();
					boolean _equals = (_size == 0);
					return Boolean.valueOf(_equals);
				}
			};
			Iterable<FlowNode> _filter = IterableExtensions.<FlowNode> filter(_flowNodes,
					_function_2);
			List<FlowNode> _list = IterableExtensions.<FlowNode> toList(_filter);
			final Procedures.Procedure1<FlowNode> _function_3 = new Procedures.Procedure1<FlowNode>() {
				public void apply(final FlowNode it) {
					List<SequenceFlow> _outgoing = it.getOutgoing();
					// Only the first outgoing flow of each such node is taken; get(0) throws if
					// that node has none.
					SequenceFlow _get = _outgoing.get(0);
					boolean _add = newFlows.add(_get);
				}
			};
			IterableExtensions.<FlowNode> forEach(_list, _function_3);
		}
		
		/** add new Flows to the Queue */
		final Procedures.Procedure1<SequenceFlow> _function_4 = new Procedures.Procedure1<SequenceFlow>() {
			public void apply(final SequenceFlow it) {
				boolean _xifexpression = false;
				boolean _contains = todoFlows.contains(it);
				boolean _not = (!_contains);
				if (_not) {
					boolean _xand = false;
					boolean _contains_1 = visited.contains(it);
					boolean _not_1 = (!_contains_1);
					if (!_not_1) {
						_xand = false;
					} else {
						_xand = (_not && _not_1);
					}
					_xifexpression = _xand;
				} else {
					_xifexpression = false;
				}
				if (_xifexpression) {
					boolean _add = todoFlows.add(it);
				}
			}
		};
		IterableExtensions.<SequenceFlow> forEach(newFlows,
				_function_4);
	}
	
	
	/**
	 * Connect Component with SequenceComponents
	 * 
	 * 
	 */
	
	public Component handleSequence(TokenSet tokenSet, Component component,
			Map<TokenSet, Component> sequenceComponentMap) {
		// Returns the component that a new SequenceComponent replaced in the map, and null
		// otherwise; getComponents ignores the result.
		Component _xblockexpression = null;
		{
			
			// The first component seen for a token set is only remembered; merging starts with the
			// second.
			boolean _containsKey = sequenceComponentMap.containsKey(tokenSet);
			if (_containsKey) {
				Component _xifexpression = null;
				Component _get = sequenceComponentMap.get(tokenSet);
				final Component mapComponent = _get;
				Component _xifexpression_1 = null;
				// The class is compared exactly with SequenceComponent, so only instances of that
				// class itself are extended in place.
				Class<? extends Object> _class = mapComponent.getClass();
				boolean _notEquals = (!Objects.equal(_class,
						SequenceComponent.class));
				if (_notEquals) {
					Component _xblockexpression_1 = null;
					// The four branches choose each end of the new sequence: the mapped
					// component's source flow when it has one, else that component itself, and
					// likewise the new component's sink flow or the component itself.
					SequenceComponent sequenceComponent = null;
					SequenceFlow _source = mapComponent.getSource();
					boolean _notEquals_1 = (!Objects.equal(_source, null));
					if (_notEquals_1) {
						SequenceFlow _sink = component.getSink();
						boolean _notEquals_2 = (!Objects.equal(_sink, null));
						if (_notEquals_2) {
							SequenceFlow _source_1 = mapComponent.getSource();
							SequenceFlow _sink_1 = component.getSink();
							SequenceComponent _sequenceComponent = new SequenceComponent(
									_source_1, _sink_1);
							sequenceComponent = _sequenceComponent;
						} else {
							SequenceFlow _source_2 = mapComponent.getSource();
							SequenceComponent _sequenceComponent_1 = new SequenceComponent(
									_source_2, component);
							sequenceComponent = _sequenceComponent_1;
						}
					} else {
						SequenceFlow _sink_2 = component.getSink();
						boolean _notEquals_3 = (!Objects.equal(_sink_2, null));
						if (_notEquals_3) {
							SequenceFlow _sink_3 = component.getSink();
							SequenceComponent _sequenceComponent_2 = new SequenceComponent(
									mapComponent, _sink_3);
							sequenceComponent = _sequenceComponent_2;
						} else {
							SequenceComponent _sequenceComponent_3 = new SequenceComponent(
									mapComponent, component);
							sequenceComponent = _sequenceComponent_3;
						}
					}
					// The sequence joins the results alongside its parts and replaces the map
					// entry, so the next component with this token set extends it.
					this.components.add(sequenceComponent);
					Component _put = sequenceComponentMap.put(tokenSet, sequenceComponent);
					_xblockexpression_1 = (_put);
					_xifexpression_1 = _xblockexpression_1;
				} else {
					((SequenceComponent) mapComponent).setEndNode(component);
					// The component has just become the end node; the sink flow changes only when
					// the component has one, otherwise the previous sink stays.
					SequenceFlow _sink_1 = component.getSink();
					boolean _notEquals_1 = (!Objects.equal(_sink_1, null));
					if (_notEquals_1) {
						SequenceFlow _sink_2 = component.getSink();
						((SequenceComponent) mapComponent).setSink(_sink_2);
					}
				}
				_xifexpression = _xifexpression_1;
				_xblockexpression = (_xifexpression);
			} else {
				Component _put = sequenceComponentMap.put(tokenSet, component);
				_xblockexpression = (_put);
			}
		}
		
		return _xblockexpression;
	}
	
	/**
	 * Creates one TfExtensions per element on first call and attaches it to the element; later
	 * calls with an equal element return the cached object without attaching again.
	 */
	public TfExtensions createTfExtensionsCached(final BaseElement bpmnElement) {
		TfExtensions _xblockexpression = null;
		{
			
			// The key is a one-element list, so lookup relies on the element's equals and
			// hashCode.
			ArrayList<BaseElement> _newArrayList = CollectionLiterals
					.<BaseElement> newArrayList(bpmnElement);
			final ArrayList<? extends Object> cacheKey = _newArrayList;
			final TfExtensions created;
			// Check and insert happen under the cache's lock so two callers cannot both create an
			// object for one key; attaching runs after the lock is released.
			synchronized (this.createTfExtensionsCache) {
				if (this.createTfExtensionsCache.containsKey(cacheKey))
					return this.createTfExtensionsCache.get(cacheKey);
				TfExtensions _createTfExtensions = ExtensionsFactory.eINSTANCE.createTfExtensions();
				created = _createTfExtensions;
				this.createTfExtensionsCache.put(cacheKey, created);
			}
			this.initTfExtensions(created, bpmnElement);
			_xblockexpression = created;
		}
		return _xblockexpression;
	}
	
	/**
	 * Entries are never removed, so cached objects stay reachable as long as this instance.
	 */
	private final HashMap<ArrayList<? extends Object>, TfExtensions> createTfExtensionsCache = CollectionLiterals
			.<ArrayList<? extends Object>, TfExtensions> newHashMap();
	
	private void initTfExtensions(final TfExtensions tfExtensions, final BaseElement bpmnElement) {
		this.addTfExtensionsElement(bpmnElement, tfExtensions);
	}
	
	/**
	 * Delegates to createTfExtensionsCached, so it creates and attaches an object when none is
	 * cached, rather than reading one already in the model as getTfExtensions does.
	 */
	public TfExtensions getTfExtensionsCached(final BaseElement bpmnElement) {
		TfExtensions _createTfExtensionsCached = this.createTfExtensionsCached(bpmnElement);
		return _createTfExtensionsCached;
	}
	
	/**
	 * Searches the element's whole containment tree depth-first and returns the first TfExtensions
	 * found, or null from head when none exists, so one held by a nested child can be returned.
	 */
	public TfExtensions getTfExtensions(final BaseElement bpmn) {
		TreeIterator<EObject> _eAllContents = bpmn.eAllContents();
		Iterator<TfExtensions> _filter = Iterators.<TfExtensions> filter(
				_eAllContents, TfExtensions.class);
		TfExtensions _head = IteratorExtensions.<TfExtensions> head(
				_filter);
		return _head;
	}
	
	/**
	 * Wraps tfExtensions in a feature map entry for the extension namespace, adds it to the
	 * element's first extension value or to a new one, then returns what adding that value to the
	 * element's extension values returns.
	 */
	public boolean addTfExtensionsElement(final BaseElement bpmn, final TfExtensions tfExtensions) {
		boolean _xblockexpression = false;
		{
			final ExtensionAttributeValue extensionAttributeValue = this.getExtensionAttributeValue(bpmn);
			ExtendedMetaData _iNSTANCE = ExtendedMetaData.INSTANCE;
			// demandFeature returns the existing feature for this namespace and name or creates
			// one; the two true flags request an element feature of reference kind, which the cast
			// below relies on.
			EStructuralFeature _demandFeature = _iNSTANCE.demandFeature(
					"http://sydalin.net/tf/extensions", "tfExtensions", true, true);
			final EReferenceImpl extensionAttribute = ((EReferenceImpl) _demandFeature);
			// This entry, built with a null value, only serves as a template; createEntry makes
			// the real entry holding tfExtensions for the same feature.
			EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry _containmentUpdatingFeatureMapEntry = new EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry(
					extensionAttribute, null);
			final EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry tempExtensionEntry = _containmentUpdatingFeatureMapEntry;
			final FeatureMap.Entry.Internal extensionEntry = tempExtensionEntry.createEntry(tfExtensions);
			FeatureMap _value = extensionAttributeValue.getValue();
			_value.add(extensionEntry);
			List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
			boolean _add_1 = _extensionValues.add(extensionAttributeValue);
			_xblockexpression = (_add_1);
		}
		return _xblockexpression;
	}
	
	/**
	 * Returns the element's first extension value, or a new one not yet attached; a caller must
	 * add a new one itself, as addTfExtensionsElement does.
	 */
	public ExtensionAttributeValue getExtensionAttributeValue(final BaseElement bpmn) {
		ExtensionAttributeValue _xblockexpression = null;
		{
			List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
			int _size = _extensionValues.size();
			boolean _equals = (_size == 0);
			if (_equals) {
				ExtensionAttributeValue _createExtensionAttributeValue = Bpmn2Factory.eINSTANCE.createExtensionAttributeValue();
				_xblockexpression = (_createExtensionAttributeValue);
			} else {
				List<ExtensionAttributeValue> _extensionValues_1 = bpmn.getExtensionValues();
				ExtensionAttributeValue _get = _extensionValues_1.get(0);
				_xblockexpression = (_get);
			}
		}
		return _xblockexpression;
	}
}
