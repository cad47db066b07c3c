/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): EventHandler. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface EventHandler extends BPELExtensibleElement {
	default EList<OnEvent> getEvents() { return (EList<OnEvent>) eGet(eClass().getEStructuralFeature("events")); }
}
