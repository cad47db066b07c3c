/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Else. */
package org.eclipse.bpel.model;

public interface Else extends BPELExtensibleElement {
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
