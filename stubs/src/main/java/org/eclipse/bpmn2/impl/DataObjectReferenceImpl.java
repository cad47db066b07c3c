/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataObjectReference. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataObjectReference;

public class DataObjectReferenceImpl extends BaseElementImpl implements DataObjectReference {
}
