package unnamed;

/**
 * A player as a client shows it (the client's own player and the others): its skin, the parts of it shown, the
 * item use in progress, and where it lies while asleep. Skins are blank placeholders: none is downloaded.
 */
public abstract class CameraState extends Player2 {
	/**
	 * One blank location shared by every player.
	 */
	private static final ResourceLocation SKIN = new ResourceLocation("");
	// where it is drawn from its place while asleep in a bed (no bed sets it: the program has none)
	public double prevX;
	public double prevY;
	public double prevZ;

	public CameraState(World2 world, Object gameProfile) {
		super(world, gameProfile);
	}

	// whether this is the client's own player
	public boolean isVisible(Object... args) {
		// An identity comparison with the game's own player, not an equality test.
		return this == GameContext.getInstance().player;
	}

	public boolean hasSkin(Object... args) {
		return false;
	}

	public ResourceLocation getSkinLocation(Object... args) {
		return SKIN;
	}

	public ResourceLocation getSkinTexture(Object... args) {
		return this.getSkinLocation();
	}

	public int getItemUseCount(Object... args) {
		// itemInUseCount is inherited from Player2.
		return this.itemInUseCount;
	}

	// the facing of the bed it sleeps in, in degrees
	public float getBodyYaw(Object... args) {
		// Always 0, because no bed sets a facing.
		return 0.0F;
	}

	/** name: the skin of a player by name; skins are blank placeholders, so it is the one blank skin. */
	public static ResourceLocation createLocation(Object... args) {
		// Any name gives the same shared blank location.
		return SKIN;
	}

	/** location, name: where a skin would be fetched for the name; no skin service is asked, so nothing is. */
	public static void register(Object... args) {
	}
}
