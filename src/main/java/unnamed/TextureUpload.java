package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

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

	/** Puts the image into its texture (on the render thread). */
	public void upload() {
		// The constructor does no GL work, so it can run elsewhere; this must run on the thread
		// holding the GL context.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.texture);
		// Linear filtering smooths glyph edges, unlike TextureManager's nearest.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// Sends a new level-0 image, replacing any earlier one; the buffer must hold width *
		// height * 4 bytes from its position.
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, this.width, this.height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, this.buffer);
	}
}
