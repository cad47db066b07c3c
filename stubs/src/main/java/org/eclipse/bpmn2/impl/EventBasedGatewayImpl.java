/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): EventBasedGateway. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.EventBasedGateway;

public class EventBasedGatewayImpl extends FlowNodeImpl implements EventBasedGateway {
}
