/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): CorrelationProperty. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.CorrelationProperty;

public class CorrelationPropertyImpl extends BaseElementImpl implements CorrelationProperty {
}
