/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): CorrelationKey. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.CorrelationKey;

public class CorrelationKeyImpl extends BaseElementImpl implements CorrelationKey {
}
