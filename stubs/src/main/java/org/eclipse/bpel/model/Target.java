/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Target. */
package org.eclipse.bpel.model;

public interface Target extends BPELExtensibleElement {
	default Link getLink() { return (Link) eGet(eClass().getEStructuralFeature("link")); }
	default void setLink(Link value) { eSet(eClass().getEStructuralFeature("link"), value); }
}
