/*
 * Adapts the BPEL process and its WSDL definition by setting one query and expression language on
 * the process itself. The same language is also set on every Query found anywhere in the WSDL
 * definition's content tree.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import org.eclipse.bpel.model.messageproperties.Query;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@SuppressWarnings("all")
public class ApacheODEAdaptions extends AbstractWorkflowEngineAdaptions {
  /**
   * The WS-BPEL 2.0 URN for the XPath 2.0 sublanguage.
   */
  private String queryAndExpressionLanguage = "urn:oasis:names:tc:wsbpel:2.0:sublang:xpath2.0";
  
  public void runTransformation() {
    org.eclipse.bpel.model.Process _bpelProcess = this.getBpelProcess();
    // Both the process and the WSDL definition must be present, because neither is checked for
    // null.
    _bpelProcess.setExpressionLanguage(this.queryAndExpressionLanguage);
    Definition _wsdlExtensions = this.getWsdlExtensions();
    TreeIterator<EObject> _eAllContents = _wsdlExtensions.eAllContents();
    Iterator<Query> _filter = Iterators.<Query>filter(_eAllContents, Query.class);
    final Procedures.Procedure1<Query> _function = (Query it) -> {
      it.setQueryLanguage(this.queryAndExpressionLanguage);
    };
    IteratorExtensions.<Query>forEach(_filter, _function);
  }
}
