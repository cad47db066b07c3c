/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): TerminateEventDefinition. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.TerminateEventDefinition;

public class TerminateEventDefinitionImpl extends BaseElementImpl implements TerminateEventDefinition {
}
