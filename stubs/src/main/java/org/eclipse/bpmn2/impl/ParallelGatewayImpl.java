/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ParallelGateway. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ParallelGateway;

public class ParallelGatewayImpl extends FlowNodeImpl implements ParallelGateway {
}
