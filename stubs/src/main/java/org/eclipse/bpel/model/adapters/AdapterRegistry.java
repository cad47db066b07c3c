/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.adapters): the adapter factories registered by package. */
package org.eclipse.bpel.model.adapters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EPackage;

public class AdapterRegistry {

	public static final AdapterRegistry INSTANCE = new AdapterRegistry();

	/**
	 * Factories are only stored here; unlike the BPEL registry, this stub never adapts objects
	 * through them.
	 */
	private final Map<EPackage, List<AdapterFactory>> factories = new HashMap<EPackage, List<AdapterFactory>>();

	public void registerAdapterFactory(EPackage ePackage, AdapterFactory factory) {
		List<AdapterFactory> registered = factories.computeIfAbsent(ePackage, p -> new ArrayList<AdapterFactory>());
		if (!registered.contains(factory)) {
			registered.add(factory);
		}
	}
}
