package unnamed;

/** The screen of the game's options. */
public class OptionsScreen extends ScreenBuilder {
	public OptionsScreen(Screen2 parent) {
		super(parent, I18n.format("options.title", new Object[0]));
	}
}
