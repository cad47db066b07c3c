/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): PartnerActivity. */
package org.eclipse.bpel.model;

import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.PortType;

public interface PartnerActivity extends Activity {
	default PartnerLink getPartnerLink() { return (PartnerLink) eGet(eClass().getEStructuralFeature("partnerLink")); }
	default void setPartnerLink(PartnerLink value) { eSet(eClass().getEStructuralFeature("partnerLink"), value); }
	default PortType getPortType() { return (PortType) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(PortType value) { eSet(eClass().getEStructuralFeature("portType"), value); }
	default Operation getOperation() { return (Operation) eGet(eClass().getEStructuralFeature("operation")); }
	default void setOperation(Operation value) { eSet(eClass().getEStructuralFeature("operation"), value); }
	default void setCorrelations(Correlations value) { eSet(eClass().getEStructuralFeature("correlations"), value); }
}
