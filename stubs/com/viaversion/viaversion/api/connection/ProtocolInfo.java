package com.viaversion.viaversion.api.connection;

import java.util.UUID;

/** Stand-in for the protocol-translation library's connection information: the user's id and name. */
public interface ProtocolInfo {
	UUID getUuid();

	String getUsername();
}
