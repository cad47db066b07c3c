/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): InputSet. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.InputSet;

public class InputSetImpl extends BaseElementImpl implements InputSet {
}
