/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Source. */
package org.eclipse.bpel.model;

public interface Source extends BPELExtensibleElement {
	default Link getLink() { return (Link) eGet(eClass().getEStructuralFeature("link")); }
	default void setLink(Link value) { eSet(eClass().getEStructuralFeature("link"), value); }
}
