/*
 * Thin adapter over a BufferBuilder: each method unpacks its varargs, casts every argument to the
 * type the delegate expects and forwards the call. Methods whose delegate call returns a
 * BufferBuilder store that result as the new delegate and return this, so chained calls keep going
 * to whatever builder the previous step handed back. The other methods return void or the
 * delegate's value and leave the delegate unchanged. The casts unbox, so passing an Integer where
 * a float is expected throws ClassCastException.
 */
package unnamed;

import java.nio.ByteBuffer;

public class MatrixBuilder
{
    /**
     * Not final because setDelegate and every chaining method replace it.
     */
    private BufferBuilder delegate;

    public MatrixBuilder(BufferBuilder delegate)
    {
        this.delegate = delegate;
    }

    public MatrixBuilder setDelegate(final Object... args)
    {
        // The argument must be a BufferBuilder; a null argument is stored, and the next forwarding
        // call then throws NullPointerException.
        delegate = (BufferBuilder) args[0];
        return this;
    }

    public void setPosition(final Object... args)
    {
        // Sends the three floats to the delegate's sortQuads.
        delegate.sortQuads(new Object[] {(float) args[0], (float) args[1], (float) args[2]});
    }

    public void setIndex(final Object... args)
    {
        delegate.ensureCapacity(new Object[] {(int) args[0]});
    }

    public ByteBuffer getBuffer(final Object... args)
    {
        return delegate.getBuffer(new Object[0]);
    }

    public void setScale(final Object... args)
    {
        // setScale, setNormal and translated all make the same normal call with three floats.
        delegate.normal(new Object[] {(float) args[0], (float) args[1], (float) args[2]});
    }

    public int getCount(final Object... args)
    {
        return delegate.getVertexCount(new Object[0]);
    }

    public void setPositionD(final Object... args)
    {
        // Takes doubles and goes to setTranslation, unlike setPositionD2 and scaled, which go to
        // pos.
        delegate.setTranslation(new Object[] {(double) args[0], (double) args[1], (double) args[2]});
    }

    public void setState(final Object... args)
    {
        delegate.setState(new Object[] {(BufferBuilder.BufferState) args[0]});
    }

    public void reset(final Object... args)
    {
        delegate.reset(new Object[0]);
    }

    public MatrixBuilder translated(final Object... args)
    {
        // Unlike setScale and setNormal, the builder returned by normal becomes the new delegate.
        BufferBuilder b = delegate.normal(new Object[] {(float) args[0], (float) args[1], (float) args[2]});
        return setDelegate(b);
    }

    public void endBatch(final Object... args)
    {
        delegate.endVertex(new Object[0]);
    }

    public void bindAttribute(final Object... args)
    {
        // The BlendMode given here is what getVertices later reads back through getFormat.
        delegate.begin(new Object[] {(int) args[0], (BlendMode) args[1]});
    }

    public MatrixBuilder setRect(final Object... args)
    {
        // setRect and setRectDirect make the same colorInt call with four ints; only this one
        // adopts the returned builder.
        BufferBuilder b = delegate.colorInt(new Object[] {(int) args[0],
                (int) args[1], (int) args[2], (int) args[3]});
        return setDelegate(b);
    }

    public void setRectDirect(final Object... args)
    {
        delegate.colorInt(new Object[] {(int) args[0],
                (int) args[1], (int) args[2], (int) args[3]});
    }

    public void setPositionD2(final Object... args)
    {
        delegate.pos(new Object[] {(double) args[0], (double) args[1], (double) args[2]});
    }

    public void setColor(final Object... args)
    {
        // setColor and setColor4 are identical: three floats and an int, forwarded to colorAt.
        delegate.colorAt(new Object[] {(float) args[0], (float) args[1],
                (float) args[2], (int) args[3]});
    }

    public MatrixBuilder rotated(final Object... args)
    {
        BufferBuilder b = delegate.colorFloat(new Object[] {(float) args[0],
                (float) args[1], (float) args[2], (float) args[3]});
        return setDelegate(b);
    }

    public BlendMode getVertices(final Object... args)
    {
        return delegate.getFormat(new Object[0]);
    }

    public void setColor4(final Object... args)
    {
        delegate.colorAt(new Object[] {(float) args[0], (float) args[1],
                (float) args[2], (int) args[3]});
    }

    public MatrixBuilder setRange(final Object... args)
    {
        // lightmap gets two ints, and its result becomes the delegate.
        BufferBuilder b = delegate.lightmap(new Object[] {(int) args[0], (int) args[1]});
        return setDelegate(b);
    }

    public void bindIndices(final Object... args)
    {
        delegate.addVertexData(new Object[] {(int[]) args[0]});
    }

    public MatrixBuilder translated2d(final Object... args)
    {
        // tex gets two doubles, and its result becomes the delegate.
        BufferBuilder b = delegate.tex(new Object[] {(double) args[0], (double) args[1]});
        return setDelegate(b);
    }

    public int getMode(final Object... args)
    {
        return delegate.getDrawMode(new Object[0]);
    }

    public void finish(final Object... args)
    {
        delegate.finishDrawing(new Object[0]);
    }

    public MatrixBuilder scaled(final Object... args)
    {
        // Same pos call as setPositionD2, but here the returned builder becomes the delegate.
        BufferBuilder b = delegate.pos(new Object[] {(double) args[0],
                (double) args[1], (double) args[2]});
        return setDelegate(b);
    }

    public void setNormal(final Object... args)
    {
        delegate.normal(new Object[] {(float) args[0], (float) args[1], (float) args[2]});
    }

    public void flush(final Object... args)
    {
        delegate.flushPending(new Object[0]);
    }
}
