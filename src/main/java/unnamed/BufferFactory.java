package unnamed;

import org.lwjgl.opengl.GL11;

public class BufferFactory {

	// reserves a range of display lists and returns the first one
	public static synchronized int allocate(Object[] args) {
		int count = ((Integer) args[0]).intValue();
		return GL11.glGenLists(count);
	}
}
