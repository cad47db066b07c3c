/*
 * Guice module that binds IJavaTransformation to an implementation class chosen by name at run
 * time.
 */
package net.sydalin.tf.transformation.impl.java;

import com.google.inject.Binder;
import com.google.inject.Module;

import net.sydalin.tf.common.IJavaTransformation;

public class JavaTransformationModule implements Module {

	private Class<? extends IJavaTransformation> transformationClass;

	public JavaTransformationModule(String transformationClassName) throws ClassNotFoundException {
		// The class is resolved when the module is built, before configure runs; the unchecked
		// cast does not check that it implements IJavaTransformation.
		transformationClass = (Class<? extends IJavaTransformation>) Class.forName(transformationClassName);
	}

	@Override
	public void configure(Binder binder) {
		binder.bind(IJavaTransformation.class).to(transformationClass);
	}
}
