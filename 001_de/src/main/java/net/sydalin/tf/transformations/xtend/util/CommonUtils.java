/*
 * Helpers for a BPMN-to-BPEL/WSDL transformation: they build fixed BPEL and WSDL model objects,
 * read and write parameter extensions on BPMN and BPEL elements, find and replace activities in a
 * BPEL process tree, and format qualified names, ids and namespace strings. Several getters keep
 * per-instance memo maps keyed by their arguments, so repeated calls on one instance return the
 * very same object. A call returns the memo entry as soon as it is stored and fills it in
 * afterwards. The BPEL process must be set through its setter before parent lookup or activity
 * replacement is used.
 */
package net.sydalin.tf.transformations.xtend.util;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.ExtensionParam;
import net.sydalin.tf.extensions.ExtensionsFactory;

import org.eclipse.bpel.model.Activity;
import org.eclipse.bpel.model.BPELExtensibleElement;
import org.eclipse.bpel.model.BPELFactory;
import org.eclipse.bpel.model.Else;
import org.eclipse.bpel.model.ElseIf;
import org.eclipse.bpel.model.Extension;
import org.eclipse.bpel.model.Extensions;
import org.eclipse.bpel.model.Flow;
import org.eclipse.bpel.model.ForEach;
import org.eclipse.bpel.model.If;
import org.eclipse.bpel.model.OnMessage;
import org.eclipse.bpel.model.RepeatUntil;
import org.eclipse.bpel.model.Scope;
import org.eclipse.bpel.model.Sequence;
import org.eclipse.bpel.model.While;
import org.eclipse.bpel.model.partnerlinktype.PartnerLinkType;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypeFactory;
import org.eclipse.bpel.model.partnerlinktype.Role;
import org.eclipse.bpmn2.BaseElement;
import org.eclipse.bpmn2.Bpmn2Factory;
import org.eclipse.bpmn2.Collaboration;
import org.eclipse.bpmn2.Definitions;
import org.eclipse.bpmn2.Documentation;
import org.eclipse.bpmn2.ExtensionAttributeValue;
import org.eclipse.bpmn2.Interface;
import org.eclipse.bpmn2.Operation;
import org.eclipse.bpmn2.Participant;
import org.eclipse.bpmn2.PartnerRole;
import org.eclipse.bpmn2.RootElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EReferenceImpl;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.UnknownExtensibilityElement;
import org.eclipse.wst.wsdl.WSDLFactory;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

@SuppressWarnings("all")
public class CommonUtils {
  /**
   * Root of the tree that getParentActivity scans, and so of every replaceActivity call; it stays
   * null until setTransformationUtilsBpelProcess is called.
   */
  private org.eclipse.bpel.model.Process bpelProcess;
  
  public static String TF_ACTIVITY_WEBSERVICE = "tf.activity.webservice";
  
  public static String TF_ACTIVITY_XSLT = "tf.activity.xslt";
  
  public static String TF_ACTIVITY_ERRORHANDLER = "tf.errorhandler";
  
  public static String TF_ACTIVITY_SUBPROCESS_SEQUENCE = "tf.subprocess.sequence";
  
  public static String TF_EVENT_MESSAGE = "tf.event.message";
  
  public static String TF_WORKFLOWCLIENT_PARTICIPANT = "workflowClientParticipant";
  
  public static String TF_WORKFLOW_CORRELATION = "workflowCorrelation";
  
  public static String TF_WORKFLOW_COLLABORATION = "workflowCollaboration";
  
  /**
   * Joins the parts of generated ids, UUID strings and filtered namespace-type names, so changing
   * it changes every name those methods produce.
   */
  public static String TF_SEPARATOR = "_";
  
  public static String XML_SCHEMA_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
  
  public static String WSDL_NAMESPACE = "http://www.w3.org/TR/wsdl20/";
  
  public static String WS_ADDRESSING_NAMESPACE = "http://www.w3.org/2005/08/addressing";
  
  /**
   * Starts at the int default of 0 and only grows; each getNewNamespacePrefix call adds one before
   * building the prefix.
   */
  private int namespacecount;
  
  public void setTransformationUtilsBpelProcess(final org.eclipse.bpel.model.Process process) {
    this.bpelProcess = process;
  }
  
  public org.eclipse.bpel.model.Process getTransformationUtilsBpelProcess() {
    return this.bpelProcess;
  }
  
