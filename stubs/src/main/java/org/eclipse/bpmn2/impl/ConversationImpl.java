/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Conversation. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Conversation;

/**
 * This extends BaseElementImpl, unlike the real class, which extends ConversationNodeImpl.
 */
public class ConversationImpl extends BaseElementImpl implements Conversation {
}
