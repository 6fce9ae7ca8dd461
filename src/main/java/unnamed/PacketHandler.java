package unnamed;

// Handles the packets a client sends while playing.
public interface PacketHandler extends Context2 {
	void handleTextNode(TextNode packet);

	void handleChat(ChatPacket packet);

	// an effect applied to an entity (EntityDataPacket)
	void callbacks(Object[] args);

	// an entity's status byte (SlotEntry)
	void handle(Object[] args);
}
