/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Assign. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Assign extends Activity {
	default EList<Copy> getCopy() { return (EList<Copy>) eGet(eClass().getEStructuralFeature("copy")); }
}
