package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.platform.ViaPlatform;

/**
 * Stand-in for the protocol-translation library's entry point (not served by a registry): only the platform and the
 * manager that the game's code asks for. With no host platform handed in, messages go to the program's console.
 */
public final class Via {
	private static ViaPlatform platform = (uuid, message) -> System.out.println("[" + uuid + "] " + message);

	/** Debugging is off. */
	private static final ViaManager manager = () -> () -> false;

	private Via() {
	}

	public static ViaManager getManager() {
		return manager;
	}

	public static ViaPlatform getPlatform() {
		return platform;
	}
}
