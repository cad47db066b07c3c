/*
 * Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): no QVT engine is served, so this
 * executor only reads the transformation file and copies the models of the first extent into the last one; a single
 * (inout) extent is left as it is.
 */
package org.eclipse.m2m.qvt.oml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class TransformationExecutor {

	private final URI transformationURI;

	public TransformationExecutor(URI transformationURI) {
		this.transformationURI = transformationURI;
	}

	public ExecutionDiagnostic execute(ExecutionContext context, ModelExtent... modelExtents) {
		try (InputStream transformation = URIConverter.INSTANCE.createInputStream(transformationURI)) {
			transformation.readAllBytes();
		} catch (IOException e) {
			return new ExecutionDiagnostic(Diagnostic.ERROR,
					"Cannot read the transformation " + transformationURI + " : " + e.getMessage());
		}
		// a single extent is an inout one: without an engine it stays as it is
		if (modelExtents.length > 1) {
			modelExtents[modelExtents.length - 1].setContents(new ArrayList<EObject>(EcoreUtil.copyAll(modelExtents[0].getContents())));
		}
		return new ExecutionDiagnostic(Diagnostic.OK, "Transformation " + transformationURI + " executed");
	}
}
