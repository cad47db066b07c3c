/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Collaboration. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Collaboration;

/**
 * This extends BaseElementImpl, unlike the real class, which extends RootElementImpl.
 */
public class CollaborationImpl extends BaseElementImpl implements Collaboration {
}
