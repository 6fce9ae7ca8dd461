package unnamed;

import java.util.HashMap;
import java.util.Locale;

// A map whose string keys are matched without regard to case.
public class StringMap<V> extends HashMap<String, V> {
	private static String lower(Object key) {
		return key instanceof String ? ((String) key).toLowerCase(Locale.ROOT) : null;
	}

	@Override
	public V get(Object key) {
		return super.get(lower(key));
	}

	@Override
	public V put(String key, V value) {
		return super.put(lower(key), value);
	}

	@Override
	public boolean containsKey(Object key) {
		return super.containsKey(lower(key));
	}

	@Override
	public V remove(Object key) {
		return super.remove(lower(key));
	}
}
