/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): From. */
package org.eclipse.bpel.model;

import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.wst.wsdl.Part;

public interface From extends BPELExtensibleElement {
	default Variable getVariable() { return (Variable) eGet(eClass().getEStructuralFeature("variable")); }
	default void setVariable(Variable value) { eSet(eClass().getEStructuralFeature("variable"), value); }
	default Part getPart() { return (Part) eGet(eClass().getEStructuralFeature("part")); }
	default void setPart(Part value) { eSet(eClass().getEStructuralFeature("part"), value); }
	default PartnerLink getPartnerLink() { return (PartnerLink) eGet(eClass().getEStructuralFeature("partnerLink")); }
	default void setPartnerLink(PartnerLink value) { eSet(eClass().getEStructuralFeature("partnerLink"), value); }
	default Property getProperty() { return (Property) eGet(eClass().getEStructuralFeature("property")); }
	default void setProperty(Property value) { eSet(eClass().getEStructuralFeature("property"), value); }
	default void setLiteral(String value) { eSet(eClass().getEStructuralFeature("literal"), value); }
	default Query getQuery() { return (Query) eGet(eClass().getEStructuralFeature("query")); }
	default void setQuery(Query value) { eSet(eClass().getEStructuralFeature("query"), value); }
	default void setExpression(Expression value) { eSet(eClass().getEStructuralFeature("expression"), value); }
}
