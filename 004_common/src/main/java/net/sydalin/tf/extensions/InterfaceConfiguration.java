/*
 * Typed view of an interface configuration: WSDL location, namespace, port type, service and
 * service port strings, each read or written by feature name through the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: InterfaceConfiguration. */
public interface InterfaceConfiguration extends EObject {
	default String getWsdlLocation() { return (String) eGet(eClass().getEStructuralFeature("wsdlLocation")); }
	default void setWsdlLocation(String value) { eSet(eClass().getEStructuralFeature("wsdlLocation"), value); }
	/**
	 * The ODE deployment descriptor generator writes this namespace, the service and the service
	 * port into each service element it emits.
	 */
	default String getNamespace() { return (String) eGet(eClass().getEStructuralFeature("namespace")); }
	default void setNamespace(String value) { eSet(eClass().getEStructuralFeature("namespace"), value); }
	default String getPortType() { return (String) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(String value) { eSet(eClass().getEStructuralFeature("portType"), value); }
	default String getService() { return (String) eGet(eClass().getEStructuralFeature("service")); }
	default void setService(String value) { eSet(eClass().getEStructuralFeature("service"), value); }
	default String getServicePort() { return (String) eGet(eClass().getEStructuralFeature("servicePort")); }
	default void setServicePort(String value) { eSet(eClass().getEStructuralFeature("servicePort"), value); }
}
