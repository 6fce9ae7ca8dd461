package unnamed;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GLContext;

public class RenderHelper {
	public static boolean areShadersSupported(Object[] args) {
		ContextCapabilities capabilities = GLContext.getCapabilities();
		// OpenGL 2.1 has shaders in core; below it, all three ARB extensions are needed. && binds
		// tighter than ||. This needs a current GL context on this thread.
		return capabilities.OpenGL21 || capabilities.GL_ARB_vertex_shader && capabilities.GL_ARB_fragment_shader && capabilities.GL_ARB_shader_objects;
	}

	// the item art is flat (blank placeholders): items are drawn without lighting
	public static void enableGuiItemLighting(Object[] args) {
		GlStateManager.disableLighting(args);
	}

	public static void enableItemLighting(Object[] args) {
		GlStateManager.disableLighting(args);
	}

	public static void disableItemLighting(Object[] args) {
		GlStateManager.disableLighting(args);
	}
}
