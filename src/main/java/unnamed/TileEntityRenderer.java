package unnamed;

/** The base of the block entity renderers: draws one kind of block entity (T) where it stands. */
public abstract class TileEntityRenderer<T> {
	/**
	 * Set once by init; stays null until the registry registers the renderer.
	 */
	protected TileRegistry dispatcher;
	/** The cracks drawn over a block being broken, by stage (blank placeholders: the art is not in the files). */
	protected static final ResourceLocation[] destroyStages = new ResourceLocation[10];

	static {
		// Fills every stage, so no entry of the array is ever null.
		for (int i = 0; i < destroyStages.length; ++i) {
			destroyStages[i] = new ResourceLocation("");
		}
	}

	/** dispatcher: the registry the renderer is kept in. */
	public void init(Object[] args) {
		// args[0] must be a TileRegistry; TileRegistry.register passes itself here.
		this.dispatcher = (TileRegistry) args[0];
	}

	/** Whether the block entity is drawn even when its render chunk is out of view. */
	public boolean isGlobal(Object... args) {
		// Default: drawn only while its render chunk is in view.
		return false;
	}

	/** blockEntity, x, y, z, partialTicks, destroyStage: draws it there (relative to the view) */
	public void render(Object[] args) {
	}

	/** texture: bound for the drawing that follows */
	public void bindTexture(Object[] args) {
		// Goes through the current GameContext's texture manager on each call.
		GameContext.getInstance().getTextureManager().bindTexture(args[0]);
	}

	/** The world the block entities drawn are in. */
	public World2 getWorld(Object[] args) {
		// Read at call time, so it follows the game's current world.
		return GameContext.getInstance().world;
	}

	// flags that the renderers' branches read: each answers the value under which its caller draws
	public static int controlFlag() {
		// Constant answers, so a caller branching on them always takes the same path.
		return 0;
	}

	public static int getRenderFlag() {
		return 1;
	}

	public static int getPackedLight() {
		return 1;
	}

	// the render pass the block entities are drawn in: the solid one
	public static int getPass() {
		return 0;
	}

	public static boolean useSmoothShading() {
		return true;
	}
}
