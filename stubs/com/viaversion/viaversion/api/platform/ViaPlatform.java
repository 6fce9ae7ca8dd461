package com.viaversion.viaversion.api.platform;

import java.util.UUID;

/** Stand-in for the protocol-translation library's platform: it delivers a message to a player by id. */
public interface ViaPlatform {
	void sendMessage(UUID uuid, String message);
}
