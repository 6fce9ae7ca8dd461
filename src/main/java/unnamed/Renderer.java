/*
 * Forwards drawing calls to the current stack of one shared RenderState. Each method casts the
 * entries of its Object[] argument to fixed boxed types, fetches the stack anew through getStack,
 * and passes the values on in the same order. Chainable methods return this, and flush goes to the
 * context itself.
 */
package unnamed;

public class Renderer {
    /**
     * Static and shared by every Renderer, INSTANCE included, so reassigning it redirects all
     * later calls.
     */
    public static RenderState context = RenderState.getInstance(new Object[0]);

    public static final Renderer INSTANCE = new Renderer();

    public Renderer translate(Object[] args) {
        // The casts unbox, so each entry must be a Double: an Integer such as 1 throws
        // ClassCastException, and fewer than three entries throw ArrayIndexOutOfBoundsException.
        double x = (double) args[0];
        double y = (double) args[1];
        double z = (double) args[2];
        context.getStack(new Object[0]).setTranslation(new Object[] {x, y, z});
        return this;
    }

    public void setOrigin(Object[] args) {
        double x = (double) args[0];
        double y = (double) args[1];
        double z = (double) args[2];
        context.getStack(new Object[0]).pos(new Object[] {x, y, z});
    }

    /**
     * Sets the size on the current stack.
     *
     * @param args width, height
     */
    public Renderer setSize(Object[] args) {
        double width = (double) args[0];
        double height = (double) args[1];
        context.getStack(new Object[0]).tex(new Object[] {width, height});
        return this;
    }

    /**
     *
     * @param args red, green, blue, alpha
     */
    public void setColor(Object[] args) {
        // Entries must be Float, such as 1.0f, because a plain 1.0 boxes to Double and fails the
        // cast.
        float r = (float) args[0];
        float g = (float) args[1];
        float b = (float) args[2];
        float a = (float) args[3];
        context.getStack(new Object[0]).colorFloat(new Object[] {r, g, b, a});
    }

    public void setScale(Object[] args) {
        float x = (float) args[0];
        float y = (float) args[1];
        float z = (float) args[2];
        context.getStack(new Object[0]).normal(new Object[] {x, y, z});
    }

    public void setViewport(Object[] args) {
        int width = (int) args[0];
        int height = (int) args[1];
        context.getStack(new Object[0]).lightmap(new Object[] {width, height});
    }

    // args: draw mode, vertex format the buffer is begun with
    public void bindModel(Object[] args) {
        int count = (int) args[0];
        // A null format throws NullPointerException when its offsets are read.
        BlendMode handle = (BlendMode) args[1];
        context.getStack(new Object[0]).begin(new Object[] {count, handle});
    }

    public void commit(Object[] args) {
        context.getStack(new Object[0]).endVertex(new Object[0]);
    }

    public void flush(Object[] args) {
        context.flush(new Object[0]);
    }

    public MatrixBuilder createHandle (Object[] args) {
        int shapeIndex = (int) args[0];
        int vertexCount = (int) args[1];
        int matrixStride = (int) args[2];
        int matrixSize = (int) args[3];
        // The four ints go to colorInt in argument order, and each call wraps the result in a new
        // MatrixBuilder.
        MatrixBuilder builder = new MatrixBuilder(context.getStack(new Object[0]).colorInt(new Object[] {shapeIndex, vertexCount, matrixStride, matrixSize}));
        return builder;
    }


}
