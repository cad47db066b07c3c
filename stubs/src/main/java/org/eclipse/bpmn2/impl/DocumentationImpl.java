/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): Documentation. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Documentation;

public class DocumentationImpl extends BaseElementImpl implements Documentation {
}
