package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The block entity renderers, one for each kind of block entity. */
public class TileRegistry {
	/**
	 * Built when the class loads, which constructs and registers every renderer below.
	 */
	public static final TileRegistry INSTANCE = new TileRegistry();
	private final Map<Class, TileEntityRenderer> renderers = new HashMap<>();

	public TileRegistry() {
		this.register(LootChest.class, new HeldItemRenderer2());
		this.register(TileEntity.class, new BlockEntityRenderer());
		this.register(WingBlockEntity.class, new HeldItemRenderer3());
		this.register(OutlineTarget.class, new OutlineRenderer());
		this.register(SkullTileEntity.class, new SkullRenderer());
		this.register(TileEntityPiston.class, new ShadowRenderer());
	}

	/** type, renderer */
	public void register(Object... args) {
		TileEntityRenderer renderer = (TileEntityRenderer) args[1];
		// A second register for the same class replaces the first renderer.
		this.renderers.put((Class) args[0], renderer);
		// init runs after put and hands the renderer this registry as its dispatcher.
		renderer.init(new Object[] { this });
	}

	/** blockEntity: its renderer, or null when it has none. */
	public TileEntityRenderer getRenderer(Object... args) {
		Object blockEntity = args[0];
		// Looks up the exact runtime class, so a subclass of a registered type finds no renderer.
		return blockEntity == null ? null : this.renderers.get(blockEntity.getClass());
	}

	/** blockEntity, x, y, z (relative to the view), partialTicks, destroyStage: drawn by its renderer, if it has one */
	public void render(Object... args) {
		TileEntityRenderer renderer = this.getRenderer(args[0]);
		if (renderer != null) {
			renderer.render(args);
		}
	}
}
