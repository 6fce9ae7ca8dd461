/*
 * Subinterface of Metric that declares no members of its own.
 */
package unnamed;

public interface Measure extends Metric {
}
