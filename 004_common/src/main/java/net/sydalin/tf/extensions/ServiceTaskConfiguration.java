/*
 * Typed view of a service task configuration. It has strings for service type, endpoint,
 * operation, action, port type, service, service port, WSDL location, request message, request
 * message part and security. It also has flags for dynamic invocation and request message
 * override, plus lists of dynamic invocation reference parameters and configuration parameters.
 * Every accessor finds its feature by name on the object's EClass and goes through eGet, eSet or
 * eIsSet.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: ServiceTaskConfiguration. */
@SuppressWarnings("unchecked")
public interface ServiceTaskConfiguration extends EObject {
	default String getServiceType() { return (String) eGet(eClass().getEStructuralFeature("serviceType")); }
	default void setServiceType(String value) { eSet(eClass().getEStructuralFeature("serviceType"), value); }
	default String getEndpoint() { return (String) eGet(eClass().getEStructuralFeature("endpoint")); }
	default void setEndpoint(String value) { eSet(eClass().getEStructuralFeature("endpoint"), value); }
	/**
	 * Unboxed from the stored Boolean, so the feature must hold a non-null value.
	 * isSetDynamicInvocation uses eIsSet to tell whether the model counts the flag as set.
	 */
	default boolean isDynamicInvocation() { return (Boolean) eGet(eClass().getEStructuralFeature("dynamicInvocation")); }
	default void setDynamicInvocation(boolean value) { eSet(eClass().getEStructuralFeature("dynamicInvocation"), value); }
	default boolean isSetDynamicInvocation() { return eIsSet(eClass().getEStructuralFeature("dynamicInvocation")); }
	/**
	 * Each element is a name and value string pair. The cast is unchecked, so a wrong element type
	 * shows up only when an element is read.
	 */
	default EList<DynamicInvocationReferenceParameter> getDynamicInvocationReferenceParam() { return (EList<DynamicInvocationReferenceParameter>) eGet(eClass().getEStructuralFeature("dynamicInvocationReferenceParam")); }
	default String getOperation() { return (String) eGet(eClass().getEStructuralFeature("operation")); }
	default void setOperation(String value) { eSet(eClass().getEStructuralFeature("operation"), value); }
	default String getAction() { return (String) eGet(eClass().getEStructuralFeature("action")); }
	default void setAction(String value) { eSet(eClass().getEStructuralFeature("action"), value); }
	/**
	 * Port type, service and service port use the same feature names as in InterfaceConfiguration,
	 * but they are features of this EClass and are looked up separately.
	 */
	default String getPortType() { return (String) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(String value) { eSet(eClass().getEStructuralFeature("portType"), value); }
	default String getService() { return (String) eGet(eClass().getEStructuralFeature("service")); }
	default void setService(String value) { eSet(eClass().getEStructuralFeature("service"), value); }
	default String getServicePort() { return (String) eGet(eClass().getEStructuralFeature("servicePort")); }
	default void setServicePort(String value) { eSet(eClass().getEStructuralFeature("servicePort"), value); }
	default String getWsdlLocation() { return (String) eGet(eClass().getEStructuralFeature("wsdlLocation")); }
	default void setWsdlLocation(String value) { eSet(eClass().getEStructuralFeature("wsdlLocation"), value); }
	default String getRequestMessage() { return (String) eGet(eClass().getEStructuralFeature("requestMessage")); }
	default void setRequestMessage(String value) { eSet(eClass().getEStructuralFeature("requestMessage"), value); }
	default String getRequestMessagePart() { return (String) eGet(eClass().getEStructuralFeature("requestMessagePart")); }
	default void setRequestMessagePart(String value) { eSet(eClass().getEStructuralFeature("requestMessagePart"), value); }
	/**
	 * Read together with isSetRequestMessageOverrideTarget, which reports through eIsSet whether
	 * the flag counts as set rather than what its value is.
	 */
	default boolean isRequestMessageOverrideTarget() { return (Boolean) eGet(eClass().getEStructuralFeature("requestMessageOverrideTarget")); }
	default void setRequestMessageOverrideTarget(boolean value) { eSet(eClass().getEStructuralFeature("requestMessageOverrideTarget"), value); }
	default boolean isSetRequestMessageOverrideTarget() { return eIsSet(eClass().getEStructuralFeature("requestMessageOverrideTarget")); }
	default String getSecurity() { return (String) eGet(eClass().getEStructuralFeature("security")); }
	default void setSecurity(String value) { eSet(eClass().getEStructuralFeature("security"), value); }
	default EList<ConfigurationParameter> getConfigParam() { return (EList<ConfigurationParameter>) eGet(eClass().getEStructuralFeature("configParam")); }
}
