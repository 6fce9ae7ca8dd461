package unnamed;

import org.lwjgl.opengl.GL11;

/** The GL state calls of GlStateManager, with the ones the HUD needs beside them. */
public class GlState extends GlStateManager {
	/**
	 * These static methods hide GlStateManager's methods of the same names. The GL call is the
	 * same, so either class sets the same state.
	 */
	public static void disableDepth(Object[] args) {
		GL11.glDisable(GL11.GL_DEPTH_TEST);
	}

	public static void disableLighting(Object[] args) {
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	public static void doPolygonOffset(Object[] args) {
		GL11.glPolygonOffset((Float) args[0], (Float) args[1]);
	}

	public static void enablePolygonOffset(Object[] args) {
		GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
	}

	public static void disablePolygonOffset(Object[] args) {
		GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
	}

	public static void depthFunc(Object[] args) {
		GL11.glDepthFunc((Integer) args[0]);
	}
}
