package unnamed;

/** The base of the block entity renderers: draws one kind of block entity (T) where it stands. */
public abstract class TileEntityRenderer<T> {
	protected TileRegistry dispatcher;

	/** dispatcher: the registry the renderer is kept in. */
	public void init(Object[] args) {
		this.dispatcher = (TileRegistry) args[0];
	}

	/** Whether the block entity is drawn even when its render chunk is out of view. */
	public boolean isGlobal(Object... args) {
		return false;
	}

	/** blockEntity, x, y, z, partialTicks, destroyStage: draws it there (relative to the view) */
	public void render(Object[] args) {
	}
}
