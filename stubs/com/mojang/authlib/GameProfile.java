package com.mojang.authlib;

import java.util.UUID;

/**
 * Stand-in for the sign-in library's user profile (no registry serves it): a user's id and name, nothing more.
 */
public class GameProfile {
	private final UUID id;
	private final String name;

	/**
	 * Accepts a null id and name together; the library's profile rejects that.
	 */
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}
}
