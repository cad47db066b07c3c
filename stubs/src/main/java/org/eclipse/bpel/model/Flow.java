/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Flow. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Flow extends Activity {
	default void setLinks(Links value) { eSet(eClass().getEStructuralFeature("links"), value); }
	default EList<Activity> getActivities() { return (EList<Activity>) eGet(eClass().getEStructuralFeature("activities")); }
}
