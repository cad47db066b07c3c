/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Copy. */
package org.eclipse.bpel.model;

public interface Copy extends BPELExtensibleElement {
	default void setKeepSrcElementName(Boolean value) { eSet(eClass().getEStructuralFeature("keepSrcElementName"), value); }
	default From getFrom() { return (From) eGet(eClass().getEStructuralFeature("from")); }
	default void setFrom(From value) { eSet(eClass().getEStructuralFeature("from"), value); }
	default To getTo() { return (To) eGet(eClass().getEStructuralFeature("to")); }
	default void setTo(To value) { eSet(eClass().getEStructuralFeature("to"), value); }
}
