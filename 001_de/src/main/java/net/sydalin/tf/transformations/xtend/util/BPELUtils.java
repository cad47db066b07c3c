/*
 * Builds and looks up Eclipse BPEL model objects for a code-generating transformation. Most
 * methods are thin wrappers around the BPEL factory, and the named overloads also set the name.
 * None of these wrappers attach the new object to a parent. The "Cached" methods memoize per
 * instance, keyed by their arguments. The first call creates the object, stores it, and then runs
 * an init step that attaches it to its owner, so later calls with the same arguments get that same
 * object back. Other methods resolve variables up the containment tree and emit XML extension
 * elements and service-ref endpoint strings.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.common.xml.XmlEscapers;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.Assign;
import org.eclipse.bpel.model.BPELExtensibleElement;
import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Catch;
import org.eclipse.bpel.model.CatchAll;
import org.eclipse.bpel.model.Condition;
import org.eclipse.bpel.model.Copy;
import org.eclipse.bpel.model.Empty;
import org.eclipse.bpel.model.Exit;
import org.eclipse.bpel.model.Expression;
import org.eclipse.bpel.model.FaultHandler;
import org.eclipse.bpel.model.Flow;
import org.eclipse.bpel.model.ForEach;
import org.eclipse.bpel.model.From;
import org.eclipse.bpel.model.If;
import org.eclipse.bpel.model.Import;
import org.eclipse.bpel.model.Invoke;
import org.eclipse.bpel.model.PartnerLink;
import org.eclipse.bpel.model.PartnerLinks;
import org.eclipse.bpel.model.Process;
import org.eclipse.bpel.model.Query;
import org.eclipse.bpel.model.Receive;
import org.eclipse.bpel.model.RepeatUntil;
import org.eclipse.bpel.model.Reply;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.Sequence;
import org.eclipse.bpel.model.To;
import org.eclipse.bpel.model.Variable;
import org.eclipse.bpel.model.Variables;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;

/**
 * Each instance holds its own memo maps, so objects from the Cached methods are shared only among
 * calls on the same instance. No method shown removes entries, so they stay for the life of the
 * instance.
 */
public class BPELUtils {
  /**
   * Filled by Guice field injection only when Guice creates the instance; it is needed by
   * createElementVariable, createTypeVariable and addBpelExtensionElement.
   */
  @Inject
  private WSDLUtils wsdlUtils;
  
  /**
   * The WSDL 1.1 namespace URI; createWSDLImport takes its import type from CommonUtils rather
   * than from this field.
   */
  public static String WSDL_NAMESPACE = "http://schemas.xmlsoap.org/wsdl/";
  
  /**
   * Relative location of the service-ref schema, for callers that import it.
   */
  public static String SERVICEREF_LOCATION = "tfschemas/ws-bpel_serviceref.xsd";
  
  /**
   * Bound to the sref prefix on the root element that createEndpoint writes.
   */
  public static String SERVICEREF_NAMESPACE = "http://docs.oasis-open.org/wsbpel/2.0/serviceref";
  
  /**
   * Same local name as the root element createEndpoint writes under the sref prefix.
   */
  public static String SERVICEREF_ELEMENT_NAME = "service-ref";
  
  /**
   * Set and read only through the two accessors below; the other methods take the process they
   * work on as an argument.
   */
  private Process bpelProcess;
  
