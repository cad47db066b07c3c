/* Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): an error of a run. */
package org.eclipse.m2m.atl.emftvm.util;

public class VMException extends RuntimeException {

	public VMException(String message) {
		super(message);
	}
}
