package unnamed;

/** The array that EncryptionResponsePacket's guard reads and sets; nothing else reads it. */
public class Entity2Holder {
	/**
	 * Null until setArray is called; getArray hands back the stored array itself, never a copy.
	 */
	private static Entity2[] array;

	public static Entity2[] getArray() {
		return array;
	}

	public static void setArray(Entity2[] value) {
		array = value;
	}
}
