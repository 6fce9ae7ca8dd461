package unnamed;

/** A module's setting: a name and a value, kept as text between starts. Also the guard read by the background writer's loops (they run their full course when it is null). */
public class Element<T> {
	private final String name;
	private final T defaultValue;
	private T value;

	public Element(String name, T defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.value = defaultValue;
	}

	public static Entity2[] snapshot() {
		return null;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public Object getValue(Object... args) {
		return this.value;
	}

	public T getDefaultValue(Object... args) {
		return this.defaultValue;
	}

	/** {value}: the setting changes; the change is posted on the client's event bus. */
	@SuppressWarnings("unchecked")
	public void setValue(Object[] args) {
		this.value = (T) args[0];
		// An event is posted on every set, even when the value is unchanged.
		new StringPair2(this.name, String.valueOf(this.value)).render();
	}

	/** {text}: the value the text names, as the setting keeps it. */
	public Object fromString(Object[] args) {
		String text = (String) args[0];
		if (this.defaultValue instanceof Boolean) {
			return Boolean.valueOf(text);
		}
		if (this.defaultValue instanceof java.awt.Color) {
			// The text is the signed ARGB int that asString writes, with alpha kept. For example,
			// opaque red reads "-65536".
			return new java.awt.Color(Integer.parseInt(text), true);
		}
		// Any other type comes back as a String, whatever the default's type.
		return text;
	}

	/** The value as the settings file keeps it. */
	public String asString(Object... args) {
		// A colour is written as its ARGB int so that fromString can read it back.
		return this.value instanceof java.awt.Color ? String.valueOf(((java.awt.Color) this.value).getRGB()) : String.valueOf(this.value);
	}
}
