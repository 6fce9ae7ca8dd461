package unnamed;

import java.io.IOException;

/** A titled screen with a button back to the screen it was opened from; the menu's plain screens are built on it. */
public class ScreenBuilder extends Screen2 {
	protected final Screen2 parent;
	protected final String title;

	public ScreenBuilder(Screen2 parent) {
		this(parent, "");
	}

	protected ScreenBuilder(Screen2 parent, String title) {
		this.parent = parent;
		this.title = title;
	}

	public static ConfirmScreen createConfirmScreen(Object... args) {
		return new ConfirmScreen();
	}

	@Override
	public void initGui(Object... args) {
		this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 40, I18n.format("gui.back", new Object[0])));
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		if (((Button) args[0]).id == 200) {
			this.game.displayScreen(new Object[]{this.parent});
		}
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, this.title, this.width / 2, 15, 0xFFFFFF});
		super.drawScreen(args);
	}
}
