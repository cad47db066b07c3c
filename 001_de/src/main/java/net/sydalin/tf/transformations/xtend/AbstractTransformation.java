/*
 * Base implementation of IJavaTransformation built as a template method. runTransformation(in,
 * prop) stores the inputs and properties, calls five hooks in a fixed order and returns the output
 * list the hooks left behind. Subclasses override the empty hooks, and by default the finish step
 * passes all inputs through.
 */
package net.sydalin.tf.transformations.xtend;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.common.IJavaTransformation;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class AbstractTransformation implements IJavaTransformation {
  private List inputObjects;
  
  private List outputObjects;
  
  private Properties properties;
  
  /**
   * The input list is kept by reference, not copied. init runs first because later hooks read the
   * state it sets, and finish must set outputObjects or null is returned.
   */
  public List<EObject> runTransformation(final List<EObject> in, final Properties prop) {
    this.inputObjects = in;
    this.properties = prop;
    this.initTransformation();
    this.beforeTransformation();
    this.runTransformation();
    this.afterTransformation();
    this.finishTransformation();
    return this.outputObjects;
  }
  
  public void initTransformation() {
  }
  
  public void beforeTransformation() {
  }
  
  public void runTransformation() {
  }
  
  public void afterTransformation() {
  }
  
  /**
   * Copies the inputs into a new list in their original order, e.g. inputs [a, b] give outputs [a,
   * b].
   */
  public void finishTransformation() {
    ArrayList<EObject> _arrayList = new ArrayList<EObject>();
    final ArrayList<EObject> objects = _arrayList;
    Iterables.<EObject>addAll(objects, this.inputObjects);
    List<EObject> _list = IterableExtensions.<EObject>toList(objects);
    this.outputObjects = _list;
  }
  
  public List<EObject> getInputObjects() {
    return this.inputObjects;
  }
  
  public List<EObject> getOutputObjects() {
    return this.outputObjects;
  }
  
  public void setOutputObjects(final List<EObject> list) {
    this.outputObjects = list;
  }
  
  public Properties getProperties() {
    return this.properties;
  }
}
