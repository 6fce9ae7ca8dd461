package unnamed;

import java.util.UUID;

/** A player's profile: id, name, and the role the client gives them. */
public class UserProfile {
	private final UUID id;
	private final String name;
	private final Role role;

	public UserProfile(UUID id, String name, Role role) {
		this.id = id;
		this.name = name;
		this.role = role;
	}

	public UUID getId(Object... args) {
		return this.id;
	}

	public String getName(Object... args) {
		return this.name;
	}

	public Role getRole(Object... args) {
		return this.role;
	}

	/** A role and the colour its members' names are shown in. */
	public enum Role {
		MEMBER(ChatColor.WHITE);

		private final ChatColor color;

		Role(ChatColor color) {
			this.color = color;
		}

		public ChatColor getColor(Object... args) {
			return this.color;
		}
	}
}
