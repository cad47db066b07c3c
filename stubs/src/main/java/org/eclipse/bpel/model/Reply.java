/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Reply. */
package org.eclipse.bpel.model;

import javax.xml.namespace.QName;

public interface Reply extends PartnerActivity {
	default Variable getVariable() { return (Variable) eGet(eClass().getEStructuralFeature("variable")); }
	default void setVariable(Variable value) { eSet(eClass().getEStructuralFeature("variable"), value); }
	default void setFaultName(QName value) { eSet(eClass().getEStructuralFeature("faultName"), value); }
}
