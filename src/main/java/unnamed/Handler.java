package unnamed;

/** What is handed messages from the server: a screen showing a long task's progress, or a player's connection. */
public interface Handler {
	default void showTitle(String title) {
	}

	default void showStatus(String status) {
	}

	default void setProgress(int percent) {
	}

	// A player's connection sends these to its client; a progress screen has no client and sends nothing.
	default void sendPacket(Object packet) {
	}

	/** packet */
	default void send(Object... args) {
		// send and sendMessage both go through sendPacket, so overriding sendPacket covers both.
		this.sendPacket(args[0]);
	}

	/** packet */
	default void sendMessage(Object... args) {
		this.sendPacket(args[0]);
	}

	/** x, y, z, yaw, pitch: moves the player on its client. */
	default void sendPositionAndRotation(Object... args) {
	}

	/** The channel the connection's messages go through; a connection that is not a network one is its own. */
	default Handler getChannel(Object... args) {
		return this;
	}

	/** Whether the channel still carries messages; one that is not a player's connection never does. */
	default boolean isOpen(Object... args) {
		// A real connection must override this to report itself open.
		return false;
	}
}
