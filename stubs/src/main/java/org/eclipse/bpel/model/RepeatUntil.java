/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): RepeatUntil. */
package org.eclipse.bpel.model;

public interface RepeatUntil extends Activity {
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
	default void setCondition(Condition value) { eSet(eClass().getEStructuralFeature("condition"), value); }
}
