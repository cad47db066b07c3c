/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): the factory of the BPMN 2.0 model. */
package org.eclipse.bpmn2;

import org.eclipse.bpmn2.impl.*;
import org.eclipse.emf.ecore.EFactory;

public interface Bpmn2Factory extends EFactory {

	/**
	 * Created directly here, whereas a generated EMF factory's eINSTANCE comes from init(), which
	 * first takes any factory registered for the package namespace.
	 */
	Bpmn2Factory eINSTANCE = new Bpmn2FactoryImpl();

	/**
	 * Only these classes have create methods here; the BPMN2 factory has one for every concrete
	 * class, such as ExclusiveGateway, which is in this stub's package table but has no method
	 * here.
	 */
	default ExtensionAttributeValue createExtensionAttributeValue() { return new ExtensionAttributeValueImpl(); }
	default Import createImport() { return new ImportImpl(); }
	default Documentation createDocumentation() { return new DocumentationImpl(); }
	default Process createProcess() { return new ProcessImpl(); }
	default SequenceFlow createSequenceFlow() { return new SequenceFlowImpl(); }
	default Task createTask() { return new TaskImpl(); }
	default ServiceTask createServiceTask() { return new ServiceTaskImpl(); }
	default SubProcess createSubProcess() { return new SubProcessImpl(); }
	default StartEvent createStartEvent() { return new StartEventImpl(); }
	default EndEvent createEndEvent() { return new EndEventImpl(); }
	default IntermediateCatchEvent createIntermediateCatchEvent() { return new IntermediateCatchEventImpl(); }
	default IntermediateThrowEvent createIntermediateThrowEvent() { return new IntermediateThrowEventImpl(); }
	default BoundaryEvent createBoundaryEvent() { return new BoundaryEventImpl(); }
	default MessageEventDefinition createMessageEventDefinition() { return new MessageEventDefinitionImpl(); }
	default ErrorEventDefinition createErrorEventDefinition() { return new ErrorEventDefinitionImpl(); }
	default TerminateEventDefinition createTerminateEventDefinition() { return new TerminateEventDefinitionImpl(); }
	default Expression createExpression() { return new ExpressionImpl(); }
	default FormalExpression createFormalExpression() { return new FormalExpressionImpl(); }
	default ItemDefinition createItemDefinition() { return new ItemDefinitionImpl(); }
	default Message createMessage() { return new MessageImpl(); }
	default Interface createInterface() { return new InterfaceImpl(); }
	default Operation createOperation() { return new OperationImpl(); }
	default Error createError() { return new ErrorImpl(); }
	default Collaboration createCollaboration() { return new CollaborationImpl(); }
	default Participant createParticipant() { return new ParticipantImpl(); }
	default Conversation createConversation() { return new ConversationImpl(); }
	default ConversationLink createConversationLink() { return new ConversationLinkImpl(); }
	default CorrelationKey createCorrelationKey() { return new CorrelationKeyImpl(); }
	default CorrelationProperty createCorrelationProperty() { return new CorrelationPropertyImpl(); }
	default CorrelationPropertyRetrievalExpression createCorrelationPropertyRetrievalExpression() { return new CorrelationPropertyRetrievalExpressionImpl(); }
	default PartnerRole createPartnerRole() { return new PartnerRoleImpl(); }
	default Property createProperty() { return new PropertyImpl(); }
	default DataInput createDataInput() { return new DataInputImpl(); }
	default DataOutput createDataOutput() { return new DataOutputImpl(); }
	default DataObject createDataObject() { return new DataObjectImpl(); }
	default DataObjectReference createDataObjectReference() { return new DataObjectReferenceImpl(); }
	default InputOutputSpecification createInputOutputSpecification() { return new InputOutputSpecificationImpl(); }
	default InputSet createInputSet() { return new InputSetImpl(); }
	default OutputSet createOutputSet() { return new OutputSetImpl(); }
	default DataInputAssociation createDataInputAssociation() { return new DataInputAssociationImpl(); }
	default DataOutputAssociation createDataOutputAssociation() { return new DataOutputAssociationImpl(); }
	default MultiInstanceLoopCharacteristics createMultiInstanceLoopCharacteristics() { return new MultiInstanceLoopCharacteristicsImpl(); }
}
