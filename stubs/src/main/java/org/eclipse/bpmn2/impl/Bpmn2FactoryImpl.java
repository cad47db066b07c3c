/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): the factory of the BPMN 2.0 model. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Each class is found by reflection under its name plus "Impl" in this package, unlike the
 * generated factory, which switches on classifier IDs.
 */
public class Bpmn2FactoryImpl extends EFactoryImpl implements Bpmn2Factory {

	@Override
	public EObject create(EClass eClass) {
		return create(this, eClass);
	}

	/** Enumerations are written with their literal, as the BPMN 2.0 schema names it, and read back from it. */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		return instanceValue instanceof Enumerator ? ((Enumerator) instanceValue).getLiteral()
				: super.convertToString(eDataType, instanceValue);
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		Object value = super.createFromString(eDataType, initialValue);
		return value instanceof EEnumLiteral ? ((EEnumLiteral) value).getInstance() : value;
	}

	/** Creates an object of the implementation class that the factory's package holds for the given class. */
	public static EObject create(EFactoryImpl factory, EClass eClass) {
		try {
			return (EObject) Class.forName(factory.getClass().getPackage().getName() + "." + eClass.getName() + "Impl")
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier", e);
		}
	}
}
