/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): ParallelGateway. */
package org.eclipse.bpmn2;

public interface ParallelGateway extends Gateway {
}
