package net.sydalin.tf.common.bpel;

import java.io.PrintWriter;
import java.util.Iterator;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.ActivityConfiguration;
import net.sydalin.tf.extensions.ConfigurationParameter;
import net.sydalin.tf.extensions.DataTypeConfiguration;
import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;
import net.sydalin.tf.extensions.EventConfiguration;
import net.sydalin.tf.extensions.ExtensionsPackage;
import net.sydalin.tf.extensions.GenericConfiguration;
import net.sydalin.tf.extensions.InputParameter;
import net.sydalin.tf.extensions.InputParameterConfiguration;
import net.sydalin.tf.extensions.InterfaceConfiguration;
import net.sydalin.tf.extensions.OperationConfiguration;
import net.sydalin.tf.extensions.OutputParameter;
import net.sydalin.tf.extensions.OutputParameterConfiguration;
import net.sydalin.tf.extensions.ProcessConfiguration;
import net.sydalin.tf.extensions.ServiceTaskConfiguration;
import net.sydalin.tf.extensions.SweepConfiguration;
import net.sydalin.tf.extensions.SweepParameter;
import net.sydalin.tf.extensions.TfExtensions;

import org.apache.log4j.Logger;
import org.eclipse.bpel.model.extensions.BPELExtensionSerializer;
import org.eclipse.bpel.model.resource.BPELWriter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class writes a TfExtensions model object as a DOM subtree under the BPEL node it extends.
 * Every element goes into the ExtensionsPackage namespace with the prefix "extensions". Scalar
 * fields become child elements or attributes, and list entries become repeated child elements in
 * list order.
 */
public class TfExtensionsSerializer implements BPELExtensionSerializer {

	private static Logger log = Logger.getLogger(TfExtensionsSerializer.class);
	
	// Elements: TfExtensions
	private final String TF_EXTENSIONS_ELEMENT_NAME = "tfExtensions";
	
	// Elements: ProcessTfExtensions
	private final String TF_PROCESSCONFIG_ELEMENT_NAME = "processConfig";
	private final String TF_ACTIVITYCONFIG_ELEMENT_NAME = "activityConfig";
	private final String TF_SERVICECONFIG_ELEMENT_NAME = "serviceTaskConfig";
	private final String TF_EVENTCONFIG_ELEMENT_NAME = "eventConfig";
	private final String TF_GENERICCONFIG_ELEMENT_NAME = "genericConfig";
	private final String TF_INPUTPARAMCONFIG_ELEMENT_NAME = "inputParamConfig";
	private final String TF_OUTPUTPARAMCONFIG_ELEMENT_NAME = "outputParamConfig";
	private final String TF_DATATYPECONFIG_ELEMENT_NAME = "dataTypeConfig";
	private final String TF_INTERFACECONFIG_ELEMENT_NAME = "interfaceConfig";
	private final String TF_OPERATIONCONFIG_ELEMENT_NAME = "operationConfig";
	private final String TF_SWEEPCONFIG_ELEMENT_NAME = "sweepConfig";
	
	// Elements: ConfigurationParameter
	private final String 	TF_CONFIGURATION_PARAMETER_ELEMENT_NAME = "configParam";
	private final String 	TF_SWEEP_PARAMETER_ELEMENT_NAME = "sweepParam";
	private final String 	TF_REFERENCE_PARAMETER_ELEMENT_NAME = "dynamicInvocationReferenceParam";
	
