package unnamed;

/** The screen of the online worlds; there is no service for them here, so it only leads back. */
public class RealmsScreen extends ScreenBuilder {
	/**
	 * The settings and the language are not used.
	 */
	public RealmsScreen(Screen2 parent, Container settings, I18n language) {
		super(parent, "Online worlds");
	}
}
