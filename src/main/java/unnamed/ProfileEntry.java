package unnamed;

import java.util.UUID;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

// An operator's entry in the server's list (GameProfileCache): the profile and its permission level; in the file,
// an object's "uuid", "name" and "level" (keys of our own).
public class ProfileEntry extends ValueHolder<GameProfile> {
	private final int permissionLevel;

	public ProfileEntry(GameProfile profile, int permissionLevel) {
		super(profile);
		this.permissionLevel = permissionLevel;
	}

	public ProfileEntry(JsonObject json) {
		// The profile is null unless both "uuid" and "name" are present; a malformed uuid throws
		// IllegalArgumentException.
		super(json.has("uuid") && json.has("name") ? new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString()) : null, json);
		// The level is 0 when absent.
		this.permissionLevel = json.has("level") ? json.get("level").getAsInt() : 0;
	}

	public int getPermissionLevel(Object[] args) {
		return this.permissionLevel;
	}

	public boolean isValid(Object[] args) {
		// False for entries read without a uuid or name.
		return this.getValue(args) != null;
	}
}
