/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): the factory, creating the implementation class of this package by name. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.bpmn2.impl.Bpmn2FactoryImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.wst.wsdl.WSDLFactory;

public class WSDLFactoryImpl extends EFactoryImpl implements WSDLFactory {

	@Override
	public EObject create(EClass eClass) {
		// Delegated here; the real factory switches on the class ID and throws
		// IllegalArgumentException for unknown classes.
		return Bpmn2FactoryImpl.create(this, eClass);
	}
}
