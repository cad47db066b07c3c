/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Invoke. */
package org.eclipse.bpel.model;

public interface Invoke extends PartnerActivity {
	default Variable getInputVariable() { return (Variable) eGet(eClass().getEStructuralFeature("inputVariable")); }
	default void setInputVariable(Variable value) { eSet(eClass().getEStructuralFeature("inputVariable"), value); }
	default Variable getOutputVariable() { return (Variable) eGet(eClass().getEStructuralFeature("outputVariable")); }
	default void setOutputVariable(Variable value) { eSet(eClass().getEStructuralFeature("outputVariable"), value); }
	default void setFaultHandler(FaultHandler value) { eSet(eClass().getEStructuralFeature("faultHandler"), value); }
}
