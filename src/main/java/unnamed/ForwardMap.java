package unnamed;

import com.google.common.collect.Maps;
import java.util.Map;

// A registry of values under keys; subclasses may keep the keys in another kind of map (createMap).
public class ForwardMap<K, V> {
	protected final Map<K, V> map;

	public ForwardMap() {
		// createMap runs from this constructor, before subclass fields are set, so an override
		// must not read them.
		this.map = this.createMap(new Object[0]);
	}

	protected Map createMap(Object[] args) {
		return Maps.newHashMap();
	}

	// {key}: the value under it, or null
	public Object lookup(Object[] args) {
		return this.map.get(args[0]);
	}

	// {key, value}
	public void put(Object[] args) {
		// The casts are unchecked, so any object is stored as given.
		this.map.put((K) args[0], (V) args[1]);
	}

	// {key}
	public boolean containsKey(Object[] args) {
		return this.map.containsKey(args[0]);
	}
}
