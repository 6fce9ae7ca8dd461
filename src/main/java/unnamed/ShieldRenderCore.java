package unnamed;

/** Draws an item whose look is a block entity's model (the chest's) through that block entity's renderer. */
public class ShieldRenderCore {
	public static final ShieldRenderCore instance = new ShieldRenderCore();
	private final LootChest chest = new LootChest();

	/** stack: drawn at the origin of the current matrix, when its block has a block entity model */
	public void renderItem(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		// Only the chest's item is drawn; any other stack draws nothing.
		if (Block.fromItem(new Object[] { stack.getItem() }) == Blocks.CHEST) {
			// The one chest entity is reused for every draw.
			TileRegistry.INSTANCE.render(this.chest, 0.0D, 0.0D, 0.0D, 0.0F, -1);
		}
	}
}
