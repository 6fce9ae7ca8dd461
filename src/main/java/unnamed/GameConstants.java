package unnamed;

/** Fixed values of the game. */
public class GameConstants {
	/** The settings of the demo world: the menu hands them to launchWorld only in demo mode, which this build never is. */
	public static final Object DEMO_SETTINGS = null;
}
