/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): the factory of the model. */
package org.eclipse.bpel.model;

import org.eclipse.bpel.model.impl.*;
import org.eclipse.emf.ecore.EFactory;

public interface BPELFactory extends EFactory {

	/**
	 * This stub creates a new BPELFactoryImpl directly, whereas EMF-generated factories get
	 * eINSTANCE from an init() that first checks the package registry.
	 */
	BPELFactory eINSTANCE = new BPELFactoryImpl();

	default Process createProcess() { return new ProcessImpl(); }
	default Import createImport() { return new ImportImpl(); }
	default Extensions createExtensions() { return new ExtensionsImpl(); }
	default Extension createExtension() { return new ExtensionImpl(); }
	default PartnerLinks createPartnerLinks() { return new PartnerLinksImpl(); }
	default PartnerLink createPartnerLink() { return new PartnerLinkImpl(); }
	default Variables createVariables() { return new VariablesImpl(); }
	default Variable createVariable() { return new VariableImpl(); }
	default CorrelationSets createCorrelationSets() { return new CorrelationSetsImpl(); }
	default CorrelationSet createCorrelationSet() { return new CorrelationSetImpl(); }
	default Correlations createCorrelations() { return new CorrelationsImpl(); }
	default Correlation createCorrelation() { return new CorrelationImpl(); }
	default Targets createTargets() { return new TargetsImpl(); }
	default Target createTarget() { return new TargetImpl(); }
	default Sources createSources() { return new SourcesImpl(); }
	default Source createSource() { return new SourceImpl(); }
	default Links createLinks() { return new LinksImpl(); }
	default Link createLink() { return new LinkImpl(); }
	default Flow createFlow() { return new FlowImpl(); }
	default Sequence createSequence() { return new SequenceImpl(); }
	default Receive createReceive() { return new ReceiveImpl(); }
	default Reply createReply() { return new ReplyImpl(); }
	default Invoke createInvoke() { return new InvokeImpl(); }
	default Assign createAssign() { return new AssignImpl(); }
	default Copy createCopy() { return new CopyImpl(); }
	default From createFrom() { return new FromImpl(); }
	default To createTo() { return new ToImpl(); }
	default Query createQuery() { return new QueryImpl(); }
	default Expression createExpression() { return new ExpressionImpl(); }
	default Condition createCondition() { return new ConditionImpl(); }
	default If createIf() { return new IfImpl(); }
	default RepeatUntil createRepeatUntil() { return new RepeatUntilImpl(); }
	default ForEach createForEach() { return new ForEachImpl(); }
	default Scope createScope() { return new ScopeImpl(); }
	default EventHandler createEventHandler() { return new EventHandlerImpl(); }
	default OnEvent createOnEvent() { return new OnEventImpl(); }
	default FaultHandler createFaultHandler() { return new FaultHandlerImpl(); }
	default Catch createCatch() { return new CatchImpl(); }
	default CatchAll createCatchAll() { return new CatchAllImpl(); }
	default Empty createEmpty() { return new EmptyImpl(); }
	default Exit createExit() { return new ExitImpl(); }
}
