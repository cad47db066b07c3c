/*
 * Holds the string keys that name workflow context slots and workflow property entries used by the
 * chaining components.
 */
package net.sydalin.tf.chaining.mwe2.common;

public class MWE2TransformationChainConstants {
	
	// Workflow Slots
	public static String SLOT_INPUT_MODEL_PATHS = "inputModelPaths";
	public static String SLOT_OUTPUT_MODEL_PATHS = "outputModelPaths";
	public static String SLOT_MODELS = "models";
	public static String SLOT_COUNTER = "counter";
	/**
	 * Same string as PROP_WORK_DIR, so this slot key and that property key are identical.
	 */
	public static String SLOT_WORK_DIR = "work_dir";
	public static String SLOT_PROPERTIES = "properties";
	
	// Workflow Properties
	public static String PROP_WORK_DIR = "work_dir";
	public static String PROP_WORKFLOW_BASE_DIR = "workflow_base_dir";
}
