/*
 * Supplies a Guava Optional from untyped varargs, with no element type given.
 */
package unnamed;

import com.google.common.base.Optional;

public interface OptionalProvider
{
    Optional get(Object... args);
}
