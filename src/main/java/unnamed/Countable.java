/*
 * Extends EventHandler2 with a count method that maps an argument array to an int.
 */
package unnamed;

public interface Countable extends EventHandler2 {
    int count(Object[] args);
}
