/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.adapters): the basic adapter factory of the BPEL model; no editor adapters are made here. */
package org.eclipse.bpel.model.adapters;

import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

public class BasicBPELAdapterFactory extends AdapterFactoryImpl {

	public static final BasicBPELAdapterFactory INSTANCE = new BasicBPELAdapterFactory();
}
