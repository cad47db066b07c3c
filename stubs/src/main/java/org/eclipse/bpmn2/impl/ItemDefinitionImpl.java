/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ItemDefinition. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ItemDefinition;

public class ItemDefinitionImpl extends BaseElementImpl implements ItemDefinition {
}
