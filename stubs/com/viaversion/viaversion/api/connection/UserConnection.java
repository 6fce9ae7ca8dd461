package com.viaversion.viaversion.api.connection;

/** Stand-in for the protocol-translation library's connection of one user: its protocol information. */
public interface UserConnection {
	ProtocolInfo getProtocolInfo();
}
