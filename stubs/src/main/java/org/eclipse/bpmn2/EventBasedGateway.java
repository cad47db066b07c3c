/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): EventBasedGateway. */
package org.eclipse.bpmn2;

public interface EventBasedGateway extends Gateway {
}
