package unnamed;

import java.util.HashMap;
import java.util.Map;

// The world's named data objects (scoreboard data, path finder data), kept by key for the world's lifetime.
public class DataStorage {
	private final ResourceProvider resources;
	private final Map<String, Object> loaded = new HashMap<String, Object>();

	public DataStorage(ResourceProvider resources) {
		this.resources = resources;
	}

	// The object stored under the key if it is of the given class, else null.
	public Object load(Class<?> type, String key) {
		Object data = this.loaded.get(key);
		// A missing key, a null key or an object of another class all give null.
		return type.isInstance(data) ? data : null;
	}

	public void store(String key, Object data) {
		// Replaces any object already stored under the key.
		this.loaded.put(key, data);
	}

	// The objects carry no save form of their own yet; nothing is written.
	public void saveAll() {
	}
}
