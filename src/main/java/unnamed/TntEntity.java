package unnamed;

// A cart that carries the explosive block; its fuse (in ticks, -1 while unlit) makes its renderer swell and flash.
public class TntEntity extends AbstractMinecart {
	/**
	 * -1 until lit; the renderer reads it through getFuse.
	 */
	public int fuse = -1;

	public TntEntity(World2 world) {
		super(world);
	}

	public int getFuse(Object[] args) {
		return this.fuse;
	}

	public OptionSource getDefaultDisplayBlock(Object[] args) {
		// The cart always shows the TNT block's default state.
		return Blocks.TNT.getDefaultState(new Object[0]);
	}
}
