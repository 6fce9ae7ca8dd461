package unnamed;

import org.lwjgl.opengl.GL13;

// The light map's texture unit and its coordinates (how bright what is drawn next is).
public class OpenGlHelper {
	/**
	 * The light map lives on texture unit 1, apart from ordinary textures on unit 0.
	 */
	public static final int lightmapTexUnit = GL13.GL_TEXTURE1;
	public static final int defaultTexUnit = GL13.GL_TEXTURE0;
	// the texture environment's combine names the entity renderers tint with
	public static final int GL_TEXTURE2 = GL13.GL_TEXTURE2, GL_COMBINE = GL13.GL_COMBINE, GL_INTERPOLATE = GL13.GL_INTERPOLATE,
			GL_PRIMARY_COLOR = GL13.GL_PRIMARY_COLOR, GL_CONSTANT = GL13.GL_CONSTANT, GL_PREVIOUS = GL13.GL_PREVIOUS,
			GL_COMBINE_RGB = GL13.GL_COMBINE_RGB, GL_COMBINE_ALPHA = GL13.GL_COMBINE_ALPHA, GL_SOURCE0_RGB = GL13.GL_SOURCE0_RGB,
			GL_SOURCE1_RGB = GL13.GL_SOURCE1_RGB, GL_SOURCE2_RGB = GL13.GL_SOURCE2_RGB, GL_SOURCE0_ALPHA = GL13.GL_SOURCE0_ALPHA,
			GL_SOURCE1_ALPHA = GL13.GL_SOURCE1_ALPHA, GL_OPERAND0_RGB = GL13.GL_OPERAND0_RGB, GL_OPERAND1_RGB = GL13.GL_OPERAND1_RGB,
			GL_OPERAND2_RGB = GL13.GL_OPERAND2_RGB, GL_OPERAND0_ALPHA = GL13.GL_OPERAND0_ALPHA, GL_OPERAND1_ALPHA = GL13.GL_OPERAND1_ALPHA;

	// unit, u, v
	public static void setLightmapTextureCoords(Object[] args) {
		// args must be boxed Integer, Float, Float exactly. A Double or Integer for u or v fails
		// the cast.
		GL13.glMultiTexCoord2f((Integer) args[0], (Float) args[1], (Float) args[2]);
	}
}
