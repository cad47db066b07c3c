/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataOutputAssociation. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataOutputAssociation;

public class DataOutputAssociationImpl extends BaseElementImpl implements DataOutputAssociation {
}
