/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Operation. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Operation;

public class OperationImpl extends BaseElementImpl implements Operation {
}
