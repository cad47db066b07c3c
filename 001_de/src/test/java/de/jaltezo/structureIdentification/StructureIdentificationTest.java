/*
 * Tests how BPMN processes are broken into nested control structures. Each case loads a model from
 * the /structure resources and runs three steps in order on the same process object: token flow,
 * component detection, and then identification of the detected components. The resulting structure
 * tree is rendered as a string and compared with the expected one. After identification, the
 * helper also checks that every sequence flow still connects flow elements of the process. A
 * separate test reads the arcs of a strongly connected component of the while model.
 */
package de.jaltezo.structureIdentification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.jaltezo.structureIdentification.common.Util;
import de.jaltezo.structureIdentification.component.Component;
import de.jaltezo.structureIdentification.component.StrongConnectedComponent;
import de.jaltezo.structureIdentification.structure.LoopStructure;
import de.jaltezo.structureIdentification.structure.RepeatStructure;
import de.jaltezo.structureIdentification.structure.RepeatWhileStructure;
import de.jaltezo.structureIdentification.structure.SequenceStructure;
import de.jaltezo.structureIdentification.structure.SplitJoinStructure;
import de.jaltezo.structureIdentification.structure.Structure;
import de.jaltezo.structureIdentification.structure.UnknownStructure;
import de.jaltezo.structureIdentification.structure.WhileStructure;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.sydalin.tf.common.util.ModelUtils;

import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.FlowNode;
import org.eclipse.bpmn2.SequenceFlow;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.Test;

public class StructureIdentificationTest {

	/**
	 * Takes the first content object of the resource, which must be a DocumentRoot, then the first
	 * root element of its definitions, cast to a Process. If the resource path does not exist,
	 * Class.getResource returns null and the toString call throws.
	 */
	static org.eclipse.bpmn2.Process loadProcess(String path) {
		Resource resource = ModelUtils.loadResource(StructureIdentificationTest.class.getResource(path).toString());
		return (org.eclipse.bpmn2.Process) ((DocumentRoot) resource.getContents().get(0)).getDefinitions().getRootElements().get(0);
	}

	private static String identify(String model) {
		org.eclipse.bpmn2.Process process = loadProcess("/structure/" + model + ".bpmn2");
		new TokenFlow().run(process);
		// Detection depends on the token flow computed on the line above, and identification is
		// then given the detected components, so these three calls must keep this order.
		List<Component> components = new ComponentDetection().run(process);
		String structure = render(new ComponentIdentification(process, components).createStructure());
		// Identification may change the graph while it works, so each sequence flow's source and
		// target must still be contained in the process afterwards; the flow id is named in the
		// failure message.
		for (org.eclipse.bpmn2.FlowElement element : process.getFlowElements()) {
			if (element instanceof SequenceFlow) {
				SequenceFlow flow = (SequenceFlow) element;
				assertTrue("the graph is restored at " + flow.getId(), process.getFlowElements().contains(flow.getSourceRef())
						&& process.getFlowElements().contains(flow.getTargetRef()));
			}
		}
		return structure;
	}

	/** Writes a structure tree; the children of switch, flow and pick as a sorted set. */
	private static String render(Structure structure) {
		// The label is the class name without "Structure", for example SequenceStructure becomes
		// "Sequence" and WhileStructure becomes "While".
		String name = structure.getClass().getSimpleName().replace("Structure", "");
		if (structure instanceof SequenceStructure) {
			// The children list is rendered through List.toString, giving brackets and ", ", as in
			// "Sequence[start, a, b, end]".
			return name + ((SequenceStructure) structure).getChilds().stream().map(s -> render(s)).collect(Collectors.toList());
		} else if (structure instanceof SplitJoinStructure) {
			// Rendered children go into a TreeSet, so they appear sorted and without duplicates
			// whatever order getChilds().values() gives, for example "Switch(split)[a, b]".
			return name + "(" + structure.getStartNode().getId() + ")" + new TreeSet<String>(((SplitJoinStructure) structure)
					.getChilds().values().stream().map(s -> render(s)).collect(Collectors.toList()));
		} else if (structure instanceof WhileStructure) {
			return name + "(" + render(((WhileStructure) structure).getWhileChild()) + ")";
		} else if (structure instanceof RepeatStructure) {
			return name + "(" + render(((RepeatStructure) structure).getRepeatChild()) + ")";
		} else if (structure instanceof RepeatWhileStructure) {
			return name + "(" + render(((RepeatWhileStructure) structure).getRepeatChild()) + ", "
					+ render(((RepeatWhileStructure) structure).getWhileChild()) + ")";
		} else if (structure instanceof UnknownStructure || structure instanceof LoopStructure) {
			// Unknown and loop structures show only their start and end node ids, as in
			// "Unknown(s1..j2)".
			return name + "(" + structure.getStartNode().getId() + ".." + structure.getEndNode().getId() + ")";
		}
		// Any other structure counts as a leaf and renders as its start node id alone.
		return structure.getStartNode().getId();
	}

	@Test
	public void sequence() {
		assertEquals("Sequence[start, a, b, end]", identify("sequence"));
	}

	@Test
	public void switchOfExclusiveGateways() {
		assertEquals("Sequence[start, Switch(split)[a, b], end]", identify("switch"));
	}

	@Test
	public void flowOfParallelGateways() {
		assertEquals("Sequence[start, Flow(split)[a, b], end]", identify("flow"));
	}

	@Test
	public void whileLoop() {
		assertEquals("Sequence[start, While(a), end]", identify("while"));
	}

	@Test
	public void pickOfEventBasedGateway() {
		assertEquals("Sequence[start, Pick(split)[Sequence[message, a], Sequence[timeout, b]], end]", identify("pick"));
	}

	@Test
	public void unstructuredGraphIsUnknown() {
		assertEquals("Sequence[start, Unknown(s1..j2), end]", identify("unknown"));
	}

	@Test
	public void strongConnectedComponentArcsAreItsInnerFlowsOnce() {
		org.eclipse.bpmn2.Process process = loadProcess("/structure/while.bpmn2");
		// The SCCs are computed over every flow node of the process. The test takes whichever
		// component the set's iterator yields first.
		Set<StrongConnectedComponent> sccs = StrongConnectedComponent.getSccs(new HashSet<FlowNode>(Util.getFlowNodes(process)));
		// Arc ids are sorted, so the comparison does not depend on set order. Expecting exactly
		// three ids checks that each inner flow of the loop appears once.
		List<String> arcs = sccs.iterator().next().getArcs().stream().map(SequenceFlow::getId).sorted().collect(Collectors.toList());
		assertEquals(List.of("a-loop", "loop-test", "test-a"), arcs);
	}
}
