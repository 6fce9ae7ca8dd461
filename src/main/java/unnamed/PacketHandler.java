package unnamed;

// Handles the packets a client sends while playing.
public interface PacketHandler extends Context2 {
	void handleTextNode(TextNode packet);

	void handleChat(ChatPacket packet);

	// an effect applied to an entity (EntityDataPacket)
	void callbacks(Object[] args);

	// an entity's status byte (SlotEntry), a block placed (OffsetElement)
	void handle(Object... args);

	// the player's position and look (MovementUpdate)
	void handleMovement(Object... args);

	// digging (DigPacket)
	void handleDig(Object... args);

	// the hotbar slot held (HeldItemPacket)
	void handleHeldItem(Object... args);

	// an entity attacked or used (InteractEntityPacket)
	void handleInteractEntity(Object... args);

	// a click in a window (BlockPlacePacket)
	void handleWindowClick(Object... args);

	// a button of the open window (GridPosition)
	void handleGridPosition(Object... args);

	// the other packets a client sends; the game's own server takes them and keeps nothing of them
	void handleAbilities(Object... args);
	void handleBlockPosPacket(Object... args);
	void handlePacket(Object... args);
	void handleIntPacket(Object... args);
	void handleSlotUpdate(Object... args);
	void handleUuidPacket(Object... args);
	void handleLatency(Object... args);
}
