package unnamed;

import java.nio.ByteBuffer;

public class MatrixBuilder
{
    private BufferBuilder delegate;

    public MatrixBuilder(BufferBuilder delegate)
    {
        this.delegate = delegate;
    }

    public MatrixBuilder setDelegate(final Object... args)
    {
        delegate = (BufferBuilder) args[0];
        return this;
    }

    public void setPosition(final Object... args)
    {
        delegate.setPosition((float) args[0], (float) args[1], (float) args[2]);
    }

    public void setIndex(final Object... args)
    {
        delegate.setIndex((int) args[0]);
    }

    public ByteBuffer getBuffer(final Object... args)
    {
        return delegate.getBuffer();
    }

    public void setScale(final Object... args)
    {
        delegate.setScale((float) args[0], (float) args[1], (float) args[2]);
    }

    public int getCount(final Object... args)
    {
        return delegate.getCount();
    }

    public void setPositionD(final Object... args)
    {
        delegate.setPositionD((double) args[0], (double) args[1], (double) args[2]);
    }

    public void setState(final Object... args)
    {
        delegate.setState((BufferBuilder.BufferState) args[0]);
    }

    public void reset(final Object... args)
    {
        delegate.reset();
    }

    public MatrixBuilder translated(final Object... args)
    {
        BufferBuilder b = delegate.translated((float) args[0], (float) args[1], (float) args[2]);
        return setDelegate(b);
    }

    public void endBatch(final Object... args)
    {
        delegate.endBatch();
    }

    public void bindAttribute(final Object... args)
    {
        delegate.bindAttribute((int) args[0], (BlendMode) args[1]);
    }

    public MatrixBuilder setRect(final Object... args)
    {
        BufferBuilder b = delegate.setRect((int) args[0],
                (int) args[1], (int) args[2], (int) args[3]);
        return setDelegate(b);
    }

    public void setRectDirect(final Object... args)
    {
        delegate.setRectDirect((int) args[0],
                (int) args[1], (int) args[2], (int) args[3]);
    }

    public void setPositionD2(final Object... args)
    {
        delegate.setPositionD2((double) args[0], (double) args[1], (double) args[2]);
    }

    public void setColor(final Object... args)
    {
        delegate.setColor((float) args[0], (float) args[1],
                (float) args[2], (int) args[3]);
    }

    public MatrixBuilder rotated(final Object... args)
    {
        BufferBuilder b = delegate.rotated((float) args[0],
                (float) args[1], (float) args[2], (float) args[3]);
        return setDelegate(b);
    }

    public Handle getVertices(final Object... args)
    {
        return new Handle(delegate.getVertices());
    }

    public void setColor4(final Object... args)
    {
        delegate.setColor4((float) args[0], (float) args[1],
                (float) args[2], (int) args[3]);
    }

    public MatrixBuilder setRange(final Object... args)
    {
        BufferBuilder b = delegate.setRange((int) args[0], (int) args[1]);
        return setDelegate(b);
    }

    public void bindIndices(final Object... args)
    {
        delegate.bindIndices((int[]) args[0]);
    }

    public MatrixBuilder translated2d(final Object... args)
    {
        BufferBuilder b = delegate.translated2d((double) args[0], (double) args[1]);
        return setDelegate(b);
    }

    public int getMode(final Object... args)
    {
        return delegate.getMode();
    }

    public void finish(final Object... args)
    {
        delegate.finish();
    }

    public MatrixBuilder scaled(final Object... args)
    {
        BufferBuilder b = delegate.scaled((double) args[0],
                (double) args[1], (double) args[2]);
        return setDelegate(b);
    }

    public void setNormal(final Object... args)
    {
        delegate.setNormal((float) args[0], (float) args[1], (float) args[2]);
    }

    public void flush(final Object... args)
    {
        delegate.flush();
    }
}
