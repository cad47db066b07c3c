/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Definitions. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Definitions extends BaseElement {
	default List<Import> getImports() { return (List<Import>) eGet(eClass().getEStructuralFeature("imports")); }
	default List<RootElement> getRootElements() { return (List<RootElement>) eGet(eClass().getEStructuralFeature("rootElements")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getTargetNamespace() { return (String) eGet(eClass().getEStructuralFeature("targetNamespace")); }
	default void setTargetNamespace(String value) { eSet(eClass().getEStructuralFeature("targetNamespace"), value); }
	default String getExpressionLanguage() { return (String) eGet(eClass().getEStructuralFeature("expressionLanguage")); }
	default void setExpressionLanguage(String value) { eSet(eClass().getEStructuralFeature("expressionLanguage"), value); }
}
