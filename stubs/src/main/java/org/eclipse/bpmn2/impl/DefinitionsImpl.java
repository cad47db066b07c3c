/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Definitions. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Definitions;

public class DefinitionsImpl extends BaseElementImpl implements Definitions {
}
