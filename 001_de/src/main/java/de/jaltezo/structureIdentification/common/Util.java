package de.jaltezo.structureIdentification.common;

import com.google.common.collect.Iterables;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.sydalin.tf.extensions.ExtensionsFactory;

import org.eclipse.bpmn2.FlowElement;
import org.eclipse.bpmn2.FlowElementsContainer;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

public class Util {
	/**
	 * Gibt alle FlowNodes in einem FlowElementsContainer zurück.
	 * @param f zu betrachtender FlowElementsContainer
	 */
	public static List<FlowNode> getFlowNodes(FlowElementsContainer f) {
		return getFlowNodes(f.getFlowElements());
	}
	

	/**
	 * Gibt alle FlowNodes in einer Liste von FlowElements zurück.
	 * @param f zu betrachtende FlowElements
	 */
	public static List<FlowNode> getFlowNodes(List<FlowElement> f) {
		// Keeps only FlowNode instances in list order and drops other elements such as sequence
		// flows.
		return IterableExtensions.toList(Iterables.filter(f, FlowNode.class));
	}
	
	
	/**
	 * Transformiert ein TfExtension-TokenSet in ein Token-TokenSet.
	 * @param tfExtensionsTokenSet - zu konvertierendes TfExtension-TokenSet  
	 * @return konvertiertes Token-TokenSet
	 */
	public static de.jaltezo.structureIdentification.common.TokenSet transformTfExtension2TokenSet(net.sydalin.tf.extensions.TokenSet tfExtensionsTokenSet) {
		de.jaltezo.structureIdentification.common.TokenSet result = new de.jaltezo.structureIdentification.common.TokenSet();
		
		// Every descendant is cast to Token, so the set may contain nothing else.
		tfExtensionsTokenSet
			.eAllContents()
			.forEachRemaining(it -> {
				// Each token converges as it is added, so the result matches adding the tokens one
				// by one.
				result.addToken(new de.jaltezo.structureIdentification.common.Token(
					((net.sydalin.tf.extensions.Token)it).getId(),
					((net.sydalin.tf.extensions.Token)it).getMessage(), 
					((net.sydalin.tf.extensions.Token)it).getCardinality()
				));
			});
		
		return result;
	}

	/**
	 * Transformiert ein TokenSet in ein TfExtension-TokenSet.
	 * @param tokenSet - zu konvertierendes TokenSet
	 * @return konvertiertes TfExtension-TokenSet
	 */
	public static net.sydalin.tf.extensions.TokenSet transformTokenSet2TfExtension(de.jaltezo.structureIdentification.common.TokenSet tokenSet) {
		net.sydalin.tf.extensions.TokenSet result = ExtensionsFactory.eINSTANCE.createTokenSet();			

		// Exports all tokens, including converged ones, so converting back reconverges them.
		tokenSet.getTokens().forEach(token -> {
			net.sydalin.tf.extensions.Token simToken = ExtensionsFactory.eINSTANCE.createToken();			
			simToken.setId(token.getNodeId());
			simToken.setMessage(token.getMessage());
			simToken.setCardinality(token.getCardinality());				
			result.getTokenElement().add(simToken);
		});
				
		return result;
	}	
	
	
	
		
		
	//FlowNode traversing
	/**
	 * Liefert den ersten in Breitensuche erreichten Knoten ohne ausgehende Kanten,
	 * sonst den zuletzt besuchten Knoten.
	 * @param n - Knoten, von dem aus der Prozess verfolgt werden soll.
	 * @return FlowNode
	 */
	public static FlowNode getEndEvent(FlowNode n) {
		// alle offenen, direkt gefundenen Nachfolger-Knoten
		List<FlowNode> todoNodes = CollectionLiterals.newArrayList(n);	

		// bereits besuchte Knoten
		Set<FlowNode> visited = new HashSet<FlowNode>();

		// zuletzt besuchter Knoten
		FlowNode last = null;
		
		while (!todoNodes.isEmpty()) {			
			// Taking from the front makes this a breadth-first walk, so the nearest node without
			// outgoing flows is returned.
			FlowNode curNode = todoNodes.remove(0);		
			
			visited.add(curNode);
			if (curNode.getOutgoing().size() == 0)
				return curNode;
			
			last = curNode;
			
			// ausgehende Flows
			curNode
				.getOutgoing()
				.forEach(it -> {
					// noch nicht besucht?
					if (!visited.contains(it.getTargetRef())) {
						FlowNode tNode = it.getTargetRef();
						todoNodes.add(tNode);
					}											
				});						
		}

		// Reached only if every visited node has outgoing flows, for example in a closed cycle.
		return last;
	}
	
	/**
	 * Findet und liefert das erste Element in einem Prozess.
	 * @param p - zu betrachtender Prozess
	 * @return FlowNode
	 */
	public static FlowNode getStartNode(org.eclipse.bpmn2.Process p) {
		// The first node in list order without incoming flows wins. If there is none, get(0)
		// throws IndexOutOfBoundsException.
		return getFlowNodes(p)
				.stream()
				.filter(it -> it.getIncoming().size() == 0)
				.collect(Collectors.toList()).get(0);			
	}
	
}
