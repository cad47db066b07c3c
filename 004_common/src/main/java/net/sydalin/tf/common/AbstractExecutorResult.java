/*
 * Holds an executor's outcome in plain mutable fields, which executors fill through the setters or
 * the four-argument constructor and callers read back.
 */
package net.sydalin.tf.common;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Base class for the results of executors. In case of a successful execution
 * the output models will be available, otherwise the status message tells
 * what went wrong.
 */
public abstract class AbstractExecutorResult {

	/**
	 * The no-argument constructor leaves a result unsuccessful, with a null message, code and
	 * models, until setters change them.
	 */
	private boolean successful = false;
	private String statusMessage = null;
	private String statusCode = null;
	/**
	 * Stored as given without a copy, so later changes the caller makes to the list show through
	 * getOutputModels.
	 */
	private List<EObject> outputModels = null;

	public AbstractExecutorResult() {
	}

	public AbstractExecutorResult(boolean successful, String statusMessage, String statusCode,
			List<EObject> outputModels) {
		this.successful = successful;
		this.statusMessage = statusMessage;
		this.statusCode = statusCode;
		this.outputModels = outputModels;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public List<EObject> getOutputModels() {
		return outputModels;
	}

	public void setOutputModels(List<EObject> outputModels) {
		this.outputModels = outputModels;
	}

	@Override
	public String toString() {
		// The output models are left out of the text; only the flag, message and code are printed.
		return getClass().getSimpleName() + " [successful=" + successful + ", statusMessage=" + statusMessage
				+ ", statusCode=" + statusCode + "]";
	}
}
