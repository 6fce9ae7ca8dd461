package de.gerrygames.viarewind.api;

import java.util.logging.Logger;

/**
 * Stand-in for the older-version translation library's platform (no registry serves it): the program speaks one
 * protocol version, so there is nothing to translate; init keeps the configuration and says so on the platform's log.
 */
public interface ViaRewindPlatform {
	default void init(ViaRewindConfigImpl config) {
		// No protocols registered, unlike library.
		ViaRewindConfigImpl.current = config;
		this.getLogger().info("Protocol layer ready, " + config.size() + " options");
	}

	Logger getLogger();
}
