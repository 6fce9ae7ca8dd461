package com.viaversion.viaversion.api.connection;

import com.viaversion.viaversion.api.protocol.packet.State;

import java.util.UUID;

/** Stand-in for the protocol-translation library's connection information: the user's id and name, the state. */
public interface ProtocolInfo {
	UUID getUuid();

	String getUsername();

	State getState();
}
