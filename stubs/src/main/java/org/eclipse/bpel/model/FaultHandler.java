/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): FaultHandler. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface FaultHandler extends BPELExtensibleElement {
	default EList<Catch> getCatch() { return (EList<Catch>) eGet(eClass().getEStructuralFeature("catch")); }
	default void setCatchAll(CatchAll value) { eSet(eClass().getEStructuralFeature("catchAll"), value); }
}
