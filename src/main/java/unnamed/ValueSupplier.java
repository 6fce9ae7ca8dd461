/*
 * Declares resolve, which yields a World2 from an argument array, and matches, a boolean test on
 * one.
 */
package unnamed;

public interface ValueSupplier {

    World2 resolve(Object[] args);

    boolean matches(Object[] args);

}
