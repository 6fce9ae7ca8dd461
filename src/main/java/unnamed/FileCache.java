package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** A list kept in a JSON file (an array of objects): its entries by the key that the subclass makes from each value. */
public abstract class FileCache<K, V extends ValueHolder<K>> {
	private final File file;
	/**
	 * Insertion-ordered, so getNames and entries follow the file's order.
	 */
	private final Map<String, V> entries = new LinkedHashMap<String, V>();

	public FileCache(File file) {
		this.file = file;
	}

	// json: the entry that one object of the file gives
	protected abstract ValueHolder createEntry(Object[] args);

	// value: the key it is kept under
	protected String keyOf(Object[] args) {
		// The default key is the value's toString; subclasses may override it.
		return args[0].toString();
	}

	public boolean containsKey(Object[] args) {
		return this.entries.containsKey(this.keyOf(args));
	}

	public V get(Object[] args) {
		return this.entries.get(this.keyOf(args));
	}

	public V findByProfile(Object[] args) {
		return this.get(args);
	}

	public Map<String, V> entries(Object[] args) {
		// This is the live map, so a caller's changes alter the cache itself.
		return this.entries;
	}

	public String[] getNames(Object[] args) {
		return this.entries.keySet().toArray(new String[0]);
	}

	/** Reads the file's entries, those with a value, in place of the ones held; a missing file holds none. */
	@SuppressWarnings("unchecked")
	public void load(Object... args) throws IOException {
		// Cleared first: a missing file leaves the cache empty, and an exception while reading
		// leaves it empty or partly filled.
		this.entries.clear();
		if (!this.file.isFile()) {
			return;
		}
		// The file must be one JSON array of objects; anything else throws from getAsJsonArray or
		// getAsJsonObject.
		for (JsonElement element : JsonParser.parseString(new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()) {
			V entry = (V) this.createEntry(new Object[]{element.getAsJsonObject()});
			// Entries without a value are dropped. A later entry with the same key replaces the
			// earlier one but keeps its place.
			if (entry.getValue(null) != null) {
				this.entries.put(this.keyOf(new Object[]{entry.getValue(null)}), entry);
			}
		}
	}
}
