package unnamed;

// Properties blocks share: the wetness of farmland, 0 (dry) to 7.
public class Properties2 {
	/**
	 * Eight values, 0 to 7 inclusive.
	 */
	public static final IntegerProperty MOISTURE = IntegerProperty.create(new Object[] {"moisture", 0, 7});
}
