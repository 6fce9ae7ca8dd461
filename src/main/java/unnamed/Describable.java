/*
 * Declares one method that builds a description string from an argument array.
 */
package unnamed;

public interface Describable {
   String getDescription(Object[] args);
}
