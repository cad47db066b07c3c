/*
 * Loads and saves EMF models (BPMN2, BPEL, WSDL, XSD, extension and ODE deployment descriptor
 * models) through one shared ResourceSet, logging a validation diagnostic for each root object it
 * reads or writes. initResourceSet creates that set lazily and registers packages, file-extension
 * factories, the BPEL adapter factory, the TfExtensions serializer and validators a single time.
 * loadResource(URI) and saveResource(URI) call it first, and every other load or save method
 * delegates to them, so callers need no setup step. The list methods pair paths with models by
 * position.
 */
package net.sydalin.tf.common.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import net.sydalin.tf.common.bpel.TfExtensionsSerializer;
import net.sydalin.tf.extensions.ExtensionsPackage;

import org.apache.log4j.Logger;
import org.apache.ode.schemas.dd._2007._03._03Package;
import org.eclipse.bpel.model.BPELExtensibleElement;
import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.adapters.AdapterRegistry;
import org.eclipse.bpel.model.adapters.BasicBPELAdapterFactory;
import org.eclipse.bpel.model.extensions.BPELExtensionRegistry;
import org.eclipse.bpel.model.resource.BPELResourceFactoryImpl;
import org.eclipse.bpmn2.Bpmn2Package;
import org.eclipse.bpmn2.util.Bpmn2ResourceFactoryImpl;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.eclipse.wst.wsdl.WSDLPackage;
import org.eclipse.wst.wsdl.internal.util.WSDLResourceFactoryImpl;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;

public class ModelUtils {
	/**
	 * Null until the first initResourceSet call. Resources loaded into it stay there, so a second
	 * getResource for the same URI returns the already loaded resource.
	 */
	private static ResourceSet resourceSet;
	private static Logger log = Logger.getLogger(ModelUtils.class);

