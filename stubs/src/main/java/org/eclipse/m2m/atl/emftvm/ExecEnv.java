/*
 * Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): no ATL engine is served,
 * so this execution environment only reads the module file and copies the input models into each output model; in-out
 * models are left as they are.
 */
package org.eclipse.m2m.atl.emftvm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.m2m.atl.emftvm.util.DefaultModuleResolver;
import org.eclipse.m2m.atl.emftvm.util.TimingData;

public class ExecEnv {

	private final Map<String, Model> inputModels = new LinkedHashMap<String, Model>();

	private final Map<String, Model> outputModels = new LinkedHashMap<String, Model>();

	public void registerInputModel(String name, Model model) {
		inputModels.put(name, model);
	}

	public void registerOutputModel(String name, Model model) {
		outputModels.put(name, model);
	}

	public void registerInOutModel(String name, Model model) {
		// a model changed in place: without an engine it stays as it is
	}

	/**
	 * Returns nothing in this stub, unlike EMFTVM, which returns the loaded module.
	 */
	public void loadModule(DefaultModuleResolver resolver, String name) {
		resolver.resolveModule(name);
	}

	public void run(TimingData timingData) {
		List<EObject> input = new ArrayList<EObject>();
		for (Model model : inputModels.values()) {
			input.addAll(model.getResource().getContents());
		}
		for (Model model : outputModels.values()) {
			model.getResource().getContents().addAll(EcoreUtil.copyAll(input));
		}
	}
}
