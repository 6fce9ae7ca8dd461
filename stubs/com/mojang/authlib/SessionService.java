package com.mojang.authlib;

/**
 * Stand-in for the sign-in library's session service (no registry serves it, and no sign-in service is asked
 * here): a profile's properties are never filled, so the profile comes back as it was given.
 */
public class SessionService {
	public GameProfile fillProfileProperties(GameProfile profile, boolean secure) {
		return profile;
	}
}
