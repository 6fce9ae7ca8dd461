/*
 * Callback that takes its arguments as an untyped array and returns nothing.
 */
package unnamed;

public interface Handler4 {
    void handle(Object[] args);
}
