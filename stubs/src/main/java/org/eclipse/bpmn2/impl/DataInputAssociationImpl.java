/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataInputAssociation. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataInputAssociation;

public class DataInputAssociationImpl extends BaseElementImpl implements DataInputAssociation {
}
