/* Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): the context of a transformation run. */
package org.eclipse.m2m.qvt.oml;

public interface ExecutionContext {
}
