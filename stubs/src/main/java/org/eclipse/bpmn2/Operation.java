/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Operation. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Operation extends BaseElement {
	default Message getInMessageRef() { return (Message) eGet(eClass().getEStructuralFeature("inMessageRef")); }
	default void setInMessageRef(Message value) { eSet(eClass().getEStructuralFeature("inMessageRef"), value); }
	default Message getOutMessageRef() { return (Message) eGet(eClass().getEStructuralFeature("outMessageRef")); }
	default void setOutMessageRef(Message value) { eSet(eClass().getEStructuralFeature("outMessageRef"), value); }
	default List<Error> getErrorRefs() { return (List<Error>) eGet(eClass().getEStructuralFeature("errorRefs")); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
}
