package unnamed;

/** A sprite's place on its atlas, as texture coordinates; an animated one also holds its frames (pixels by mipmap level). */
public class TextureAtlasSprite {
	public String name;
	public final java.util.List<int[][]> frames = new java.util.ArrayList<int[][]>();
	public int frameIndex;
	// the frame's width and height, and its place in the texture (the order Drawer2.draw takes them)
	public int posX;
	public int posY;
	public int sizeX;
	public int sizeY;
	public int textureId;
	private final float minU;
	private final float minV;
	private final float maxU;
	private final float maxV;

	public TextureAtlasSprite(float minU, float minV, float maxU, float maxV) {
		this.minU = minU;
		this.minV = minV;
		this.maxU = maxU;
		this.maxV = maxV;
	}

	public float getMinU(Object... args) {
		return this.minU;
	}

	public float getMinV(Object... args) {
		return this.minV;
	}

	public float getMaxU(Object... args) {
		return this.maxU;
	}

	public float getMaxV(Object... args) {
		return this.maxV;
	}

	public TextureAtlasSprite(String name) {
		// A named sprite covers the whole texture, 0..1.
		this(0.0F, 0.0F, 1.0F, 1.0F);
		this.name = name;
	}

	/** Moves the animation on by a tick; a still sprite has nothing to do. */
	public void onUpdate(Object[] args) {
	}

	// a place on the sprite in sixteenths (0..16) as a texture coordinate on its atlas
	public float interpolateU(double u) {
		// For example, u 8 on a sprite spanning 0.25..0.5 gives 0.25 + 0.25 * 8 / 16 = 0.375.
		return this.minU + (this.maxU - this.minU) * (float) u / 16.0F;
	}

	public float interpolateV(double v) {
		return this.minV + (this.maxV - this.minV) * (float) v / 16.0F;
	}
}
