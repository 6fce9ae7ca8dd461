package unnamed;

// an entry that stands for another rule (a nested list of options) by its name
public class NestedRef extends Frame {
	/**
	 * The rule's name is passed as both of the first two arguments, with an option array holding a
	 * single null.
	 */
	public NestedRef(String ruleName) {
		super(ruleName, ruleName, null, new String[]{null}, null, null);
	}
}
