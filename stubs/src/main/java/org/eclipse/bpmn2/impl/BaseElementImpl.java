/*
 * Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): the base of all BPMN elements. Every feature is
 * kept through the EClass (eGet/eSet) but the id, which is a field as in generated EMF code.
 */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.Bpmn2Package;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public abstract class BaseElementImpl extends EObjectImpl implements BaseElement {

	private static final int ID = 0;

	protected String id;

	@Override
	protected EClass eStaticClass() {
		return staticClass(getClass());
	}

	/** The model class of the nearest implementation class of this package. */
	static EClass staticClass(Class<?> type) {
		while (!type.getPackage().getName().equals(BaseElementImpl.class.getPackage().getName())) {
			type = type.getSuperclass();
		}
		return (EClass) Bpmn2Package.eINSTANCE.getEClassifier(type.getSimpleName().replaceFirst("Impl$", ""));
	}

	@Override
	protected int eStaticFeatureCount() {
		return 1;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		id = newId;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return featureID == ID ? id : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == ID) {
			id = (String) newValue;
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == ID) {
			id = null;
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		return featureID == ID ? id != null : super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return eClass().getName() + " " + id;
	}
}
