/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Targets. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Targets extends BPELExtensibleElement {
	default EList<Target> getChildren() { return (EList<Target>) eGet(eClass().getEStructuralFeature("children")); }
}
