/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Error. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Error;

public class ErrorImpl extends BaseElementImpl implements Error {
}
