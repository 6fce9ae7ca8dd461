package unnamed;

// Guards the entity tracker's loops test: not halted and active, so every viewer gets its packets.
public class AttributeFactory {
	/**
	 * Always false, so the tracker's loops never stop on it.
	 */
	public static boolean isHalted() {
		return false;
	}

	public static boolean isActive() {
		return true;
	}
}
