/* Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): a model extent held in a list. */
package org.eclipse.m2m.qvt.oml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class BasicModelExtent implements ModelExtent {

	private final List<EObject> contents = new ArrayList<EObject>();

	public BasicModelExtent() {
	}

	public BasicModelExtent(List<? extends EObject> contents) {
		setContents(contents);
	}

	public List<EObject> getContents() {
		return contents;
	}

	public void setContents(List<? extends EObject> newContents) {
		contents.clear();
		contents.addAll(newContents);
	}
}
