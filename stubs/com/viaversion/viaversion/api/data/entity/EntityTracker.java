package com.viaversion.viaversion.api.data.entity;

/** Stand-in for the protocol-translation library's entities of a user under one protocol: the user's own id. */
public interface EntityTracker {
	/** The user's entity id, -1 while none is known. */
	int clientEntityId();
}
