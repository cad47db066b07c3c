/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Process. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Process;

public class ProcessImpl extends BaseElementImpl implements Process {
}
