package unnamed;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/** Reads the sections of a resource's JSON metadata, each with the deserializer registered under its name. */
public class MetadataSerializer {
	private final Map<String, Class<?>> types = new HashMap<String, Class<?>>();
	private final GsonBuilder builder = new GsonBuilder();
	private Gson gson;

	public void register(Object... args) {
		GeometryDeserializer<?> deserializer = (GeometryDeserializer<?>) args[0];
		Class<?> type = (Class<?>) args[1];
		// A second deserializer with the same name replaces the type of the first.
		this.types.put(deserializer.getTypeName(new Object[0]), type);
		this.builder.registerTypeAdapter(type, deserializer);
		// Drops the built Gson so the next parse rebuilds it with the new adapter; one built
		// earlier would not know it.
		this.gson = null;
	}

	// section, json: the section read, or null when the metadata has none
	public Geometry parseSection(Object... args) {
		String section = (String) args[0];
		JsonObject json = (JsonObject) args[1];
		Class<?> type = this.types.get(section);
		// An unknown section, no metadata or an absent section all give null rather than an error.
		if (type == null || json == null || !json.has(section)) {
			return null;
		}
		if (this.gson == null) {
			this.gson = this.builder.create();
		}
		return (Geometry) this.gson.fromJson(json.get(section), type);
	}
}
