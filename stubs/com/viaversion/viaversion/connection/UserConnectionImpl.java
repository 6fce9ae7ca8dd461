package com.viaversion.viaversion.connection;

import com.viaversion.viaversion.api.connection.ProtocolInfo;
import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.data.entity.EntityTracker;
import com.viaversion.viaversion.api.protocol.Protocol;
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

	/** No translation protocol runs, so no protocol tracks the user's entity. */
	@Override
	public EntityTracker getEntityTracker(Class<? extends Protocol> protocol) {
		return () -> -1;
	}

	/** Objects stored for the user by translation protocols: none run. */
	@Override
	public <T> T get(Class<T> type) {
		return null;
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
