package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The player's session: an offline one, named at the start; no sign-in service is asked. */
public class SessionInfo {
	private final String name;
	private final UUID id;

	public SessionInfo(String name) {
		this.name = name;
		// The id is a name-based UUID of "Local player:" followed by the name, so the same name
		// always gets the same id.
		this.id = UUID.nameUUIDFromBytes(("Local player:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName(Object... args) {
		return this.name;
	}

	public String getId(Object... args) {
		return this.id.toString();
	}

	// a local session has no sign-in token
	public String getAccessToken(Object... args) {
		return null;
	}
}
