package com.viaversion.viaversion.protocols.protocol1_9to1_8.providers;

import com.viaversion.viaversion.api.connection.UserConnection;

/** Stand-in for the protocol-translation library's provider of a user's idle movement packets. */
public abstract class MovementTransmitterProvider {
	public abstract Object getFlyingPacket();

	public abstract Object getGroundPacket();

	public abstract void sendPlayer(UserConnection userConnection);
}
