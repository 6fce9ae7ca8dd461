package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

// thin wrapper over GL11 state calls; the current color is cached to skip repeated glColor calls
public class GlStateManager {
	/**
	 * Starting at -1 means the first color call, with components in 0..1, always reaches GL and is
	 * not taken as cached.
	 */
	private static float red = -1.0F;
	private static float green = -1.0F;
	private static float blue = -1.0F;
	private static float alpha = -1.0F;

	public static void matrixMode(Object[] args) {
		// Later matrix calls act on the stack chosen here.
		GL11.glMatrixMode(((Integer) args[0]).intValue());
	}

	// name, buffer: reads a GL float value (a matrix) into the buffer
	public static void getFloat(Object... args) {
		FloatBuffer buffer = (FloatBuffer) args[1];
		// clear resets position to 0 and limit to capacity, so GL writes from the start. The
		// buffer must hold the whole value, 16 floats for a matrix.
		buffer.clear();
		GL11.glGetFloat(((Integer) args[0]).intValue(), buffer);
	}

	public static void multMatrix(Object... args) {
		FloatBuffer buffer = (FloatBuffer) args[0];
		// Rewinding lets GL read the matrix from its first float even after relative puts or gets
		// moved the position.
		buffer.rewind();
		GL11.glMultMatrix(buffer);
	}

	public static void pushMatrix(Object[] args) {
		// Every push needs a matching pop, because GL's matrix stacks have a limited depth.
		GL11.glPushMatrix();
	}

	public static void popMatrix(Object[] args) {
		GL11.glPopMatrix();
	}

	public static void loadIdentity(Object[] args) {
		GL11.glLoadIdentity();
	}

	public static void translate(Object[] args) {
		GL11.glTranslatef(((Float) args[0]).floatValue(), ((Float) args[1]).floatValue(), ((Float) args[2]).floatValue());
	}

	public static void rotate(Object[] args) {
		GL11.glRotatef(((Float) args[0]).floatValue(), ((Float) args[1]).floatValue(), ((Float) args[2]).floatValue(), ((Float) args[3]).floatValue());
	}

	public static void scale(Object[] args) {
		GL11.glScalef(((Float) args[0]).floatValue(), ((Float) args[1]).floatValue(), ((Float) args[2]).floatValue());
	}

	public static void color(Object... args) {
		// Every component must be a boxed Float. A Double or an Integer throws ClassCastException.
		float r = ((Float) args[0]).floatValue();
		float g = ((Float) args[1]).floatValue();
		float b = ((Float) args[2]).floatValue();
		float a = ((Float) args[3]).floatValue();
		// The GL call is skipped when all four match the cache. Anything that changes the GL
		// colour another way must call resetColor, or a later same-coloured call is wrongly
		// skipped.
		if (r != red || g != green || b != blue || a != alpha) {
			red = r;
			green = g;
			blue = b;
			alpha = a;
			GL11.glColor4f(r, g, b, a);
		}
	}

	// the GL color was changed behind the cache (e.g. by a color array)
	public static void resetColor(Object[] args) {
		// Forces the next color call through to GL.
		red = green = blue = alpha = -1.0F;
	}

	public static void enableBlend(Object[] args) {
		GL11.glEnable(GL11.GL_BLEND);
	}

