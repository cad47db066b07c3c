/*
 * Maps BPMN model elements to BPEL activities, variables and partner links, handing construction
 * to injected helper utilities. toBPELInvoke is the main path: it builds an invoke from a service
 * task, attaches a WSDL operation named after the task's BPMN operation, a partner link from the
 * participant's first interface, and input and output variables found by message name. Partner
 * links are kept per interface in a map guarded by its own lock, so a repeated interface reuses
 * one link. The variable and empty-activity conversions are thin name-based wrappers.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpmn2.DataObject;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.Message;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.Property;
import org.eclipse.bpmn2.ServiceTask;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class BPMN2BPELUtils {
	
	@Inject
	private BPELUtils bpelUtils;
	
	@Inject
	private WSDLUtils wsdlUtils;
	
	@Inject
	private TfExtensionsUtils tfExtensionsUtils;
	
	/**
	 * Returns a new invoke on every call. The operation and variables are set only when the task
	 * has an operation reference, and the partner link only when the participant has an interface,
	 * so a task with neither yields an invoke carrying just its name and extensions.
	 */
	public Invoke toBPELInvoke(final ServiceTask serviceTask, final Participant bpmnParticipant) {
		Invoke result = null;
		final String serviceTaskName = serviceTask.getName();
		final Invoke invoke = bpelUtils.createInvoke(serviceTaskName);
		// Set a placeholder WSDL operation named after the BPMN operation
		{
			final Operation operation = serviceTask.getOperationRef();
			final boolean operationSet = !Objects.equal(operation, null);
			if(operationSet) {
				final Operation _operationRef = serviceTask.getOperationRef();
				final String _name = _operationRef.getName();
				final org.eclipse.wst.wsdl.Operation wsdlOperation = wsdlUtils.createFakeWSDLOperation(_name);
				invoke.setOperation(wsdlOperation);
			}
		}
		// Set partner from participant
		{
			final boolean _notEquals = (!Objects.equal(bpmnParticipant, null));
			if (_notEquals) {
				final List<Interface> _interfaceRefs = bpmnParticipant.getInterfaceRefs();
				// Only the first interface is used and any further ones are ignored; an empty list
				// gives null, which skips the partner link.
				final Interface bpmnInterface = IterableExtensions.<Interface>head(_interfaceRefs);
				final boolean _notEquals_1 = (!Objects.equal(bpmnInterface, null));
				if (_notEquals_1) {
					final PartnerLink partnerLink = this.createBPELPartnerLinkCached(bpmnInterface);
					invoke.setPartnerLink(partnerLink);
				}
			}
		}
		// Set operation input and output, when the task has an operation
		final Operation _operationRef = serviceTask.getOperationRef();
		if(!Objects.equal(_operationRef, null)) {
			final Message _inMessageRef = _operationRef.getInMessageRef();
			final String _name_1 = _inMessageRef.getName();
			// Variables are looked up by message name, so two tasks that use the same message get
			// whatever getVariableCached returns for that one name.
			final Variable inputVariable = bpelUtils.getVariableCached(_name_1);
			invoke.setInputVariable(inputVariable);
			// Set operation output
			final Operation _operationRef_1 = serviceTask.getOperationRef();
			final Message _outMessageRef = _operationRef_1.getOutMessageRef();
			final String _name_2 = _outMessageRef.getName();
			final Variable outputVariable = bpelUtils.getVariableCached(_name_2);
			invoke.setOutputVariable(outputVariable);
		}
		// Special BPMN extensions
		tfExtensionsUtils.copyBPMNExtensionsToBPELExtensions(serviceTask, invoke);

		result = invoke;
		return result;
	}
	
	/**
	 * The key is a one-element list, so interfaces that are equal find the same entry through list
	 * equality. On a hit the stored link is returned without being initialised again. On a miss
	 * the link is stored inside the lock and named afterwards, outside it.
	 */
	public PartnerLink createBPELPartnerLinkCached(final Interface bpmnInterface) {
		final ArrayList<Interface> _newArrayList = CollectionLiterals.<Interface>newArrayList(bpmnInterface);
		ArrayList<?> cacheKey = _newArrayList;
		PartnerLink result;
		synchronized (this.partnerLinkCache) {
			final boolean exists = this.partnerLinkCache.containsKey(cacheKey);
			if (exists) {
				return this.partnerLinkCache.get(cacheKey);
			}
			final PartnerLink createdPartnerLink = BPELFactory.eINSTANCE.createPartnerLink();
			result = createdPartnerLink;
			this.partnerLinkCache.put(cacheKey, result);
		}
		initBPELPartnerLink(result, bpmnInterface);
		return result;
	}
	
	/**
	 * Keyed by argument lists rather than by the interface itself, and read or written only while
	 * synchronized on this map.
	 */
	private final HashMap<ArrayList<? extends Object>, PartnerLink> partnerLinkCache = CollectionLiterals.<ArrayList<? extends Object>, PartnerLink>newHashMap();

	
	private void initBPELPartnerLink(final PartnerLink partnerLink, final Interface bpmnInterface) {
		final String _name = bpmnInterface.getName();
		partnerLink.setName(_name);
		// TODO
		// Where are myRole and partnerRole specified?
	}
	
	/**
	 * Passes only the name on, so a data object and a property with the same name hand the same
	 * key to createVariableCached.
	 */
	public Variable toBPELVariableCached(final DataObject dataObject) {
		final String _name = dataObject.getName();
		final Variable variable = bpelUtils.createVariableCached(_name);
		

		return variable;
	}
	
	public Variable toBPELVariableCached(final Property property) {
		
		final String _name = property.getName();
		final Variable variable = bpelUtils.createVariableCached(_name);
		

		return variable;
	}
	
	/**
	 * Adds an empty node, which is identified by the flowNode name and ".empty";
	 * @param flowNode the node whose name identifies the empty activity
	 * @return the created empty activity
	 */
	public Empty toBPELEmpty(final FlowNode flowNode) {
		final String _name = flowNode.getName();
		// For example, a node named "Join" yields "Join.empty", and a null name yields
		// "null.empty" through Java string concatenation.
		final String _plus = (_name + ".empty");
		final Empty empty = bpelUtils.createEmpty(_plus);

		return empty;
	}

	
}
