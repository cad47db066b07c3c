/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): the factory of the model. */
package org.eclipse.wst.wsdl;

import org.eclipse.wst.wsdl.internal.impl.*;
import org.eclipse.emf.ecore.EFactory;

/**
 * Unlike the real WST factory, this stub has no create methods for bindings or binding operations.
 */
public interface WSDLFactory extends EFactory {

	WSDLFactory eINSTANCE = new WSDLFactoryImpl();

	default UnknownExtensibilityElement createUnknownExtensibilityElement() { return new UnknownExtensibilityElementImpl(); }
	default XSDSchemaExtensibilityElement createXSDSchemaExtensibilityElement() { return new XSDSchemaExtensibilityElementImpl(); }
	default Definition createDefinition() { return new DefinitionImpl(); }
	default Import createImport() { return new ImportImpl(); }
	default Types createTypes() { return new TypesImpl(); }
	default Message createMessage() { return new MessageImpl(); }
	default Part createPart() { return new PartImpl(); }
	default PortType createPortType() { return new PortTypeImpl(); }
	default Operation createOperation() { return new OperationImpl(); }
	default Input createInput() { return new InputImpl(); }
	default Output createOutput() { return new OutputImpl(); }
	default Fault createFault() { return new FaultImpl(); }
	default Service createService() { return new ServiceImpl(); }
	default Port createPort() { return new PortImpl(); }
}
