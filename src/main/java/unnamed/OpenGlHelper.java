package unnamed;

import org.lwjgl.opengl.GL13;

// The light map's texture unit and its coordinates (how bright what is drawn next is).
public class OpenGlHelper {
	public static final int lightmapTexUnit = GL13.GL_TEXTURE1;

	// unit, u, v
	public static void setLightmapTextureCoords(Object[] args) {
		GL13.glMultiTexCoord2f((Integer) args[0], (Float) args[1], (Float) args[2]);
	}
}
