package unnamed;

/** The player of this client: what it types goes to the server through its connection. */
public class ClientPlayer extends Entity2 {
	public ClientConnection connection;

	public void sendChatMessage(Object... args) {
		this.connection.send(new ChatPacket((String) args[0]));
	}
}
