package com.viaversion.viaversion.api.connection;

import com.viaversion.viaversion.api.data.entity.EntityTracker;
import com.viaversion.viaversion.api.protocol.Protocol;

import io.netty.buffer.ByteBuf;

import java.util.function.Function;

/** Stand-in for the protocol-translation library's connection of one user: its protocol information and packets. */
public interface UserConnection {
	ProtocolInfo getProtocolInfo();

	/** Whether an incoming packet may go on. */
	boolean checkIncomingPacket();

	/** Whether packets need translating between the user's version and the server's. */
	boolean shouldTransformPacket();

	/** The packet translated in place; a cancelled one throws what the function makes. */
	void transformIncoming(ByteBuf buf, Function<Throwable, Exception> cancelSupplier) throws Exception;

	/** The entities tracked for the user under the protocol. */
	EntityTracker getEntityTracker(Class<? extends Protocol> protocol);

	/** The user's stored object of the type, or null. */
	<T> T get(Class<T> type);
}