  /**
   * The cache key is an empty list, so every call on one instance after the first returns the same
   * Process.
   */
  public Process createProcessCached() {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Object[0]);
    final Process builder;
    // Lookup and insertion happen under the map's lock, so two threads with the same key cannot
    // both create an object; the init step runs after the lock is released.
    synchronized (_createCache_createProcessCached) {
      if (_createCache_createProcessCached.containsKey(_cacheKey)) {
        return _createCache_createProcessCached.get(_cacheKey);
      }
      Process _createProcess = BPELFactory.eINSTANCE.createProcess();
      builder = _createProcess;
      _createCache_createProcessCached.put(_cacheKey, builder);
    }
    // The object is stored before init runs, so a call with the same key made during init would
    // get this object back rather than create another.
    this._init_createProcessCached(builder);
    return builder;
  }
  
  /**
   * Memo map for createProcessCached; with its empty-list key it holds at most one entry.
   */
  private final HashMap<ArrayList<? extends Object>, Process> _createCache_createProcessCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  /**
   * Nothing to initialise, so the cached process is returned as the factory made it.
   */
  private void _init_createProcessCached (final Process bpelprocess) {
  }
  
  /**
   * Unlike createProcessCached, each call yields a fresh, unshared Process.
   */
  public Process createProcess() {
    Process builder = null;
    Process _createProcess = BPELFactory.eINSTANCE.createProcess();
    builder = _createProcess;
    return builder;
  }
  
  public void setBpelUtilsBpelProcess(Process process) {
    this.bpelProcess = process;
  }
  
  public Process getBpelUtilsBpelProcess() {
    return this.bpelProcess;
  }
  
  /**
   * Returns an unattached variable; the caller must add it to a Variables container for it to
   * appear in the model.
   */
  public Variable createVariable(final String name) {
    Variable builder = null;
    Variable _createVariable = BPELFactory.eINSTANCE.createVariable();
    _createVariable.setName(name);
    builder = _createVariable;
    return builder;
  }
  
  public Variable createVariable() {
    Variable builder = BPELFactory.eINSTANCE.createVariable();
    return builder;
  }
  
  /**
   * Keyed by the single-element list [name], so createVariableCached("x") twice returns one object
   * while "y" gets a second one; a null name is a valid key of its own.
   */
  public Variable createVariableCached(final String name) {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new String[]{name});
    final Variable builder;
    synchronized (_createCache_createVariableCached) {
      if (_createCache_createVariableCached.containsKey(_cacheKey)) {
        return _createCache_createVariableCached.get(_cacheKey);
      }
      Variable _createVariable = this.createVariable();
      builder = _createVariable;
      _createCache_createVariableCached.put(_cacheKey, builder);
    }
    this._init_createVariableCached(builder, name);
    return builder;
  }
  
  private final HashMap<ArrayList<? extends Object>, Variable> _createCache_createVariableCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  /**
   * Runs only on the first creation for a name, so renaming the returned variable later does not
   * change which key it is stored under.
   */
  private void _init_createVariableCached (final Variable variable, final String name) {
    variable.setName(name);
  }
  
  /**
   * Same object as createVariableCached for the same name; the get prefix is only for reading at
   * call sites.
   */
  public Variable getVariableCached(final String name) {
    Variable builder = null;
    Variable _createVariableCached = this.createVariableCached(name);
    builder = _createVariableCached;
    return builder;
  }
  
  public Variables createVariables() {
    Variables builder = BPELFactory.eINSTANCE.createVariables();
    return builder;
  }
  
  /**
   * Returns the first partner link whose name equals the given one, or null when none matches
   * (IterableExtensions.head yields null on an empty iterable); the process must already have a
   * partner links container.
   */
  public PartnerLink getPartnerLink(final Process bpelProcess, final String name) {
    PartnerLink _xblockexpression = null;
    {
      PartnerLinks _partnerLinks = bpelProcess.getPartnerLinks();
      EList<PartnerLink> _children = _partnerLinks.getChildren();
      final Functions.Function1<PartnerLink, Boolean> _function = new Functions.Function1<PartnerLink, Boolean>() {
          public Boolean apply(final PartnerLink it) {
            String _name = it.getName();
            // Comparing from the argument side means links with no name simply fail to match, but
            // the argument itself must be non-null.
            boolean _equals = name.equals(_name);
            return Boolean.valueOf(_equals);
          }
        };
      Iterable<PartnerLink> _filter = IterableExtensions.<PartnerLink>filter(_children, _function);
      _xblockexpression = IterableExtensions.<PartnerLink>head(_filter);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the element-typed variable and appends it to the end of the process's variable list, so
   * declaration order follows call order.
   */
  public Variable createElementVariable(final Process bpelProcess, final String name, final String elementNamespace, final String elementName) {
    Variable builder = null;
    Variable _createElementVariable = this.createElementVariable(name, elementNamespace, elementName);
    builder = _createElementVariable;
    // The process must already hold a Variables container; getProcessVariablesCached creates and
    // sets one if needed.
    Variables _variables = bpelProcess.getVariables();
    EList<Variable> _children = _variables.getChildren();
    _children.add(builder);
    return builder;
  }
  
  /**
   * Unattached variable typed by an XSD element declaration that wsdlUtils builds from just the
   * namespace and local name.
   */
  public Variable createElementVariable(final String name, final String elementNamespace, final String elementName) {
    Variable builder = null;
    Variable _createVariable = this.createVariable();
    builder = _createVariable;
    builder.setName(name);
    XSDElementDeclaration _createFakeXSDElementDeclaration = this.wsdlUtils.createFakeXSDElementDeclaration(elementNamespace, elementName);
    builder.setXSDElement(_createFakeXSDElementDeclaration);
    return builder;
  }
  
  /**
   * Like createElementVariable, but it sets a simple type definition via setType instead of an
   * element via setXSDElement.
   */
  public Variable createTypeVariable(final String name, final String typeNamespace, final String typeName) {
    Variable builder = null;
    Variable _createVariable = this.createVariable();
    builder = _createVariable;
    builder.setName(name);
    XSDSimpleTypeDefinition _createFakeXSDSimpleTypeDefinition = this.wsdlUtils.createFakeXSDSimpleTypeDefinition(typeNamespace, typeName);
    builder.setType(_createFakeXSDSimpleTypeDefinition);
    return builder;
  }
  
  /**
   * The import type marks the location as a WSDL document; the namespace and location are stored
   * unchanged.
   */
  public Import createWSDLImport(final String namespace, final String location) {
    Import builder = null;
    Import _createImport = this.createImport();
    builder = _createImport;
    builder.setNamespace(namespace);
    builder.setLocation(location);
    builder.setImportType(CommonUtils.WSDL_NAMESPACE);
    return builder;
  }
  
  /**
   * The same as createWSDLImport except that the import type is the XML Schema namespace.
   */
  public Import createXSDImport(final String namespace, final String location) {
    Import builder = null;
    Import _createImport = this.createImport();
    builder = _createImport;
    builder.setNamespace(namespace);
    builder.setLocation(location);
    builder.setImportType(CommonUtils.XML_SCHEMA_NAMESPACE);
    return builder;
  }
  
  public Import createImport() {
    Import builder = BPELFactory.eINSTANCE.createImport();
    return builder;
  }
  
  /**
   * One Variables container per process instance. The first call creates it and sets it on that
   * process; later calls return it without touching the process again.
   */
  public Variables createProcessVariablesCached(final Process bpelProcess) {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Process[]{bpelProcess});
    final Variables builder;
    synchronized (_createCache_createProcessVariablesCached) {
      if (_createCache_createProcessVariablesCached.containsKey(_cacheKey)) {
        return _createCache_createProcessVariablesCached.get(_cacheKey);
      }
      Variables _createVariables = this.createVariables();
      builder = _createVariables;
      _createCache_createProcessVariablesCached.put(_cacheKey, builder);
    }
    this._init_createProcessVariablesCached(builder, bpelProcess);
    return builder;
  }
  
  private final HashMap<ArrayList<? extends Object>, Variables> _createCache_createProcessVariablesCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  /**
   * setVariables replaces any Variables the process already held, so variables added to an earlier
   * container are no longer reachable from the process after the first call here.
   */
  private void _init_createProcessVariablesCached (final Variables variables, final Process bpelProcess) {
    bpelProcess.setVariables(variables);
  }
  
  public Variables getProcessVariablesCached(final Process bpelProcess) {
    Variables builder = null;
    Variables _createProcessVariablesCached = this.createProcessVariablesCached(bpelProcess);
    builder = _createProcessVariablesCached;
    return builder;
  }
  
  /**
   * Per-scope counterpart of createProcessVariablesCached, keyed by the scope and setting the
   * container on it during the first call only.
   */
  public Variables createScopeVariablesCached(final Scope bpelScope) {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Scope[]{bpelScope});
    final Variables builder;
    synchronized (_createCache_createScopeVariablesCached) {
      if (_createCache_createScopeVariablesCached.containsKey(_cacheKey)) {
        return _createCache_createScopeVariablesCached.get(_cacheKey);
      }
      Variables _createVariables = this.createVariables();
      builder = _createVariables;
      _createCache_createScopeVariablesCached.put(_cacheKey, builder);
    }
    this._init_createScopeVariablesCached(builder, bpelScope);
    return builder;
  }
  
  private final HashMap<ArrayList<? extends Object>, Variables> _createCache_createScopeVariablesCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  private void _init_createScopeVariablesCached (final Variables variables, final Scope bpelScope) {
    bpelScope.setVariables(variables);
  }
  
  public Variables getScopeVariablesCached(final Scope bpelScope) {
    Variables builder = null;
    Variables _createScopeVariablesCached = this.createScopeVariablesCached(bpelScope);
    builder = _createScopeVariablesCached;
    return builder;
  }
  
  /**
   * One FaultHandler per scope. The first call sets it on the scope, so callers can keep adding
   * catches to the same handler across calls.
   */
  public FaultHandler createFaultHandlersCached(final Scope scope) {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Scope[]{scope});
    final FaultHandler builder;
    synchronized (_createCache_createFaultHandlersCached) {
      if (_createCache_createFaultHandlersCached.containsKey(_cacheKey)) {
        return _createCache_createFaultHandlersCached.get(_cacheKey);
      }
      FaultHandler _createFaultHandler = this.createFaultHandler();
      builder = _createFaultHandler;
      _createCache_createFaultHandlersCached.put(_cacheKey, builder);
    }
    this._init_createFaultHandlersCached(builder, scope);
    return builder;
  }
  
  private final HashMap<ArrayList<? extends Object>, FaultHandler> _createCache_createFaultHandlersCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  private void _init_createFaultHandlersCached (final FaultHandler faultHandlers, final Scope scope) {
    scope.setFaultHandlers(faultHandlers);
  }
  
  public FaultHandler getFaultHandlersCached(final Scope scope) {
    FaultHandler builder = null;
    FaultHandler _createFaultHandlersCached = this.createFaultHandlersCached(scope);
    builder = _createFaultHandlersCached;
    return builder;
  }
  
  /**
   * One FaultHandler per invoke, kept in a map separate from the per-scope one even though both
   * hold FaultHandler objects.
   */
  public FaultHandler createFaultHandlerCached(final Invoke invoke) {
    final ArrayList<?> _cacheKey = CollectionLiterals.newArrayList(new Invoke[]{invoke});
    final FaultHandler builder;
    synchronized (_createCache_createFaultHandlerCached) {
      if (_createCache_createFaultHandlerCached.containsKey(_cacheKey)) {
        return _createCache_createFaultHandlerCached.get(_cacheKey);
      }
      FaultHandler _createFaultHandler = this.createFaultHandler();
      builder = _createFaultHandler;
      _createCache_createFaultHandlerCached.put(_cacheKey, builder);
    }
    this._init_createFaultHandlerCached(builder, invoke);
    return builder;
  }
  
  private final HashMap<ArrayList<? extends Object>, FaultHandler> _createCache_createFaultHandlerCached = CollectionLiterals.newHashMap(new Pair[0]);
  
  /**
   * Attaches the handler inline on the invoke itself instead of on an enclosing scope.
   */
  private void _init_createFaultHandlerCached (final FaultHandler faultHandler, final Invoke invoke) {
    invoke.setFaultHandler(faultHandler);
  }
  
  public FaultHandler getFaultHandlerCached(final Invoke invoke) {
    FaultHandler builder = null;
    FaultHandler _createFaultHandlerCached = this.createFaultHandlerCached(invoke);
    builder = _createFaultHandlerCached;
    return builder;
  }
  
  /**
   * Each named factory method from here on creates the bare object through its no-argument twin
   * and then sets the name. The result has no parent until the caller adds it to a container
   * activity.
   */
  public Empty createEmpty(final String name) {
    Empty builder = null;
    Empty _createEmpty = this.createEmpty();
    builder = _createEmpty;
    builder.setName(name);
    return builder;
  }
  
  public Empty createEmpty() {
    Empty builder = BPELFactory.eINSTANCE.createEmpty();
    return builder;
  }
  
  public Invoke createInvoke(final String name) {
    Invoke builder = null;
    Invoke _createInvoke = this.createInvoke();
    builder = _createInvoke;
    builder.setName(name);
    return builder;
  }
  
  public Invoke createInvoke() {
    Invoke builder = BPELFactory.eINSTANCE.createInvoke();
    return builder;
  }
  
  public Receive createReceive(final String name) {
    Receive builder = null;
    Receive _createReceive = this.createReceive();
    builder = _createReceive;
    builder.setName(name);
    return builder;
  }
  
  public Receive createReceive() {
    Receive builder = BPELFactory.eINSTANCE.createReceive();
    return builder;
  }
  
  public Reply createReply(final String name) {
    Reply builder = null;
    Reply _createReply = this.createReply();
    builder = _createReply;
    builder.setName(name);
    return builder;
  }
  
  public Reply createReply() {
    Reply builder = BPELFactory.eINSTANCE.createReply();
    return builder;
  }
  
  public Sequence createSequence(final String name) {
    Sequence builder = null;
    Sequence _createSequence = this.createSequence();
    builder = _createSequence;
    builder.setName(name);
    return builder;
  }
  
  public Sequence createSequence() {
    Sequence builder = BPELFactory.eINSTANCE.createSequence();
    return builder;
  }
  
  public Flow createFlow(final String name) {
    Flow builder = null;
    Flow _createFlow = this.createFlow();
    builder = _createFlow;
    builder.setName(name);
    return builder;
  }
  
  public Flow createFlow() {
    Flow builder = BPELFactory.eINSTANCE.createFlow();
    return builder;
  }
  
  public Scope createScope(final String name) {
    Scope builder = null;
    Scope _createScope = this.createScope();
    builder = _createScope;
    builder.setName(name);
    return builder;
  }
  
  public Scope createScope() {
    Scope builder = BPELFactory.eINSTANCE.createScope();
    return builder;
  }
  
  public RepeatUntil createRepeatUntil(final String name) {
    RepeatUntil builder = null;
    RepeatUntil _createRepeatUntil = this.createRepeatUntil();
    builder = _createRepeatUntil;
    builder.setName(name);
    return builder;
  }
  
  public RepeatUntil createRepeatUntil() {
    RepeatUntil builder = BPELFactory.eINSTANCE.createRepeatUntil();
    return builder;
  }
  
  public Assign createAssign(final String name) {
    Assign builder = null;
    Assign _createAssign = this.createAssign();
    builder = _createAssign;
    builder.setName(name);
    return builder;
  }
  
  public Assign createAssign() {
    Assign builder = BPELFactory.eINSTANCE.createAssign();
    return builder;
  }
  
  public ForEach createForEach(final String name) {
    ForEach builder = null;
    ForEach _createForEach = this.createForEach();
    builder = _createForEach;
    builder.setName(name);
    return builder;
  }
  
  public ForEach createForEach() {
    ForEach builder = BPELFactory.eINSTANCE.createForEach();
    return builder;
  }
  
  public If createIf(final String name) {
    If builder = null;
    If _createIf = this.createIf();
    builder = _createIf;
    builder.setName(name);
    return builder;
  }
  
  public If createIf() {
    If builder = BPELFactory.eINSTANCE.createIf();
    return builder;
  }
  
  public Copy createCopy() {
    Copy builder = BPELFactory.eINSTANCE.createCopy();
    return builder;
  }
  
  public From createFrom() {
    From builder = BPELFactory.eINSTANCE.createFrom();
    return builder;
  }
  
  public To createTo() {
    To builder = BPELFactory.eINSTANCE.createTo();
    return builder;
  }
  
  /**
   * The value is stored as the query text unchanged; nothing here checks its syntax.
   */
  public Query createQuery(final String value) {
    Query builder = null;
    Query _createQuery = this.createQuery();
    builder = _createQuery;
    builder.setValue(value);
    return builder;
  }
  
  public Query createQuery() {
    Query builder = BPELFactory.eINSTANCE.createQuery();
    return builder;
  }
  
  public Expression createExpression() {
    Expression builder = BPELFactory.eINSTANCE.createExpression();
    return builder;
  }
  
  /**
   * The body goes through setBody as given; the expression language is left unset here.
   */
  public Expression createExpression(final String body) {
    Expression builder = null;
    Expression _createExpression = this.createExpression();
    builder = _createExpression;
    builder.setBody(body);
    return builder;
  }
  
  /**
   * Returned empty, so the caller must set a body before the condition means anything.
   */
  public Condition createCondition() {
    Condition builder = BPELFactory.eINSTANCE.createCondition();
    return builder;
  }
  
  /**
   * Uncached; the Cached variants above call this and then attach the result.
   */
  public FaultHandler createFaultHandler() {
    FaultHandler builder = BPELFactory.eINSTANCE.createFaultHandler();
    return builder;
  }
  
  public Catch createCatch() {
    Catch builder = BPELFactory.eINSTANCE.createCatch();
    return builder;
  }
  
  public CatchAll createCatchAll() {
    CatchAll builder = BPELFactory.eINSTANCE.createCatchAll();
    return builder;
  }
  
  public Exit createExit() {
    Exit builder = BPELFactory.eINSTANCE.createExit();
    return builder;
  }
  
  /**
   * Turns a key/value map into one tf:param element and attaches it to the given BPEL element as
   * an extensibility element. For example, {name=x, tf.elementcontent=abc, skip=""} yields a
   * tf:param with attribute name="x" and CDATA abc, and skip is left out.
   */
  public void addBpelExtensionElement(final BPELExtensibleElement bpel, final Map<String, String> keyValueMap) {
    // A fresh Xerces document acts only as the factory for the element and its CDATA node.
    DocumentImpl _documentImpl = new DocumentImpl();
    final DocumentImpl doc = _documentImpl;
    // The qualified name carries the tf prefix together with the extension namespace URI.
    Element _createElementNS = doc.createElementNS("http://sydalin.net/tf/extensions", "tf:param");
    final ElementNSImpl element = ((ElementNSImpl) _createElementNS);
    Set<String> _keySet = keyValueMap.keySet();
    // Iterates over an array copy of the keys, so attribute order follows the map's own key order.
    Object[] _array = _keySet.toArray();
    final Procedures.Procedure1<Object> _function = new Procedures.Procedure1<Object>() {
        public void apply(final Object it) {
          final String key = ((String) it);
          boolean _and = false;
          String _get = keyValueMap.get(key);
          // A key is used only when its value is neither null nor the empty string; otherwise it
          // is silently dropped.
          boolean _notEquals = (!Objects.equal(_get, ""));
          if (!_notEquals) {
            _and = false;
          } else {
            String _get_1 = keyValueMap.get(key);
            boolean _notEquals_1 = (!Objects.equal(_get_1, null));
            _and = _notEquals_1;
          }
          if (_and) {
            // the special key becomes the element's text content, all other keys become attributes
            boolean _equals = key.equals("tf.elementcontent");
            if (_equals) {
              String _get_2 = keyValueMap.get(key);
              // The value is wrapped in CDATA as is; only the single key tf.elementcontent can
              // produce one.
              final CDATASection cdata = doc.createCDATASection(_get_2);
              element.appendChild(cdata);
            } else {
              String _get_3 = keyValueMap.get(key);
              // Every other key becomes an attribute name without a namespace, and its value is
              // taken as given.
              element.setAttribute(key, _get_3);
            }
          }
        }
      };
    IterableExtensions.<Object>forEach(((Iterable<Object>)Conversions.doWrapArray(_array)), _function);
    // wsdlUtils wraps the DOM element in an EMF extensibility element, which is then added to the
    // BPEL element.
    UnknownExtensibilityElement _createUnknownExtensibilityElement = this.wsdlUtils.createUnknownExtensibilityElement(element);
    final UnknownExtensibilityElement unknownExtensibilityElement = _createUnknownExtensibilityElement;
    bpel.addExtensibilityElement(unknownExtensibilityElement);
  }
  
  /**
   * Searches only the process's own top-level variables and returns the first one with that name,
   * or null when there is none.
   */
  public Variable findVariable(final Process process, final String name) {
    Variable _xblockexpression = null;
    {
      Variable result = null;
      Variables _variables = process.getVariables();
      // A process with no Variables container yields null instead of failing.
      boolean _notEquals = (!Objects.equal(_variables, null));
      if (_notEquals) {
        Variables _variables_1 = process.getVariables();
        EList<Variable> _children = _variables_1.getChildren();
        final Functions.Function1<Variable, Boolean> _function = new Functions.Function1<Variable, Boolean>() {
            public Boolean apply(final Variable it) {
              String _name = it.getName();
              // Every variable scanned before the match must have a non-null name, because the
              // comparison starts from the variable's name.
              boolean _equals = _name.equals(name);
              return Boolean.valueOf(_equals);
            }
          };
        Iterable<Variable> _filter = IterableExtensions.<Variable>filter(_children, _function);
        Variable _head = IterableExtensions.<Variable>head(_filter);
        result = _head;
      } else {
        result = null;
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Same lookup as the Process overload, restricted to variables declared directly on the scope.
   */
  public Variable findVariable(final Scope scope, final String name) {
    Variable _xblockexpression = null;
    {
      Variable result = null;
      Variables _variables = scope.getVariables();
      boolean _notEquals = (!Objects.equal(_variables, null));
      if (_notEquals) {
        Variables _variables_1 = scope.getVariables();
        EList<Variable> _children = _variables_1.getChildren();
        final Functions.Function1<Variable, Boolean> _function = new Functions.Function1<Variable, Boolean>() {
            public Boolean apply(final Variable it) {
              String _name = it.getName();
              boolean _equals = _name.equals(name);
              return Boolean.valueOf(_equals);
            }
          };
        Iterable<Variable> _filter = IterableExtensions.<Variable>filter(_children, _function);
        Variable _head = IterableExtensions.<Variable>head(_filter);
        result = _head;
      } else {
        result = null;
      }
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * Resolves a name the way nested scopes shadow outer ones. For an activity in a Sequence in
   * Scope S in the process, with "v" declared in both S and the process, the search starts at the
   * Sequence, skips it, finds v in S and returns S's copy; it returns null if nothing matches.
   */
  public Variable findVariable(final Activity activity, final String name) {
    Variable _xblockexpression = null;
    {
      Variable result = null;
      EObject parent = null;
      boolean abort = false;
      Variable variable = null;
      EObject o = null;
      // A scope passed in searches its own variables first; any other activity starts at its
      // container.
      if ((activity instanceof Scope)) {
        o = activity;
      } else {
        EObject _eContainer = activity.eContainer();
        o = _eContainer;
      }
      // walk up the containment hierarchy until a scope or the process declares the variable
      boolean again = false;
      do {
        {
          Variable _variable = null;
          // Containers that are neither a scope nor the process are stepped over without
          // searching.
          if ((o instanceof Scope)) {
            Variable _findVariable = this.findVariable(((Scope) o), name);
            _variable = _findVariable;
          } else {
            if ((o instanceof Process)) {
              Variable _findVariable_1 = this.findVariable(((Process) o), name);
              _variable = _findVariable_1;
              // The process is the outermost place searched, so the walk stops there whether or
              // not the name was found.
              abort = true;
            }
          }
          final Variable found = _variable;
          // The walk moves up before the found check, but once abort is set the new container is
          // never read.
          EObject _eContainer = o.eContainer();
          o = _eContainer;
          boolean _notEquals = (!Objects.equal(found, null));
          if (_notEquals) {
            variable = found;
            abort = true;
          }
          boolean _not = (!abort);
          // Continues only while nothing has been found, the process has not been reached, and a
          // parent still exists; an activity outside any process stops at the top of its tree.
          again = (_not && (!Objects.equal(o, null)));
        }
      } while(again);
      result = variable;
      _xblockexpression = result;
    }
    return _xblockexpression;
  }
  
  /**
   * EcoreUtil.copy makes a deep copy of the variable and its contained objects. References to
   * objects outside it still point at the same targets, and the copy has no container until the
   * caller adds it.
   */
  public Variable cloneObject(final Variable variable) {
    Variable _xblockexpression = null;
    {
      EObject _copy = EcoreUtil.copy(variable);
      final Variable copy = ((Variable) _copy);
      _xblockexpression = copy;
    }
    return _xblockexpression;
  }
  
  /**
   * Builds a WS-BPEL service-ref wrapping a WS-Addressing endpoint reference as an indented XML
   * string. The address fills both Address and the To reference parameter, and the action and
   * extra reference parameters follow.
   */
  public String createEndpoint(final String address, final String serviceNamespace, final String serviceName, final String servicePortName, final String action, final List<DynamicInvocationReferenceParameter> dynamicInvocationReferenceParams) {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("<sref:service-ref xmlns:sref=\"");
      // The second argument is StringConcatenation's indentation, applied to any later lines of a
      // multi-line value.
      _builder.append(BPELUtils.SERVICEREF_NAMESPACE, "");
      _builder.append("\">");
      _builder.newLineIfNotEmpty();
      _builder.append("\t\t");
      _builder.append("<wsa:EndpointReference xmlns:wsa=\"");
      _builder.append(CommonUtils.WS_ADDRESSING_NAMESPACE, "\t\t");
      _builder.append("\">");
      _builder.newLineIfNotEmpty();
      _builder.append("\t\t\t");
      _builder.append("<wsa:Address>");
      // the address, such as one with a query string, is element content
      final String escapedAddress = (Objects.equal(address, null) ? null : XmlEscapers.xmlContentEscaper().escape(address));
      _builder.append(escapedAddress, "\t\t\t");
      _builder.append("</wsa:Address>");
      _builder.newLineIfNotEmpty();
      _builder.append("\t\t\t");
      _builder.append("<wsa:ServiceName xmlns:s=\"");
      // The namespace, port name, service name and action are inserted verbatim, unlike the
      // address.
      _builder.append(serviceNamespace, "\t\t\t");
      _builder.append("\" PortName=\"");
      _builder.append(servicePortName, "\t\t\t");
      // The service name becomes a QName under the s prefix, which is bound to serviceNamespace on
      // the same element.
      _builder.append("\">s:");
      _builder.append(serviceName, "\t\t\t");
      _builder.append("</wsa:ServiceName>");
      _builder.newLineIfNotEmpty();
      _builder.append("\t\t\t");
      _builder.append("<wsa:ReferenceParameters>");
      _builder.newLine();
      _builder.append("\t\t\t\t");
      _builder.append("<wsa:To>");
      // The To reference parameter reuses the escaped address, so it matches Address exactly.
      _builder.append(escapedAddress, "\t\t\t\t");
      _builder.append("</wsa:To>");
      _builder.newLineIfNotEmpty();
      _builder.append("\t\t\t\t");
      _builder.append("<wsa:Action>");
      _builder.append(action, "\t\t\t\t");
      _builder.append("</wsa:Action>");
      _builder.newLineIfNotEmpty();
      {
        // The list must be non-null. Each value is appended as a ready-made XML fragment without
        // escaping or indentation, followed by a tab; the line is ended only if it holds
        // non-whitespace text.
        for(final DynamicInvocationReferenceParameter dynamicInvocationReferenceParam : dynamicInvocationReferenceParams) {
          String _value = dynamicInvocationReferenceParam.getValue();
          _builder.append(_value, "");
          _builder.append("\t");
          _builder.newLineIfNotEmpty();
        }
      }
      _builder.append("\t\t\t");
      _builder.append("</wsa:ReferenceParameters>");
      _builder.newLine();
      _builder.append("</wsa:EndpointReference>");
      _builder.newLine();
      _builder.append("</sref:service-ref>");
      // The string ends right after the closing service-ref tag, with no trailing newline.
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
}
