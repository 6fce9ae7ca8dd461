/*
 * Overrides render so that, instead of drawing, it uploads the builder's ByteBuffer into the
 * VertexBuffer given through setVertexBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class VertexBufferRenderer extends VertexRenderer2
{
    /**
     * Stays null until setVertexBuffer runs, so calling render before that throws
     * NullPointerException.
     */
    private VertexBuffer vertexBuffer = null;

    @Override
    public void render(Object[] args)
    {
        BufferBuilder renderer = (BufferBuilder) args[0];
        renderer.reset(new Object[0]);

        ByteBuffer buffer = renderer.getBuffer(new Object[0]);
        vertexBuffer.upload(new Object[] {buffer});
    }

    public void setVertexBuffer(Object[] args)
    {
        this.vertexBuffer = (VertexBuffer) args[0];
    }
}
