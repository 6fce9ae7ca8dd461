package unnamed;

/** A sprite's place on its atlas, as texture coordinates. */
public class TextureAtlasSprite {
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
}