	public static void disableBlend(Object[] args) {
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void blendFuncSeparate(Object[] args) {
		GlCapabilities.blendFunc(args);
	}

	public static void enableAlpha(Object[] args) {
		GL11.glEnable(GL11.GL_ALPHA_TEST);
	}

	public static void disableAlpha(Object[] args) {
		GL11.glDisable(GL11.GL_ALPHA_TEST);
	}

	public static void enableRescaleNormal(Object... args) {
		// Renormalizes normals after a uniform scale so lighting is unchanged.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	}

	public static void disableRescaleNormal(Object... args) {
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	}

	public static void callList(Object... args) {
		GL11.glCallList((Integer) args[0]);
	}

	public static void enableCull(Object[] args) {
		GL11.glEnable(GL11.GL_CULL_FACE);
	}

	public static void disableCull(Object[] args) {
		GL11.glDisable(GL11.GL_CULL_FACE);
	}

	public static void enableDepth(Object[] args) {
		GL11.glEnable(GL11.GL_DEPTH_TEST);
	}

	public static void disableDepth(Object[] args) {
		GL11.glDisable(GL11.GL_DEPTH_TEST);
	}

	public static void enableLighting(Object[] args) {
		GL11.glEnable(GL11.GL_LIGHTING);
	}

	public static void disableLighting(Object[] args) {
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	public static void disableFog(Object[] args) {
		GL11.glDisable(GL11.GL_FOG);
	}

	public static void shadeModel(Object[] args) {
		GL11.glShadeModel((Integer) args[0]);
	}

	public static void depthMask(Object[] args) {
		// false keeps the depth test but stops depth writes.
		GL11.glDepthMask(((Boolean) args[0]).booleanValue());
	}

	public static void colorMask(Object[] args) {
		GL11.glColorMask(((Boolean) args[0]).booleanValue(), ((Boolean) args[1]).booleanValue(), ((Boolean) args[2]).booleanValue(), ((Boolean) args[3]).booleanValue());
	}

	public static void viewport(Object[] args) {
		GL11.glViewport(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), ((Integer) args[3]).intValue());
	}

	public static void enableTexture(Object[] args) {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	// id: binds the 2D texture
	public static void bindTexture(Object... args) {
		// The binding is not cached. getBoundTexture asks GL for it.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, (Integer) args[0]);
	}

	public static void disableTexture(Object[] args) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	public static void enableColorLogic(Object[] args) {
		GL11.glEnable(GL11.GL_COLOR_LOGIC_OP);
	}

	public static void disableColorLogic(Object[] args) {
		GL11.glDisable(GL11.GL_COLOR_LOGIC_OP);
	}

	public static void colorLogicOp(Object[] args) {
		GL11.glLogicOp(((Integer) args[0]).intValue());
	}

	// unit: the texture unit the next texture calls go to
	public static void setActiveTexture(Object[] args) {
		// Expects GL_TEXTURE0 plus the unit number, not the bare index.
		org.lwjgl.opengl.GL13.glActiveTexture(((Integer) args[0]).intValue());
	}

	// function, reference: the alpha test
	public static void alphaFunc(Object[] args) {
		// Fragments that fail the comparison are dropped. For example, GL_GREATER with 0.1 drops
		// nearly transparent pixels.
		GL11.glAlphaFunc(((Integer) args[0]).intValue(), ((Float) args[1]).floatValue());
	}

	// source, destination factors
	public static void blendFunc(Object[] args) {
		GL11.glBlendFunc(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue());
	}

	public static void cullFace(Object[] args) {
		GL11.glCullFace((Integer) args[0]);
	}

	public static void disableTexture2D(Object[] args) {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	public static void enableTexture2D(Object[] args) {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public static void enableColorMaterial(Object... args) {
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
	}

	/** func: the depth test's comparison */
	public static void depthFunc(Object[] args) {
		GL11.glDepthFunc(((Integer) args[0]).intValue());
	}

	/** mask: the buffers cleared */
	public static void clear(Object[] args) {
		GL11.glClear(((Integer) args[0]).intValue());
	}

	/** left, right, bottom, top, near, far */
	public static void ortho(Object[] args) {
		// Each argument must be a boxed Double. A Float throws ClassCastException.
		GL11.glOrtho((Double) args[0], (Double) args[1], (Double) args[2], (Double) args[3], (Double) args[4], (Double) args[5]);
	}

	// the 2D texture bound now
	public static int getBoundTexture(Object[] args) {
		// A GL query, so it can stall rendering until earlier commands finish.
		return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
	}

	// the state the client's glyph font draws in: blended by alpha
	public static void prepareRender(Object[] args) {
		enableBlend(args);
		// result = src * a + dst * (1 - a). At alpha 0.25, three quarters of the background shows
		// through.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}
}
