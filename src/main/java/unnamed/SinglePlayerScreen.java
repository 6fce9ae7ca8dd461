package unnamed;

/** The saved worlds (the screen ScreenBuilder makes), opened from the menu's lower-left button. */
public class SinglePlayerScreen extends ScreenBuilder {
	public SinglePlayerScreen(Screen2 parent, Container settings) {
		super(parent);
	}
}
