/*
 * Turns a BPMN process whose parts have already been grouped into components into a tree of typed
 * structures. The constructor contracts every component: non-sequence components in one pass, then
 * sequence components in a second. createStructure() finds the component at the process start, or
 * at the first node of a start subprocess, and hands it to the dispatching
 * createStructure(Component). That method classifies the component with StructurePatterns and
 * calls a builder, which expands the component and recurses into the components nested in it. The
 * shared components list and the contracted state of each component carry the state between these
 * calls, and a final pass expands every component still contracted.
 */
package de.jaltezo.structureIdentification;

import com.google.common.base.Objects;

import de.jaltezo.structureIdentification.common.Util;
import de.jaltezo.structureIdentification.component.Component;
import de.jaltezo.structureIdentification.component.SequenceComponent;
import de.jaltezo.structureIdentification.component.StrongConnectedComponent;
import de.jaltezo.structureIdentification.structure.ActivityStructure;
import de.jaltezo.structureIdentification.structure.EventStructure;
import de.jaltezo.structureIdentification.structure.FlowStructure;
import de.jaltezo.structureIdentification.structure.MergingActivityStructure;
import de.jaltezo.structureIdentification.structure.PickStructure;
import de.jaltezo.structureIdentification.structure.RepeatStructure;
import de.jaltezo.structureIdentification.structure.RepeatWhileStructure;
import de.jaltezo.structureIdentification.structure.SequenceStructure;
import de.jaltezo.structureIdentification.structure.Structure;
import de.jaltezo.structureIdentification.structure.SwitchStructure;
import de.jaltezo.structureIdentification.structure.UnknownStructure;
import de.jaltezo.structureIdentification.structure.WhileStructure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.bpmn2.Activity;
import org.eclipse.bpmn2.BoundaryEvent;
import org.eclipse.bpmn2.Event;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.bpmn2.SubProcess;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures.Procedure1;

/**
 * Building an instance contracts every given component immediately. createStructure() relies on
 * that contracted state, and its last pass expands whatever the builders did not visit.
 */
public class ComponentIdentification {

