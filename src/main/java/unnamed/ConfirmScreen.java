/*
 * Chat-style input screen. Its extra button and its escape code send the player's stop-sleeping
 * action to the server. Either of the two submit key codes posts the trimmed field text as a chat
 * message and empties the field.
 */
package unnamed;

import java.io.IOException;

public class ConfirmScreen extends CommandInputScreen {

	@Override
	public void initGui(Object[] uninstrumented) {
		super.initGui(new Object[0]);
		// Button id 1 has its left edge at width / 2 - 100 and sits 40 pixels above the bottom,
		// and actionPerformed matches on that id.
		buttons.add(new ScreenButton(1, width / 2 - 100, height - 40, I18n.format(new Object[] {buttonLabel, new Object[0]})));
	}
	
	@Override
	protected void keyTyped(Object[] uninstrumented) throws IOException {
		int typedChar = (int)uninstrumented[0];
		int keyCode = (int)uninstrumented[1];
		boolean flag = ControlFlags.isSet();
		// When ControlFlags.isSet() is true, the early returns are skipped, so code 1 and every
		// other non-submit code also reach the parent handler and then the send below.
		if (keyCode == 1) {
			openMenu(new Object[0]);
			if (!flag)
				return;
		}
		if (keyCode != 28) {
			if (keyCode != 156) {
				super.keyTyped(new Object[] {typedChar, keyCode});
				if (!flag)
					return;
			}
		}

		String s = textField.getText(new Object[0]).trim();
		// Blank or whitespace-only text is not sent, but the field is still cleared and the chat
		// scroll reset.
		if (!s.isEmpty()) {
			game.player.sendChatMessage(new Object[] {s});
		}

		textField.insertText(new Object[] {""});
		game.ingameGui.getChatHud(new Object[0]).resetScroll(new Object[0]);
	}
		
	@Override
	protected void actionPerformed(Object[] untranslated) throws IOException {
		ScreenButton guibutton = (ScreenButton)untranslated[0];
		boolean flag = ControlFlags.isSet();
		if (guibutton.id == 1) {
			openMenu(new Object[0]);
			if (!flag)
				return;
		}
		super.actionPerformed(new Object[] {guibutton});
	}
	
	private void openMenu(Object[] uninstrumented) {
		// The player resumes playing
		game.player.connection.send(new EntityActionPacket(game.player, EntityActionPacket.Action.STOP_SLEEPING));
	}

	private static final String buttonLabel = "";
	
}
