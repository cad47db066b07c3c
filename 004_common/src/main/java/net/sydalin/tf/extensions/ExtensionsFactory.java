/*
 * Creates the tf extensions model objects. The shared eINSTANCE is an ExtensionsFactoryImpl, and
 * each create method builds its implementation class with new, giving a fresh object on every
 * call.
 */
package net.sydalin.tf.extensions;

import net.sydalin.tf.extensions.impl.*;

import org.eclipse.emf.ecore.EFactory;

/** The factory of the tf extensions model. */
public interface ExtensionsFactory extends EFactory {

	/**
	 * Interface fields are implicitly static and final, so this one factory is built when the
	 * interface is initialized and is shared by all callers.
	 */
	ExtensionsFactory eINSTANCE = new ExtensionsFactoryImpl();

	/**
	 * These defaults call the implementation constructors directly instead of going through
	 * EFactory.create with an EClass.
	 */
	default TfExtensions createTfExtensions() { return new TfExtensionsImpl(); }
	default ActivityConfiguration createActivityConfiguration() { return new ActivityConfigurationImpl(); }
	default ServiceTaskConfiguration createServiceTaskConfiguration() { return new ServiceTaskConfigurationImpl(); }
	default EventConfiguration createEventConfiguration() { return new EventConfigurationImpl(); }
	default InputParameterConfiguration createInputParameterConfiguration() { return new InputParameterConfigurationImpl(); }
	default OutputParameterConfiguration createOutputParameterConfiguration() { return new OutputParameterConfigurationImpl(); }
	default DataTypeConfiguration createDataTypeConfiguration() { return new DataTypeConfigurationImpl(); }
	default InterfaceConfiguration createInterfaceConfiguration() { return new InterfaceConfigurationImpl(); }
	default ConfigurationParameter createConfigurationParameter() { return new ConfigurationParameterImpl(); }
	default DynamicInvocationReferenceParameter createDynamicInvocationReferenceParameter() { return new DynamicInvocationReferenceParameterImpl(); }
	default InputParameter createInputParameter() { return new InputParameterImpl(); }
	default OutputParameter createOutputParameter() { return new OutputParameterImpl(); }
	default ExtensionParam createExtensionParam() { return new ExtensionParamImpl(); }
	default TokenSet createTokenSet() { return new TokenSetImpl(); }
	default Token createToken() { return new TokenImpl(); }
}
