package unnamed;

/** Shows the client's own messages in the chat (they are not sent to the server). */
public final class ChatUtil {
	public static void sendMessage(Object... args) {
		GameContext game = GameContext.getInstance();
		// A message sent before the in-game HUD exists is dropped.
		if (game.ingameGui != null) {
			game.ingameGui.getChatHud().addMessage(new Object[]{new Message((String) args[0])});
		}
	}
}
