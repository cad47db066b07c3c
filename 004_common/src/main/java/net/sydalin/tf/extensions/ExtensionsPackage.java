package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the tf extensions model: the configurations that the
 * transformations read from and write into the extension elements of BPMN and
 * BPEL models.
 */
public interface ExtensionsPackage extends EPackage {

	String eNS_URI = "http://sydalin.net/tf/extensions";

	ExtensionsPackage eINSTANCE = net.sydalin.tf.extensions.impl.ExtensionsPackageImpl.init();
}
