/*
 * Builds scaling animations toward a target scale, with optional x, y and z offsets. Instances
 * come from static factories that unpack argument arrays, or from a public constructor. Every path
 * goes through one private constructor that fills the fields inherited from Animation.
 */
package unnamed;

public class ScaleAnimation2 extends Animation {
	
	//Static constructors
	
	/**
	 * Creates an animation scaling from 0.25 to the given value.
	 * @param args The animated location and the target scale
	 * @return The created animation
	 */
	public static ScaleAnimation2 createFade(Object[] args) {
		ResourceLocation location = (ResourceLocation) args[0];
		float scale = (Float) args[1];
		return new ScaleAnimation2(location, 0.25F, scale, false, 0, Interpolation.InterpolationType.NONE, 0, 0, 0);
	}
	
	/**
	 * Keeps the scale at 1 with no interpolation, so nothing changes size.
	 */
	public static ScaleAnimation2 createIdentity(Object[] args) {
		ResourceLocation location = (ResourceLocation) args[0];
		return new ScaleAnimation2(location, 1, 1, false, 0, Interpolation.InterpolationType.NONE, 0, 0, 0);
	}
	
	/**
	 * Scales from 4 down to 1 with linear interpolation while carrying the given offsets.
	 */
	public static ScaleAnimation2 createTranslation(Object[] args) {
		ResourceLocation location = (ResourceLocation) args[0];
		float xTranslate = (Float) args[1];
		float yTranslate = (Float) args[2];
		float zTranslate = (Float) args[3];
		return new ScaleAnimation2(location, 4, 1, false, 0, Interpolation.InterpolationType.LINEAR, xTranslate, yTranslate, zTranslate);
	}

	/**
	 * Uses linear interpolation, no looping and duration 0.
	 */
	public ScaleAnimation2(ResourceLocation location, float scaleFrom, float scaleTo, float offsetX, float offsetY, float offsetZ) {
		this(location, scaleFrom, scaleTo, false, 0, Interpolation.InterpolationType.LINEAR, offsetX, offsetY, offsetZ);
	}
	
	/**
	 * Every caller in this class passes loop false and duration 0.
	 */
	private ScaleAnimation2(ResourceLocation location, float scaleFrom, float scaleTo, boolean loop, int duration, Interpolation.InterpolationType interpolation, float offsetX, float offsetY, float offsetZ) {
		super(location);
		this.scaleFrom = scaleFrom;
		this.scaleTo = scaleTo;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.loop = loop;
		this.duration = duration;
		this.interpolation = interpolation;
	}
	
}
