package unnamed;

// The explosive block's state the fire lights it with (no file holds the block itself).
public class ExplosiveBlock {
	/**
	 * "lit" is the name the property's states are looked up by.
	 */
	public static final BooleanProperty PRIMED = BooleanProperty.create(new Object[] { "lit" });
}
