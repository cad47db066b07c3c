/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Activity. */
package org.eclipse.bpel.model;

/**
 * Accessors go through eGet/eSet by feature name, where EMF-generated ones read fields.
 */
public interface Activity extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default void setSuppressJoinFailure(Boolean value) { eSet(eClass().getEStructuralFeature("suppressJoinFailure"), value); }
	default Targets getTargets() { return (Targets) eGet(eClass().getEStructuralFeature("targets")); }
	default void setTargets(Targets value) { eSet(eClass().getEStructuralFeature("targets"), value); }
	default Sources getSources() { return (Sources) eGet(eClass().getEStructuralFeature("sources")); }
	default void setSources(Sources value) { eSet(eClass().getEStructuralFeature("sources"), value); }
}
