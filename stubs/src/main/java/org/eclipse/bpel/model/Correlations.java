/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Correlations. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Correlations extends BPELExtensibleElement {
	default EList<Correlation> getChildren() { return (EList<Correlation>) eGet(eClass().getEStructuralFeature("children")); }
}
