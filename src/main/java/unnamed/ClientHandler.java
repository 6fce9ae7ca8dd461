package unnamed;

/** Handles the creative inventory's slot packets a client sends (the server's side of the connection). */
public interface ClientHandler extends Context2 {
	void handleSlot(Object... args);
}
