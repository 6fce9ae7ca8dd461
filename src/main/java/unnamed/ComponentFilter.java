/*
 * Guava predicate that accepts an object only when, cast to Entity2, it reports itself valid.
 */
package unnamed;

import com.google.common.base.Predicate;

class ComponentFilter implements Predicate {
    final Owner owner;

    ComponentFilter(Owner owner) {
        this.owner = owner;
    }

    public boolean test(final Object... args) {
        return ((Entity2) args[0]).isValid();
    }

    @Override
    public boolean apply(Object arg)
    {
        // The single argument reaches test as args[0] of the varargs array, where it is cast
        // again.
        return test((Entity2) arg);
    }
}
