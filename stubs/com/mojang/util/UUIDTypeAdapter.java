package com.mojang.util;

import java.util.UUID;

/** Stand-in for the sign-in library's id helper (no registry serves it): reads an id written with or without dashes. */
public class UUIDTypeAdapter {
	public static UUID fromString(String text) {
		String hex = text.replace("-", "");
		return new UUID(Long.parseUnsignedLong(hex.substring(0, 16), 16), Long.parseUnsignedLong(hex.substring(16), 16));
	}
}
