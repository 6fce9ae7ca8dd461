/*
 * Map that remembers the value stored under one chosen key and returns it when a lookup by key or
 * index finds null. For example, with key "a", after putting "a"→1, a missing "b" yields 1.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class KeyedDefaultMap<K, V> extends InverseMultiMap<K, V> {
    private final K key;
    private V value;

    public KeyedDefaultMap(K key) {
        this.key = key;
    }

    @Override
    public void putEntry(Object[] params) {
        int hash = (Integer)params[0];
        Object k = (Object)params[1];
        Object v = (Object)params[2];
        // The key comes first in equals, so a null chosen key throws NullPointerException on every
        // put.
        if (this.key.equals(k)) {
            this.value = (V)v;
        }

        super.putEntry(new Object[]{hash, k, v});
    }

    public void checkKey(Object[] params) {
        // Validate.notNull throws NullPointerException when the chosen key is null.
        Validate.notNull(this.key);
    }

    @Override
    public Object lookup(Object[] params) {
        Object k = (Object)params[0];
        Object result = super.lookup(new Object[]{k});
        // Before the chosen key is ever put, the fallback is null, so misses still return null.
        return result == null ? this.value : result;
    }

    @Override
    public Object elementAt(Object[] params) {
        int index = (Integer)params[0];
        Object result = super.elementAt(new Object[]{index});
        return result == null ? this.value : result;
    }
}
