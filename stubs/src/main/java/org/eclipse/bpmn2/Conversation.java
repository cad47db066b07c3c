/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Conversation. */
package org.eclipse.bpmn2;

public interface Conversation extends ConversationNode {
}
