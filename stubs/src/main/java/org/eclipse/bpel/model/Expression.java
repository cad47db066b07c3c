/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Expression. */
package org.eclipse.bpel.model;

public interface Expression extends BPELExtensibleElement {
	default String getExpressionLanguage() { return (String) eGet(eClass().getEStructuralFeature("expressionLanguage")); }
	default void setExpressionLanguage(String value) { eSet(eClass().getEStructuralFeature("expressionLanguage"), value); }
	default Object getBody() { return (Object) eGet(eClass().getEStructuralFeature("body")); }
	default void setBody(Object value) { eSet(eClass().getEStructuralFeature("body"), value); }
}