	/**
	 * The caller's list itself, not a copy. Every lookup here (root search, subprocess bodies,
	 * boundary sequences) filters it in list order, so its order decides which match counts as
	 * "first".
	 */
	private List<Component> components;
	/**
	 * The process these components were identified in. Its start node is resolved once in the
	 * constructor.
	 */
	private org.eclipse.bpmn2.Process process;
	/**
	 * Resolved once through Util.getStartNode. createStructure() starts its root search here and
	 * treats this node specially when it is a SubProcess.
	 */
	private FlowNode processStart;
	
	
	/**
	 * Contracts all components, the non-sequence components first.
	 * @param process The process.
	 * @param components A list of all components.
	 */
	public ComponentIdentification(final org.eclipse.bpmn2.Process process, final List<Component> components){
		
		this.components = components;
		this.process = process;
		this.processStart = Util.getStartNode(process);
		
		// Every non-sequence component is contracted before any sequence component.
		// createSequenceStructure later casts each node of a sequence to Component, which expects
		// the parts of a sequence to be contracted components already.
		final Iterable<Component> nonSequenceComponents = IterableExtensions.<Component>filter(components, new Function1<Component,Boolean>(){
			public Boolean apply(Component it){
				boolean _not = !(it instanceof SequenceComponent);
				return _not;
			}
		});
		// IterableExtensions.filter returns a lazy view, so the instanceof test runs as this
		// forEach reaches each component of the live list.
		IterableExtensions.<Component>forEach(nonSequenceComponents, new Procedure1<Component>(){
			public void apply(Component it){
				it.contract();
			}
		});
		
		
		// The complementary test of the first pass, so each component in the list is contracted in
		// exactly one of the two passes.
		final Iterable<Component> sequenceComponents = IterableExtensions.<Component>filter(components, new Function1<Component,Boolean>(){
			public Boolean apply(Component it){
				return (it instanceof SequenceComponent);
			}
		});
		IterableExtensions.<Component>forEach(sequenceComponents, new Procedure1<Component>(){
			public void apply(Component it){
				it.contract();
			}
		});
	}
	
	
	/**
	 * Finds the component that starts at a given node in the process model.
	 * If another component starts at the found component,
	 * that component is returned.
	 * @param node The flow node.
	 * @return The root component.
	 */
	public Component getRootComponent(final FlowNode node){
		// Stays null when no component starts at node. createStructure() tests for that, but the
		// builders pass the result on without a check.
		Component _xblockexpression = null;
		{
			Component root = null;
			
			
			// This filter only answers whether any component starts at node; the identical filter
			// below is then materialised to pick the first match.
			Iterable<Component> _filter = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
				public Boolean apply(Component it){
					FlowNode _startNode = it.getStartNode();
					boolean _equals = _startNode.equals(node);
					return Boolean.valueOf(_equals);
				}
			});
			boolean _isEmpty = IterableExtensions.isEmpty(_filter);
			boolean _not = !_isEmpty;
			if (_not) {
				// find first component that starts at this node
				
				Iterable<Component> _filter_1 = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
					public Boolean apply(Component it){
						FlowNode _startNode = it.getStartNode();
						boolean _equals = _startNode.equals(node);
						return Boolean.valueOf(_equals);
					}
				});
				// When several components start at node, the first one in list order is chosen.
				List<Component> _list = IterableExtensions.<Component>toList(_filter_1);
				Component first_component = _list.get(0);
				
				// Looks one level further for a component whose start node is first_component
				// itself, i.e. a component that begins with the contracted node. Example: if C1
				// starts at n and C2 starts at C1, the result for n is C2; a C3 starting at C2 is
				// not followed.
				Iterable<Component> _filter_2 = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
					public Boolean apply(Component it){
						FlowNode _startNode = it.getStartNode();
						boolean _equals = _startNode.equals(first_component);
						return Boolean.valueOf(_equals);
					}
				});
				boolean _isEmpty_1 = IterableExtensions.isEmpty(_filter_2);
				boolean _not_1 = !_isEmpty_1;
				if (_not_1) {
					// find component for first_component
					
					Iterable<Component> _filter_3 = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
						public Boolean apply(Component it){
							FlowNode _startNode = it.getStartNode();
							boolean _equals = _startNode.equals(first_component);
							return Boolean.valueOf(_equals);
						}
					});
					List<Component> _list_1 = IterableExtensions.<Component>toList(_filter_3);
					Component first_component2 = _list_1.get(0);
					root = first_component2;
				}else {
					// No component begins with first_component, so it is the root.
					root = first_component;
				}
			}
			_xblockexpression = root;
		}
		return _xblockexpression;
	}
	
	
	/**
	 * Creates the structure for the process model.
	 * @return The root structure.
	 */
	public Structure createStructure(){
		// The root is whatever getRootComponent resolves for the stored process start node.
		final FlowNode processStart = this.processStart;
		Component rootComponent = this.getRootComponent(processStart);
		
		// The subprocess branch runs when no component starts at the process start and that start
		// node is a SubProcess. Otherwise rootComponent is used as found, null included.
		boolean _equals = Objects.equal(rootComponent, null);
		if (_equals) {
			FlowNode _startNode = this.processStart;
			_equals = (_startNode instanceof SubProcess);
		}
		if (_equals) {
			// create structure for subprocess
			
			org.eclipse.bpmn2.Process _process = this.process;
			FlowNode _startNode = this.processStart;
			List<FlowNode> _flowNodes = Util.getFlowNodes(((SubProcess) _startNode));
			// Nodes inside the subprocess with no incoming sequence flow are start candidates. The
			// first is taken, and get(0) throws IndexOutOfBoundsException when the subprocess has
			// none.
			Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(_flowNodes, new Function1<FlowNode,Boolean>(){
				public Boolean apply(FlowNode it){
					List<SequenceFlow> _incoming = it.getIncoming();
					int _size = _incoming.size();
					boolean _equals = (_size == 0);
					return Boolean.valueOf(_equals);
				}
			});
			List<FlowNode> _list = IterableExtensions.<FlowNode>toList(_filter);
			FlowNode subprocessStart = _list.get(0);
			Component _rootComponent = this.getRootComponent(subprocessStart);
			rootComponent = _rootComponent;
		}
		
		final Component rootComp = rootComponent;
		final Structure rootStructure = this.createStructure(rootComp);
		
		// expand all contracted components
		Iterable<Component> _filter = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
			public Boolean apply(Component it){
				boolean _isContracted = it.isContracted();
				return Boolean.valueOf(_isContracted);
			}
		});
		// Each builder expands the component it visits. This pass expands the components that
		// remain contracted, such as those the tree never reached, and must run after the tree is
		// complete.
		IterableExtensions.<Component>forEach(_filter, new Procedure1<Component>(){
			public void apply(Component it){
				it.expand();
			}
		});
		
		// The returned tree was built while the components were still contracted; the expansion
		// above does not alter it.
		return rootStructure;
	}
	
	
	/**
	 * Builds the specific structure for the component.
	 * @param comp A component.
	 * @return The representing structure.
	 */
	public Structure createStructure(final Component comp){
		// The pattern tests run in a fixed order, and the first that holds decides. A component
		// matching both isActivity and isMergingActivity becomes an ActivityStructure. One
		// matching none of the ten tests falls through to UnknownStructure.
		Structure _xblockexpression = null;
		{
			Structure structure = null;
			
			boolean _matched = false;
			if (!_matched) {
				boolean _isSequence = StructurePatterns.isSequence(comp);
				if (_isSequence) {
					_matched=true;
					// The cast expects StructurePatterns.isSequence to accept SequenceComponent
					// instances; any other component would throw ClassCastException here.
					SequenceComponent _sequenceComponent = (SequenceComponent) comp;
					SequenceStructure _createSequenceStructure = this.createSequenceStructure(_sequenceComponent);
					structure = _createSequenceStructure;
				}
			}
			if (!_matched) {
				boolean _isEvent = StructurePatterns.isEvent(comp);
				if (_isEvent) {
					_matched=true;
					EventStructure _createEventStructure = this.createEventStructure(comp);
					structure = _createEventStructure;
				}
			}
			if (!_matched) {
				boolean _isActivity = StructurePatterns.isActivity(comp);
				if (_isActivity) {
					_matched=true;
					ActivityStructure _createActivityStructure = this.createActivityStructure(comp);
					structure = _createActivityStructure;
				}
			}
			if (!_matched) {
				boolean _isMergingActivity = StructurePatterns.isMergingActivity(comp);
				if (_isMergingActivity) {
					_matched=true;
					MergingActivityStructure _createMergingActivity = this.createMergingActivity(comp);
					structure = _createMergingActivity;
				}
			}
			if (!_matched) {
				boolean _isFlow = StructurePatterns.isFlow(comp);
				if (_isFlow) {
					_matched=true;
					FlowStructure _createFlowStructure = this.createFlowStructure(comp);
					structure = _createFlowStructure;
				}
			}
			if (!_matched) {
				boolean _isSwitch = StructurePatterns.isSwitch(comp);
				if (_isSwitch) {
					_matched=true;
					SwitchStructure _createSwitchStructure = this.createSwitchStructure(comp);
					structure = _createSwitchStructure;
				}
			}
			if (!_matched) {
				boolean _isPick = StructurePatterns.isPick(comp);
				if (_isPick) {
					_matched=true;
					PickStructure _createPickStructure = this.createPickStructure(comp);
					structure = _createPickStructure;
				}
			}
			if (!_matched) {
				boolean _isWhile = StructurePatterns.isWhile(comp);
				if (_isWhile) {
					_matched=true;
					WhileStructure _createWhileStructure = this.createWhileStructure(comp);
					structure = _createWhileStructure;
				}
			}
			if (!_matched) {
				boolean _isRepeat = StructurePatterns.isRepeat(comp);
				if (_isRepeat) {
					_matched=true;
					RepeatStructure _createRepeatStructure = this.createRepeatStructure(comp);
					structure = _createRepeatStructure;
				}
			}
			if (!_matched) {
				boolean _isRepeatWhile = StructurePatterns.isRepeatWhile(comp);
				if (_isRepeatWhile) {
					_matched=true;
					RepeatWhileStructure _createRepeatWhileStructure = this.createRepeatWhileStructure(comp);
					structure = _createRepeatWhileStructure;
				}
			}
			// Reached only when all ten pattern tests were false.
			if (!_matched) {
				UnknownStructure _createUnknownStructure = this.createUnknownStructure(comp);
				structure = _createUnknownStructure;
			}
			_xblockexpression = structure;
		}
		return _xblockexpression;
	}
	
	
	/**
	 * Builds a sequence structure for a sequence component.
	 * @param seq A sequence component.
	 * @return The representing sequence structure
	 */
	public SequenceStructure createSequenceStructure(final SequenceComponent seq){
		// The structure's bounds are taken from the component before expand() is called below.
		final FlowNode startNode = seq.getStartNode();
		final FlowNode endNode = seq.getEndNode();
		SequenceStructure _sequenceStructure = new SequenceStructure(startNode, endNode);
		final SequenceStructure structure = _sequenceStructure;
		
		// Expand component
		seq.expand();
		
		// Create children
		List<FlowNode> _nodes = seq.getNodes();
		// Children are appended in the order of getNodes(), read after expand(). Each node must be
		// a Component or the cast throws ClassCastException. Each child goes back through the
		// dispatching createStructure, so nested sequences, branches and loops all take the same
		// path.
		IterableExtensions.<FlowNode>forEach(_nodes, new Procedure1<FlowNode>(){
			public void apply(FlowNode it){
				List<Structure> _childs = structure.getChilds();
				Structure _createStructure = ComponentIdentification.this.createStructure(((Component) it));
				_childs.add(_createStructure);
			}
		});
		
		return structure;
	}
	
	
	/**
	 * Builds a event structure for an event component.
	 * @param comp A component of the events.
	 * @return The representing event structure.
	 */
	public EventStructure createEventStructure(final Component comp){
		// Expand component
		comp.expand();
		
		// Unlike most builders, start and end are read after expand(). An event structure gets no
		// children.
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		final EventStructure structure = new EventStructure(startNode, endNode);
		return structure;
	}
	
	
	/**
	 * Builds a activity structure for a activity component.
	 * @param comp A component of the activity.
	 * @return The representing activity structure.
	 */
	public ActivityStructure createActivityStructure(final Component comp){
		// Bounds are read before expand(), and the subprocess and boundary children are resolved
		// after it.
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		ActivityStructure _activityStructure = new ActivityStructure(startNode, endNode);
		final ActivityStructure structure = _activityStructure;
		
		// Expand component
		comp.expand();
		
		// Check for subprocesses
		FlowNode currentStart = comp.getStartNode();
		// For a subprocess, the body is found among components that start at one of the
		// subprocess's flow nodes, have no source flow (getSource() is null) and do not start at a
		// boundary event. The first in list order is taken, and its start node goes through
		// getRootComponent so a component beginning with it is preferred.
		if (currentStart instanceof SubProcess) {
			final Iterable<Component> subProcessComponents = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
				public Boolean apply(Component it){
					boolean _and = false;
					boolean _and_1 = false;
					FlowNode _startNode = comp.getStartNode();
					List<FlowNode> _flowNodes = Util.getFlowNodes(((SubProcess) _startNode));
					FlowNode _startNode_1 = it.getStartNode();
					boolean _contains = _flowNodes.contains(_startNode_1);
					if (!_contains) {
						_and_1 = false;
					} else {
						SequenceFlow _source = it.getSource();
						boolean _equals = Objects.equal(_source, null);
						_and_1 = (_contains && _equals);
					}
					if (!_and_1) {
						_and = false;
					} else {
						FlowNode _startNode_2 = it.getStartNode();
						boolean _not = !(_startNode_2 instanceof BoundaryEvent);
						_and = (_and_1 && _not);
					}
					return Boolean.valueOf(_and);
				}
			});
			List<Component> _list = IterableExtensions.<Component>toList(subProcessComponents);
			// Throws IndexOutOfBoundsException when no component inside the subprocess qualifies.
			Component subProcessComponent = _list.get(0);
			FlowNode subProcessNode = subProcessComponent.getStartNode();
			Component _rootComponent = this.getRootComponent(subProcessNode);
			Structure subProcessStructure = this.createStructure(_rootComponent);
			structure.setSubProcess(subProcessStructure);
		}
		
		// Check for boundary event
		FlowNode _startNode_2 = comp.getStartNode();
		// SubProcess is an Activity, so a subprocess activity passes through both this block and
		// the one above.
		if ((_startNode_2 instanceof Activity)) {
			FlowNode _startNode_3 = comp.getStartNode();
			List<BoundaryEvent> _boundaryEventRefs = ((Activity) _startNode_3).getBoundaryEventRefs();
			for (final BoundaryEvent b : _boundaryEventRefs) {
				
				// A boundary child is a SequenceComponent whose first node is itself a component
				// starting at the boundary event b. The first node of every SequenceComponent is
				// cast to Component while filtering, not just the one that matches.
				Iterable<Component> _filter = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
					public Boolean apply(Component it){
						boolean _and = false;
						if (!(it instanceof SequenceComponent)) {
							_and = false;
						} else {
							FlowNode _startNode = ((SequenceComponent) it).getStartNode();
							FlowNode _startNode_1 = ((Component) _startNode).getStartNode();
							boolean _equals = _startNode_1.equals(b);
							_and = ((it instanceof SequenceComponent) && _equals);
						}
						return Boolean.valueOf(_and);
					}
				});
				Iterable<Component> boundaryComps = _filter;
				Map<Event, Structure> _boundaryChilds = structure.getBoundaryChilds();
				// Only the first matching sequence is used, and get(0) throws when there is none.
				// Example: an activity with boundary events e1 and e2 ends up with boundaryChilds
				// {e1: structure of e1's sequence, e2: structure of e2's sequence}.
				List<Component> _list = IterableExtensions.<Component>toList(boundaryComps);
				Component _get = _list.get(0);
				Structure _createStructure = this.createStructure(_get);
				_boundaryChilds.put(b, _createStructure);
			}
		}
		
		return structure;
	}
	
	
	/**
	 * Builds a merging activity structure for a merging activity component.
	 * @param comp A component of the merging activity.
	 * @return The representing merging activity structure.
	 */
	public MergingActivityStructure createMergingActivity(final Component comp){
		MergingActivityStructure _xblockexpression = null;
		{
			// This builder expands its component only at the end, after the subprocess, following,
			// merging and boundary children are built, whereas createActivityStructure expands
			// before recursing.
			final FlowNode startNode = comp.getStartNode();
			final FlowNode endNode = comp.getEndNode();
			MergingActivityStructure _mergingActivityStructure = new MergingActivityStructure(startNode, endNode);
			final MergingActivityStructure structure = _mergingActivityStructure;
			
			FlowNode _startNode = comp.getStartNode();
			// The start node must be an Activity; otherwise this cast throws ClassCastException.
			final Activity activity = ((Activity) _startNode);
			
			// Check for subprocesses
			FlowNode currentStart = comp.getStartNode();
			// Same subprocess lookup as in createActivityStructure, including the
			// IndexOutOfBoundsException when nothing qualifies.
			if (currentStart instanceof SubProcess) {
				final Iterable<Component> subProcessComponents = IterableExtensions.<Component>filter(this.components, new Function1<Component,Boolean>(){
					public Boolean apply(Component it){
						boolean _and = false;
						boolean _and_1 = false;
						FlowNode _startNode = comp.getStartNode();
						List<FlowNode> _flowNodes = Util.getFlowNodes(((SubProcess) _startNode));
						FlowNode _startNode_1 = it.getStartNode();
						boolean _contains = _flowNodes.contains(_startNode_1);
						if (!_contains) {
							_and_1 = false;
						} else {
							SequenceFlow _source = it.getSource();
							boolean _equals = Objects.equal(_source, null);
							_and_1 = (_contains && _equals);
						}
						if (!_and_1) {
							_and = false;
						} else {
							FlowNode _startNode_2 = it.getStartNode();
							boolean _not = !(_startNode_2 instanceof BoundaryEvent);
							_and = (_and_1 && _not);
						}
						return Boolean.valueOf(_and);
					}
				});
				List<Component> _list = IterableExtensions.<Component>toList(subProcessComponents);
				Component subProcessComponent = _list.get(0);
				FlowNode subProcessNode = subProcessComponent.getStartNode();
				Component _rootComponent = this.getRootComponent(subProcessNode);
				Structure subProcessStructure = this.createStructure(_rootComponent);
				structure.setSubProcess(subProcessStructure);
			}
			
			// Check for following flow structure
			List<SequenceFlow> _outgoing = activity.getOutgoing();
			// The target of the activity's first outgoing flow becomes the following structure and
			// must be a Component. The same target is excluded from the merging flows below, so it
			// is not built twice.
			SequenceFlow _get = _outgoing.get(0);
			FlowNode _targetRef = _get.getTargetRef();
			Structure followingStructure = this.createStructure(((Component) _targetRef));
			structure.setFollowingStructure(followingStructure);
			
			// Check for merging events
			FlowNode _endNode = comp.getEndNode();
			List<SequenceFlow> _incoming = _endNode.getIncoming();
			// Merging flows are the incoming flows of the end node whose source is a
			// SequenceComponent other than the following target. The first outgoing flow is
			// re-read for each flow tested.
			Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_incoming, new Function1<SequenceFlow,Boolean>(){
				public Boolean apply(SequenceFlow it){
					boolean _and = false;
					FlowNode _sourceRef = it.getSourceRef();
					if (!(_sourceRef instanceof SequenceComponent)) {
						_and = false;
					} else {
						FlowNode _sourceRef_1 = it.getSourceRef();
						List<SequenceFlow> _outgoing = activity.getOutgoing();
						SequenceFlow _get = _outgoing.get(0);
						FlowNode _targetRef = _get.getTargetRef();
						boolean _equals = _sourceRef_1.equals(_targetRef);
						boolean _not = !_equals;
						_and = ((_sourceRef instanceof SequenceComponent) && _not);
					}
					return Boolean.valueOf(_and);
				}
			});
			Iterable<SequenceFlow> mergingFlows = _filter;
			// Each merging sequence is keyed by an event: the start node of the component that
			// opens the sequence, cast to Event. The map has to be filled here before the boundary
			// filter below is iterated, because that filter reads its key set lazily.
			IterableExtensions.<SequenceFlow>forEach(mergingFlows, new Procedure1<SequenceFlow>(){
				public void apply(SequenceFlow it){
					FlowNode _sourceRef = it.getSourceRef();
					final SequenceComponent sourceComp = ((SequenceComponent) _sourceRef);
					FlowNode _startNode = sourceComp.getStartNode();
					FlowNode _startNode_1 = ((Component) _startNode).getStartNode();
					final Event mergingEvent = ((Event) _startNode_1);
					Map<Event, Structure> _mergingEvents = structure.getMergingEvents();
					Structure _createStructure = ComponentIdentification.this.createStructure(sourceComp);
					_mergingEvents.put(mergingEvent, _createStructure);
				}
			});
			
			// Check for other boundary events
			List<BoundaryEvent> _boundaryEventRefs = activity.getBoundaryEventRefs();
			// Boundary events already keyed as merging events are skipped. Example: with boundary
			// events e1 and e2, where only e1 opens a merging sequence, mergingEvents holds e1 and
			// only e2 goes into boundaryChilds.
			final Function1<BoundaryEvent,Boolean> _function = new Function1<BoundaryEvent,Boolean>(){
				public Boolean apply(BoundaryEvent it){
					Map<Event, Structure> _mergingEvents = structure.getMergingEvents();
					Set<Event> _keySet = _mergingEvents.keySet();
					boolean _contains = _keySet.contains(it);
					boolean _not = !_contains;
					return Boolean.valueOf(_not);
				}
			};
			Iterable<BoundaryEvent> otherBoundaryEvents = IterableExtensions.<BoundaryEvent>filter(_boundaryEventRefs, _function);
			IterableExtensions.<BoundaryEvent>forEach(otherBoundaryEvents, new Procedure1<BoundaryEvent>(){
				public void apply(final BoundaryEvent it){
					final BoundaryEvent event = it;
					
					// Same lookup as in createActivityStructure: the first SequenceComponent whose
					// opening component starts at the event. None found makes get(0) throw.
					Iterable<Component> _filter = IterableExtensions.<Component>filter(ComponentIdentification.this.components, new Function1<Component,Boolean>(){
						public Boolean apply(Component it){
							boolean _and = false;
							if (!(it instanceof SequenceComponent)) {
								_and = false;
							} else {
								FlowNode _startNode = ((SequenceComponent) it).getStartNode();
								FlowNode _startNode_1 = ((Component) _startNode).getStartNode();
								boolean _equals = _startNode_1.equals(event);
								_and = ((it instanceof SequenceComponent) && _equals);
							}
							return Boolean.valueOf(_and);
						}
					});
					Iterable<Component> boundaryComps = _filter;
					Map<Event, Structure> _boundaryChilds = structure.getBoundaryChilds();
					List<Component> _list = IterableExtensions.<Component>toList(boundaryComps);
					Component _get = _list.get(0);
					Structure _createStructure = ComponentIdentification.this.createStructure(_get);
					_boundaryChilds.put(it, _createStructure);
				}
			});
			
			// Expand component
			comp.expand();
			
			_xblockexpression = structure;
		}
		return _xblockexpression;
	}
	
	
	/**
	 * Builds a flow structure for a flow component.
	 * @param comp A component of the flow.
	 * @return The representing flow structure.
	 */
	public FlowStructure createFlowStructure(final Component comp){
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		FlowStructure _flowStructure = new FlowStructure(startNode, endNode);
		final FlowStructure structure = _flowStructure;
		
		List<FlowNode> _nodes = comp.getNodes();
		// Only nodes that are components get a child, each keyed by its first incoming sequence
		// flow. A component node without incoming flows makes get(0) throw. Example: branches B1
		// and B2 entered by flows f1 and f2 give childs {f1: B1, f2: B2}.
		Iterable<FlowNode> _filter = IterableExtensions.<FlowNode>filter(_nodes, new Function1<FlowNode,Boolean>(){
			public Boolean apply(FlowNode it){
				return (it instanceof Component);
			}
		});
		Iterable<FlowNode> nodes = _filter;
		// Nodes are read and their children built while comp is still contracted; comp.expand()
		// follows afterwards.
		IterableExtensions.<FlowNode>forEach(nodes, new Procedure1<FlowNode>(){
			public void apply(FlowNode it){
				Map<SequenceFlow, Structure> _childs = structure.getChilds();
				List<SequenceFlow> _incoming = it.getIncoming();
				SequenceFlow _get = _incoming.get(0);
				Structure _createStructure = ComponentIdentification.this.createStructure(((Component) it));
				_childs.put(_get, _createStructure);
			}
		});
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a switch structure for a switch component.
	 * @param comp A component of the switch.
	 * @return The representing switch structure.
	 */
	public SwitchStructure createSwitchStructure(final Component comp){
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		SwitchStructure _switchStructure = new SwitchStructure(startNode, endNode);
		final SwitchStructure structure = _switchStructure;
		
		// Every outgoing flow of the start node gets a child keyed by that flow, except flows that
		// lead straight to the end node. Each target must be a Component. Example: flows f1 to A,
		// f2 to B and f3 directly to the end node give childs {f1: A, f2: B}; f3 leaves no entry.
		FlowNode _startNode = comp.getStartNode();
		List<SequenceFlow> _outgoing = _startNode.getOutgoing();
		Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				FlowNode _targetRef = it.getTargetRef();
				FlowNode _endNode = comp.getEndNode();
				boolean _equals = _targetRef.equals(_endNode);
				boolean _not = !_equals;
				return Boolean.valueOf(_not);
			}
		});
		Iterable<SequenceFlow> targetFlows = _filter;
		IterableExtensions.<SequenceFlow>forEach(targetFlows, new Procedure1<SequenceFlow>(){
			public void apply(SequenceFlow it){
				Map<SequenceFlow, Structure> _childs = structure.getChilds();
				FlowNode _targetRef = it.getTargetRef();
				Structure _createStructure = ComponentIdentification.this.createStructure(((Component) _targetRef));
				_childs.put(it, _createStructure);
			}
		});
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a pick structure for a pick component.
	 * @param comp A component of the pick.
	 * @return The representing pick structure.
	 */
	public PickStructure createPickStructure(final Component comp){
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		PickStructure _pickStructure = new PickStructure(startNode, endNode);
		final PickStructure structure = _pickStructure;
		
		// Branch selection and keying are the same as in createSwitchStructure, so a branch going
		// directly to the end node has no child.
		FlowNode _startNode = comp.getStartNode();
		List<SequenceFlow> _outgoing = _startNode.getOutgoing();
		Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				FlowNode _targetRef = it.getTargetRef();
				FlowNode _endNode = comp.getEndNode();
				boolean _equals = _targetRef.equals(_endNode);
				boolean _not = !_equals;
				return Boolean.valueOf(_not);
			}
		});
		Iterable<SequenceFlow> targetFlows = _filter;
		IterableExtensions.<SequenceFlow>forEach(targetFlows, new Procedure1<SequenceFlow>(){
			public void apply(SequenceFlow it){
				Map<SequenceFlow, Structure> _childs = structure.getChilds();
				FlowNode _targetRef = it.getTargetRef();
				Structure _createStructure = ComponentIdentification.this.createStructure(((Component) _targetRef));
				_childs.put(it, _createStructure);
			}
		});
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a while structure for a while component.
	 * @param comp A component of the while.
	 * @return The representing while structure.
	 */
	public WhileStructure createWhileStructure(final Component comp){
		// The return arc is the first outgoing flow of the end node that belongs to the
		// component's arcs. It is resolved before the structure exists because the constructor
		// takes it.
		FlowNode _endNode = comp.getEndNode();
		List<SequenceFlow> _outgoing = _endNode.getOutgoing();
		Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				List<SequenceFlow> _arcs = comp.getArcs();
				boolean _contains = _arcs.contains(it);
				return Boolean.valueOf(_contains);
			}
		});
		final Iterable<SequenceFlow> arcFlowsWhile = _filter;
		
		// get(0) throws IndexOutOfBoundsException when no outgoing flow of the end node is among
		// the arcs.
		List<SequenceFlow> _list = IterableExtensions.<SequenceFlow>toList(arcFlowsWhile);
		SequenceFlow _get = _list.get(0);
		final SequenceFlow returnArcWhile = _get;
		
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		WhileStructure _whileStructure = new WhileStructure(startNode, endNode, returnArcWhile);
		final WhileStructure structure = _whileStructure;
		
		// The loop body is the source of the first incoming flow of the start node that belongs to
		// the arcs. That source is cast to Component and built recursively before comp.expand().
		FlowNode _startNode = comp.getStartNode();
		List<SequenceFlow> _incoming = _startNode.getIncoming();
		Iterable<SequenceFlow> _filter_1 = IterableExtensions.<SequenceFlow>filter(_incoming, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				List<SequenceFlow> _arcs = comp.getArcs();
				boolean _contains = _arcs.contains(it);
				return Boolean.valueOf(_contains);
			}
		});
		Iterable<SequenceFlow> incomingWhileFlows = _filter_1;
		
		List<SequenceFlow> _list_1 = IterableExtensions.<SequenceFlow>toList(incomingWhileFlows);
		SequenceFlow _get_1 = _list_1.get(0);
		FlowNode _sourceRef = _get_1.getSourceRef();
		Structure _createStructure = this.createStructure(((Component) _sourceRef));
		structure.setWhileChild(_createStructure);
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a repeat structure for a repeat component.
	 * @param comp A component of the repeat.
	 * @return The representing repeat structure.
	 */
	public RepeatStructure createRepeatStructure(final Component comp){
		// The return arc is chosen exactly as in createWhileStructure.
		FlowNode _endNode = comp.getEndNode();
		List<SequenceFlow> _outgoing = _endNode.getOutgoing();
		Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				List<SequenceFlow> _arcs = comp.getArcs();
				boolean _contains = _arcs.contains(it);
				return Boolean.valueOf(_contains);
			}
		});
		final Iterable<SequenceFlow> arcFlowsRepeat = _filter;
		
		List<SequenceFlow> _list = IterableExtensions.<SequenceFlow>toList(arcFlowsRepeat);
		SequenceFlow _get = _list.get(0);
		final SequenceFlow returnArcRepeat = _get;
		
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		RepeatStructure _repeatStructure = new RepeatStructure(startNode, endNode, returnArcRepeat);
		final RepeatStructure structure = _repeatStructure;
		
		// Unlike the while case, the body is the target of the start node's first outgoing flow,
		// taken without checking the arcs, and must be a Component.
		FlowNode _startNode = comp.getStartNode();
		List<SequenceFlow> _outgoing_1 = _startNode.getOutgoing();
		SequenceFlow _get_1 = _outgoing_1.get(0);
		FlowNode _targetRef = _get_1.getTargetRef();
		Structure _createStructure = this.createStructure(((Component) _targetRef));
		structure.setRepeatChild(_createStructure);
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a repeat while structure for a repeat while component.
	 * @param comp A component of the repeat while.
	 * @return The representing repeat while structure.
	 */
	public RepeatWhileStructure createRepeatWhileStructure(final Component comp){
		// The return arc is chosen as in createWhileStructure and passed to the constructor.
		FlowNode _endNode = comp.getEndNode();
		List<SequenceFlow> _outgoing = _endNode.getOutgoing();
		Iterable<SequenceFlow> _filter = IterableExtensions.<SequenceFlow>filter(_outgoing, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				List<SequenceFlow> _arcs = comp.getArcs();
				boolean _contains = _arcs.contains(it);
				return Boolean.valueOf(_contains);
			}
		});
		final Iterable<SequenceFlow> arcFlowsRepeatWhile = _filter;
		
		List<SequenceFlow> _list = IterableExtensions.<SequenceFlow>toList(arcFlowsRepeatWhile);
		SequenceFlow _get = _list.get(0);
		final SequenceFlow returnArcRepeatWhile = _get;
		
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		RepeatWhileStructure _repeatWhileStructure = new RepeatWhileStructure(startNode, endNode, returnArcRepeatWhile);
		final RepeatWhileStructure structure = _repeatWhileStructure;
		
		// Repeat child as in createRepeatStructure: the target of the first outgoing flow of the
		// start node.
		FlowNode _startNode = comp.getStartNode();
		List<SequenceFlow> _outgoing_1 = _startNode.getOutgoing();
		SequenceFlow _get_1 = _outgoing_1.get(0);
		FlowNode _targetRef = _get_1.getTargetRef();
		Structure _createStructure = this.createStructure(((Component) _targetRef));
		structure.setRepeatChild(_createStructure);
		
		// While child as in createWhileStructure: the source of the first incoming flow of the
		// start node that is among the arcs. Both children are built before comp.expand().
		FlowNode _startNode_1 = comp.getStartNode();
		List<SequenceFlow> _incoming = _startNode_1.getIncoming();
		Iterable<SequenceFlow> _filter_1 = IterableExtensions.<SequenceFlow>filter(_incoming, new Function1<SequenceFlow,Boolean>(){
			public Boolean apply(SequenceFlow it){
				List<SequenceFlow> _arcs = comp.getArcs();
				boolean _contains = _arcs.contains(it);
				return Boolean.valueOf(_contains);
			}
		});
		Iterable<SequenceFlow> incomingWhileFlows = _filter_1;
		
		List<SequenceFlow> _list_1 = IterableExtensions.<SequenceFlow>toList(incomingWhileFlows);
		SequenceFlow _get_2 = _list_1.get(0);
		FlowNode _sourceRef = _get_2.getSourceRef();
		Structure _createStructure_1 = this.createStructure(((Component) _sourceRef));
		structure.setWhileChild(_createStructure_1);
		
		// Expand component
		comp.expand();
		
		return structure;
	}
	
	
	/**
	 * Builds a unknown structure for a unknown component.
	 * @param comp A unknown component.
	 * @return The representing unknown structure.
	 */
	public UnknownStructure createUnknownStructure(final Component comp){
		// Expand component
		comp.expand();
		
		// Bounds are read after expand(), as in createEventStructure.
		final FlowNode startNode = comp.getStartNode();
		final FlowNode endNode = comp.getEndNode();
		UnknownStructure _unknownStructure = new UnknownStructure(startNode, endNode);
		final UnknownStructure structure = _unknownStructure;
		
		// Children are the component's nodes, apart from its start and end, that are themselves
		// components, each keyed by its first incoming flow. Example: nodes [s, X, g, Y, e] with X
		// and Y components and g not gives childs {first incoming of X: X, first incoming of Y:
		// Y}.
		List<FlowNode> _nodes = comp.getNodes();
		final Function1<FlowNode,Boolean> _function = new Function1<FlowNode,Boolean>(){
			public Boolean apply(FlowNode it){
				boolean _and = false;
				FlowNode _startNode = comp.getStartNode();
				boolean _equals = it.equals(_startNode);
				boolean _not = !_equals;
				if (!_not) {
					_and = false;
				} else {
					FlowNode _endNode = comp.getEndNode();
					boolean _equals_1 = it.equals(_endNode);
					boolean _not_1 = !_equals_1;
					_and = (_not && _not_1);
				}
				return Boolean.valueOf(_and);
			}
		};
		Iterable<FlowNode> nodesInside = IterableExtensions.<FlowNode>filter(_nodes, _function);
		Iterable<FlowNode> nodes = IterableExtensions.<FlowNode>filter(nodesInside, new Function1<FlowNode,Boolean>(){
			public Boolean apply(FlowNode it){
				return (it instanceof Component);
			}
		});
		for (final FlowNode n : nodes) {
			HashMap<SequenceFlow, Structure> _childs = structure.getChilds();
			List<SequenceFlow> _incoming = n.getIncoming();
			SequenceFlow _get = _incoming.get(0);
			Structure _createStructure = this.createStructure(((Component) n));
			_childs.put(_get, _createStructure);
		}
		
		// hasCycle is true when StrongConnectedComponent.getSccs finds at least one strongly
		// connected component among all nodes of the component, start and end included. The nodes
		// pass through a Set first, so a node listed twice is considered once.
		List<FlowNode> _nodes_1 = comp.getNodes();
		Set<FlowNode> _set = IterableExtensions.<FlowNode>toSet(_nodes_1);
		Set<StrongConnectedComponent> sccs = StrongConnectedComponent.getSccs(_set);
		int _size = sccs.size();
		boolean _greaterThan = (_size > 0);
		structure.setHasCycle(_greaterThan);
		
		return structure;
	}
}
