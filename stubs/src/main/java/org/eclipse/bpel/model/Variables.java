/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Variables. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Variables extends BPELExtensibleElement {
	default EList<Variable> getChildren() { return (EList<Variable>) eGet(eClass().getEStructuralFeature("children")); }
}
