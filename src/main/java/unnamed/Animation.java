package unnamed;

/**
 * A sound played at a place: its name, volume (scaleFrom), pitch (scaleTo), position (offsets), whether it repeats
 * and after how long (duration), and how it fades with distance.
 */
public class Animation {
	protected final ResourceLocation location;
	/**
	 * Volume and pitch both default to 1, and the fade with distance defaults to linear.
	 */
	protected float scaleFrom = 1.0F;
	protected float scaleTo = 1.0F;
	protected float offsetX;
	protected float offsetY;
	protected float offsetZ;
	protected boolean loop;
	protected int duration;
	protected Interpolation.InterpolationType interpolation = Interpolation.InterpolationType.LINEAR;

	protected Animation(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation(Object... args) {
		return this.location;
	}

	public float getVolume(Object... args) {
		// getVolume reads scaleFrom and getPitch reads scaleTo, so these fields must keep those
		// meanings.
		return this.scaleFrom;
	}

	public float getPitch(Object... args) {
		return this.scaleTo;
	}
}
