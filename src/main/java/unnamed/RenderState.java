package unnamed;

public class RenderState {
    private BufferBuilder stack;
    private VertexRenderer2 buffer = new VertexRenderer2();
    private static final RenderState INSTANCE = new RenderState(2097152);

    public static RenderState getInstance(Object[] args) {
        return INSTANCE;
    }
    public RenderState(int capacity) {
        stack = new BufferBuilder(capacity);
    }

    public void flush(Object[] args) {
        buffer.render(new Object[] {stack});
    }
    public BufferBuilder getStack(Object[] args) {
        return stack;
    }

    // a guard read before the spectator head's flag turn: off, the plain path
    public static boolean isEnabled() {
        return false;
    }
}
