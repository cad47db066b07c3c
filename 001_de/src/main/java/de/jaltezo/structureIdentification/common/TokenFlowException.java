/*
 * Unchecked exception that can carry a message and a wrapped cause, so code that throws it needs
 * no throws declaration.
 */
package de.jaltezo.structureIdentification.common;

public class TokenFlowException extends RuntimeException {
	public TokenFlowException() {}
	
	public TokenFlowException(String message) {super(message); }
	
	public TokenFlowException(String message, Exception parent) { super(message, parent); }
}
