package unnamed;

/** A screen that waits for the player's statistics from the server: told when they arrive. */
public interface Clickable {
	/**
	 * This is called after the statistics have been stored on the player.
	 */
	void dismissIntro(Object... args);
}
