package unnamed;

import com.google.gson.JsonElement;

// Something kept as a JSON value.
public interface JsonConvertible {
	/**
	 * The arguments are passed as an Object array; readJson fills this object, and toJson builds
	 * its JSON value.
	 */
	void readJson(Object... args);

	JsonElement toJson(Object... args);
}
