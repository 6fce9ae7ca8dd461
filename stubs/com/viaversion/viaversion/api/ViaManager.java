package com.viaversion.viaversion.api;

import com.viaversion.viaversion.api.debug.DebugHandler;

/** Stand-in for the protocol-translation library's manager: its debug switch. */
public interface ViaManager {
	DebugHandler debugHandler();
}
