package com.viaversion.viaversion.connection;

import com.viaversion.viaversion.api.connection.ProtocolInfo;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.packet.State;

import io.netty.buffer.ByteBuf;

import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the protocol-translation library's user connection: the program speaks one protocol version, which
 * is the server's here, so every packet passes unchanged. Its state and user are set as the login goes.
 */
public class UserConnectionImpl implements UserConnection, ProtocolInfo {
	private volatile State state = State.HANDSHAKE;
	private UUID uuid;
	private String username;

	@Override
	public ProtocolInfo getProtocolInfo() {
		return this;
	}

	@Override
	public boolean checkIncomingPacket() {
		return true;
	}

	@Override
	public boolean shouldTransformPacket() {
		return false;
	}

	@Override
	public void transformIncoming(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) {
	}

	@Override
	public UUID getUuid() {
		return this.uuid;
	}

	@Override
	public String getUsername() {
		return this.username;
	}

	@Override
	public State getState() {
		return this.state;
	}

	/** The state, and the user once logged in (uuid and name may be null). */
	public void setState(State state, UUID uuid, String username) {
		this.state = state;
		this.uuid = uuid;
		this.username = username;
	}
}
