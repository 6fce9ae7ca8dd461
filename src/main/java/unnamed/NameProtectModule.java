package unnamed;

/** Shows the player's own name in chat as their profile's name. */
public class NameProtectModule {
	private boolean enabled;
	/**
	 * Replacing is on by default but has no effect while enabled is false.
	 */
	private boolean replaceEnabled = true;

	public boolean isEnabled(Object... args) {
		return this.enabled;
	}

	public boolean isReplaceEnabled(Object... args) {
		return this.replaceEnabled;
	}
}
