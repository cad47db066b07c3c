/*
 * Guice module that binds IJavaCodeGeneration to an implementation class chosen by name at run
 * time.
 */
package net.sydalin.tf.transformation.impl.java;

import com.google.inject.Binder;
import com.google.inject.Module;

import net.sydalin.tf.common.IJavaCodeGeneration;

public class JavaCodeGenerationModule implements Module {

	private Class<? extends IJavaCodeGeneration> codeGenerationClass;

	public JavaCodeGenerationModule(String codeGenerationClassName) throws ClassNotFoundException {
		// An unknown name throws ClassNotFoundException here; the cast is unchecked, so nothing
		// checks that the class implements IJavaCodeGeneration.
		codeGenerationClass = (Class<? extends IJavaCodeGeneration>) Class.forName(codeGenerationClassName);
	}

	@Override
	public void configure(Binder binder) {
		binder.bind(IJavaCodeGeneration.class).to(codeGenerationClass);
	}
}
