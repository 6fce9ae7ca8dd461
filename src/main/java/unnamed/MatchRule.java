package unnamed;

/** A rule that a value matches or not; NeverMatchingRule is the one that never does. */
public abstract class MatchRule {
	/**
	 * A subclass defines what args holds.
	 */
	public abstract boolean matches(Object[] args);
}
