/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): While. */
package org.eclipse.bpel.model;

public interface While extends Activity {
	/**
	 * Only a setter is declared here, while the library's While also has getCondition.
	 */
	default void setCondition(Condition value) { eSet(eClass().getEStructuralFeature("condition"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
