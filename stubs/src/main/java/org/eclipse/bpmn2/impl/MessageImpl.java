/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Message. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Message;

public class MessageImpl extends BaseElementImpl implements Message {
}
