/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): DataObject. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DataObject;

public class DataObjectImpl extends BaseElementImpl implements DataObject {
}
