/*
 * Describes a named setting that can be copied and reports whether it is active, plus a weight, a
 * scale and a label, each taking an Object array.
 */
package unnamed;

public interface Setting {
	
	Setting copy(Object[] xId);
	boolean isActive(Object[] xId);
	double getWeight(Object[] xId);
	double getScale(Object[] xId);
	String getLabel(Object[] xId);
	
}
