/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): the ExtensionAttributeValue. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ExtensionAttributeValue;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ExtensionAttributeValueImpl extends EObjectImpl implements ExtensionAttributeValue {

	@Override
	protected EClass eStaticClass() {
		return BaseElementImpl.staticClass(getClass());
	}

	@Override
	protected int eStaticFeatureCount() {
		// Zero leaves every feature dynamic, unlike generated EMF code.
		return 0;
	}
}
