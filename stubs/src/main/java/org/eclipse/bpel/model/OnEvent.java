/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): OnEvent. */
package org.eclipse.bpel.model;

import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.PortType;

public interface OnEvent extends BPELExtensibleElement {
	default PartnerLink getPartnerLink() { return (PartnerLink) eGet(eClass().getEStructuralFeature("partnerLink")); }
	default void setPartnerLink(PartnerLink value) { eSet(eClass().getEStructuralFeature("partnerLink"), value); }
	default PortType getPortType() { return (PortType) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(PortType value) { eSet(eClass().getEStructuralFeature("portType"), value); }
	default Operation getOperation() { return (Operation) eGet(eClass().getEStructuralFeature("operation")); }
	default void setOperation(Operation value) { eSet(eClass().getEStructuralFeature("operation"), value); }
	default Message getMessageType() { return (Message) eGet(eClass().getEStructuralFeature("messageType")); }
	default void setMessageType(Message value) { eSet(eClass().getEStructuralFeature("messageType"), value); }
	default Variable getVariable() { return (Variable) eGet(eClass().getEStructuralFeature("variable")); }
	default void setVariable(Variable value) { eSet(eClass().getEStructuralFeature("variable"), value); }
	default void setCorrelations(Correlations value) { eSet(eClass().getEStructuralFeature("correlations"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
