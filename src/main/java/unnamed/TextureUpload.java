package unnamed;

import java.nio.ByteBuffer;

/** A glyph image TextureFontRenderer made off the render thread, waiting to be put into its GL texture. */
public final class TextureUpload {
	final int texture;
	final int width;
	final int height;
	final ByteBuffer buffer;

	public TextureUpload(int texture, int width, int height, ByteBuffer buffer) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.buffer = buffer;
	}
}
