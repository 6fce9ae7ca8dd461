package unnamed;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** A player's profile: id, name, and the role the client gives them. */
public class UserProfile extends GameProfile {
	private final Role role;

	public UserProfile(UUID id, String name, Role role) {
		super(id, name);
		this.role = role;
	}

	/**
	 * Overloads GameProfile.getId() without overriding it; a call with no arguments picks the
	 * superclass method, with the same result.
	 */
	public UUID getId(Object... args) {
		return super.getId();
	}

	public String getName(Object... args) {
		return super.getName();
	}

	public Role getRole(Object... args) {
		return this.role;
	}

	/** A role and the colour its members' names are shown in. */
	public enum Role {
		/**
		 * The only role; its members' names are white.
		 */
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
