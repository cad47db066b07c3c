/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Link. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Link extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default EList<Source> getSources() { return (EList<Source>) eGet(eClass().getEStructuralFeature("sources")); }
	default EList<Target> getTargets() { return (EList<Target>) eGet(eClass().getEStructuralFeature("targets")); }
}
