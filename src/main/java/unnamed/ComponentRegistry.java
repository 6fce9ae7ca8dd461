package unnamed;

/** The client's table of components (ServiceLocator.Registry); its static table is a guard read by the notifications' timer. */
public abstract class ComponentRegistry {
	/**
	 * Null until setAll runs; getAll hands back the same array it was given.
	 */
	private static Entity2[] all;

	public static Entity2[] getAll() {
		return all;
	}

	public static void setAll(Entity2[] entries) {
		all = entries;
	}
}
