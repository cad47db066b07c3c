/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Receive. */
package org.eclipse.bpel.model;

public interface Receive extends PartnerActivity {
	default Variable getVariable() { return (Variable) eGet(eClass().getEStructuralFeature("variable")); }
	default void setVariable(Variable value) { eSet(eClass().getEStructuralFeature("variable"), value); }
	default void setCreateInstance(Boolean value) { eSet(eClass().getEStructuralFeature("createInstance"), value); }
}
