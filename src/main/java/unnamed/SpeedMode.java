package unnamed;

/** The speed module's modes. */
public enum SpeedMode {
	VANILLA, HVH, VERUS, VULCANTEST, TEST, VULCANLOWHOP, STRAFE, WATCHDOG_LOW, WATCHDOG;

	public String getDisplayName(Object... args) {
		return this.name();
	}
}
