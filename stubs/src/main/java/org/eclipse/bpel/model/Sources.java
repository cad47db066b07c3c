/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Sources. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Sources extends BPELExtensibleElement {
	default EList<Source> getChildren() { return (EList<Source>) eGet(eClass().getEStructuralFeature("children")); }
}
