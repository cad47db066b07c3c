/*
 * Turns a source model list holding a BPMN DocumentRoot and a BPEL Process into the text of an
 * Apache ODE deploy.xml. runCodeGeneration writes the deploy and process elements and calls
 * endpoint once for each role that a partner link has. endpoint finds the BPMN interface named
 * like the partner link through getInterfaceConfiguration and the injected TfExtensionsUtils, then
 * writes that interface's namespace, service and port.
 */
package net.sydalin.tf.transformations.xtend.apacheode;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;

import java.util.List;
import java.util.Properties;

import net.sydalin.tf.common.IJavaCodeGeneration;
import net.sydalin.tf.extensions.InterfaceConfiguration;
import net.sydalin.tf.extensions.TfExtensions;
import net.sydalin.tf.transformations.xtend.util.TfExtensionsUtils;

import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Generates the deployment descriptor (deploy.xml) of Apache ODE from the
 * expanded BPMN model and the BPEL process mapped from it: each partner link
 * with myRole is provided, each one with partnerRole is invoked, at the service
 * and port that the tf interface configuration of its BPMN interface names.
 */
@SuppressWarnings("all")
public class ApacheODEDeploymentDescriptorGenerator implements IJavaCodeGeneration {
  /**
   * Set only when the instance is built by a Guice injector; getInterfaceConfiguration needs it to
   * reach an interface's tf extensions.
   */
  @Inject
  private TfExtensionsUtils tfExtensionsUtils;
  
  public String runCodeGeneration(final List<EObject> sourceModel, final Properties props) {
    // Only the first DocumentRoot and the first Process in sourceModel are used. The Process must
    // be present, because its namespace, name and partner links are read without a check.
    Iterable<DocumentRoot> _filter = Iterables.<DocumentRoot>filter(sourceModel, DocumentRoot.class);
    final DocumentRoot bpmn = IterableExtensions.<DocumentRoot>head(_filter);
    Iterable<org.eclipse.bpel.model.Process> _filter_1 = Iterables.<org.eclipse.bpel.model.Process>filter(sourceModel, org.eclipse.bpel.model.Process.class);
    final org.eclipse.bpel.model.Process process = IterableExtensions.<org.eclipse.bpel.model.Process>head(_filter_1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    _builder.newLine();
    _builder.append("<deploy xmlns=\"http://www.apache.org/ode/schemas/dd/2007/03\" xmlns:tns=\"");
    String _targetNamespace = process.getTargetNamespace();
    _builder.append(_targetNamespace, "");
    _builder.append("\">");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    _builder.append("<process name=\"tns:");
    String _name = process.getName();
    _builder.append(_name, "  ");
    _builder.append("\">");
    _builder.newLineIfNotEmpty();
    _builder.append("    ");
    _builder.append("<active>true</active>");
    _builder.newLine();
    // Links are visited in model order. For each link, a provide element (when myRole is set)
    // comes before an invoke element (when partnerRole is set), so a link with both roles yields
    // two elements and a link with neither yields none.
    EList<PartnerLink> _children = process.getPartnerLinks().getChildren();
    for (final PartnerLink partnerLink : _children) {
      Role _myRole = partnerLink.getMyRole();
      boolean _notEquals = (!Objects.equal(_myRole, null));
      if (_notEquals) {
        CharSequence _endpoint = this.endpoint("provide", partnerLink, bpmn);
        _builder.append("    ");
        // The indent argument also prefixes the later lines of the multi-line endpoint text, so
        // its service line sits at six spaces and its closing tag at four. newLineIfNotEmpty then
        // ends the closing-tag line that endpoint leaves open.
        _builder.append(_endpoint, "    ");
        _builder.newLineIfNotEmpty();
      }
      Role _partnerRole = partnerLink.getPartnerRole();
      boolean _notEquals_1 = (!Objects.equal(_partnerRole, null));
      if (_notEquals_1) {
        CharSequence _endpoint_1 = this.endpoint("invoke", partnerLink, bpmn);
        _builder.append("    ");
        _builder.append(_endpoint_1, "    ");
        _builder.newLineIfNotEmpty();
      }
    }
    _builder.append("  ");
    _builder.append("</process>");
    _builder.newLine();
    _builder.append("</deploy>");
    _builder.newLine();
    return _builder.toString();
  }
  
  /**
   * Builds three lines with no final newline. For example, kind invoke, a partner link pl and a
   * configuration with namespace ns, service S and port P give an opening invoke element with
   * partnerLink pl. Next comes a service element, indented two spaces, that binds prefix service
   * to ns and has name service:S and port P. Last comes a closing invoke element.
   */
  public CharSequence endpoint(final String kind, final PartnerLink partnerLink, final DocumentRoot bpmn) {
    final InterfaceConfiguration interfaceConfig = this.getInterfaceConfiguration(bpmn, partnerLink.getName());
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("<");
    _builder.append(kind, "");
    _builder.append(" partnerLink=\"");
    String _name = partnerLink.getName();
    _builder.append(_name, "");
    _builder.append("\">");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    _builder.append("<service xmlns:service=\"");
    String _namespace = interfaceConfig.getNamespace();
    _builder.append(_namespace, "  ");
    _builder.append("\" name=\"service:");
    String _service = interfaceConfig.getService();
    _builder.append(_service, "  ");
    _builder.append("\" port=\"");
    String _servicePort = interfaceConfig.getServicePort();
    _builder.append(_servicePort, "  ");
    _builder.append("\"/>");
    _builder.newLineIfNotEmpty();
    _builder.append("</");
    _builder.append(kind, "");
    _builder.append(">");
    return _builder;
  }
  
  /**
   * The interface configuration of the BPMN interface that a partner link was mapped from: both have the same name.
   */
  public InterfaceConfiguration getInterfaceConfiguration(final DocumentRoot bpmn, final String interfaceName) {
    // Takes the first BPMN Interface among the definitions' root elements whose name equals
    // interfaceName. Objects.equal also matches two null names, and later interfaces with the same
    // name are never reached.
    List<RootElement> _rootElements = bpmn.getDefinitions().getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Function1<Interface, Boolean> _function = new Function1<Interface, Boolean>() {
      public Boolean apply(final Interface it) {
        String _name = it.getName();
        return Boolean.valueOf(Objects.equal(_name, interfaceName));
      }
    };
    final Interface bpmnInterface = IterableExtensions.<Interface>findFirst(_filter, _function);
    final TfExtensions tfExtensions = this.tfExtensionsUtils.getTfExtensions(bpmnInterface);
    return tfExtensions.getInterfaceConfig();
  }
}
