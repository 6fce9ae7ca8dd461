package unnamed;

// Base of the small immutable value holders (flags, strings, states).
public abstract class Value {
}
