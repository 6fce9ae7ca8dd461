package unnamed;

// A name an enchantment is registered under.
public class Identifier {
	private final String path;

	public Identifier(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		// The path exactly as given.
		return this.path;
	}
}
