/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Links. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Links extends BPELExtensibleElement {
	default EList<Link> getChildren() { return (EList<Link>) eGet(eClass().getEStructuralFeature("children")); }
}
