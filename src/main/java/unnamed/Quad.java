package unnamed;

// A baked face of a model: four vertices (position, shade, texture coordinates), its tint index, its face and sprite.
public class Quad {
	protected final int[] vertexData;
	protected final int tintIndex;
	protected final Direction face;
	protected final TextureAtlasSprite sprite;

	public Quad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite) {
		// The array is kept as given, so later changes to it show in the quad.
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
		this.sprite = sprite;
	}
}
