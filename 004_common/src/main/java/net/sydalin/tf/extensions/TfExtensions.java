/*
 * Container of the tf configurations, typed as a WSDL ExtensibilityElement. Each accessor reaches
 * one configuration by feature name on the object's EClass through eGet and eSet. Single
 * configurations have getters, and most have setters; generic configurations and token sets are
 * lists. The ODE deployment descriptor generator reads the interface configuration from the tf
 * extensions of a BPMN interface.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.wsdl.ExtensibilityElement;

/** The tf extensions model: TfExtensions. */
@SuppressWarnings("unchecked")
public interface TfExtensions extends ExtensibilityElement {
	/**
	 * processConfig and operationConfig have only getters here; writing them goes through eSet
	 * with the feature.
	 */
	default ProcessConfiguration getProcessConfig() { return (ProcessConfiguration) eGet(eClass().getEStructuralFeature("processConfig")); }
	default ActivityConfiguration getActivityConfig() { return (ActivityConfiguration) eGet(eClass().getEStructuralFeature("activityConfig")); }
	default void setActivityConfig(ActivityConfiguration value) { eSet(eClass().getEStructuralFeature("activityConfig"), value); }
	default ServiceTaskConfiguration getServiceTaskConfig() { return (ServiceTaskConfiguration) eGet(eClass().getEStructuralFeature("serviceTaskConfig")); }
	default void setServiceTaskConfig(ServiceTaskConfiguration value) { eSet(eClass().getEStructuralFeature("serviceTaskConfig"), value); }
	default EventConfiguration getEventConfig() { return (EventConfiguration) eGet(eClass().getEStructuralFeature("eventConfig")); }
	default void setEventConfig(EventConfiguration value) { eSet(eClass().getEStructuralFeature("eventConfig"), value); }
	/**
	 * List features have no setters; their content is changed through the EList that eGet returns,
	 * and the unchecked cast does not check element types.
	 */
	default EList<GenericConfiguration> getGenericConfig() { return (EList<GenericConfiguration>) eGet(eClass().getEStructuralFeature("genericConfig")); }
	default InputParameterConfiguration getInputParamConfig() { return (InputParameterConfiguration) eGet(eClass().getEStructuralFeature("inputParamConfig")); }
	default void setInputParamConfig(InputParameterConfiguration value) { eSet(eClass().getEStructuralFeature("inputParamConfig"), value); }
	default OutputParameterConfiguration getOutputParamConfig() { return (OutputParameterConfiguration) eGet(eClass().getEStructuralFeature("outputParamConfig")); }
	default void setOutputParamConfig(OutputParameterConfiguration value) { eSet(eClass().getEStructuralFeature("outputParamConfig"), value); }
	default DataTypeConfiguration getDataTypeConfig() { return (DataTypeConfiguration) eGet(eClass().getEStructuralFeature("dataTypeConfig")); }
	default void setDataTypeConfig(DataTypeConfiguration value) { eSet(eClass().getEStructuralFeature("dataTypeConfig"), value); }
	/**
	 * An unset single reference reads as null. The generator's endpoint reads namespace, service
	 * and service port from this result, so each interface it looks up needs this configuration.
	 */
	default InterfaceConfiguration getInterfaceConfig() { return (InterfaceConfiguration) eGet(eClass().getEStructuralFeature("interfaceConfig")); }
	default void setInterfaceConfig(InterfaceConfiguration value) { eSet(eClass().getEStructuralFeature("interfaceConfig"), value); }
	default OperationConfiguration getOperationConfig() { return (OperationConfiguration) eGet(eClass().getEStructuralFeature("operationConfig")); }
	default SweepConfiguration getSweepConfig() { return (SweepConfiguration) eGet(eClass().getEStructuralFeature("sweepConfig")); }
	default void setSweepConfig(SweepConfiguration value) { eSet(eClass().getEStructuralFeature("sweepConfig"), value); }
	default EList<TokenSet> getTokenSetElement() { return (EList<TokenSet>) eGet(eClass().getEStructuralFeature("tokenSetElement")); }
}
