/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Sequence. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Sequence extends Activity {
	default EList<Activity> getActivities() { return (EList<Activity>) eGet(eClass().getEStructuralFeature("activities")); }
}
