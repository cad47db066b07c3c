/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ConversationLink. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ConversationLink;

public class ConversationLinkImpl extends BaseElementImpl implements ConversationLink {
}
