package com.viaversion.viaversion.api.protocol.packet;

/** Stand-in for the protocol-translation library's packet kind: its id in its version. */
public interface PacketType {
	int getId();
}
