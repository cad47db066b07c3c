/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Operation. */
package org.eclipse.wst.wsdl;

import java.util.LinkedHashMap;
import java.util.Map;
import org.eclipse.emf.common.util.EList;

/**
 * Unlike WST's Operation, this extends no javax.wsdl.Operation and lacks its other members, such
 * as style and parameter order.
 */
@SuppressWarnings("unchecked")
public interface Operation extends ExtensibleElement {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Input getEInput() { return (Input) eGet(eClass().getEStructuralFeature("eInput")); }
	default void setEInput(Input value) { eSet(eClass().getEStructuralFeature("eInput"), value); }
	default Output getEOutput() { return (Output) eGet(eClass().getEStructuralFeature("eOutput")); }
	default void setEOutput(Output value) { eSet(eClass().getEStructuralFeature("eOutput"), value); }
	default EList<Fault> getEFaults() { return (EList<Fault>) eGet(eClass().getEStructuralFeature("eFaults")); }
	default boolean isUndefined() { return (Boolean) eGet(eClass().getEStructuralFeature("undefined")); }
	default void setUndefined(boolean value) { eSet(eClass().getEStructuralFeature("undefined"), value); }
	default Input getInput() { return getEInput(); }
	default void setInput(Input input) { setEInput(input); }
	default Output getOutput() { return getEOutput(); }
	default void setOutput(Output output) { setEOutput(output); }
	default Map<String, Fault> getFaults() { Map<String, Fault> faults = new LinkedHashMap<String, Fault>(); getEFaults().forEach(fault -> faults.put(fault.getName(), fault)); return faults; }
}
