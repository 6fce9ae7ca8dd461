package unnamed;

/** The screen of the servers to join. */
public class ServerSelectScreen extends ScreenBuilder {
	public ServerSelectScreen(Screen2 parent) {
		super(parent, "Servers");
	}
}
