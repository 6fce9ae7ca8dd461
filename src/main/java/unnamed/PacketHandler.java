package unnamed;

// Handles the packets a client sends while playing.
public interface PacketHandler extends Context2 {
	void handleTextNode(TextNode packet);

	void handleChat(ChatPacket packet);
}
