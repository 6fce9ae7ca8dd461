package unnamed;

/** The game paused: back to the game, or save the world and go back to the main menu. */
public class PauseScreen extends Screen2 {
	@Override
	public void initGui(Object... args) {
		// Cleared first, so a second init does not add the buttons twice.
		this.buttons.clear();
		this.buttons.add(new Button(4, this.width / 2 - 100, this.height / 4 + 24, 200, 20, "Back to game"));
		this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 48, 200, 20, "Save and quit"));
	}

	@Override
	protected void actionPerformed(Object... args) {
		Button button = (Button) args[0];
		if (button.id == 4) {
			// Showing no screen closes the menu and returns to the game.
			this.game.displayScreen(new Object[]{null});
		} else if (button.id == 1) {
			// Ids 4 and 1 must match the buttons made in initGui.
			this.game.leaveWorld();
		}
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		super.drawScreen(args);
	}
}
