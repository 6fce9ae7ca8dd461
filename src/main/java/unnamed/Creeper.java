package unnamed;

// A hostile boss creature.
public class Creeper extends Monster implements TextSource {
	public Creeper(World2 world) {
		super(world);
	}

	// whether its blasts may break the block: all but the unbreakable ones
	public static boolean isSafeBlock(Block block) {
		// Only bedrock, the end portal and command blocks are excluded; every other block, air
		// included, counts as breakable.
		return block != Blocks.BEDROCK && block != Blocks.END_PORTAL && block != Blocks.COMMAND_BLOCK;
	}

	// the ticks its fuse has burnt (it swells and flashes) and whether it is charged (an overlay drawn over it)
	public int fuseTime;
	public boolean charged;

	public int getFuseTime(Object... args) {
		return this.fuseTime;
	}

	public boolean hasOverlay(Object... args) {
		return this.charged;
	}

	// its boss bar (ScaleSettings, set while it is drawn): health of max health, and its name
	public float getWidth(Object[] args) {
		// Width stands for max health and height for current health; 10 of 20 gives a half-full
		// bar.
		return this.getMaxHealth(new Object[0]);
	}

	public float getHeight(Object[] args) {
		return this.getHealth(new Object[0]);
	}

	public Component toText(Object[] args) {
		return new ColorComponent(this.getName(new Object[0]));
	}
}
