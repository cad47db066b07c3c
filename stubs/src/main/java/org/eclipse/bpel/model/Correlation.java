/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Correlation. */
package org.eclipse.bpel.model;

public interface Correlation extends BPELExtensibleElement {
	default void setSet(CorrelationSet value) { eSet(eClass().getEStructuralFeature("set"), value); }
	default void setInitiate(String value) { eSet(eClass().getEStructuralFeature("initiate"), value); }
}
