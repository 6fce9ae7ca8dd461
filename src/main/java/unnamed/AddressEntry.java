package unnamed;

import com.google.gson.JsonObject;

/** An entry of ServerAddressCache: a host address, read from its JSON object's "address" (a key of our own). */
public class AddressEntry extends ValueHolder<String> {
	public AddressEntry(JsonObject json) {
		// Without an "address" key the value is null; the whole JSON object is kept as well.
		super(json.has("address") ? json.get("address").getAsString() : null, json);
	}
}
