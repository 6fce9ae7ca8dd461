package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** The two-light setup that items are lit with in the GUI. */
public class Tracer {
	public static void enableItemLighting(Object... args) {
		GL11.glPushMatrix();
		// These turns act on the light positions set below, because GL stores a position
		// transformed by the current modelview; push and pop keep the caller's matrix.
		GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_LIGHT0);
		GL11.glEnable(GL11.GL_LIGHT1);
		GL11.glEnable(GL11.GL_COLOR_MATERIAL);
		// Vertex colours then drive the ambient and diffuse material colour.
		GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
		// The two lights mirror each other in x and z.
		light(GL11.GL_LIGHT0, 0.2F, 1.0F, -0.7F);
		light(GL11.GL_LIGHT1, -0.2F, 1.0F, 0.7F);
		// Flat shading gives one lit colour per face.
		GL11.glShadeModel(GL11.GL_FLAT);
		// Global ambient is 0.4, added to each light's diffuse 0.6.
		GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, buffer(0.4F, 0.4F, 0.4F, 1.0F));
		GL11.glPopMatrix();
	}

	public static void disableItemLighting(Object... args) {
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_LIGHT0);
		GL11.glDisable(GL11.GL_LIGHT1);
		GL11.glDisable(GL11.GL_COLOR_MATERIAL);
	}

	// a directional light from (x, y, z), diffuse 0.6, no ambient or specular part
	private static void light(int light, float x, float y, float z) {
		float length = (float) Math.sqrt(x * x + y * y + z * z);
		// w 0 makes the light directional; e.g. (0.2, 1, -0.7) has a length of about 1.237.
		GL11.glLight(light, GL11.GL_POSITION, buffer(x / length, y / length, z / length, 0.0F));
		GL11.glLight(light, GL11.GL_DIFFUSE, buffer(0.6F, 0.6F, 0.6F, 1.0F));
		GL11.glLight(light, GL11.GL_AMBIENT, buffer(0.0F, 0.0F, 0.0F, 1.0F));
		GL11.glLight(light, GL11.GL_SPECULAR, buffer(0.0F, 0.0F, 0.0F, 1.0F));
	}

	private static FloatBuffer buffer(float a, float b, float c, float d) {
		FloatBuffer buffer = BufferUtils.createFloatBuffer(4);
		// flip sets position 0 and limit 4, so GL reads all four values.
		buffer.put(a).put(b).put(c).put(d).flip();
		return buffer;
	}
}
