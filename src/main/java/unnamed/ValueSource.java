/*
 * Interface for a source with a size and a single get, taking its arguments as arrays.
 */
package unnamed;

public interface ValueSource<T> {
    int size(Object[] paramList);

    Object get(Object[] paramList);
}
