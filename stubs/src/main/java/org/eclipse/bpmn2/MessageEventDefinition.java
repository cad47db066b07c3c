/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): MessageEventDefinition. */
package org.eclipse.bpmn2;

public interface MessageEventDefinition extends EventDefinition {
	default Operation getOperationRef() { return (Operation) eGet(eClass().getEStructuralFeature("operationRef")); }
	default void setOperationRef(Operation value) { eSet(eClass().getEStructuralFeature("operationRef"), value); }
	default Message getMessageRef() { return (Message) eGet(eClass().getEStructuralFeature("messageRef")); }
	default void setMessageRef(Message value) { eSet(eClass().getEStructuralFeature("messageRef"), value); }
}
