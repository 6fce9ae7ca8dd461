/*
 * A single callback that takes its arguments as an untyped array.
 */
package unnamed;

public interface UpdateAction {
   void invoke(Object[] args);
}
