/*
 * Registry cache that stores and fetches entries by string id in the inherited cache map, built
 * with no resource provider.
 */
package unnamed;

public class RegistryCache extends AbstractRegistryCache {
    public RegistryCache() {
        super((ResourceProvider)null);
    }

    @Override
    public CacheEntry lookup(Object[] params) {
        // The class argument is read but plays no part in the lookup, so entries are keyed by id
        // alone.
        Class type = (Class)params[0];
        String id = (String)params[1];
        return (CacheEntry)this.cache.get(id);
    }

    @Override
    public void store(Object[] params) {
        String id = (String)params[0];
        CacheEntry entry = (CacheEntry)params[1];
        this.cache.put(id, entry);
    }

    @Override
    public void clear(Object[] params) {
    }

    @Override
    public int size(Object[] params) {
        String type = (String)params[0];
        return 0;
    }
}
