package unnamed;

/** Guard counter read by the setting-change event's constructor (it starts at 0). */
public final class SettingChangeEvent {
	/**
	 * This is static, so one counter is shared by every reader.
	 */
	private static int gate;

	public static int getGate() {
		return gate;
	}

	public static void setGate(int value) {
		gate = value;
	}
}
