/*
 * Builds the extensions EMF package at run time from a compact text table. init() returns the
 * package already registered under eNS_URI, or constructs one, registers it, builds its classes
 * and freezes it. createClasses makes every EClass in a first pass, so a feature may name any
 * class of the table regardless of its position. A second pass parses each feature into a
 * containment reference or an attribute. Each class and feature then gets its XML name and kind as
 * ExtendedMetaData annotations through annotate(), and ExtensionsObjectImpl finds its EClass here
 * by the simple class name without the Impl suffix.
 */
package net.sydalin.tf.extensions.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import net.sydalin.tf.extensions.ExtensionsFactory;
import net.sydalin.tf.extensions.ExtensionsPackage;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

/**
 * The package of the tf extensions model. Its classes are built from the table
 * below: a class is written <code>Name|feature;...</code>, a feature
 * <code>name[=xmlName]:Type[modifiers]</code> with the modifiers <code>*</code>
 * many, <code>&lt;</code> value written as XML element, <code>$</code> text
 * content of the element and <code>?</code> unsettable. The document root holds
 * the elements tfExtensions and param, which may stand in the extension
 * elements of other models.
 */
public class ExtensionsPackageImpl extends EPackageImpl implements ExtensionsPackage {

	/**
	 * A feature type that names a class of this table becomes a reference, and any other type
	 * becomes an attribute. For example, 'tokenSetElement=tokenSet:TokenSet*' yields a many-valued
	 * containment feature tokenSetElement that is written as the XML element tokenSet.
	 */
	private static final String[] CLASSES = {
		"DocumentRoot|tfExtensions:TfExtensions;param:ExtensionParam*",
		"TfExtensions|processConfig:ProcessConfiguration;activityConfig:ActivityConfiguration;serviceTaskConfig:ServiceTaskConfiguration;eventConfig:EventConfiguration;genericConfig:GenericConfiguration*;inputParamConfig:InputParameterConfiguration;outputParamConfig:OutputParameterConfiguration;dataTypeConfig:DataTypeConfiguration;interfaceConfig:InterfaceConfiguration;operationConfig:OperationConfiguration;sweepConfig:SweepConfiguration;tokenSetElement=tokenSet:TokenSet*",
		"ProcessConfiguration|wsdlLocation:String<;portType:String<;service:String<;servicePort:String<;configParam:ConfigurationParameter*",
		"ActivityConfiguration|activityType:String<;configParam:ConfigurationParameter*",
		"ServiceTaskConfiguration|serviceType:String<;endpoint:String<;dynamicInvocation:boolean<?;dynamicInvocationReferenceParam:DynamicInvocationReferenceParameter*;operation:String<;action:String<;portType:String<;service:String<;servicePort:String<;wsdlLocation:String<;requestMessage:String<;requestMessagePart:String<;requestMessageOverrideTarget:boolean<?;security:String<;configParam:ConfigurationParameter*",
		"EventConfiguration|eventType:String<;operation:String<;portType:String<;message:String<;messagePart:String<;messageOverrideTarget:boolean<?;configParam:ConfigurationParameter*",
		"GenericConfiguration|configParam:ConfigurationParameter*",
		"InputParameterConfiguration|inputParam:InputParameter*",
		"OutputParameterConfiguration|outputParam:OutputParameter*",
		"DataTypeConfiguration|type:String<;collection:boolean<",
		"InterfaceConfiguration|wsdlLocation:String<;namespace:String<;portType:String<;service:String<;servicePort:String<",
		"OperationConfiguration|action:String<",
		"SweepConfiguration|instances:int<;sweepParam:SweepParameter*",
		"ConfigurationParameter|name:String;value:String$",
		"DynamicInvocationReferenceParameter|name:String;value:String$",
		"InputParameter|name:String;type:String;collection:boolean;part:String;query:String;useEndpoint:boolean;overrideTarget:boolean?;source:String;sourceExpression:String;value:String$",
		"OutputParameter|name:String;type:String;collection:boolean;part:String;query:String",
		"SweepParameter|name:String;type:String;startValue:String;endValue:String;incrementValue:String;values:String;valueSeparator:String;value:String$",
		"ExtensionParam|type:String;name:String;data:String;source:String;datatype:String;query:String;value:String$",
		"TokenSet|tokenElement=token:Token*",
		"Token|id:String;message:String;cardinality:int",
	};

