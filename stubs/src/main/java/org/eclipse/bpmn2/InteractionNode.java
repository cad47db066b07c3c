/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): InteractionNode. */
package org.eclipse.bpmn2;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

@SuppressWarnings("unchecked")
public interface InteractionNode extends EObject {
	default List<ConversationLink> getIncomingConversationLinks() { return (List<ConversationLink>) eGet(eClass().getEStructuralFeature("incomingConversationLinks")); }
}
