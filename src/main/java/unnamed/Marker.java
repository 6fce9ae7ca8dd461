/*
 * Marker type that adds nothing to Marker2.
 */
package unnamed;

public interface Marker extends Marker2 {
}
