/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): BoundaryEvent. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.BoundaryEvent;

/**
 * This extends FlowNodeImpl, unlike the real class, which extends CatchEventImpl.
 */
public class BoundaryEventImpl extends FlowNodeImpl implements BoundaryEvent {
}
