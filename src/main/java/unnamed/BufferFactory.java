package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/** Direct buffers for GL calls and GL display-list names. */
public class BufferFactory {
	/**
	 * count is the number of floats, 4 bytes each. The buffer is direct and in native byte order
	 * so GL can read it in place.
	 */
	public static FloatBuffer createFloatBuffer(Object... args) {
		int count = ((Integer) args[0]).intValue();
		return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static IntBuffer createIntBuffer(Object... args) {
		int count = ((Integer) args[0]).intValue();
		// Same layout as createFloatBuffer, with count ints of 4 bytes each.
		return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
	}

	/** count: the first of count consecutive new display lists. */
	public static int allocate(Object... args) {
		return GL11.glGenLists(((Integer) args[0]).intValue());
	}

	public static int genLists(Object... args) {
		// Another name for allocate, with the same arguments.
		return allocate(args);
	}

	/** first, count: deletes the display lists. */
	public static void release(Object... args) {
		// Both values are needed: first is the name allocate returned, and count is how many lists
		// follow it.
		GL11.glDeleteLists(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue());
	}
}
