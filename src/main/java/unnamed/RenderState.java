package unnamed;

public class RenderState {
    private BufferBuilder stack;
    private VertexRenderer2 buffer = new VertexRenderer2();
    private static final RenderState INSTANCE = new RenderState(2097152);

    public static RenderState getInstance() {
        return INSTANCE;
    }
    public RenderState(int capacity) {
        stack = new BufferBuilder(capacity);
    }

    public void flush() {
        stack.reset();
        buffer.render(stack);
    }
    public BufferBuilder getStack() {
        return stack;
    }
}
