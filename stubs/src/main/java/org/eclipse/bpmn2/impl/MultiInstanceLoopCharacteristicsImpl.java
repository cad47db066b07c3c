/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): MultiInstanceLoopCharacteristics. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.MultiInstanceLoopCharacteristics;

public class MultiInstanceLoopCharacteristicsImpl extends BaseElementImpl implements MultiInstanceLoopCharacteristics {
}
