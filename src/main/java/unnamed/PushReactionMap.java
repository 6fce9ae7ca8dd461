package unnamed;

import java.util.HashMap;
import java.util.Map;

// What the dispenser does with each item, and what it does with the rest.
public class PushReactionMap<K, V> {
	private final Map<K, V> map = new HashMap<K, V>();
	private final V fallback;

	public PushReactionMap(V fallback) {
		this.fallback = fallback;
	}

	public void put(K key, V value) {
		this.map.put(key, value);
	}

	// {key}
	public V get(Object[] args) {
		V value = this.map.get(args[0]);
		// A missing key and a key mapped to null both give the fallback.
		return value != null ? value : this.fallback;
	}
}
