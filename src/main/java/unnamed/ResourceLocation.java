package unnamed;

// "namespace:path"; without a namespace the default one is used
public class ResourceLocation {
	private static final String DEFAULT_NAMESPACE = "game";
	private final String namespace;
	private final String path;

	public ResourceLocation(String location) {
		int colon = location.indexOf(':');
		// Only the first colon splits: "a:b:c" gives namespace a and path "b:c". A leading colon
		// keeps the default namespace, and only the namespace is lower-cased.
		this.namespace = colon > 0 ? location.substring(0, colon).toLowerCase() : DEFAULT_NAMESPACE;
		this.path = colon >= 0 ? location.substring(colon + 1) : location;
	}

	public ResourceLocation(String namespace, String path) {
		// Joined and parsed again, so the namespace is lower-cased here too.
		this(namespace + ":" + path);
	}

	public String getNamespace(Object[] args) {
		return this.namespace;
	}

	public String getPath(Object[] args) {
		return this.path;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ResourceLocation)) {
			return false;
		}
		ResourceLocation location = (ResourceLocation) other;
		return this.namespace.equals(location.namespace) && this.path.equals(location.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
