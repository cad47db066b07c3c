package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ExtensionsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The base of the tf extensions objects: their features are kept through their
 * EClass (eGet/eSet).
 */
public abstract class ExtensionsObjectImpl extends EObjectImpl {

	@Override
	protected EClass eStaticClass() {
		return (EClass) ExtensionsPackage.eINSTANCE.getEClassifier(getClass().getSimpleName().replaceFirst("Impl$", ""));
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}
}
