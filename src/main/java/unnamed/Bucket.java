package unnamed;

// An item's model as the dropped item renderer (ModelLayerRenderer) draws it: a block's item as a small cube, any
// other as its flat texture. Its camera transforms are itself; the files hold no item model data, so for every view
// the item stays where it is, unturned and unscaled.
public class Bucket {
	public final Bucket transform = this;
	public final Vec3 translation = new Vec3(0.0F, 0.0F, 0.0F);
	private final boolean gui3d;

	public Bucket(boolean gui3d) {
		this.gui3d = gui3d;
	}

	public boolean isGui3d(Object[] args) {
		return this.gui3d;
	}

	public Bucket getCameraTransforms(Object[] args) {
		return this;
	}

	/** perspective: the transform for that view */
	public Bucket getTransform(Object[] args) {
		return this;
	}

	/** perspective: the model moved, turned and scaled for that view (no data: unchanged) */
	public void apply(Object[] args) {
	}
}
