package com.viaversion.viaversion.api.debug;

/** Stand-in for the protocol-translation library's debug switch. */
public interface DebugHandler {
	boolean enabled();
}
