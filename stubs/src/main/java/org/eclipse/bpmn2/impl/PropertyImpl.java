/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Property. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Property;

public class PropertyImpl extends BaseElementImpl implements Property {
}
