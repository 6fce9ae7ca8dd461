package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

// Turns an owner saved by player name into the owner's id, as a string.
public class UuidConverter {
	public static String convert(Object[] args) {
		String name = (String) args[0];
		if (name == null || name.isEmpty()) {
			return "";
		}
		try {
			// An id passes through in its canonical string form.
			return UUID.fromString(name).toString();
		} catch (IllegalArgumentException notAnId) {
			// Any other name gives a name-based id from "Local player:" plus the name, so the same
			// name always gives the same id.
			return UUID.nameUUIDFromBytes(("Local player:" + name).getBytes(StandardCharsets.UTF_8)).toString();
		}
	}
}
