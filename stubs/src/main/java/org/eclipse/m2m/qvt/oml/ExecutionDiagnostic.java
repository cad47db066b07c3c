/* Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): the outcome of a transformation run. */
package org.eclipse.m2m.qvt.oml;

import org.eclipse.emf.common.util.BasicDiagnostic;

public class ExecutionDiagnostic extends BasicDiagnostic {

	public ExecutionDiagnostic(int severity, String message) {
		super(severity, "org.eclipse.m2m.qvt.oml", 0, message, null);
	}
}
