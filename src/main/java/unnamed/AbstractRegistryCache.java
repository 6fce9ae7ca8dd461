package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Where a world keeps its data by id (CacheEntry); the provider is where it would be saved, none in memory. */
public abstract class AbstractRegistryCache {
	protected final ResourceProvider provider;
	/**
	 * Data is keyed by id string. Subclasses decide how lookup, store and clear use this map and
	 * the provider.
	 */
	protected final Map<String, CacheEntry> cache = new HashMap<>();

	public AbstractRegistryCache(ResourceProvider provider) {
		this.provider = provider;
	}

	/** type, id: the data kept under the id, or null. */
	public abstract CacheEntry lookup(Object[] params);

	/** id, data */
	public abstract void store(Object[] params);

	public abstract void clear(Object[] params);

	/** type: the next free number of that type. */
	public abstract int size(Object[] params);
}
