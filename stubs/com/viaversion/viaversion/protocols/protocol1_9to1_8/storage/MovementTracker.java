package com.viaversion.viaversion.protocols.protocol1_9to1_8.storage;

/** Stand-in for the protocol-translation library's per-user movement record: idle packets counted; on the ground (nothing
 * here tracks the user's moves for a newer version). */
public class MovementTracker {
	private int idlePackets;
	private final boolean ground = true;

	public void incrementIdlePacket() {
		this.idlePackets++;
	}

	public boolean isGround() {
		return this.ground;
	}
}
