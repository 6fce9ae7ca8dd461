package unnamed;

// the shared vertex buffer and drawer the screens use; RenderState does the work
public class Tessellator extends RenderState {
	/**
	 * One shared instance, with a capacity of 2097152 handed to RenderState.
	 */
	private static final Tessellator INSTANCE = new Tessellator(2097152);

	public Tessellator(int capacity) {
		super(capacity);
	}

	public static Tessellator getInstance(Object[] args) {
		return INSTANCE;
	}

	public BufferBuilder getBuffer(Object[] args) {
		// The buffer is RenderState's stack; draw flushes it.
		return getStack(args);
	}

	public void draw(Object[] args) {
		flush(args);
	}
}
