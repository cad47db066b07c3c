/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties): the factory of the model. */
package org.eclipse.bpel.model.messageproperties;

import org.eclipse.bpel.model.messageproperties.impl.*;
import org.eclipse.emf.ecore.EFactory;

public interface MessagepropertiesFactory extends EFactory {

	MessagepropertiesFactory eINSTANCE = new MessagepropertiesFactoryImpl();

	default Property createProperty() { return new PropertyImpl(); }
	default PropertyAlias createPropertyAlias() { return new PropertyAliasImpl(); }
	default Query createQuery() { return new QueryImpl(); }
}
