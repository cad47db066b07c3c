/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): InputOutputSpecification. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.InputOutputSpecification;

public class InputOutputSpecificationImpl extends BaseElementImpl implements InputOutputSpecification {
}
