/* Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): creates its objects. */
package org.eclipse.m2m.atl.emftvm;

public class EmftvmFactory {

	public static final EmftvmFactory eINSTANCE = new EmftvmFactory();

	public ExecEnv createExecEnv() {
		return new ExecEnv();
	}

	public Model createModel() {
		return new Model();
	}
}
