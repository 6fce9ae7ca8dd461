package unnamed;

// A quad drawn with another sprite: each vertex's texture coordinates moved from its sprite's place to the new one's.
public class RotatedQuad extends Quad {
	public RotatedQuad(Quad quad, TextureAtlasSprite sprite) {
		super(java.util.Arrays.copyOf(quad.vertexData, quad.vertexData.length), quad.tintIndex, quad.face, sprite);
		// Each vertex takes a quarter of the data, with its u and v at ints 4 and 5 of its share.
		int stride = this.vertexData.length / 4;
		for (int i = 0; i < 4; i++) {
			int base = i * stride + 4;
			// This is the position within the old sprite, from 0 to 1.
			float u = (Float.intBitsToFloat(this.vertexData[base]) - quad.sprite.getMinU()) / (quad.sprite.getMaxU() - quad.sprite.getMinU());
			float v = (Float.intBitsToFloat(this.vertexData[base + 1]) - quad.sprite.getMinV()) / (quad.sprite.getMaxV() - quad.sprite.getMinV());
			// This is rescaled to the 0–16 range the new sprite takes, so 0.5 becomes 8.
			this.vertexData[base] = Float.floatToRawIntBits(sprite.interpolateU(u * 16.0D));
			this.vertexData[base + 1] = Float.floatToRawIntBits(sprite.interpolateV(v * 16.0D));
		}
	}
}
