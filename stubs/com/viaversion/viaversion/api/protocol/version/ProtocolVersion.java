package com.viaversion.viaversion.api.protocol.version;

/** Stand-in for the protocol-translation library's protocol version: its number and name. */
public class ProtocolVersion {
	private final int version;
	private final String name;

	public ProtocolVersion(int version, String name) {
		this.version = version;
		this.name = name;
	}

	public int getVersion() {
		return this.version;
	}

	public String getName() {
		return this.name;
	}
}
