package unnamed;

/** The screen of the saved worlds. */
public class SinglePlayerScreen extends ScreenBuilder {
	public SinglePlayerScreen(Screen2 parent, Container settings) {
		super(parent, I18n.format("selectWorld.title", new Object[0]));
	}
}
