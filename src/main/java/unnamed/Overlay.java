package unnamed;

/** The boss bar's state: the name shown, the health fraction, and ticks left to show it. */
public class Overlay {
	public static String bossName;
	public static float bossHealth;
	/**
	 * Plain static fields: the game has one boss bar state, and nothing locks it.
	 */
	public static int bossTicks;
}
