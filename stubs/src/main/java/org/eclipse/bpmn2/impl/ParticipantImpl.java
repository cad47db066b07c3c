/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Participant. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Participant;

public class ParticipantImpl extends BaseElementImpl implements Participant {
}
