/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataInput. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataInput;

public class DataInputImpl extends BaseElementImpl implements DataInput {
}
