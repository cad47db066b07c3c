/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ExclusiveGateway. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ExclusiveGateway;

public class ExclusiveGatewayImpl extends FlowNodeImpl implements ExclusiveGateway {
}