	/* (non-Javadoc)
	 * @see org.eclipse.bpel.model.extensions.BPELExtensionSerializer#marshall(java.lang.Class, javax.xml.namespace.QName, javax.wsdl.extensions.ExtensibilityElement, java.io.PrintWriter, javax.wsdl.Definition, javax.wsdl.extensions.ExtensionRegistry)
	 */
	public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter writer, Definition definition, ExtensionRegistry extensionRegistry) throws WSDLException {
		log.warn("Method not implemented. TfExtensions are not serialized");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.bpel.model.extensions.BPELExtensionSerializer#marshall(java.lang.Class, javax.xml.namespace.QName, javax.wsdl.extensions.ExtensibilityElement, org.w3c.dom.Node, org.eclipse.bpel.model.Process, javax.wsdl.extensions.ExtensionRegistry, org.eclipse.bpel.model.resource.BPELWriter)
	 */
	@SuppressWarnings("unchecked")
	public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, Node parentNode, org.eclipse.bpel.model.Process process, ExtensionRegistry extReg, BPELWriter bpelWriter) throws WSDLException {
		log.debug("Serializing TfExtensions");
		
		// Every element must be created by the document that owns parentNode. DOM refuses to
		// append a node that belongs to another document.
		Document document = parentNode.getOwnerDocument();
	    
	    // Definition of the new namespace
		  String nsPrefix = "extensions";
		  String nsURI = ExtensionsPackage.eNS_URI;
		  
		  // Any other extension class that reaches this method fails here with a
		  // ClassCastException, before anything is added to the document.
		  TfExtensions tfExtensions = (TfExtensions) extension;

		  // <extensions:tfExtensions>
		  Element tfExtensionsElement = this.createElement(document, TF_EXTENSIONS_ELEMENT_NAME, nsPrefix, nsURI);
		  // This declares the prefix once on the root, so the serialized subtree binds
		  // "extensions:" for all its descendants. The attribute must be in the XMLNS namespace,
		  // because DOM rejects an "xmlns:" attribute in any other namespace.
		  tfExtensionsElement.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:"+nsPrefix, nsURI);
		 
		  // ProcessConfig
		  this.createProcessConfigElement(tfExtensionsElement, tfExtensions.getProcessConfig(), document, nsPrefix, nsURI);
		  
		  // ActivityConfig
		  this.createActivityConfigElement(tfExtensionsElement, tfExtensions.getActivityConfig(), document, nsPrefix, nsURI);
		  
		  // ServiceTaskConfig
		  this.createServiceConfigElement(tfExtensionsElement, tfExtensions.getServiceTaskConfig(), document, nsPrefix, nsURI);
		  
		  // EventConfiguration
		  this.createEventConfigElement(tfExtensionsElement, tfExtensions.getEventConfig(), document, nsPrefix, nsURI);
		 
		  // GenericConfiguration, is a feature list!
		  Iterator<GenericConfiguration> geIter = tfExtensions.getGenericConfig().iterator();
		  // One genericConfig element is written per list entry, in list order. An empty list
		  // writes none.
		  while (geIter.hasNext()) {
			  this.createGenericConfigElement(tfExtensionsElement, geIter.next(), document, nsPrefix, nsURI);
		  }
		  
		  // InputParamConfig
		  this.createInputParamConfigElement(tfExtensionsElement, tfExtensions.getInputParamConfig(), document, nsPrefix, nsURI);
		  
		  // OutputParamConfig
		  this.createOutputParamConfigElement(tfExtensionsElement, tfExtensions.getOutputParamConfig(), document, nsPrefix, nsURI);
		  
		  // DataTypeConfig
		  this.createDataTypeConfigElement(tfExtensionsElement, tfExtensions.getDataTypeConfig(), document, nsPrefix, nsURI);
		  
		  // InterfaceConfig
		  this.createInterfaceConfigElement(tfExtensionsElement, tfExtensions.getInterfaceConfig(), document, nsPrefix, nsURI);
		  
		  // OperationConfig
		  this.createOperationConfigElement(tfExtensionsElement, tfExtensions.getOperationConfig(), document, nsPrefix, nsURI);
		  
		  // SweepConfig
		  this.createSweepConfigElement(tfExtensionsElement, tfExtensions.getSweepConfig(), document, nsPrefix, nsURI);
		  
		  // The subtree is attached only once it is complete, so parentNode gains exactly one
		  // child. The order of the calls above fixes the order of the config elements in the
		  // output.
		  parentNode.appendChild(tfExtensionsElement);
	}
	
	/**
	 * Creates an element for the ProcessConfiguration
	 * 
	 * @param parent
	 * @param processConfig
	 * @param document
	 * @param nsPrefix
	 * @param nsURI
	 */
	private void createProcessConfigElement(Element parent, ProcessConfiguration processConfig, Document document, String nsPrefix, String nsURI) {
		if (processConfig != null) {
			Element processConfigElement = this.createElement(document, TF_PROCESSCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// wsdlLocation
			processConfigElement.appendChild(this.createElement(document, "wsdlLocation", nsPrefix, nsURI, processConfig.getWsdlLocation(), null));

			// portType
			processConfigElement.appendChild(this.createElement(document, "portType", nsPrefix, nsURI, processConfig.getPortType(), null));

			// service
			processConfigElement.appendChild(this.createElement(document, "service", nsPrefix, nsURI, processConfig.getService(), null));

			// servicePort
			processConfigElement.appendChild(this.createElement(document, "servicePort", nsPrefix, nsURI, processConfig.getServicePort(), null));
						
			// list of ConfigurationParameter
	        Iterator<ConfigurationParameter> cpIter = processConfig.getConfigParam().iterator();
			while (cpIter.hasNext()) {
				this.createConfigurationParameterElement(processConfigElement, cpIter.next(), document, nsPrefix, nsURI);
			}
			parent.appendChild(processConfigElement);
		}
	}
	
	/**
	 * Creates an element for the ActivityConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param activityConfig	The ActivityConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createActivityConfigElement(Element parent, ActivityConfiguration activityConfig,  Document document, String nsPrefix, String nsURI) {
		if (activityConfig != null) {
			Element activityConfigElement = this.createElement(document, TF_ACTIVITYCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// ActivityType
			activityConfigElement.appendChild(this.createElement(document, "activityType", nsPrefix, nsURI, activityConfig.getActivityType(), null));

			// list of ConfigurationParameter
	        Iterator<ConfigurationParameter> cpIter = activityConfig.getConfigParam().iterator();
			while (cpIter.hasNext()) {
				this.createConfigurationParameterElement(activityConfigElement, cpIter.next(), document, nsPrefix, nsURI);
			}
			parent.appendChild(activityConfigElement);
		}
	}
	
	/**
	 * Creates an element for the ServiceTaskConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param serviceConfig	The ServiceTaskConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createServiceConfigElement(Element parent, ServiceTaskConfiguration serviceConfig, Document document, String nsPrefix, String nsURI) {
		if (serviceConfig != null) {
			Element serviceConfigElement = this.createElement(document, TF_SERVICECONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// serviceType
			serviceConfigElement.appendChild(this.createElement(document, "serviceType", nsPrefix, nsURI, serviceConfig.getServiceType(), null));

			// endpoint
			serviceConfigElement.appendChild(this.createElement(document, "endpoint", nsPrefix, nsURI, serviceConfig.getEndpoint(), null));

			// dynamicInvocation
			if (serviceConfig.isSetDynamicInvocation()) {
				// The element is written only when the flag was explicitly set. So an unset flag
				// gives no element, while a flag set to false gives "false".
				serviceConfigElement.appendChild(this.createElement(document, "dynamicInvocation", nsPrefix, nsURI, Boolean.toString(serviceConfig.isDynamicInvocation()), null));
			}

			// list of DynamicInvocationReferenceParameters
	        Iterator<DynamicInvocationReferenceParameter> siIter = serviceConfig.getDynamicInvocationReferenceParam().iterator();
			
	        while (siIter.hasNext()) {
				this.createReferenceParameterElement(serviceConfigElement, siIter.next(), document, 
						nsPrefix, nsURI);
			}
	        
	        // operation
	        if (serviceConfig.getOperation() != null) {
	        	// Unlike serviceType, endpoint and wsdlLocation, these optional fields are left
	        	// out entirely when null.
	        	serviceConfigElement.appendChild(this.createElement(document, "operation", nsPrefix, nsURI, serviceConfig.getOperation(), null));
	        }
	        // action
	        if (serviceConfig.getAction() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "action", nsPrefix, nsURI, serviceConfig.getAction(), null));
	        }

	        // PortType
	        if (serviceConfig.getPortType() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "portType", nsPrefix, nsURI, serviceConfig.getPortType(), null));
	        }

	        // Service
	        if (serviceConfig.getService() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "service", nsPrefix, nsURI, serviceConfig.getService(), null));
	        }

	        // servicePort
	        if (serviceConfig.getServicePort() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "servicePort", nsPrefix, nsURI, serviceConfig.getServicePort(), null));
	        }
	        
	        // WSDLLocation
	        serviceConfigElement.appendChild(this.createElement(document, "wsdlLocation", nsPrefix, nsURI, serviceConfig.getWsdlLocation(), null));
	        
	        // requestMessage
	        if (serviceConfig.getRequestMessage() != null) {
	        	// The request message and its part go in as CDATA, so any markup they hold is
	        	// written literally instead of escaped. The element is skipped entirely when the
	        	// value is null.
	        	serviceConfigElement.appendChild(this.createElement(document, "requestMessage", nsPrefix, nsURI, serviceConfig.getRequestMessage(), true, null));
	        }
	        
	        // requestMessagePart
	        if (serviceConfig.getRequestMessagePart() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "requestMessagePart", nsPrefix, nsURI, serviceConfig.getRequestMessagePart(), true, null));
	        }
	        // requestMessageOverrideTarget
	        if (serviceConfig.isSetRequestMessageOverrideTarget()) {
	        	// This is written as CDATA like the message fields, and only when explicitly set,
	        	// in the same way as dynamicInvocation.
	        	serviceConfigElement.appendChild(this.createElement(document, "requestMessageOverrideTarget", nsPrefix, nsURI, Boolean.toString(serviceConfig.isRequestMessageOverrideTarget()), true, null));
	        }
	        
	        // Security
	        if (serviceConfig.getSecurity() != null) {
	        	serviceConfigElement.appendChild(this.createElement(document, "security", nsPrefix, nsURI, serviceConfig.getSecurity(), null));
	        }

	        // list of ConfigurationParameter
	        Iterator<ConfigurationParameter> cpIter = serviceConfig.getConfigParam().iterator();
			while (cpIter.hasNext()) {
				this.createConfigurationParameterElement(serviceConfigElement, cpIter.next(), document, nsPrefix, nsURI);
			}
			parent.appendChild(serviceConfigElement);
		}
	}
	
	/**
	 * Creates an element for the EventConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param eventConfig	The EventConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createEventConfigElement(Element parent, EventConfiguration eventConfig, Document document, String nsPrefix, String nsURI) {
		if (eventConfig != null) {
			Element eventConfigElement = this.createElement(document, TF_EVENTCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// operation
			eventConfigElement.appendChild(this.createElement(document, "operation", nsPrefix, nsURI, eventConfig.getOperation(), null));

			// portType
			eventConfigElement.appendChild(this.createElement(document, "portType", nsPrefix, nsURI, eventConfig.getPortType(), null));

			// message
	        if (eventConfig.getMessage() != null) {
	        	eventConfigElement.appendChild(this.createElement(document, "message", nsPrefix, nsURI, eventConfig.getMessage(), true, null));
	        }
	        
	        // messagePart
	        if (eventConfig.getMessagePart() != null) {
	        	eventConfigElement.appendChild(this.createElement(document, "messagePart", nsPrefix, nsURI, eventConfig.getMessagePart(), true, null));
	        }
	        
	        // messageOverrideTarget
	        if (eventConfig.isSetMessageOverrideTarget()) {
	        	eventConfigElement.appendChild(this.createElement(document, "messageOverrideTarget", nsPrefix, nsURI, Boolean.toString(eventConfig.isMessageOverrideTarget()), true, null));
	        }
	        
	        // list of ConfigurationParameter
	        Iterator<ConfigurationParameter> cpIter = eventConfig.getConfigParam().iterator();
			while (cpIter.hasNext()) {
				this.createConfigurationParameterElement(eventConfigElement, cpIter.next(), document, nsPrefix, nsURI);
			}
			parent.appendChild(eventConfigElement);
		}
	}
	
	/**
	 * Creates an element for the GenericConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param genericConfig	The GenericConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createGenericConfigElement(Element parent, GenericConfiguration genericConfig, Document document, String nsPrefix, String nsURI) {
		if (genericConfig != null) {
			Element genericConfigElement = this.createElement(document, TF_GENERICCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// list of ConfigurationParameter
	        Iterator<ConfigurationParameter> cpIter = genericConfig.getConfigParam().iterator();
			while (cpIter.hasNext()) {
				this.createConfigurationParameterElement(genericConfigElement, cpIter.next(), document, nsPrefix, nsURI);
			}
			parent.appendChild(genericConfigElement);
		}
	}
	
	/**
	 * Creates an element for the InputParameterConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param inputParamConfig	The InputParameterConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createInputParamConfigElement(Element parent, InputParameterConfiguration inputParamConfig, Document document, String nsPrefix, String nsURI) {
		if (inputParamConfig != null) {
			Element inputParamConfigElement = this.createElement(document, TF_INPUTPARAMCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// list of InputParameter's
	        Iterator<InputParameter> ipIter = inputParamConfig.getInputParam().iterator();
			while (ipIter.hasNext()) {
				InputParameter inputParam = ipIter.next();
				// Each row becomes an attribute, and the parameter value becomes the element text.
				// The three booleans are always written as "true" or "false", while null string
				// fields are dropped. Example: name "x", value "5", all other strings null gives
				// <extensions:inputParam name="x" collection="false" useEndpoint="false"
				// overrideTarget="false">5</extensions:inputParam>.
				String[][] param = {{"name", inputParam.getName()},
								    {"type", inputParam.getType()},
								    {"collection", Boolean.toString(inputParam.isCollection())},
								    {"part", inputParam.getPart()},
								    {"query", inputParam.getQuery()},
								    {"useEndpoint", Boolean.toString(inputParam.isUseEndpoint())},
								    {"overrideTarget", Boolean.toString(inputParam.isOverrideTarget())},
								    {"source", inputParam.getSource()},
								    {"sourceExpression", inputParam.getSourceExpression()}};
				
				inputParamConfigElement.appendChild(this.createElement(document, "inputParam", nsPrefix, nsURI, inputParam.getValue(), param));
			}
			parent.appendChild(inputParamConfigElement);
		}
	}
	
	/**
	 * Creates an element for the OutputParameterConfiguration.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param outputParamConfig	The OutputParameterConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createOutputParamConfigElement(Element parent, OutputParameterConfiguration outputParamConfig, Document document, String nsPrefix, String nsURI) {
		if (outputParamConfig != null) {
			Element outputParamConfigElement = this.createElement(document, TF_OUTPUTPARAMCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// list of OutputParameter's
	        Iterator<OutputParameter> opIter = outputParamConfig.getOutputParam().iterator();
			while (opIter.hasNext()) {
				OutputParameter outputParam = opIter.next();
				String[][] param = {{"name", outputParam.getName()},
								    {"type", outputParam.getType()},
								    {"collection", Boolean.toString(outputParam.isCollection())},
								    {"part", outputParam.getPart()},
								    {"query", outputParam.getQuery()}};
				
				// Output parameters carry no value, so this element holds attributes only and no
				// text.
				outputParamConfigElement.appendChild(this.createElement(document, "outputParam", nsPrefix, nsURI, null, param));
			}
			parent.appendChild(outputParamConfigElement);
		}
	}
	
	/**
	 * Creates an element for the DataTypeConfig.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param dataTypeConfig	The DataTypeConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createDataTypeConfigElement(Element parent, DataTypeConfiguration dataTypeConfig, Document document, String nsPrefix, String nsURI) {
		if (dataTypeConfig != null) {
			Element dataTypeConfigElement = this.createElement(document, TF_DATATYPECONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// type
			dataTypeConfigElement.appendChild(this.createElement(document, "type", nsPrefix, nsURI, dataTypeConfig.getType(), null));

			// collection
			dataTypeConfigElement.appendChild(this.createElement(document, "collection", nsPrefix, nsURI, Boolean.toString(dataTypeConfig.isCollection()), null));
 			parent.appendChild(dataTypeConfigElement);
		}
	}	
	
	/**
	 * Creates an element for the InterfaceConfig.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param interfaceConfig	The InterfaceConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createInterfaceConfigElement(Element parent, InterfaceConfiguration interfaceConfig, Document document, String nsPrefix, String nsURI) {
		if (interfaceConfig != null) {
			Element interfaceConfigElement = this.createElement(document, TF_INTERFACECONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// WSDLLocation
			interfaceConfigElement.appendChild(this.createElement(document, "wsdlLocation", nsPrefix, nsURI, interfaceConfig.getWsdlLocation(), null));

			// namespace
			interfaceConfigElement.appendChild(this.createElement(document, "namespace", nsPrefix, nsURI, interfaceConfig.getNamespace(), null));

			// portType
			interfaceConfigElement.appendChild(this.createElement(document, "portType", nsPrefix, nsURI, interfaceConfig.getPortType(), null));

			// service
			interfaceConfigElement.appendChild(this.createElement(document, "service", nsPrefix, nsURI, interfaceConfig.getService(), null));

			// servicePort
			interfaceConfigElement.appendChild(this.createElement(document, "servicePort", nsPrefix, nsURI, interfaceConfig.getServicePort(), null));
			
			parent.appendChild(interfaceConfigElement);
		}
	}	
	
	/**
	 * Creates an element for the OperationConfig.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param operationConfig	The OperationConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createOperationConfigElement(Element parent, OperationConfiguration operationConfig, Document document, String nsPrefix, String nsURI) {
		if (operationConfig != null) {
			Element operationConfigElement = this.createElement(document, TF_OPERATIONCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// action
		    if (operationConfig.getAction() != null) {
		      // When action is null, the operationConfig is written as an empty element.
		      operationConfigElement.appendChild(this.createElement(document, "action", nsPrefix, nsURI, operationConfig.getAction(), null));
		    }
			parent.appendChild(operationConfigElement);
		}
	}
	
	/**
	 * Creates an element for the SweepConfig.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param sweepConfig	The SweepConfiguration POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createSweepConfigElement(Element parent, SweepConfiguration sweepConfig, Document document, String nsPrefix, String nsURI) {
		if (sweepConfig != null) {
			Element sweepConfigElement = this.createElement(document, TF_SWEEPCONFIG_ELEMENT_NAME, nsPrefix, nsURI);
			
			// instances
		    sweepConfigElement.appendChild(this.createElement(document, "instances", nsPrefix, nsURI, Integer.toString(sweepConfig.getInstances()), null));

			// list of SweepParameters
	        Iterator<SweepParameter> spIter = sweepConfig.getSweepParam().iterator();
			while (spIter.hasNext()) {
				SweepParameter sweepParam = spIter.next();
				this.createSweepParameterElement(sweepConfigElement, sweepParam, document, nsPrefix, nsURI);
			}
			parent.appendChild(sweepConfigElement);
		}
	}

	
	/**
	 * Creates an element for the ConfigurationParameter.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param configurationParameter	The ConfigurationParameter POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createConfigurationParameterElement(Element parent, ConfigurationParameter configurationParameter,  Document document, String nsPrefix, String nsURI) {
		 // A null name drops the attribute, but the element is still written with the value as its
		 // text.
		 String[][] param = {{"name", configurationParameter.getName()}};
		 parent.appendChild(this.createElement(document, TF_CONFIGURATION_PARAMETER_ELEMENT_NAME, nsPrefix, nsURI, configurationParameter.getValue(), param));		  
	}
	
	/**
	 * Creates an element for the SweepParameter.
	 * 
	 * @param parent	The parentElement to append this newly created element
	 * @param sweepParameter	The SweepParameter POJO
	 * @param document	Related XML-Document of this DOM structure
	 */
	private void createSweepParameterElement(Element parent, SweepParameter sweepParameter,  Document document, String nsPrefix, String nsURI) {
		 // Only non-null fields become attributes. The parameter value becomes the element text,
		 // and an element with no attributes is still written.
		 String[][] param = {{"name", sweepParameter.getName()},
				 			 {"type", sweepParameter.getType()},
		 					 {"startValue", sweepParameter.getStartValue()},
		 					 {"endValue", sweepParameter.getEndValue()},
		 					 {"incrementValue", sweepParameter.getIncrementValue()},
		 					 {"values", sweepParameter.getValues()},
		 					 {"valueSeparator", sweepParameter.getValueSeparator()}};
		 
		 parent.appendChild(this.createElement(document, TF_SWEEP_PARAMETER_ELEMENT_NAME, nsPrefix, nsURI, sweepParameter.getValue(), param));		  
	}
	
	/**
	 * Creates an element for the ReferenceParameter.  
	 *  
	 * @param parent	The parentElement to append this newly created element
	 * @param dynamicInvocationReferenceParameter	The ReferenceParameter POJO
	 * @param document	Related XML-Document of this DOM structure
	 * @param nsURI 
	 */
	private void createReferenceParameterElement(Element parent, DynamicInvocationReferenceParameter dynamicInvocationReferenceParameter,  Document document, String nsPrefix, String nsURI) {
		 // This follows the same layout as configParam: the name becomes an attribute and the
		 // value becomes the element text.
		 String[][] param = {{"name", dynamicInvocationReferenceParameter.getName()}};
		 parent.appendChild(this.createElement(document, TF_REFERENCE_PARAMETER_ELEMENT_NAME, nsPrefix, nsURI, dynamicInvocationReferenceParameter.getValue(), param));
	}
	
	/**
	 * Creates an element (org.w3c.dom.Element) for the given document.
	 * 
	 * @param document		Document of the XML-structure to create the element in.
	 * @param name			Name of the new element
	 * @param nsPrefix		Namespace prefix of the new element
	 * @param nsURI			Namespace URI of the new element
	 * @return				New element without any content or attributes. 
	 */
	private Element createElement(Document document, String name, String nsPrefix, String nsURI) {
		// With null content and no attributes, this returns an empty element for the caller to
		// fill.
		return this.createElement(document, name, nsPrefix, nsURI, null, false, null);
	}
	
	/**
	 * Creates an element (org.w3c.dom.Element) for the given document. Sets the content of the
	 * element as text.
	 * 
	 * @param document		Document of the XML-structure to create the element in.
	 * @param name			Name of the new element
	 * @param nsPrefix		Namespace prefix of the new element
	 * @param nsURI			Namespace URI of the new element
	 * @param content		Text to be set in the element
	 * @return				New element with text set.
	 */
	private Element createElement(Document document, String name, String nsPrefix, String nsURI, String content, String[][] parameter) {
		return this.createElement(document, name, nsPrefix, nsURI, content, false, parameter);
	}
	
	/**
	 * Creates an element (org.w3c.dom.Element) for the given document. Sets the content of the
	 * element as text.
	 * 
	 * @param document		Document of the XML-structure to create the element in.
	 * @param name			Name of the new element
	 * @param nsPrefix		Namespace prefix of the new element
	 * @param nsURI			Namespace URI of the new element
	 * @param content		Text to be set in the element
	 * @param isCDataContent if CDATA content is added
	 * @return				New element with text set.
	 */
	private Element createElement(Document document, String name, String nsPrefix, String nsURI, String content, boolean isCDataContent, String[][] parameter) {
		
		// The name is passed without a prefix and the prefix is set afterwards. This gives the
		// qualified name "extensions:<name>" while the namespace stays nsURI.
		Element element = document.createElementNS(nsURI, name);
		element.setPrefix(nsPrefix);
		
		if (isCDataContent) {
			// A CDATA section keeps characters such as < and & literal in the output instead of
			// escaping them.
			element.appendChild(document.createCDATASection(content));
		} else {
			// Under DOM, null content removes all children and adds no text node, which leaves an
			// empty element. Non-null text is escaped on serialization.
			element.setTextContent(content);
		}
		
		if (parameter != null) {
			for(String[] param : parameter){
				// Each row is {attribute name, value}. A null value is skipped, so an unset field
				// produces no attribute at all rather than an empty one. Attributes are set
				// without a namespace and therefore carry no prefix.
				if (param[1] != null) {
					element.setAttribute(param[0], param[1]);
				}
			} 
		}
		
		return element;
	}
}
