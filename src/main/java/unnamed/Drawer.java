package unnamed;

import org.lwjgl.opengl.GL11;

// Texture helper of the shader settings.
public class Drawer {
	private static final int[] MIN_FILTERS = {GL11.GL_NEAREST, GL11.GL_NEAREST_MIPMAP_NEAREST, GL11.GL_NEAREST_MIPMAP_LINEAR};

	// gives the bound (base) texture the min filter chosen in ColorHelper; the normal and specular maps' filters have no texture in the build
	public static void refresh(Object... args) {
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, MIN_FILTERS[ColorHelper.texMinFilterB]);
	}
}