	public static void initResourceSet() {
		// This guard makes registration happen only once. Later calls do nothing, so calling it
		// from every load and save is cheap.
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();

			// put Bpmn2Package in registry
			resourceSet.getPackageRegistry().put(
					Bpmn2Package.eINSTANCE.getNsURI(), Bpmn2Package.eINSTANCE);
			// put BPELPackage in registry
			resourceSet.getPackageRegistry().put(
					BPELPackage.eINSTANCE.getNsURI(), BPELPackage.eINSTANCE);
			// put WSDLPackage in registry
			resourceSet.getPackageRegistry().put(
					WSDLPackage.eINSTANCE.getNsURI(), WSDLPackage.eINSTANCE);
			// put XSDPackage in registry
			resourceSet.getPackageRegistry().put(
					XSDPackage.eINSTANCE.getNsURI(), XSDPackage.eINSTANCE);
			// put ExtensionsPackage in registry
			resourceSet.getPackageRegistry().put(
					ExtensionsPackage.eINSTANCE.getNsURI(),
					ExtensionsPackage.eINSTANCE);
			// put ODE deployment descriptor package in registry
			resourceSet.getPackageRegistry().put(
					_03Package.eINSTANCE.getNsURI(), _03Package.eINSTANCE);

			// register factories
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("bpmn2", new Bpmn2ResourceFactoryImpl());
			// The factory is chosen by the URI's file extension. Both "bpmn" and "bpmn2" files are
			// read as BPMN2, and "a/b.bpel" goes to the BPEL factory.
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("bpmn", new Bpmn2ResourceFactoryImpl());
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("bpel", new BPELResourceFactoryImpl());
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("wsdl", new WSDLResourceFactoryImpl());
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("xsd", new XSDResourceFactoryImpl());
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("xmi", new XMIResourceFactoryImpl());
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
					.put("xml", new XMLResourceFactoryImpl());

			// register the BPEL adapter factory
			AdapterRegistry.INSTANCE.registerAdapterFactory(BPELPackage.eINSTANCE,
					BasicBPELAdapterFactory.INSTANCE);

			// register serializer for the TfExtensions element
			BPELExtensionRegistry extensionRegistry = BPELExtensionRegistry
					.getInstance();
			TfExtensionsSerializer serializer = new TfExtensionsSerializer();
			// Serializes an extension element named TfExtensions in the extensions namespace when
			// it is attached to any BPELExtensibleElement.
			extensionRegistry.registerSerializer(BPELExtensibleElement.class, new QName(
					ExtensionsPackage.eNS_URI, "TfExtensions"),
					serializer);

			// put IntermediateWorkflowModelValidator in registry
			EValidator.Registry.INSTANCE.put(Bpmn2Package.eINSTANCE,
					IntermediateWorkflowModelValidator.INSTANCE);
			// The same validator instance serves BPMN2 and extension objects, so the Diagnostician
			// runs it for roots of either package.
			EValidator.Registry.INSTANCE.put(ExtensionsPackage.eINSTANCE,
			    IntermediateWorkflowModelValidator.INSTANCE);
		}
	}

	public static Resource loadResource(URI resourceURI) {
		log.info("Loading resource : " + resourceURI);
		ModelUtils.initResourceSet();
		// retrieve the resource and its contents
		Resource resource = resourceSet.getResource(resourceURI, true);

		// validate all objects in resource
		log.info("Validating all EObjects");
		// Validation results are only logged. An invalid model is still returned to the caller.
		for (EObject eo : resource.getContents()) {
			Diagnostic diagnostic = Diagnostician.INSTANCE.validate(eo);
			log.info(diagnostic);
		}

		log.info("Done");
		return resource;
	}

	/**
	 * createURI keeps the string as given, so a plain relative path stays relative.
	 * createAbsoluteFileURIString can build a file URI first.
	 */
	public static Resource loadResource(String resourcePath) {
		return loadResource(URI.createURI(resourcePath));
	}

	public static void saveResource(URI resourceURI, List<EObject> contents)
			throws IOException {
		log.info("Saving resource : " + resourceURI);
		ModelUtils.initResourceSet();

		// validate all objects in resource
		log.info("Validating all EObjects");
		// Contents are checked before saving, but problems are only logged and the save still
		// proceeds.
		for (EObject eo : contents) {
			Diagnostic diagnostic = Diagnostician.INSTANCE.validate(eo);
			log.info(diagnostic);
		}

		// Create a resource
		Resource resource = resourceSet.createResource(resourceURI);
		// EMF contents are containment lists, so adding the objects here moves them out of any
		// resource that held them before.
		resource.getContents().addAll(contents);
		resource.save(null);
		log.info("Done");
	}

	public static void saveResource(String resourcePath, List<EObject> contents)
			throws IOException {
		saveResource(URI.createURI(resourcePath), contents);
	}

	public static List<EObject> loadModels(List<String> inputModelPaths) {
		List<EObject> models = new ArrayList<EObject>();
		for (String path : inputModelPaths) {
			Resource resource = loadResource(path);
			// Roots from all files are concatenated in path order. A file with several roots adds
			// all of them, so list indices need not match path indices.
			models.addAll(resource.getContents());
		}

		return models;
	}

	public static void saveModels(List<String> outputModelPaths,
			List<EObject> outputModels) throws IOException {
		// The count pairs the i-th path with the i-th model, and each file gets exactly one root.
		// More paths than models throws IndexOutOfBoundsException, and models beyond the last path
		// are not saved.
		int count = 0;
		for (String path : outputModelPaths) {
			List<EObject> content = new ArrayList<EObject>();
			content.add(outputModels.get(count));
			saveResource(path, content);
			count++;
		}
	}

	public static String createAbsoluteFileURIString(String path) {
		// With user.dir "/home/w", the path "out/x.bpel" becomes "/home/w/out/x.bpel" and then
		// "file:/home/w/out/x.bpel". A path that is already absolute is left unchanged.
		if (!URI.createURI(path).hasAbsolutePath()) {
			path = System.getProperty("user.dir") + File.separator + path;
		}

		return URI.createFileURI(path).toString();
	}
}
