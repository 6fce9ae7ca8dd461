package unnamed;

/** A token "name:number" split at its last colon into its name and its number. */
public class Token {
	private final String name;
	private final int value;

	private Token(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public static Token parse(String raw) {
		// Splits at the last colon, so "a:b:5" gives name "a:b" and value 5; raw must contain a
		// colon.
		int colon = raw.lastIndexOf(':');
		// Only the number is trimmed; a non-integer throws NumberFormatException.
		return new Token(raw.substring(0, colon), Integer.parseInt(raw.substring(colon + 1).trim()));
	}

	public String getName() {
		return this.name;
	}

	public int getValue() {
		return this.value;
	}
}
