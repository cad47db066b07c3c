/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Interface. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Interface;

public class InterfaceImpl extends BaseElementImpl implements Interface {
}
