/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): FormalExpression. */
package org.eclipse.bpmn2;

public interface FormalExpression extends Expression {
	default String getBody() { return (String) eGet(eClass().getEStructuralFeature("body")); }
	default void setBody(String value) { eSet(eClass().getEStructuralFeature("body"), value); }
	default String getLanguage() { return (String) eGet(eClass().getEStructuralFeature("language")); }
	default void setLanguage(String value) { eSet(eClass().getEStructuralFeature("language"), value); }
}
