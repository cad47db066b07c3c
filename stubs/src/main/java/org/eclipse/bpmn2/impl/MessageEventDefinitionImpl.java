/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): MessageEventDefinition. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.MessageEventDefinition;

public class MessageEventDefinitionImpl extends BaseElementImpl implements MessageEventDefinition {
}
