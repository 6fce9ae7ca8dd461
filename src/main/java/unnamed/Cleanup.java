package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The vertex pointers a chunk's vertex buffer is drawn with while a shader pack is in use. The shader pipeline
 * is not in this program, so they are the plain pointers of the block format: position, colour, texture.
 */
public class Cleanup {
	public static void perform(Object... args) {
		// The stride is 28 bytes per vertex. Position is 3 floats at 0, colour is 4 bytes at 12,
		// and texture is 2 floats at 16, leaving 4 bytes before the next vertex.
		GL11.glVertexPointer(3, GL11.GL_FLOAT, 28, 0L);
		GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 28, 12L);
		GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 28, 16L);
	}

	// around the glint drawn on an entity while a shader pack is in use: the shader pipeline is not in this program,
	// so there is no program to switch to or back from
	public static void begin(Object... args) {
	}

	public static void end(Object... args) {
	}
}