	/**
	 * Repeated calls return the instance already in the registry instead of building a second
	 * package.
	 */
	public static ExtensionsPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof ExtensionsPackage) {
			return (ExtensionsPackage) registered;
		}
		ExtensionsPackageImpl thePackage = new ExtensionsPackageImpl();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		thePackage.createClasses();
		// Freezing marks the package as complete, so createClasses has to run before it.
		thePackage.freeze();
		return thePackage;
	}

	/**
	 * Private, so a package is only made through init(); the factory passed to EPackageImpl
	 * becomes the factory of this package.
	 */
	private ExtensionsPackageImpl() {
		super(eNS_URI, ExtensionsFactory.eINSTANCE);
		setNsURI(eNS_URI);
		setName("extensions");
		setNsPrefix("extensions");
	}

	private void createClasses() {
		Map<String, EClass> classes = new LinkedHashMap<String, EClass>();
		// First pass: every class is created before any feature, because a feature may refer to a
		// later class, as DocumentRoot's tfExtensions refers to TfExtensions.
		for (String spec : CLASSES) {
			EClass eClass = EcoreFactory.eINSTANCE.createEClass();
			eClass.setName(spec.substring(0, spec.indexOf('|')));
			try {
				// Binds the EClass to the interface of the same name in the package of
				// ExtensionsPackage, for example net.sydalin.tf.extensions.TokenSet.
				eClass.setInstanceClass(Class.forName(ExtensionsPackage.class.getPackage().getName() + "." + eClass.getName()));
			} catch (ClassNotFoundException e) {
				// the document root has no interface of its own
			}
			getEClassifiers().add(eClass);
			classes.put(eClass.getName(), eClass);
		}
		// Second pass: features are added now that every class name resolves.
		for (String spec : CLASSES) {
			EClass eClass = classes.get(spec.substring(0, spec.indexOf('|')));
			boolean root = eClass.getName().equals("DocumentRoot");
			// DocumentRoot gets an empty XML name and mixed content, the form EMF's extended
			// metadata uses for a document root; every other class is named after itself with
			// element-only content.
			annotate(eClass, "name", root ? "" : eClass.getName(), "kind", root ? "mixed" : "elementOnly");
			for (String featureSpec : spec.substring(spec.indexOf('|') + 1).split(";")) {
				// Splits 'tokenSetElement=tokenSet' into the feature name and the XML name;
				// without '=', both are the same.
				String[] names = featureSpec.substring(0, featureSpec.indexOf(':')).split("=");
				String typeSpec = featureSpec.substring(featureSpec.indexOf(':') + 1);
				// Strips the modifiers to leave the type name, so 'boolean<?' gives 'boolean'.
				String typeName = typeSpec.replaceAll("[*<$?]", "");
				EStructuralFeature feature;
				// Names of table classes become containment references without proxy resolution;
				// any other name becomes a boolean, int or, for every other name, String
				// attribute.
				if (classes.containsKey(typeName)) {
					EReference reference = EcoreFactory.eINSTANCE.createEReference();
					reference.setEType(classes.get(typeName));
					reference.setContainment(true);
					reference.setResolveProxies(false);
					feature = reference;
				} else {
					EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
					attribute.setEType(typeName.equals("boolean") ? EcorePackage.Literals.EBOOLEAN
							: typeName.equals("int") ? EcorePackage.Literals.EINT : EcorePackage.Literals.ESTRING);
					feature = attribute;
				}
				feature.setName(names[0]);
				// '*' gives the unbounded upper bound -1, as in
				// configParam:ConfigurationParameter*.
				feature.setUpperBound(typeSpec.contains("*") ? -1 : 1);
				// '?' makes the feature unsettable, so an explicit false, as in dynamicInvocation,
				// can be told from a value that was never set.
				feature.setUnsettable(typeSpec.contains("?"));
				String xmlName = names.length > 1 ? names[1] : names[0];
				// '$' makes the value the element's text content and replaces the class kind
				// elementOnly with simple; in ConfigurationParameter, for example, name is an XML
				// attribute and value is the text.
				if (typeSpec.contains("$")) {
					annotate(feature, "name", ":0", "kind", "simple");
					annotate(eClass, "kind", "simple");
				} else if (feature instanceof EAttribute && !typeSpec.contains("<")) {
					annotate(feature, "name", xmlName, "kind", "attribute");
				} else {
					annotate(feature, "name", xmlName, "kind", "element", "namespace", "##targetNamespace");
				}
				eClass.getEStructuralFeatures().add(feature);
			}
		}
	}

	/**
	 * Adds alternating key/value details to the element's ExtendedMetaData annotation and creates
	 * that annotation on first use. A repeated key replaces the earlier value, and an odd number
	 * of details throws ArrayIndexOutOfBoundsException on the last key.
	 */
	private static void annotate(EModelElement element, String... details) {
		EAnnotation annotation = element.getEAnnotation(ExtendedMetaData.ANNOTATION_URI);
		if (annotation == null) {
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(ExtendedMetaData.ANNOTATION_URI);
			element.getEAnnotations().add(annotation);
		}
		for (int i = 0; i < details.length; i += 2) {
			annotation.getDetails().put(details[i], details[i + 1]);
		}
	}
}
