/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): CorrelationSets. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface CorrelationSets extends BPELExtensibleElement {
	default EList<CorrelationSet> getChildren() { return (EList<CorrelationSet>) eGet(eClass().getEStructuralFeature("children")); }
}
