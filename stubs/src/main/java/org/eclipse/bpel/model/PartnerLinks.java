/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): PartnerLinks. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface PartnerLinks extends BPELExtensibleElement {
	default EList<PartnerLink> getChildren() { return (EList<PartnerLink>) eGet(eClass().getEStructuralFeature("children")); }
}
