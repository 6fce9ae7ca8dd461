package unnamed;

import org.lwjgl.opengl.GL11;

/** Saves and restores the drawing matrix around a piece of the client's HUD, and moves it. */
public final class RenderStateUtil {
	public static void push(Object... args) {
		// Pushes the stack of the current matrix mode; pair each push with a pop.
		GL11.glPushMatrix();
	}

	public static void translate(double x, double y, double z) {
		GL11.glTranslated(x, y, z);
	}

	public static void pop(Object... args) {
		GL11.glPopMatrix();
	}
}
