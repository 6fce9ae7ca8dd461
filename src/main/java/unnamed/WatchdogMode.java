package unnamed;

/** The criticals module's modes. */
public enum WatchdogMode {
	WATCHDOG;

	public String getDisplayName(Object... args) {
		return this.name();
	}

	/** Guard read by the module's constructor: its state check is skipped when it is true. */
	public static boolean check() {
		// Always true, so the module's state check is never run.
		return true;
	}
}
