package unnamed;

/** Writes a block's baked model into a buffer at the block's place, as the render chunks draw blocks. */
public class ShadowModel {
	private final BlockRenderer blockRenderer;

	public ShadowModel(BlockRenderer blockRenderer) {
		this.blockRenderer = blockRenderer;
	}

	/** world, model, state, pos, buffer, checkSides: whether a face was written (the state's box, each face shaded) */
	public boolean addQuads(Object[] args) {
		// Only state, pos, world and buffer are passed on, in that order; model and checkSides are
		// not used.
		return this.blockRenderer.renderBlock(new Object[] { args[2], args[3], args[0], args[4] });
	}
}
