package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

// Reads typed members of JSON objects; a missing or mistyped member throws JsonSyntaxException naming it.
public class JsonHelper {
	/**
	 * {object, key}: throws JsonSyntaxException naming the key only when the key is absent.
	 */
	private static JsonElement member(Object... args) {
		JsonObject object = (JsonObject) args[0];
		String key = (String) args[1];
		if (!object.has(key)) {
			throw new JsonSyntaxException("Missing " + key);
		}
		return object.get(key);
	}

	// {object, key}
	public static boolean isString(Object... args) {
		// Given a single argument, this tests that element itself rather than a member of an
		// object.
		if (args.length == 1) {
			JsonElement element = (JsonElement) args[0];
			return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
		}
		JsonObject object = (JsonObject) args[0];
		String key = (String) args[1];
		return object.has(key) && object.get(key).isJsonPrimitive() && object.get(key).getAsJsonPrimitive().isString();
	}

	public static String getString(Object... args) {
		// convertToString accepts any primitive, so a number or boolean member comes back as its
		// text.
		return convertToString(new Object[] {member(args), args[1]});
	}

	public static int getInt(Object... args) {
		// This reads the value as a float and then casts it. A fraction is cut toward zero (2.9
		// gives 2), and an int above 2^24 can shift (16777217 reads as 16777216).
		return (int) convertToFloat(new Object[] {member(args), args[1]});
	}

	public static JsonArray getJsonArray(Object... args) {
		JsonElement element = member(args);
		if (!element.isJsonArray()) {
			throw new JsonSyntaxException("Expected " + args[1] + " to be an array");
		}
		return element.getAsJsonArray();
	}

	// {object, key, default}
	public static JsonArray getJsonArrayOrDefault(Object... args) {
		// The default applies only when the key is absent; a present member that is not an array
		// still throws.
		return ((JsonObject) args[0]).has((String) args[1]) ? getJsonArray(args) : (JsonArray) args[2];
	}

	public static JsonObject getJsonObjectOrDefault(Object... args) {
		return ((JsonObject) args[0]).has((String) args[1]) ? convertToJsonObject(new Object[] {member(args), args[1]}) : (JsonObject) args[2];
	}

	public static boolean getBooleanOrDefault(Object... args) {
		if (!((JsonObject) args[0]).has((String) args[1])) {
			return (Boolean) args[2];
		}
		JsonElement element = member(args);
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isBoolean()) {
			throw new JsonSyntaxException("Expected " + args[1] + " to be a boolean");
		}
		return element.getAsBoolean();
	}

	// {element, name}
	public static JsonObject convertToJsonObject(Object... args) {
		JsonElement element = (JsonElement) args[0];
		if (!element.isJsonObject()) {
			throw new JsonSyntaxException("Expected " + args[1] + " to be an object");
		}
		return element.getAsJsonObject();
	}

	public static String convertToString(Object... args) {
		JsonElement element = (JsonElement) args[0];
		if (!element.isJsonPrimitive()) {
			throw new JsonSyntaxException("Expected " + args[1] + " to be a string");
		}
		return element.getAsString();
	}

	public static float convertToFloat(Object... args) {
		JsonElement element = (JsonElement) args[0];
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) {
			throw new JsonSyntaxException("Expected " + args[1] + " to be a number");
		}
		return element.getAsFloat();
	}

	// {object, key}
	public static boolean has(Object... args) {
		return ((JsonObject) args[0]).has((String) args[1]);
	}

	public static boolean getBoolean(Object... args) {
		// Calling member first makes a missing key throw instead of falling back to the false
		// default below.
		member(args);
		return getBooleanOrDefault(args[0], args[1], false);
	}

	// {object, key, default}
	public static int getIntOrDefault(Object... args) {
		// The default applies only to an absent key; a present non-number still throws.
		return has(args) ? getInt(args) : (Integer) args[2];
	}
}
