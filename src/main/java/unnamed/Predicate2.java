/*
 * A single-method test that takes its arguments packed into an Object array.
 */
package unnamed;

public interface Predicate2 {
    boolean test(Object[] p);
}
