package com.viaversion.viaversion.api.command;

import java.util.UUID;

/** Stand-in for the protocol-translation library's command sender: who a command of the library answers. */
public interface ViaCommandSender {
	boolean hasPermission(String permission);

	void sendMessage(String msg);

	UUID getUUID();

	String getName();
}
