package com.viaversion.viaversion.api.protocol.packet;

import com.viaversion.viaversion.api.connection.UserConnection;
import com.viaversion.viaversion.api.protocol.Protocol;
import com.viaversion.viaversion.api.type.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the protocol-translation library's packet under construction: the fields written, in order, and the
 * user's connection that sends it. The program speaks one version, so no translation protocol is there to send it
 * through: scheduling it says so.
 */
public final class PacketWrapper {
	private final PacketType type;
	private final UserConnection user;
	private final List<Object> values = new ArrayList<>();

	private PacketWrapper(PacketType type, UserConnection user) {
		this.type = type;
		this.user = user;
	}

	public static PacketWrapper create(PacketType type, UserConnection user) {
		return new PacketWrapper(type, user);
	}

	public <T> void write(Type<T> type, T value) {
		this.values.add(type.getOutputClass().cast(value));
	}

	/**
	 * Always throws; the library's wrapper sends the packet to the server.
	 */
	public void scheduleSendToServer(Class<? extends Protocol> protocol) {
		throw new UnsupportedOperationException("No translation protocol runs: " + protocol.getSimpleName());
	}
}
