package unnamed;

public class TexturedVertex
{
    /** The position of this Vertex. */
    public Vec32 position;

    /** Horizontal texture coordinate of this Vertex. */
    public float uCoord;

    /** Vertical texture coordinate of this Vertex. */
    public float vCoord;

    public TexturedVertex(float x, float y, float z, float u, float v)
    {
        this(new Vec32(x, y, z), u, v);
    }

    public TexturedVertex withUV(Object[] args)
    {
        float u = (Float)args[0];
        float v = (Float)args[1];

        return new TexturedVertex(this, u, v);
    }

    public TexturedVertex(TexturedVertex vertex, float u, float v)
    {
        this.position = vertex.position;
        this.uCoord = u;
        this.vCoord = v;
    }

    public TexturedVertex(Vec32 position, float u, float v)
    {
        this.position = position;
        this.uCoord = u;
        this.vCoord = v;
    }
}
