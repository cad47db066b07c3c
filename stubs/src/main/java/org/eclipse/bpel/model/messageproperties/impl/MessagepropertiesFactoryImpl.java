/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties.impl): the factory, creating the implementation class of this package by name. */
package org.eclipse.bpel.model.messageproperties.impl;

import org.eclipse.bpmn2.impl.Bpmn2FactoryImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesFactory;

public class MessagepropertiesFactoryImpl extends EFactoryImpl implements MessagepropertiesFactory {

	@Override
	public EObject create(EClass eClass) {
		return Bpmn2FactoryImpl.create(this, eClass);
	}
}
