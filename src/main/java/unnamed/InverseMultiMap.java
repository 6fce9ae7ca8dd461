/*
 * Keeps a two-way key/value map alongside an index registry of values. putEntry records the value
 * with its index in backing, then stores the key-value pair in the map. The map's inverse view
 * lets getKey find a key from its value, while elementAt, size and iteration read backing.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class InverseMultiMap<K, V> extends ForwardMap<K, V> implements ChunkIterable<V> {

    protected final Map<V, K> inverse;
    protected final IndexedRegistry backing = new IndexedRegistry();

    public InverseMultiMap() {
        super();
        // The cast only succeeds because createMap returns a HashBiMap; inverse is a view backed
        // by that bimap, so later puts show up in getKey.
        inverse = ((BiMap) map).inverse();
    }

    public void putEntry(Object[] args) {
        int index = (Integer) args[0];
        Object key = args[1];
        Object value = args[2];
        // backing is filled before the map, so a put that throws still leaves the value
        // registered.
        backing.put(new Object[]{value, index});
        put(new Object[]{key, value});
    }

    @Override
    protected Map createMap(Object[] args) {
        return HashBiMap.create();
    }

    @Override
    public Object lookup(Object[] args) {
        Object key = args[0];
        return super.lookup(new Object[]{key});
    }

    public Object getKey(Object[] args) {
        Object value = args[0];
        return inverse.get(value);
    }

    @Override
    public boolean containsKey(Object[] args) {
        Object key = args[0];
        return super.containsKey(new Object[]{key});
    }

    public int size(Object[] args) {
        Object value = args[0];
        return backing.indexOf(new Object[]{value});
    }

    public Object elementAt(Object[] args) {
        int index = (Integer) args[0];
        return backing.get(new Object[]{index});
    }

    @Override
    public Iterator<V> iterator() {
        return backing.iterator();
    }
}
