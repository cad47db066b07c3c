/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Extensions. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Extensions extends BPELExtensibleElement {
	default EList<Extension> getChildren() { return (EList<Extension>) eGet(eClass().getEStructuralFeature("children")); }
}
