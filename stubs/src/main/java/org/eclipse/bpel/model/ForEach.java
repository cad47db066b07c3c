/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): ForEach. */
package org.eclipse.bpel.model;

public interface ForEach extends Activity {
	default void setParallel(Boolean value) { eSet(eClass().getEStructuralFeature("parallel"), value); }
	default void setCounterName(Variable value) { eSet(eClass().getEStructuralFeature("counterName"), value); }
	default void setStartCounterValue(Expression value) { eSet(eClass().getEStructuralFeature("startCounterValue"), value); }
	default void setFinalCounterValue(Expression value) { eSet(eClass().getEStructuralFeature("finalCounterValue"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
