/*
 * Loads WSDL files into Eclipse WST/EMF `Definition` models, looks up port types, services and
 * messages in them, and builds standalone WSDL and XSD model objects. `loadWSDL` is the single
 * loader: it parses one file in a fresh resource set and returns null on failure.
 * `loadWSDLSCached` starts from a main file and follows its imports recursively, filling a map
 * keyed by each file's path relative to a workflow base directory. The `getWSDLLocationFor*`
 * methods search such a map for the key whose definition declares a given local name. Several
 * methods memoize results per instance in synchronized `HashMap` caches that are never cleared, so
 * equal arguments always yield the same object.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Import;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.wst.wsdl.Service;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.eclipse.wst.wsdl.WSDLPackage;
import org.eclipse.wst.wsdl.internal.util.WSDLResourceFactoryImpl;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.w3c.dom.Element;

@SuppressWarnings("all")
public class WSDLUtils {
  /**
   * Injected by Guice and used only to decide whether an import or location string is relative, so
   * an instance built without the injector fails on the first relative check.
   */
  @Inject
  private CommonUtils utils;
  
  /**
   * Built once at class initialization by invoking an anonymous function immediately and shared by
   * all instances.
   */
  private static Logger log = new Functions.Function0<Logger>() {
    public Logger apply() {
      Logger _logger = Logger.getLogger(WSDLUtils.class);
      return _logger;
    }
  }.apply();
  
  /**
   * Returns the single definition stored by the cached internal loader, so every call with the
   * same string gets the same `Definition` object, or the same null if the first load failed.
   */
  public Definition loadWSDLCached(final String wsdlAsboluteLocationURI) {
    ArrayList<Definition> _loadWSDLCachedInternal = this.loadWSDLCachedInternal(wsdlAsboluteLocationURI);
    Definition _get = _loadWSDLCachedInternal.get(0);
    return _get;
  }
  
  /**
   * The cache key is a one-element list holding the URI string, and `ArrayList` equality compares
   * elements, so two equal strings hit the same entry.
   */
  private ArrayList<Definition> loadWSDLCachedInternal(final String wsdlAbsoluteLocationURI) {
    HashMap<ArrayList<? extends Object>,ArrayList<Definition>> _createCache_loadWSDLCachedInternal = this._createCache_loadWSDLCachedInternal;
    ArrayList<Object> _newArrayList = CollectionLiterals.<Object>newArrayList(wsdlAbsoluteLocationURI);
    final ArrayList<Definition> _init;
    // Only the lookup and insertion are done under the cache's lock, so concurrent first calls for
    // one URI create just one entry.
    synchronized (_createCache_loadWSDLCachedInternal) {
      if (_createCache_loadWSDLCachedInternal.containsKey(_newArrayList)) {
        return _createCache_loadWSDLCachedInternal.get(_newArrayList);
      }
      _init = new ArrayList<Definition>();
      // The empty list is cached before it is filled, so a call for the same URI made while the
      // load is still running gets this list before the definition is added.
      _createCache_loadWSDLCachedInternal.put(_newArrayList, _init);
    }
    // The file load happens outside the lock, so a slow parse does not block lookups for other
    // URIs.
    this._init_loadWSDLCachedInternal(_init, wsdlAbsoluteLocationURI);
    return _init;
  }
  
  /**
   * Per-instance memo of loaded single WSDL files, keyed by argument list; entries are never
   * removed.
   */
  private final HashMap<ArrayList<? extends Object>,ArrayList<Definition>> _createCache_loadWSDLCachedInternal = CollectionLiterals.<ArrayList<? extends Object>, ArrayList<Definition>>newHashMap();
  
  /**
   * Fills the cached one-element list; index 0 then holds the loaded definition, or null if
   * loading failed.
   */
  private void _init_loadWSDLCachedInternal(final ArrayList<Definition> arrayWithWSDL, final String wsdlAbsoluteLocationURI) {
    final Definition loadedWSDL = this.loadWSDL(wsdlAbsoluteLocationURI);
    arrayWithWSDL.add(loadedWSDL);
  }
  
  /**
   * Memoizes the full import closure per pair of main-file path and base directory; both strings
   * are part of the key, so the same file with a different base directory is loaded again into a
   * separate map.
   */
  public HashMap<String, Definition> loadWSDLSCached(final String wsdlLocationURIPath, final String workflowBaseDirProp) {
    HashMap<ArrayList<? extends Object>,HashMap<String, Definition>> _createCache_loadWSDLSCached = this._createCache_loadWSDLSCached;
    ArrayList<String> _newArrayList = CollectionLiterals.<String>newArrayList(wsdlLocationURIPath, workflowBaseDirProp);
    final HashMap<String, Definition> _init;
    synchronized (_createCache_loadWSDLSCached) {
      if (_createCache_loadWSDLSCached.containsKey(_newArrayList)) {
        return _createCache_loadWSDLSCached.get(_newArrayList);
      }
      _init = new HashMap<String, Definition>();
      _createCache_loadWSDLSCached.put(_newArrayList, _init);
    }
    this._init_loadWSDLSCached(_init, wsdlLocationURIPath, workflowBaseDirProp);
    return _init;
  }
  
  private final HashMap<ArrayList<? extends Object>,HashMap<String, Definition>> _createCache_loadWSDLSCached = CollectionLiterals.<ArrayList<? extends Object>, HashMap<String, Definition>>newHashMap();
  
  private void _init_loadWSDLSCached(final HashMap<String, Definition> arrayWithWSDL, final String wsdlLocationURIPath, final String workflowBaseDirProp) {
    try {
      {
        // The base directory is canonicalized and given a trailing separator so it can be stripped
        // as a prefix from canonical file paths; `getCanonicalPath` may throw `IOException`, which
        // the catch rethrows unchecked.
        File _file = new File(workflowBaseDirProp);
        final String baseDirCanonicalPath = _file.getCanonicalPath();
        String _plus = (baseDirCanonicalPath + File.separator);
        final String workflowBaseDir = _plus;
        File _file_1 = new File(wsdlLocationURIPath);
        final String wsdlLocation = _file_1.getCanonicalPath();
        final Definition mainWSDL = this.loadWSDL(wsdlLocation);
        final ArrayList<String> arrayWithWSDLNamespaces = CollectionLiterals.<String>newArrayList();
        // Every occurrence of the base-directory string is removed to form the map key, e.g. base
        // "/work" becomes "/work/", and "/work/wsdl/a.wsdl" is stored as "wsdl/a.wsdl"; a file
        // outside the base directory keeps its full path as key.
        final String relativeLocation = wsdlLocation.replace(workflowBaseDir, "");
        arrayWithWSDL.put(relativeLocation, mainWSDL);
        // If the main file failed to load, `mainWSDL` is null and this call throws a
        // `NullPointerException`.
        final String targetNamespace = mainWSDL.getTargetNamespace();
        arrayWithWSDLNamespaces.add(targetNamespace);
        // The directory part of the canonical main path, e.g. "/work/wsdl", is the base against
        // which the main file's relative imports are resolved.
        final int lastIndex = wsdlLocation.lastIndexOf(File.separator);
        final String wsdlBaseDir = wsdlLocation.substring(0, lastIndex);
        // Walks imports depth-first, adding each newly reached file to the same map and its
        // namespace to the namespace list.
        this.loadImportsInternal(mainWSDL, workflowBaseDir, wsdlBaseDir, arrayWithWSDL, arrayWithWSDLNamespaces);
      }
    } catch (Exception _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Recursively loads every file imported by `wsdl`, resolving relative locations against that
   * file's own directory, and records each under its base-relative key in `wsdls`. A file whose
   * key is already present is skipped, which also ends cycles of mutual imports.
   */
  private void loadImportsInternal(final Definition wsdl, final String workflowBaseDir, final String wsdlBaseDir, final Map<String, Definition> wsdls, final List<String> namespaces) {
    {
      final Map imports = wsdl.getImports();
      final Set keySet = imports.keySet();
      // The import namespaces are copied into an array first, so the loop runs over a fixed
      // snapshot of the keys rather than the live key set.
      final Object[] keys = keySet.toArray();
      final Procedures.Procedure1<Object> _function = new Procedures.Procedure1<Object>() {
        public void apply(final Object it) {
          try {
            final String key = ((String) it);
            Map _imports = wsdl.getImports();
            Object _get = _imports.get(key);
            // every file imported under the namespace, each loaded once
            for (final Object _get_1 : ((List) _get)) {
              final Import importValue = ((Import) _get_1);
              String importLocation = importValue.getLocationURI();
              // Absolute import locations are used as written; relative ones are joined to this
              // file's directory and canonicalized, e.g. "../types/b.wsdl" from "/work/wsdl"
              // becomes "/work/types/b.wsdl".
              final boolean isRelative = WSDLUtils.this.utils.isRelativeLocation(importLocation);
              if (isRelative) {
                String _plus = (wsdlBaseDir + File.separator);
                String _plus_1 = (_plus + importLocation);
                File _file = new File(_plus_1);
                String _canonicalPath = _file.getCanonicalPath();
                importLocation = _canonicalPath;
              }
              // Same prefix stripping as for the main file, so "/work/types/b.wsdl" is keyed
              // "types/b.wsdl" and matches the key produced by any other file importing it.
              final String relativeLocation = importLocation.replace(workflowBaseDir, "");
              // An import already in the map is not reloaded, and its namespace is not added
              // again.
              boolean _contains = wsdls.containsKey(relativeLocation);
              boolean _not = (!_contains);
              if (_not) {
                String _namespaceURI = importValue.getNamespaceURI();
                namespaces.add(_namespaceURI);
                final Definition importWSDL = WSDLUtils.this.loadWSDL(importLocation);
                final int lastIndex = importLocation.lastIndexOf(File.separator);
                final String importWSDLBaseDir = importLocation.substring(0, lastIndex);
                // The definition is stored before recursing so that a file importing one of its
                // own importers finds the key present and stops.
                wsdls.put(relativeLocation, importWSDL);
                WSDLUtils.this.loadImportsInternal(importWSDL, workflowBaseDir, importWSDLBaseDir, wsdls, namespaces);
              }
            }
          } catch (Exception _e) {
            throw Exceptions.sneakyThrow(_e);
          }
        }
      };
      // Applies the per-namespace procedure to each snapshotted key in array order.
      IterableExtensions.forEach(((Iterable<Object>)Conversions.doWrapArray(keys)), _function);
    }
  }
  
  /**
   * Returns the key of the first definition that declares a port type with this local name in its
   * own target namespace, or null when none does or the map is empty.
   */
  public String getWSDLLocationForPortType(final Map<String, Definition> wsdls, final String portType) {
    String _xblockexpression = null;
    {
      final Set<String> keySet = wsdls.keySet();
      final Functions.Function1<String, Boolean> _function = new Functions.Function1<String, Boolean>() {
        public Boolean apply(final String it) {
          final Definition definition = wsdls.get(it);
          final PortType foundPortType = WSDLUtils.this.getPortType(definition, portType);
          boolean _notEquals = (!Objects.equal(foundPortType, null));
          return Boolean.valueOf(_notEquals);
        }
      };
      // `filter` is lazy and `head` stops at the first match, so only definitions up to the first
      // hit are checked; with several matches, the one returned follows the map's iteration order.
      final Iterable<String> filtered = IterableExtensions.<String>filter(keySet, _function);
      _xblockexpression = IterableExtensions.<String>head(filtered);
    }
    return _xblockexpression;
  }
  
  /**
   * Same search as for port types, matching a service with this local name in each definition's
   * target namespace; null when no definition has one.
   */
  public String getWSDLLocationForServiceName(final Map<String, Definition> wsdls, final String serviceName) {
    String _xblockexpression = null;
    {
      final Set<String> keySet = wsdls.keySet();
      final Functions.Function1<String, Boolean> _function = new Functions.Function1<String, Boolean>() {
        public Boolean apply(final String it) {
          final Definition definition = wsdls.get(it);
          final Service foundService = WSDLUtils.this.getService(definition, serviceName);
          boolean _notEquals = (!Objects.equal(foundService, null));
          return Boolean.valueOf(_notEquals);
        }
      };
      final Iterable<String> filtered = IterableExtensions.<String>filter(keySet, _function);
      _xblockexpression = IterableExtensions.<String>head(filtered);
    }
    return _xblockexpression;
  }
  
  /**
   * Returns the key of the first definition whose target namespace plus `messageName` names a
   * message in it, or null when none matches.
   */
  public String getWSDLLocationForMessage(final Map<String, Definition> wsdls, final String messageName) {
    String _xblockexpression = null;
    {
      String _plus = ("Marlo " + messageName);
      // Logs the requested message name and the whole map at info level before searching.
      WSDLUtils.log.info(_plus);
      String _plus_1 = ("Marlo " + wsdls);
      WSDLUtils.log.info(_plus_1);
      final Set<String> keySet = wsdls.keySet();
      final Functions.Function1<String, Boolean> _function = new Functions.Function1<String, Boolean>() {
        public Boolean apply(final String it) {
          final Definition definition = wsdls.get(it);
          final Definition definition_1 = wsdls.get(it);
          final String targetNamespace = definition_1.getTargetNamespace();
          // Messages are matched only under the definition's own target namespace, so a message
          // reachable only through an import of another namespace does not count.
          final QName qName = new QName(targetNamespace, messageName);
          final javax.wsdl.Message message = definition.getMessage(qName);
          boolean _notEquals = (!Objects.equal(message, null));
          return Boolean.valueOf(_notEquals);
        }
      };
      final Iterable<String> filtered = IterableExtensions.<String>filter(keySet, _function);
      _xblockexpression = IterableExtensions.<String>head(filtered);
    }
    return _xblockexpression;
  }
  
  /**
   * Parses one WSDL file into its `Definition`. Any `Exception` is logged with its stack trace and
   * turned into a null result, so callers must handle null.
   */
  public Definition loadWSDL(final String wsdlAsboluteLocationURI) {
    Definition result = null;
    try {
      Definition loaded = null;
      String _plus = ("Loading WSDL file \"" + wsdlAsboluteLocationURI);
      String _plus_1 = (_plus + "\" .");
      WSDLUtils.log.info(_plus_1);
      // A new resource set per call means loads share no state and each call parses the file
      // again; caching is left to the cached wrappers.
      final ResourceSetImpl resourceSetImpl = new ResourceSetImpl();
      final ResourceSetImpl resourceSet = resourceSetImpl;
      final EPackage.Registry packageRegistry = resourceSet.getPackageRegistry();
      final String wsdlNsURI = WSDLPackage.eINSTANCE.getNsURI();
      packageRegistry.put(wsdlNsURI, WSDLPackage.eINSTANCE);
      final Resource.Factory.Registry resourceFactoryRegistry = resourceSet.getResourceFactoryRegistry();
      final Map<String, Object> extensionToFactoryMap = resourceFactoryRegistry.getExtensionToFactoryMap();
      final WSDLResourceFactoryImpl wsdlResourceFactory = new WSDLResourceFactoryImpl();
      // Files ending in ".wsdl" are parsed with the WSDL resource factory, and the WSDL package is
      // registered so its namespace URI resolves to the WSDL model.
      extensionToFactoryMap.put("wsdl", wsdlResourceFactory);
      final EPackage.Registry packageRegistryXsd = resourceSet.getPackageRegistry();
      final String xsdNsURI = XSDPackage.eINSTANCE.getNsURI();
      packageRegistryXsd.put(xsdNsURI, XSDPackage.eINSTANCE);
      final Resource.Factory.Registry resourceFactoryRegistryXsd = resourceSet.getResourceFactoryRegistry();
      final Map<String, Object> extensionToFactoryMapXsd = resourceFactoryRegistryXsd.getExtensionToFactoryMap();
      final XSDResourceFactoryImpl xsdResourceFactory = new XSDResourceFactoryImpl();
      // The XSD package and a factory for ".xsd" files are registered in the same set, so schemas
      // referenced from the WSDL can be loaded as XSD models.
      extensionToFactoryMapXsd.put("xsd", xsdResourceFactory);
      final URI uri = URI.createURI(wsdlAsboluteLocationURI);
      // The location string becomes an EMF URI as is; passing true makes `getResource` load the
      // resource on demand if it is not already in the set.
      final Resource wsdlResource = resourceSet.getResource(uri, true);
      final EList<EObject> contents = wsdlResource.getContents();
      // The first root object of the resource is taken as the definition; an empty resource or a
      // different root type raises an exception that is logged and yields null.
      final EObject _get = contents.get(0);
      loaded = ((Definition) _get);
      result = loaded;
    } catch (final Throwable _t) {
      if (_t instanceof Exception) {
        final Exception e = (Exception)_t;
        Definition _xblockexpression = null;
        {
          Definition failed = null;
          String _plus_2 = ("Error loading WSDL file \"" + wsdlAsboluteLocationURI);
          String _plus_3 = (_plus_2 + "\"");
          WSDLUtils.log.error(_plus_3, e);
          _xblockexpression = failed = null;
        }
        result = _xblockexpression;
      } else {
        // Throwables that are not Exceptions, such as Errors, are rethrown unchanged rather than
        // logged.
        throw Exceptions.sneakyThrow(_t);
      }
    }
    return result;
  }
  
  /**
   * Turns a location into a canonical file path: relative locations are resolved against
   * `workflowBaseDir`, e.g. "a/../b.wsdl" with "/work" gives "/work/b.wsdl"; canonicalization
   * failures are rethrown unchecked.
   */
  public String getCanonicalFileStringURI(final String locationURI, final String workflowBaseDir) {
    try {
      String result = null;
      String uriString = locationURI;
      final boolean isRelative = this.utils.isRelativeLocation(locationURI);
      if (isRelative) {
        String _plus = (workflowBaseDir + File.separator);
        String _plus_1 = (_plus + locationURI);
        uriString = _plus_1;
      }
      File _file = new File(uriString);
      String _canonicalPath = _file.getCanonicalPath();
      result = _canonicalPath;
      return result;
    } catch (Exception _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Creates an extensibility element not attached to any definition.
   */
  public UnknownExtensibilityElement createUnknownExtensibilityElement() {
    final UnknownExtensibilityElement element = WSDLFactory.eINSTANCE.createUnknownExtensibilityElement();
    return element;
  }
  
  /**
   * Wraps the given DOM element in a new, unattached extensibility element.
   */
  public UnknownExtensibilityElement createUnknownExtensibilityElement(final Element element) {
    UnknownExtensibilityElement result = null;
    final UnknownExtensibilityElement unknownExtensibilityElement = this.createUnknownExtensibilityElement();
    unknownExtensibilityElement.setElement(element);
    result = unknownExtensibilityElement;
    return result;
  }
  
  /**
   * Looks the port type up by a QName built from the definition's target namespace and `name`;
   * returns null when the definition has no such port type.
   */
  public PortType getPortType(final Definition wsdl, final String name) {
    final Map portTypes = wsdl.getPortTypes();
    final String _targetNamespace = wsdl.getTargetNamespace();
    final QName _qName = new QName(_targetNamespace, name);
    Object _get = portTypes.get(_qName);
    return ((PortType) _get);
  }
  
  /**
   * Same lookup rule as `getPortType`, applied to services.
   */
  public Service getService(final Definition wsdl, final String name) {
    final Map services = wsdl.getServices();
    final String _targetNamespace = wsdl.getTargetNamespace();
    final QName _qName = new QName(_targetNamespace, name);
    Object _get = services.get(_qName);
    return ((Service) _get);
  }
  
  /**
   * Each call returns a new operation that carries only its name and belongs to no port type.
   */
  public Operation createFakeWSDLOperation(final String name) {
    Operation result = null;
    final Operation wsdlOperation = WSDLFactory.eINSTANCE.createOperation();
    wsdlOperation.setName(name);
    result = wsdlOperation;
    return result;
  }
  
  /**
   * Each call returns a new, unattached port type named by the given namespace and local name.
   */
  public PortType createFakeWSDLPortType(final String namespace, final String name) {
    PortType result = null;
    final PortType wsdlPortType = WSDLFactory.eINSTANCE.createPortType();
    final QName qName = new QName(namespace, name);
    wsdlPortType.setQName(qName);
    result = wsdlPortType;
    return result;
  }
  
  /**
   * Memoized by name: every call with an equal name on this instance returns the same `Part`
   * object, created once and named in the init step.
   */
  public Part createFakeWSDLPart(final String name) {
    HashMap<ArrayList<? extends Object>,Part> _createCache_createFakeWSDLPart = this._createCache_createFakeWSDLPart;
    ArrayList<String> _newArrayList = CollectionLiterals.<String>newArrayList(name);
    final Part _createPart;
    synchronized (_createCache_createFakeWSDLPart) {
      if (_createCache_createFakeWSDLPart.containsKey(_newArrayList)) {
        return _createCache_createFakeWSDLPart.get(_newArrayList);
      }
      _createPart = WSDLFactory.eINSTANCE.createPart();
      _createCache_createFakeWSDLPart.put(_newArrayList, _createPart);
    }
    this._init_createFakeWSDLPart(_createPart, name);
    return _createPart;
  }
  
  private final HashMap<ArrayList<? extends Object>,Part> _createCache_createFakeWSDLPart = CollectionLiterals.<ArrayList<? extends Object>, Part>newHashMap();
  
  private void _init_createFakeWSDLPart(final Part wsdlPart, final String name) {
    wsdlPart.setName(name);
  }
  
  /**
   * Memoized by the namespace and name pair, so equal pairs share one `Message` instance whose
   * QName is set after it is cached.
   */
  public Message createFakeWSDLMessage(final String namespace, final String name) {
    HashMap<ArrayList<? extends Object>,Message> _createCache_createFakeWSDLMessage = this._createCache_createFakeWSDLMessage;
    ArrayList<String> _newArrayList = CollectionLiterals.<String>newArrayList(namespace, name);
    final Message _createMessage;
    synchronized (_createCache_createFakeWSDLMessage) {
      if (_createCache_createFakeWSDLMessage.containsKey(_newArrayList)) {
        return _createCache_createFakeWSDLMessage.get(_newArrayList);
      }
      _createMessage = WSDLFactory.eINSTANCE.createMessage();
      _createCache_createFakeWSDLMessage.put(_newArrayList, _createMessage);
    }
    this._init_createFakeWSDLMessage(_createMessage, namespace, name);
    return _createMessage;
  }
  
  private final HashMap<ArrayList<? extends Object>,Message> _createCache_createFakeWSDLMessage = CollectionLiterals.<ArrayList<? extends Object>, Message>newHashMap();
  
  private void _init_createFakeWSDLMessage(final Message wsdlMessage, final String namespace, final String name) {
    final QName qName = new QName(namespace, name);
    wsdlMessage.setQName(qName);
  }
  
  /**
   * The uncached variant: each call creates a distinct simple type with the given namespace and
   * name.
   */
  public XSDSimpleTypeDefinition createFakeXSDSimpleTypeDefinition(final String namespace, final String name) {
    XSDSimpleTypeDefinition result = null;
    final XSDSimpleTypeDefinition xsdSimpleType = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
    xsdSimpleType.setTargetNamespace(namespace);
    xsdSimpleType.setName(name);
    result = xsdSimpleType;
    return result;
  }
  
  /**
   * Memoized variant: equal namespace and name pairs return one shared simple type instance for
   * the lifetime of this object.
   */
  public XSDSimpleTypeDefinition createFakeXSDSimpleTypeDefinitionCached(final String namespace, final String name) {
    HashMap<ArrayList<? extends Object>,XSDSimpleTypeDefinition> _createCache_createFakeXSDSimpleTypeDefinitionCached = this._createCache_createFakeXSDSimpleTypeDefinitionCached;
    ArrayList<String> _newArrayList = CollectionLiterals.<String>newArrayList(namespace, name);
    final XSDSimpleTypeDefinition _createXSDSimpleTypeDefinition;
    synchronized (_createCache_createFakeXSDSimpleTypeDefinitionCached) {
      if (_createCache_createFakeXSDSimpleTypeDefinitionCached.containsKey(_newArrayList)) {
        return _createCache_createFakeXSDSimpleTypeDefinitionCached.get(_newArrayList);
      }
      _createXSDSimpleTypeDefinition = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
      _createCache_createFakeXSDSimpleTypeDefinitionCached.put(_newArrayList, _createXSDSimpleTypeDefinition);
    }
    this._init_createFakeXSDSimpleTypeDefinitionCached(_createXSDSimpleTypeDefinition, namespace, name);
    return _createXSDSimpleTypeDefinition;
  }
  
  private final HashMap<ArrayList<? extends Object>,XSDSimpleTypeDefinition> _createCache_createFakeXSDSimpleTypeDefinitionCached = CollectionLiterals.<ArrayList<? extends Object>, XSDSimpleTypeDefinition>newHashMap();
  
  private void _init_createFakeXSDSimpleTypeDefinitionCached(final XSDSimpleTypeDefinition xsdSimpleType, final String namespace, final String name) {
    xsdSimpleType.setTargetNamespace(namespace);
    xsdSimpleType.setName(name);
  }
  
  /**
   * Each call creates a new element declaration with the given target namespace and name, not
   * placed in any schema.
   */
  public XSDElementDeclaration createFakeXSDElementDeclaration(final String namespace, final String name) {
    XSDElementDeclaration result = null;
    final XSDElementDeclaration xsdElementDeclaration = XSDFactory.eINSTANCE.createXSDElementDeclaration();
    xsdElementDeclaration.setTargetNamespace(namespace);
    xsdElementDeclaration.setName(name);
    result = xsdElementDeclaration;
    return result;
  }
}
