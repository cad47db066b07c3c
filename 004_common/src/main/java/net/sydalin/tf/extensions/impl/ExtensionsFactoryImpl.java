/*
 * Creates tf extension objects by reflection. For an EClass named X, it loads the class XImpl from
 * this factory's own package and calls its no-argument constructor.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ExtensionsFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class ExtensionsFactoryImpl extends EFactoryImpl implements ExtensionsFactory {

	@Override
	public EObject create(EClass eClass) {
		try {
			return (EObject) Class.forName(getClass().getPackage().getName() + "." + eClass.getName() + "Impl")
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// Any reflective failure becomes an IllegalArgumentException with the cause kept, for
			// example when no XImpl class exists or it cannot be instantiated.
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier", e);
		}
	}
}
