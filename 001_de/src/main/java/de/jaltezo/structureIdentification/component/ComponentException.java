/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package de.jaltezo.structureIdentification.component;

public class ComponentException extends RuntimeException {
	public ComponentException() {}
	
	public ComponentException(String message) {super(message); }
}
