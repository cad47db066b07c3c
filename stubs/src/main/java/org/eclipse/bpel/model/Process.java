/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Process. */
package org.eclipse.bpel.model;

import org.eclipse.emf.common.util.EList;

@SuppressWarnings("unchecked")
public interface Process extends BPELExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getTargetNamespace() { return (String) eGet(eClass().getEStructuralFeature("targetNamespace")); }
	default void setTargetNamespace(String value) { eSet(eClass().getEStructuralFeature("targetNamespace"), value); }
	default String getQueryLanguage() { return (String) eGet(eClass().getEStructuralFeature("queryLanguage")); }
	default void setQueryLanguage(String value) { eSet(eClass().getEStructuralFeature("queryLanguage"), value); }
	default String getExpressionLanguage() { return (String) eGet(eClass().getEStructuralFeature("expressionLanguage")); }
	default void setExpressionLanguage(String value) { eSet(eClass().getEStructuralFeature("expressionLanguage"), value); }
	default void setSuppressJoinFailure(Boolean value) { eSet(eClass().getEStructuralFeature("suppressJoinFailure"), value); }
	default void setExtensions(Extensions value) { eSet(eClass().getEStructuralFeature("extensions"), value); }
	default EList<Import> getImports() { return (EList<Import>) eGet(eClass().getEStructuralFeature("imports")); }
	default PartnerLinks getPartnerLinks() { return (PartnerLinks) eGet(eClass().getEStructuralFeature("partnerLinks")); }
	default void setPartnerLinks(PartnerLinks value) { eSet(eClass().getEStructuralFeature("partnerLinks"), value); }
	default Variables getVariables() { return (Variables) eGet(eClass().getEStructuralFeature("variables")); }
	default void setVariables(Variables value) { eSet(eClass().getEStructuralFeature("variables"), value); }
	default CorrelationSets getCorrelationSets() { return (CorrelationSets) eGet(eClass().getEStructuralFeature("correlationSets")); }
	default void setCorrelationSets(CorrelationSets value) { eSet(eClass().getEStructuralFeature("correlationSets"), value); }
	default void setFaultHandlers(FaultHandler value) { eSet(eClass().getEStructuralFeature("faultHandlers"), value); }
	default void setEventHandlers(EventHandler value) { eSet(eClass().getEStructuralFeature("eventHandlers"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
