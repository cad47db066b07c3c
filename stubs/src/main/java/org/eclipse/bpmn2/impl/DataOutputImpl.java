/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataOutput. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataOutput;

public class DataOutputImpl extends BaseElementImpl implements DataOutput {
}
