/*
 * Typed view of an event configuration. It holds strings for event type, operation, port type,
 * message and message part, a boolean override flag and a list of configuration parameters. Each
 * is reached by feature name through the object's EClass with eGet, eSet and eIsSet.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: EventConfiguration. */
@SuppressWarnings("unchecked")
public interface EventConfiguration extends EObject {
	default String getEventType() { return (String) eGet(eClass().getEStructuralFeature("eventType")); }
	default void setEventType(String value) { eSet(eClass().getEStructuralFeature("eventType"), value); }
	default String getOperation() { return (String) eGet(eClass().getEStructuralFeature("operation")); }
	default void setOperation(String value) { eSet(eClass().getEStructuralFeature("operation"), value); }
	default String getPortType() { return (String) eGet(eClass().getEStructuralFeature("portType")); }
	default void setPortType(String value) { eSet(eClass().getEStructuralFeature("portType"), value); }
	default String getMessage() { return (String) eGet(eClass().getEStructuralFeature("message")); }
	default void setMessage(String value) { eSet(eClass().getEStructuralFeature("message"), value); }
	default String getMessagePart() { return (String) eGet(eClass().getEStructuralFeature("messagePart")); }
	default void setMessagePart(String value) { eSet(eClass().getEStructuralFeature("messagePart"), value); }
	/**
	 * The value is unboxed, so it must be a non-null Boolean. The next method uses eIsSet to
	 * report whether the model counts the flag as set, which the value alone does not show.
	 */
	default boolean isMessageOverrideTarget() { return (Boolean) eGet(eClass().getEStructuralFeature("messageOverrideTarget")); }
	default boolean isSetMessageOverrideTarget() { return eIsSet(eClass().getEStructuralFeature("messageOverrideTarget")); }
	/**
	 * The unchecked cast does not check the elements, so a wrong element type shows up only when
	 * an element is read.
	 */
	default EList<ConfigurationParameter> getConfigParam() { return (EList<ConfigurationParameter>) eGet(eClass().getEStructuralFeature("configParam")); }
}
