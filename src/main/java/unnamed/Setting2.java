package unnamed;

/** A setting whose value is read back from its text by fromText (the list and text settings). */
public class Setting2<T> extends Element<T> {
	public Setting2(String name, T defaultValue) {
		super(name, defaultValue);
	}

	/** {text}: the value it names; a text setting keeps the text itself. */
	public Object fromText(Object[] args) {
		// The first argument is returned unchanged, and it must be there or the call throws.
		return args[0];
	}

	@Override
	public Object fromString(Object[] args) {
		// Reading from a string always goes through fromText, so a subclass overriding fromText
		// changes both.
		return this.fromText(args);
	}
}
