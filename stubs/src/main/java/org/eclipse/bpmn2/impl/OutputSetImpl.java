/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): OutputSet. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.OutputSet;

public class OutputSetImpl extends BaseElementImpl implements OutputSet {
}
