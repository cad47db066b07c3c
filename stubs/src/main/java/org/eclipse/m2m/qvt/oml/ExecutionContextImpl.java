/* Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): the default context of a transformation run. */
package org.eclipse.m2m.qvt.oml;

public class ExecutionContextImpl implements ExecutionContext {

	public void setConfigProperty(String name, Object value) {
		// a configuration property of the script: without an engine no script reads it
	}
}
