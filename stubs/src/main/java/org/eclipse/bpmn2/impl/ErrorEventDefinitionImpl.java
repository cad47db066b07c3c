/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ErrorEventDefinition. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ErrorEventDefinition;

public class ErrorEventDefinitionImpl extends BaseElementImpl implements ErrorEventDefinition {
}
