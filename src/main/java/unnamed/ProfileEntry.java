package unnamed;

// An operator's entry in the server's list: the profile and its permission level.
public class ProfileEntry {
	private final Object profile;
	private final int permissionLevel;

	public ProfileEntry(Object profile, int permissionLevel) {
		this.profile = profile;
		this.permissionLevel = permissionLevel;
	}

	public Object getProfile(Object... args) {
		return this.profile;
	}

	public int getPermissionLevel(Object[] args) {
		return this.permissionLevel;
	}
}
