package unnamed;

// Handles the packets a client sends while playing (each left alone unless its handler takes it); the client takes
// the entity packets the files send through this type too.
public interface PacketHandler extends Context2 {
	/**
	 * Every method has an empty default, so an implementation overrides only the packets it
	 * handles. Any other packet is dropped without notice.
	 */
	default void handleTextNode(TextNode packet) {
	}

	default void handleChat(ChatPacket packet) {
	}

	// an effect applied to an entity (EntityDataPacket)
	default void callbacks(Object[] args) {
	}

	// an entity's status byte (SlotEntry), a block placed (OffsetElement)
	default void handle(Object... args) {
	}

	// the player's position and look (MovementUpdate)
	default void handleMovement(Object... args) {
	}

	// digging (DigPacket)
	default void handleDig(Object... args) {
	}

	// the hotbar slot held (HeldItemPacket)
	default void handleHeldItem(Object... args) {
	}

	// an entity attacked or used (InteractEntityPacket)
	default void handleInteractEntity(Object... args) {
	}

	// a click in a window (BlockPlacePacket)
	default void handleWindowClick(Object... args) {
	}

	// a button of the open window (GridPosition)
	default void handleGridPosition(Object... args) {
	}

	// the other packets a client sends; the game's own server takes them and keeps nothing of them
	default void handleAbilities(Object... args) {
	}
	default void handleBlockPosPacket(Object... args) {
	}
	default void handlePacket(Object... args) {
	}
	default void handleIntPacket(Object... args) {
	}
	default void handleSlotUpdate(Object... args) {
	}
	default void handleUuidPacket(Object... args) {
	}
	default void handleLatency(Object... args) {
	}
}
