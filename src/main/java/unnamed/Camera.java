package unnamed;

/** How an item is seen when it is drawn (the perspectives), and a model's transforms for them. The files hold no item
 * model data, so for every view the item stays where it is, unturned and unscaled. */
public class Camera {
	public enum Perspective {
		THIRD_PERSON,
		// an item lying on the ground
		GROUND
	}

	/**
	 * The field is the camera itself, so every perspective shares one transform.
	 */
	public final Camera transform = this;
	/**
	 * A zero offset, so the item is never moved.
	 */
	public final Vec3 translation = new Vec3(0.0F, 0.0F, 0.0F);

	/** perspective: the transform for that view */
	public Camera getTransform(Object[] args) {
		// Every perspective gets this same object.
		return this;
	}

	/** perspective: the model moved, turned and scaled for that view (no data: unchanged) */
	public void apply(Object[] args) {
	}
}
