package com.viaversion.viaversion.protocols.protocol1_8;

import com.viaversion.viaversion.api.protocol.packet.PacketType;

/** Stand-in for the protocol-translation library's packets to the server of the version spoken: those named. */
public enum ServerboundPackets1_8 implements PacketType {
	PLAYER_MOVEMENT(3);

	private final int id;

	ServerboundPackets1_8(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}
}
