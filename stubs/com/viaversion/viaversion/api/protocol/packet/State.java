package com.viaversion.viaversion.api.protocol.packet;

/** Stand-in for the protocol-translation library's connection states. */
public enum State {
	HANDSHAKE, STATUS, LOGIN, PLAY
}
