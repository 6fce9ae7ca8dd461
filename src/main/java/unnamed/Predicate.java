package unnamed;

// A test on one value; the same as guava's, so either kind can be passed where the other is asked for.
public interface Predicate<T> extends com.google.common.base.Predicate<T> {
}