  /**
   * Create BPEL globalFlow.
   */
  public Flow createGlobalFlow() {
    Flow _xblockexpression = null;
    {
      // Each call returns a new Flow, so two calls give two separate objects that carry the same
      // fixed name.
      Flow result = BPELFactory.eINSTANCE.createFlow();
      result.setName("example.tfproject.name.globalflow");
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public Extensions createGlobalProcessExtension() {
    Extensions _xblockexpression = null;
    {
      Extensions _createExtensions = BPELFactory.eINSTANCE.createExtensions();
      final Extensions extensions = _createExtensions;
      // The extension's namespace is the one that the parameter features and the param element
      // filters below also use, so a process holding this declaration marks those parameter
      // elements as optional extensions.
      Extension _createExtension = BPELFactory.eINSTANCE.createExtension();
      final Extension extension = _createExtension;
      extension.setNamespace("http://sydalin.net/tf/extensions");
      // mustUnderstand false marks the extension as optional for a BPEL engine that reads the
      // process.
      extension.setMustUnderstand(false);
      EList<Extension> _children = extensions.getChildren();
      _children.add(extension);
      _xblockexpression = (extensions);
    }
    return _xblockexpression;
  }
  
  public ArrayList<EObject> treeIteratorToArrayList(final TreeIterator ti) {
    ArrayList<EObject> _xblockexpression = null;
    {
      // Drains the iterator in the order it yields items (pre-order for EMF content iterators), so
      // the iterator is used up afterwards; any item that is not an EObject fails the cast with a
      // ClassCastException.
      final ArrayList<EObject> result = CollectionLiterals.<EObject>newArrayList();
      boolean _hasNext = ti.hasNext();
      boolean _while = _hasNext;
      while (_while) {
        {
          Object _next = ti.next();
          result.add(((EObject) _next));
          boolean _hasNext_1 = ti.hasNext();
          _while = _hasNext_1;
        }
      }
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public Iterable<? extends Object> toIterableArrayList(final List<? extends Object> list) {
    ArrayList<Object> _xblockexpression = null;
    {
      // Shallow copy: the elements are shared with the input list, but adding to or removing from
      // the result leaves the input list as it was.
      final ArrayList<Object> result = CollectionLiterals.<Object>newArrayList();
      for (final Object l : list) {
        result.add(l);
      }
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public boolean addDocumentation(final BaseElement baseElement, final String text) {
    boolean _xblockexpression = false;
    {
      // A new Documentation is appended each call, so calling twice gives two documentation
      // entries; the return value is the list's add result.
      final Documentation documentation = Bpmn2Factory.eINSTANCE.createDocumentation();
      documentation.setText(text);
      List<Documentation> _documentation = baseElement.getDocumentation();
      boolean _add = _documentation.add(documentation);
      _xblockexpression = (_add);
    }
    return _xblockexpression;
  }
  
  public boolean addBpmnExtensionElement(final BaseElement bpmn, final Map<String, String> data) {
    boolean _xblockexpression = false;
    {
      // Reuses the element's first extension value, or gets a new detached one when the element
      // has none; the add at the end then attaches that value to the element.
      final ExtensionAttributeValue extensionAttributeValue = this.getExtensionAttributeValue(bpmn);
      // Asks EMF's metadata registry for an element-style reference feature named param in the
      // extensions namespace, creating it on first demand; the BPMN read-back filter matches on
      // that same namespace and name.
      EStructuralFeature _demandFeature = ExtendedMetaData.INSTANCE.demandFeature("http://sydalin.net/tf/extensions", "param", true, true);
      // The entry is built with a null value and used only as a factory: createEntry further down
      // makes the real entry that holds the filled parameter.
      EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry _containmentUpdatingFeatureMapEntry = new EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry(((EReferenceImpl) _demandFeature), null);
      EStructuralFeatureImpl.ContainmentUpdatingFeatureMapEntry _tempExtensionEntry = (_containmentUpdatingFeatureMapEntry);
      ExtensionParam _createExtensionParam = ExtensionsFactory.eINSTANCE.createExtensionParam();
      final ExtensionParam extensionParam = _createExtensionParam;
      Set<String> _keySet = data.keySet();
      Object[] _array = _keySet.toArray();
      // Copies only the seven known keys into the parameter; any other map key is skipped, and
      // tf.elementcontent goes to the value field. For example {type: wsdl, name: url, data: x,
      // other: y} sets type, name and data and drops other.
      final Procedures.Procedure1<Object> _function = new Procedures.Procedure1<Object>() {
        public void apply(final Object k) {
          boolean _matched = false;
          if (!_matched) {
            boolean _equals = k.equals("type");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setType(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("name");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setName(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("data");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setData(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("source");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setSource(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("datatype");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setDatatype(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("query");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setQuery(_get);
            }
          }
          if (!_matched) {
            boolean _equals = k.equals("tf.elementcontent");
            if (_equals) {
              _matched=true;
              String _get = data.get(k);
              extensionParam.setValue(_get);
            }
          }
        }
      };
      IterableExtensions.<Object>forEach(((Iterable<Object>)Conversions.doWrapArray(_array)), _function);
      FeatureMap.Entry.Internal _createEntry = _tempExtensionEntry.createEntry(extensionParam);
      final FeatureMap.Entry.Internal extensionEntry = _createEntry;
      FeatureMap _value = extensionAttributeValue.getValue();
      // Adds the parameter entry to the feature map, so a second call on the same element adds a
      // second param entry next to the first one in the same extension value.
      _value.add(extensionEntry);
      List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
      boolean _add = _extensionValues.add(extensionAttributeValue);
      _xblockexpression = (_add);
    }
    return _xblockexpression;
  }
  
  public ExtensionAttributeValue getExtensionAttributeValue(final BaseElement bpmn) {
    ExtensionAttributeValue _xifexpression = null;
    // An element without extension values gets a fresh value that is not attached to it here; the
    // caller must add it, as addBpmnExtensionElement does.
    List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
    int _size = _extensionValues.size();
    boolean _tripleEquals = (_size == 0);
    if (_tripleEquals) {
      ExtensionAttributeValue _createExtensionAttributeValue = Bpmn2Factory.eINSTANCE.createExtensionAttributeValue();
      _xifexpression = _createExtensionAttributeValue;
    } else {
      List<ExtensionAttributeValue> _extensionValues_1 = bpmn.getExtensionValues();
      ExtensionAttributeValue _get = _extensionValues_1.get(0);
      _xifexpression = _get;
    }
    return _xifexpression;
  }
  
  public ArrayList<Map<String, String>> getTfExtensionParameter(final BaseElement bpmn) {
    ArrayList<Map<String, String>> _xblockexpression = null;
    {
      // The memo key is a one-item list holding the element, so two lookups hit the same entry
      // only when the elements compare equal.
      final ArrayList<?> cacheKey = CollectionLiterals.<BaseElement>newArrayList(bpmn);
      ArrayList<Map<String, String>> _xifexpression = null;
      synchronized (this.tfExtensionParameterCache) {
        boolean _containsKey = this.tfExtensionParameterCache.containsKey(cacheKey);
        if (_containsKey) {
          // A hit returns the same list object stored earlier, so any caller that changes it
          // changes it for every later caller. Parameters added to the element after the first
          // lookup do not show in that list.
          return this.tfExtensionParameterCache.get(cacheKey);
        }
        ArrayList<Map<String, String>> _arrayList = new ArrayList<Map<String, String>>();
        _xifexpression = _arrayList;
        // The empty list is stored before it is filled, and filling happens outside the lock.
        this.tfExtensionParameterCache.put(cacheKey, _xifexpression);
      }
      final ArrayList<Map<String, String>> result = _xifexpression;
      this.initTfExtensionParameter(result, bpmn);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, ArrayList<Map<String, String>>> tfExtensionParameterCache = CollectionLiterals.<ArrayList<? extends Object>, ArrayList<Map<String, String>>>newHashMap();
  
  /**
   * Scans each extension value of the element in order, and in each one only the feature map
   * entries whose feature is named param and belongs to a class of the extensions package. Each
   * match becomes one map with exactly seven keys, some of which may hold null.
   */
  private void initTfExtensionParameter(final ArrayList<Map<String, String>> result, final BaseElement bpmn) {
    List<ExtensionAttributeValue> _extensionValues = bpmn.getExtensionValues();
    final Procedures.Procedure1<ExtensionAttributeValue> _function = new Procedures.Procedure1<ExtensionAttributeValue>() {
      public void apply(final ExtensionAttributeValue value) {
        FeatureMap _value = value.getValue();
        final Functions.Function1<FeatureMap.Entry, Boolean> _function = new Functions.Function1<FeatureMap.Entry, Boolean>() {
          public Boolean apply(final FeatureMap.Entry entry) {
            boolean _and = false;
            EStructuralFeature _eStructuralFeature = entry.getEStructuralFeature();
            EClass _eContainingClass = _eStructuralFeature.getEContainingClass();
            EPackage _ePackage = _eContainingClass.getEPackage();
            String _nsURI = _ePackage.getNsURI();
            boolean _equals = Objects.equal(_nsURI, "http://sydalin.net/tf/extensions");
            if (!_equals) {
              _and = false;
            } else {
              EStructuralFeature _eStructuralFeature_1 = entry.getEStructuralFeature();
              String _name = _eStructuralFeature_1.getName();
              boolean _equals_1 = Objects.equal(_name, "param");
              _and = (_equals && _equals_1);
            }
            return Boolean.valueOf(_and);
          }
        };
        Iterable<FeatureMap.Entry> _filter = IterableExtensions.filter(_value, _function);
        final Procedures.Procedure1<FeatureMap.Entry> _function_1 = new Procedures.Procedure1<FeatureMap.Entry>() {
          public void apply(final FeatureMap.Entry entry) {
            final HashMap<String, String> data = new HashMap<String, String>();
            Object _value = entry.getValue();
            // The cast assumes every param entry in that namespace holds an ExtensionParam, as
            // addBpmnExtensionElement writes them.
            final ExtensionParam extensionParam = ((ExtensionParam) _value);
            String _type = extensionParam.getType();
            data.put("type", _type);
            String _name = extensionParam.getName();
            data.put("name", _name);
            String _data = extensionParam.getData();
            data.put("data", _data);
            String _source = extensionParam.getSource();
            data.put("source", _source);
            String _datatype = extensionParam.getDatatype();
            data.put("datatype", _datatype);
            String _query = extensionParam.getQuery();
            data.put("query", _query);
            String _value_1 = extensionParam.getValue();
            // The parameter's value is stored under tf.elementcontent, the same key
            // addBpmnExtensionElement reads it back from.
            data.put("tf.elementcontent", _value_1);
            result.add(data);
          }
        };
        IterableExtensions.forEach(_filter, _function_1);
      }
    };
    IterableExtensions.forEach(_extensionValues, _function);
  }
  
  public ArrayList<Map<String, String>> getTfExtensionParameter(final BPELExtensibleElement bpel) {
    ArrayList<Map<String, String>> _xblockexpression = null;
    {
      // Same memo pattern as the BPMN overload but a separate map, so a BPMN element and a BPEL
      // element never share an entry.
      final ArrayList<?> cacheKey = CollectionLiterals.<BPELExtensibleElement>newArrayList(bpel);
      ArrayList<Map<String, String>> _xifexpression = null;
      synchronized (this.tfExtensionParameterBpelCache) {
        boolean _containsKey = this.tfExtensionParameterBpelCache.containsKey(cacheKey);
        if (_containsKey) {
          return this.tfExtensionParameterBpelCache.get(cacheKey);
        }
        ArrayList<Map<String, String>> _arrayList = new ArrayList<Map<String, String>>();
        _xifexpression = _arrayList;
        this.tfExtensionParameterBpelCache.put(cacheKey, _xifexpression);
      }
      final ArrayList<Map<String, String>> result = _xifexpression;
      this.initTfExtensionParameterBpel(result, bpel);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, ArrayList<Map<String, String>>> tfExtensionParameterBpelCache = CollectionLiterals.<ArrayList<? extends Object>, ArrayList<Map<String, String>>>newHashMap();
  
  /**
   * Reads param elements kept as raw DOM inside unknown extensibility elements. Unlike the BPMN
   * overload, the map keys are the attribute names as written, so a map holds only the attributes
   * that are present; the element's text content is not copied.
   */
  private void initTfExtensionParameterBpel(final ArrayList<Map<String, String>> result, final BPELExtensibleElement bpel) {
    EList _eExtensibilityElements = bpel.getEExtensibilityElements();
    // Keeps only UnknownExtensibilityElement items; other extensibility elements are skipped
    // before the name check.
    Iterable<UnknownExtensibilityElement> _filter = Iterables.<UnknownExtensibilityElement>filter(_eExtensibilityElements, UnknownExtensibilityElement.class);
    final Functions.Function1<UnknownExtensibilityElement, Boolean> _function = new Functions.Function1<UnknownExtensibilityElement, Boolean>() {
      public Boolean apply(final UnknownExtensibilityElement element) {
        boolean _and = false;
        Element _element = element.getElement();
        String _localName = _element.getLocalName();
        // Matches on DOM local name and namespace URI, so the prefix used in the XML does not
        // matter.
        boolean _equals = Objects.equal(_localName, "param");
        if (!_equals) {
          _and = false;
        } else {
          Element _element_1 = element.getElement();
          String _namespaceURI = _element_1.getNamespaceURI();
          boolean _equals_1 = Objects.equal(_namespaceURI, "http://sydalin.net/tf/extensions");
          _and = (_equals && _equals_1);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<UnknownExtensibilityElement> _filter_1 = IterableExtensions.<UnknownExtensibilityElement>filter(_filter, _function);
    final Procedures.Procedure1<UnknownExtensibilityElement> _function_1 = new Procedures.Procedure1<UnknownExtensibilityElement>() {
      public void apply(final UnknownExtensibilityElement element) {
        Element _element = element.getElement();
        final NamedNodeMap attributes = _element.getAttributes();
        final HashMap<String, String> data = new HashMap<String, String>();
        {
          int i = 0;
          int _length = attributes.getLength();
          boolean _lessThan = (i < _length);
          boolean _while = _lessThan;
          // Copies each attribute by its node name, which is the qualified name; a namespace
          // declaration on the element would also land in the map under its xmlns name.
          while (_while) {
            {
              Node _item = attributes.item(i);
              String _nodeName = _item.getNodeName();
              Node _item_1 = attributes.item(i);
              String _nodeValue = _item_1.getNodeValue();
              data.put(_nodeName, _nodeValue);
              i = (i + 1);
              int _length_1 = attributes.getLength();
              boolean _lessThan_1 = (i < _length_1);
              _while = _lessThan_1;
            }
          }
        }
        result.add(data);
      }
    };
    IterableExtensions.<UnknownExtensibilityElement>forEach(_filter_1, _function_1);
  }
  
  /**
   * Only the selector data is handled; any other val gives an empty string. With val data, type
   * wsdl and name url, it returns the data of the first parameter whose type and name both match,
   * an empty string when none matches, or null when the match has no data.
   */
  public String getTfExtensionParameterValue(final BaseElement bpmn, final String type, final String name, final String val) {
    String _xifexpression = null;
    // val must not be null, since equals is called on it.
    boolean _equals = val.equals("data");
    if (_equals) {
      final ArrayList<Map<String, String>> parameter = this.getTfExtensionParameter(bpmn);
      String _extensionParameterData = this.getExtensionParameterData(parameter, type, name);
      _xifexpression = _extensionParameterData;
    } else {
      _xifexpression = "";
    }
    return _xifexpression;
  }
  
  /**
   * BPEL counterpart of the method above; for a BPEL element the data key exists only if the param
   * element carries a data attribute.
   */
  public String getTfExtensionParameterValue(final BPELExtensibleElement bpelExtensibleElement, final String type, final String name, final String val) {
    String _xifexpression = null;
    boolean _equals = val.equals("data");
    if (_equals) {
      final ArrayList<Map<String, String>> parameter = this.getTfExtensionParameter(bpelExtensibleElement);
      String _extensionParameterData = this.getExtensionParameterData(parameter, type, name);
      _xifexpression = _extensionParameterData;
    } else {
      _xifexpression = "";
    }
    return _xifexpression;
  }
  
  /**
   * Walks every object under the process depth-first and returns the first structured container
   * whose direct children include the activity, or null if none does. Since an EMF object has only
   * one container, at most one candidate can match. The process must be set first, or eAllContents
   * fails with a NullPointerException.
   */
  public EObject getParentActivity(final Activity activity) {
    EObject _xblockexpression = null;
    {
      TreeIterator<EObject> _eAllContents = this.bpelProcess.eAllContents();
      final TreeIterator<EObject> treeIterator = _eAllContents;
      boolean _hasNext = treeIterator.hasNext();
      boolean _while = _hasNext;
      while (_while) {
        {
          final EObject o = treeIterator.next();
          // else, else-if and message handler branches hold an activity too
          boolean _isStructuredActivity = this.isStructuredActivity(o);
          boolean _and = (_isStructuredActivity == true);
          if (_and) {
            final EObject pa = o;
            EList<EObject> _eContents = pa.eContents();
            boolean _contains = _eContents.contains(activity);
            if (_contains) {
              return pa;
            }
          }
          boolean _hasNext_1 = treeIterator.hasNext();
          _while = _hasNext_1;
        }
      }
      _xblockexpression = (null);
    }
    return _xblockexpression;
  }
  
  /**
   * True for Sequence, If, Else, ElseIf, While, RepeatUntil, OnMessage, Flow, ForEach and Scope,
   * which are exactly the container types that replaceActivity handles; anything else, including
   * null, gives false.
   */
  public boolean isStructuredActivity(final EObject activity) {
    boolean _xifexpression = false;
    boolean _or = false;
    boolean _or_1 = false;
    boolean _or_2 = false;
    boolean _or_3 = false;
    boolean _or_4 = false;
    boolean _or_5 = false;
    boolean _or_6 = false;
    boolean _or_7 = false;
    boolean _or_8 = false;
    if ((activity instanceof Sequence)) {
      _or_8 = true;
    } else {
      _or_8 = ((activity instanceof Sequence) || (activity instanceof If));
    }
    if (_or_8) {
      _or_7 = true;
    } else {
      _or_7 = ((_or_8) || (activity instanceof Else));
    }
    if (_or_7) {
      _or_6 = true;
    } else {
      _or_6 = ((_or_7) || (activity instanceof ElseIf));
    }
    if (_or_6) {
      _or_5 = true;
    } else {
      _or_5 = ((_or_6) || (activity instanceof While));
    }
    if (_or_5) {
      _or_4 = true;
    } else {
      _or_4 = ((_or_5) || (activity instanceof RepeatUntil));
    }
    if (_or_4) {
      _or_3 = true;
    } else {
      _or_3 = ((_or_4) || (activity instanceof OnMessage));
    }
    if (_or_3) {
      _or_2 = true;
    } else {
      _or_2 = ((_or_3) || (activity instanceof Flow));
    }
    if (_or_2) {
      _or_1 = true;
    } else {
      _or_1 = ((_or_2) || (activity instanceof ForEach));
    }
    if (_or_1) {
      _or = true;
    } else {
      _or = ((_or_1) || (activity instanceof Scope));
    }
    if (_or) {
      _xifexpression = true;
    } else {
      _xifexpression = false;
    }
    return _xifexpression;
  }
  
  /**
   * Puts the new activity where the old one sits in its parent: list containers swap it at the
   * same index, single-child containers replace their activity. When no parent is found, or the
   * parent is of another type, nothing changes.
   */
  public void replaceActivity(final Activity activity, final Activity replaceActivity) {
    final EObject parentActivity = this.getParentActivity(activity);
    boolean _matched = false;
    if (!_matched) {
      if ((parentActivity instanceof Sequence)) {
        _matched=true;
        // Sequence and Flow hold several activities, so the position is kept by swapping at the
        // old index instead of appending.
        EList<Activity> _activities = ((Sequence)parentActivity).getActivities();
        this.replaceActivity(_activities, activity, replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof If)) {
        _matched=true;
        ((If)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof Else)) {
        _matched=true;
        ((Else)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof ElseIf)) {
        _matched=true;
        ((ElseIf)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof While)) {
        _matched=true;
        ((While)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof RepeatUntil)) {
        _matched=true;
        ((RepeatUntil)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof OnMessage)) {
        _matched=true;
        ((OnMessage)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof Flow)) {
        _matched=true;
        EList<Activity> _activities_1 = ((Flow)parentActivity).getActivities();
        this.replaceActivity(_activities_1, activity, replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof ForEach)) {
        _matched=true;
        ((ForEach)parentActivity).setActivity(replaceActivity);
      }
    }
    if (!_matched) {
      if ((parentActivity instanceof Scope)) {
        _matched=true;
        ((Scope)parentActivity).setActivity(replaceActivity);
      }
    }
  }
  
  /**
   * The old activity must be in the list: indexOf gives -1 otherwise, and set throws
   * IndexOutOfBoundsException. Only the first occurrence is replaced.
   */
  public void replaceActivity(final EList<Activity> activities, final Activity theOldActivity, final Activity theNewActivity) {
    final int index = activities.indexOf(theOldActivity);
    activities.set(index, theNewActivity);
  }
  
  /**
   * Returns the data of the first map whose type and name equal the given ones (nulls compare
   * equal), or an empty string when none does. Given [{type: a, name: b, data: x}, {type: a, name:
   * b, data: y}] and a, b, the result is x.
   */
  public String getExtensionParameter(final ArrayList<Map<String, String>> data, final String type, final String name) {
    String _xifexpression = null;
    final Functions.Function1<Map<String, String>, Boolean> _function = new Functions.Function1<Map<String, String>, Boolean>() {
      public Boolean apply(final Map<String, String> d) {
        boolean _and = false;
        String _get = d.get("type");
        boolean _equals = Objects.equal(_get, type);
        if (!_equals) {
          _and = false;
        } else {
          String _get_1 = d.get("name");
          boolean _equals_1 = Objects.equal(_get_1, name);
          _and = (_equals && _equals_1);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<Map<String, String>> _filter = IterableExtensions.<Map<String, String>>filter(data, _function);
    // The filter is counted once to decide whether there is a match, then filtered again to take
    // the first one; the order of the input list decides which map wins.
    int _size = IterableExtensions.size(_filter);
    boolean _greaterEqualsThan = (_size >= 1);
    if (_greaterEqualsThan) {
      final Functions.Function1<Map<String, String>, Boolean> _function_1 = new Functions.Function1<Map<String, String>, Boolean>() {
        public Boolean apply(final Map<String, String> d) {
          boolean _and = false;
          String _get = d.get("type");
          boolean _equals = Objects.equal(_get, type);
          if (!_equals) {
            _and = false;
          } else {
            String _get_1 = d.get("name");
            boolean _equals_1 = Objects.equal(_get_1, name);
            _and = (_equals && _equals_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      Iterable<Map<String, String>> _filter_1 = IterableExtensions.<Map<String, String>>filter(data, _function_1);
      Map<String, String> _head = IterableExtensions.<Map<String, String>>head(_filter_1);
      String _get = _head.get("data");
      _xifexpression = _get;
    } else {
      _xifexpression = "";
    }
    return _xifexpression;
  }
  
  /**
   * Same lookup as getExtensionParameter; both getTfExtensionParameterValue overloads go through
   * this one.
   */
  public String getExtensionParameterData(final ArrayList<Map<String, String>> data, final String type, final String name) {
    String _xifexpression = null;
    final Functions.Function1<Map<String, String>, Boolean> _function = new Functions.Function1<Map<String, String>, Boolean>() {
      public Boolean apply(final Map<String, String> d) {
        boolean _and = false;
        String _get = d.get("type");
        boolean _equals = Objects.equal(_get, type);
        if (!_equals) {
          _and = false;
        } else {
          String _get_1 = d.get("name");
          boolean _equals_1 = Objects.equal(_get_1, name);
          _and = (_equals && _equals_1);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<Map<String, String>> _filter = IterableExtensions.<Map<String, String>>filter(data, _function);
    int _size = IterableExtensions.size(_filter);
    boolean _greaterEqualsThan = (_size >= 1);
    if (_greaterEqualsThan) {
      final Functions.Function1<Map<String, String>, Boolean> _function_1 = new Functions.Function1<Map<String, String>, Boolean>() {
        public Boolean apply(final Map<String, String> d) {
          boolean _and = false;
          String _get = d.get("type");
          boolean _equals = Objects.equal(_get, type);
          if (!_equals) {
            _and = false;
          } else {
            String _get_1 = d.get("name");
            boolean _equals_1 = Objects.equal(_get_1, name);
            _and = (_equals && _equals_1);
          }
          return Boolean.valueOf(_and);
        }
      };
      Iterable<Map<String, String>> _filter_1 = IterableExtensions.<Map<String, String>>filter(data, _function_1);
      Map<String, String> _head = IterableExtensions.<Map<String, String>>head(_filter_1);
      String _get = _head.get("data");
      _xifexpression = _get;
    } else {
      _xifexpression = "";
    }
    return _xifexpression;
  }
  
  /**
   * Returns the first PartnerRole root element whose participant refs include the participant by
   * equals, or null when none does, since head of an empty iterable gives null.
   */
  public PartnerRole getBPMNPartnerRoleForBPMNParticipant(final Definitions bpmndefinitions, final Participant bpmnParticipant) {
    List<RootElement> _rootElements = bpmndefinitions.getRootElements();
    Iterable<PartnerRole> _filter = Iterables.<PartnerRole>filter(_rootElements, PartnerRole.class);
    final Functions.Function1<PartnerRole, Boolean> _function = new Functions.Function1<PartnerRole, Boolean>() {
      public Boolean apply(final PartnerRole e) {
        boolean _and = false;
        List<Participant> _participantRef = e.getParticipantRef();
        int _size = _participantRef.size();
        boolean _tripleNotEquals = (_size != 0);
        if (!_tripleNotEquals) {
          _and = false;
        } else {
          List<Participant> _participantRef_1 = e.getParticipantRef();
          final Functions.Function1<Participant, Boolean> _function = new Functions.Function1<Participant, Boolean>() {
            public Boolean apply(final Participant p) {
              boolean _equals = p.equals(bpmnParticipant);
              return Boolean.valueOf(_equals);
            }
          };
          Iterable<Participant> _filter = IterableExtensions.<Participant>filter(_participantRef_1, _function);
          int _size_1 = IterableExtensions.size(_filter);
          boolean _tripleNotEquals_1 = (_size_1 != 0);
          _and = (_tripleNotEquals && _tripleNotEquals_1);
        }
        return Boolean.valueOf(_and);
      }
    };
    Iterable<PartnerRole> _filter_1 = IterableExtensions.<PartnerRole>filter(_filter, _function);
    PartnerRole _head = IterableExtensions.<PartnerRole>head(_filter_1);
    return _head;
  }
  
  /**
   * Returns the first Interface among the root elements that lists this operation, or null when
   * none does.
   */
  public Interface getInterface(final Operation operation, final Definitions bpmndefinitions) {
    List<RootElement> _rootElements = bpmndefinitions.getRootElements();
    Iterable<Interface> _filter = Iterables.<Interface>filter(_rootElements, Interface.class);
    final Functions.Function1<Interface, Boolean> _function = new Functions.Function1<Interface, Boolean>() {
      public Boolean apply(final Interface e) {
        List<Operation> _operations = e.getOperations();
        boolean _contains = _operations.contains(operation);
        return Boolean.valueOf(_contains);
      }
    };
    Iterable<Interface> _filter_1 = IterableExtensions.<Interface>filter(_filter, _function);
    Interface _head = IterableExtensions.<Interface>head(_filter_1);
    return _head;
  }
  
  /**
   * The process must have a definitional collaboration, or getParticipants fails with a
   * NullPointerException. The match is by process id, not by object, so each referenced process
   * must have an id. The first matching participant is returned, or null.
   */
  public Participant getBPMNParticipantForBPMNProcess(final org.eclipse.bpmn2.Process process) {
    Collaboration _definitionalCollaborationRef = process.getDefinitionalCollaborationRef();
    List<Participant> _participants = _definitionalCollaborationRef.getParticipants();
    final Functions.Function1<Participant, Boolean> _function = new Functions.Function1<Participant, Boolean>() {
      public Boolean apply(final Participant e) {
        org.eclipse.bpmn2.Process _processRef = e.getProcessRef();
        // a participant without a process, such as a client, is not the process's
        if (Objects.equal(_processRef, null)) {
          return Boolean.valueOf(false);
        }
        String _id = _processRef.getId();
        String _id_1 = process.getId();
        boolean _equals = _id.equals(_id_1);
        return Boolean.valueOf(_equals);
      }
    };
    Iterable<Participant> _filter = IterableExtensions.<Participant>filter(_participants, _function);
    Participant _head = IterableExtensions.<Participant>head(_filter);
    return _head;
  }
  
  /**
   * Takes the first Collaboration in root-element order; with several collaborations the others
   * are ignored, and with none the result is null.
   */
  public Collaboration getBPMNCollaboration(final Definitions bpmndefinitions) {
    List<RootElement> _rootElements = bpmndefinitions.getRootElements();
    Iterable<Collaboration> _filter = Iterables.<Collaboration>filter(_rootElements, Collaboration.class);
    Collaboration _head = IterableExtensions.<Collaboration>head(_filter);
    return _head;
  }
  
  /**
   * Matches by object equality, unlike getBPMNParticipantForBPMNProcess, which compares ids; a
   * participant without a process always gives false.
   */
  public boolean isParticipantForProcess(final Participant bpmnParticipant, final org.eclipse.bpmn2.Process bpmnProcess) {
    boolean _xifexpression = false;
    boolean _and = false;
    org.eclipse.bpmn2.Process _processRef = bpmnParticipant.getProcessRef();
    boolean _notEquals = (!Objects.equal(_processRef, null));
    if (!_notEquals) {
      _and = false;
    } else {
      org.eclipse.bpmn2.Process _processRef_1 = bpmnParticipant.getProcessRef();
      boolean _equals = _processRef_1.equals(bpmnProcess);
      _and = (_notEquals && _equals);
    }
    if (_and) {
      _xifexpression = true;
    } else {
      _xifexpression = false;
    }
    return _xifexpression;
  }
  
  /**
   * Writes a three-key parameter, so on read-back source, datatype, query and tf.elementcontent
   * come back null.
   */
  public void addDataExtensionElement(final BaseElement element, final String type, final String name, final String data) {
    final HashMap<String, String> keyValueMap = new HashMap<String, String>();
    keyValueMap.put("type", type);
    keyValueMap.put("name", name);
    keyValueMap.put("data", data);
    this.addBpmnExtensionElement(element, keyValueMap);
  }
  
  public Definition getWorkflowWsdlDefinition() {
    Definition _xblockexpression = null;
    {
      // The empty list is a key with no arguments, so each instance holds one workflow WSDL
      // definition for its whole life.
      final ArrayList<?> cacheKey = CollectionLiterals.<Object>newArrayList();
      Definition _xifexpression = null;
      synchronized (this.workflowWsdlDefinitionCache) {
        boolean _containsKey = this.workflowWsdlDefinitionCache.containsKey(cacheKey);
        if (_containsKey) {
          return this.workflowWsdlDefinitionCache.get(cacheKey);
        }
        Definition _createDefinition = WSDLFactory.eINSTANCE.createDefinition();
        _xifexpression = _createDefinition;
        this.workflowWsdlDefinitionCache.put(cacheKey, _xifexpression);
      }
      final Definition result = _xifexpression;
      this.initWorkflowWsdlDefinition(result);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Definition> workflowWsdlDefinitionCache = CollectionLiterals.<ArrayList<? extends Object>, Definition>newHashMap();
  
  private void initWorkflowWsdlDefinition(final Definition wsdl) {
    wsdl.setTargetNamespace("http://tfproject.example/tf/workflow/wsdl");
  }
  
  /**
   * One definition per instance. Its first creation uses up one namespace prefix number, so which
   * nsN prefix it gets depends on how many prefixes were handed out before.
   */
  public Definition getWorkflowWsdlBpelArtefactsDefinition() {
    Definition _xblockexpression = null;
    {
      final ArrayList<?> cacheKey = CollectionLiterals.<Object>newArrayList();
      Definition _xifexpression = null;
      synchronized (this.workflowWsdlBpelArtefactsDefinitionCache) {
        boolean _containsKey = this.workflowWsdlBpelArtefactsDefinitionCache.containsKey(cacheKey);
        if (_containsKey) {
          return this.workflowWsdlBpelArtefactsDefinitionCache.get(cacheKey);
        }
        Definition _createDefinition = WSDLFactory.eINSTANCE.createDefinition();
        _xifexpression = _createDefinition;
        this.workflowWsdlBpelArtefactsDefinitionCache.put(cacheKey, _xifexpression);
      }
      final Definition result = _xifexpression;
      this.initWorkflowWsdlBpelArtefactsDefinition(result);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Definition> workflowWsdlBpelArtefactsDefinitionCache = CollectionLiterals.<ArrayList<? extends Object>, Definition>newHashMap();
  
  private void initWorkflowWsdlBpelArtefactsDefinition(final Definition wsdlBpelArtefacts) {
    wsdlBpelArtefacts.setTargetNamespace("http://tfproject.example/tf/workflow/wsdl/bpel");
    String _newNamespacePrefix = this.getNewNamespacePrefix();
    String _targetNamespace = wsdlBpelArtefacts.getTargetNamespace();
    // The target namespace is bound to a generated prefix, and the XML Schema namespace to xsd.
    wsdlBpelArtefacts.addNamespace(_newNamespacePrefix, _targetNamespace);
    wsdlBpelArtefacts.addNamespace("xsd", "http://www.w3.org/2001/XMLSchema");
  }
  
  public Definition createFakeWSDLDefinition(final String namespace) {
    Definition _xblockexpression = null;
    {
      // Memoised per namespace string: asking twice for one namespace returns the same Definition.
      final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(namespace);
      Definition _xifexpression = null;
      synchronized (this.fakeWSDLDefinitionCache) {
        boolean _containsKey = this.fakeWSDLDefinitionCache.containsKey(cacheKey);
        if (_containsKey) {
          return this.fakeWSDLDefinitionCache.get(cacheKey);
        }
        Definition _createDefinition = WSDLFactory.eINSTANCE.createDefinition();
        _xifexpression = _createDefinition;
        this.fakeWSDLDefinitionCache.put(cacheKey, _xifexpression);
      }
      final Definition result = _xifexpression;
      this.initFakeWSDLDefinition(result, namespace);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Definition> fakeWSDLDefinitionCache = CollectionLiterals.<ArrayList<? extends Object>, Definition>newHashMap();
  
  private void initFakeWSDLDefinition(final Definition fakeWSDLDefinition, final String namespace) {
    fakeWSDLDefinition.setTargetNamespace(namespace);
  }
  
  public Role createFakePartnerLinkTypeRole(final String name) {
    Role _xblockexpression = null;
    {
      // Memoised per name, so two roles with one name are the same object.
      final ArrayList<?> cacheKey = CollectionLiterals.<String>newArrayList(name);
      Role _xifexpression = null;
      synchronized (this.fakePartnerLinkTypeRoleCache) {
        boolean _containsKey = this.fakePartnerLinkTypeRoleCache.containsKey(cacheKey);
        if (_containsKey) {
          return this.fakePartnerLinkTypeRoleCache.get(cacheKey);
        }
        Role _createRole = PartnerlinktypeFactory.eINSTANCE.createRole();
        _xifexpression = _createRole;
        this.fakePartnerLinkTypeRoleCache.put(cacheKey, _xifexpression);
      }
      final Role result = _xifexpression;
      this.initFakePartnerLinkTypeRole(result, name);
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  private final HashMap<ArrayList<? extends Object>, Role> fakePartnerLinkTypeRoleCache = CollectionLiterals.<ArrayList<? extends Object>, Role>newHashMap();
  
  private void initFakePartnerLinkTypeRole(final Role fakePartnerLinkTypeRole, final String name) {
    fakePartnerLinkTypeRole.setName(name);
    // Roles and partner link types are all enclosed by the single shared BPEL artefacts
    // definition, which this call creates on first use.
    Definition _workflowWsdlBpelArtefactsDefinition = this.getWorkflowWsdlBpelArtefactsDefinition();
    fakePartnerLinkTypeRole.setEnclosingDefinition(_workflowWsdlBpelArtefactsDefinition);
  }
  
  /**
   * Unlike the role factory this one does not memoise, so each call gives a new PartnerLinkType,
   * even for a repeated name.
   */
  public PartnerLinkType createFakePartnerLinkType(final String name) {
    PartnerLinkType _xblockexpression = null;
    {
      PartnerLinkType _createPartnerLinkType = PartnerlinktypeFactory.eINSTANCE.createPartnerLinkType();
      final PartnerLinkType partnerLinkType = _createPartnerLinkType;
      partnerLinkType.setName(name);
      Definition _workflowWsdlBpelArtefactsDefinition = this.getWorkflowWsdlBpelArtefactsDefinition();
      partnerLinkType.setEnclosingDefinition(_workflowWsdlBpelArtefactsDefinition);
      _xblockexpression = (partnerLinkType);
    }
    return _xblockexpression;
  }
  
  /**
   * Prefixes are unique per instance: the first call on a new instance gives ns1, the next ns2,
   * and so on.
   */
  public String getNewNamespacePrefix() {
    String _xblockexpression = null;
    {
      boolean _equals = Objects.equal(this.namespacecount, null);
      if (_equals) {
        this.namespacecount = 0;
      }
      this.namespacecount = (this.namespacecount + 1);
      String _string = Integer.valueOf(this.namespacecount).toString();
      _xblockexpression = ("ns" + _string);
    }
    return _xblockexpression;
  }
  
  public String toYesNoString(final boolean value) {
    String _xifexpression = null;
    if (value) {
      _xifexpression = "yes";
    } else {
      _xifexpression = "no";
    }
    return _xifexpression;
  }
  
  /**
   * Replaces slashes, colons and dots in the namespace with underscores, then appends the
   * separator and the type; the type itself is left as is. For example urn:a.b/c with T gives
   * urn_a_b_c_T.
   */
  public String toFilteredNamespaceTypeString(final String namespace, final String type) {
    String _xblockexpression = null;
    {
      StringConcatenation _builder = new StringConcatenation();
      String _replaceAll = namespace.replaceAll("/", "_");
      String _replaceAll_1 = _replaceAll.replaceAll(":", "_");
      String _replaceAll_2 = _replaceAll_1.replaceAll("\\.", "_");
      _builder.append(_replaceAll_2, "");
      _builder.append(CommonUtils.TF_SEPARATOR, "");
      _builder.append(type, "");
      _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Also turns the braces of a {namespace}type string into underscores, so {urn:x}T gives
   * _urn_x_T; no separator is added because the closing brace already becomes one.
   */
  public String toFilteredNamespaceTypeString(final String nstype) {
    String _xblockexpression = null;
    {
      String _replaceAll = nstype.replaceAll("/", "_");
      String _replaceAll_1 = _replaceAll.replaceAll(":", "_");
      String _replaceAll_2 = _replaceAll_1.replaceAll("\\.", "_");
      String _replaceAll_3 = _replaceAll_2.replaceAll("\\{", "_");
      String _replaceAll_4 = _replaceAll_3.replaceAll("\\}", "_");
      String _plus = (_replaceAll_4);
      _xblockexpression = (_plus);
    }
    return _xblockexpression;
  }
  
  /**
   * Same replacements as the two-argument form without the type suffix, so urn:a.b/c gives
   * urn_a_b_c.
   */
  public String toFilteredNamespaceString(final String namespace) {
    String _xblockexpression = null;
    {
      String _replaceAll = namespace.replaceAll("/", "_");
      String _replaceAll_1 = _replaceAll.replaceAll(":", "_");
      String _replaceAll_2 = _replaceAll_1.replaceAll("\\.", "_");
      String _plus = (_replaceAll_2);
      _xblockexpression = (_plus);
    }
    return _xblockexpression;
  }
  
  public String getProperty(final Properties properties, final String p) {
    String _xblockexpression = null;
    {
      // Uses the Hashtable get, so any stored value is turned into a string and a missing key
      // gives null.
      Object _get = properties.get(p);
      final String result = (Objects.equal(_get, null) ? null : _get.toString());
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public String getWorkflowBaseDir(final Properties properties) {
    // Uses Properties.getProperty, which also looks in the defaults and gives null when the key is
    // missing.
    return properties.getProperty("workflow_base_dir");
  }
  
  public boolean isRelativeLocation(final String location) {
    boolean _xblockexpression = false;
    {
      // EMF counts a URI as relative when it has no scheme, so dir/a.wsdl is relative while
      // file:/x/a.wsdl is not.
      URI _createURI = URI.createURI(location);
      final URI uri = _createURI;
      boolean _isRelative = uri.isRelative();
      final boolean result = _isRelative;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public String getQNNamespace(final String nstype) {
    String _xblockexpression = null;
    {
      // Assumes the form {namespace}type with the brace first: {urn:x}T has its last brace at 6,
      // and substring(1, 6) gives urn:x. Without a closing brace the end index is -1 and substring
      // throws.
      int _lastIndexOf = nstype.lastIndexOf("}");
      String _substring = nstype.substring(1, _lastIndexOf);
      final String result = _substring;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public String getQNType(final String nstype) {
    String _xblockexpression = null;
    {
      // Takes everything after the last closing brace: {urn:x}T gives T. A string with no brace is
      // returned whole, since -1 plus 1 is 0.
      int _lastIndexOf = nstype.lastIndexOf("}");
      int _plus = (_lastIndexOf + 1);
      String _substring = nstype.substring(_plus);
      final String result = _substring;
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  public QName createQName(final String namespace, final String type) {
    QName _qName = new QName(namespace, type);
    return _qName;
  }
  
  /**
   * Builds the {namespace}type form that getQNNamespace and getQNType take apart, so a and b give
   * {a}b.
   */
  public String createQNType(final String namespace, final String type) {
    String _plus = ("{" + namespace);
    String _plus_1 = (_plus + "}");
    String _plus_2 = (_plus_1 + type);
    return _plus_2;
  }
  
  public String createQNXMLType(final String type) {
    return this.createQNType(CommonUtils.XML_SCHEMA_NAMESPACE, type);
  }
  
  /**
   * Appends the separator and Id, so order gives order_Id.
   */
  public String createId(final String name) {
    String _plus = (name + CommonUtils.TF_SEPARATOR);
    String _plus_1 = (_plus + "Id");
    return _plus_1;
  }
  
  /**
   * Each call gives a new random id with a leading separator, so the result never starts with a
   * digit.
   */
  public String createUUID() {
    UUID _randomUUID = UUID.randomUUID();
    String _string = _randomUUID.toString();
    String _plus = (CommonUtils.TF_SEPARATOR + _string);
    return _plus;
  }
}
