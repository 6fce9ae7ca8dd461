/*
 * Holds the vertices of one textured quad, can set their texture coordinates from a pixel
 * rectangle, can reverse their order, and writes them to a buffer with a single face normal. The
 * two-argument-list methods read their inputs from Object arrays, and render expects at least four
 * vertices.
 */
package unnamed;

public class Quad2 {
    public TexturedVertex[] vertices;
    public int vertexCount;
    private boolean inverted;
    private static final String text = "";

    /**
     * Stores the given array itself rather than a copy, so later changes through either reference
     * are shared.
     */
    public Quad2(TexturedVertex[] verticesIn) {
        this.vertices = verticesIn;
        this.vertexCount = verticesIn.length;
    }

    /**
     * Writes new vertices back into verticesIn, which is also this.vertices, so the caller's array
     * changes too; it needs at least four entries.
     */
    public Quad2(
        TexturedVertex[] verticesIn,
        int u1Pixels,
        int v1Pixels,
        int u2Pixels,
        int v2Pixels,
        float texU,
        float texV
    ) {
        this(verticesIn);

        float pixelTexelScaleU = 0.0F / texU;
        float pixelTexelScaleV = 0.0F / texV;
        // Pixel coordinates are divided by the texture size. For example, with u1=0, u2=16 and
        // texU=64, vertex 0 gets U 0.25 and vertex 1 gets U 0. Corners go (u2,v1), (u1,v1),
        // (u1,v2), (u2,v2).
        verticesIn[0] = verticesIn[0].withUV(new Object[] { (float)u2Pixels / texU - pixelTexelScaleU, (float)v1Pixels / texV + pixelTexelScaleV });
        verticesIn[1] = verticesIn[1].withUV(new Object[] { (float)u1Pixels / texU + pixelTexelScaleU, (float)v1Pixels / texV + pixelTexelScaleV });
        verticesIn[2] = verticesIn[2].withUV(new Object[] { (float)u1Pixels / texU + pixelTexelScaleU, (float)v2Pixels / texV - pixelTexelScaleV });
        verticesIn[3] = verticesIn[3].withUV(new Object[] { (float)u2Pixels / texU - pixelTexelScaleU, (float)v2Pixels / texV - pixelTexelScaleV });
    }

    /**
     * The args list is ignored. Reversing [a,b,c,d] gives [d,c,b,a], which flips the winding and
     * so the sign of the normal that render computes.
     */
    public void reverse(Object[] args) {
        TexturedVertex[] atexturedvertex = new TexturedVertex[this.vertices.length];

        for (int i = 0; i < this.vertices.length; i++) {
            atexturedvertex[i] = this.vertices[this.vertices.length - i - 1];
        }

        this.vertices = atexturedvertex;
    }

    public void render(Object[] args) {
        BufferBuilder buffer = (BufferBuilder) args[0];
        float scale = (Float) args[1];
        // The two edges share vertex 1. Their cross product, normalized, gives the face normal
        // used for all four vertices.
        Vec32 vec3 = this.vertices[1].position
            .subtractVec(new Object[] { this.vertices[0].position });
        Vec32 vec31 = this.vertices[1].position
            .subtractVec(new Object[] { this.vertices[2].position });
        Vec32 vec32 = vec31.cross(new Object[] { vec3 }).normalize(new Object[0]);
        // A non-null tag also applies the simple format and stops after the first vertex.
        String modelTag = BaseModel.getSourceTag();
        float normalX = (float) vec32.x;
        float normalY = (float) vec32.y;
        float normalZ = (float) vec32.z;
        if (this.inverted) {
            normalX = -normalX;
            normalY = -normalY;
            normalZ = -normalZ;
        }

        if (Config2.isEnabled(new Object[0])) {
            BlendMode modelQuadVertexFormat = RenderConstants.POSITION_TEX;
            buffer.begin(
                new Object[] { 7, modelQuadVertexFormat }
            );
            if (modelTag != null) {
                BlendMode simpleQuadVertexFormat = RenderConstants.POSITION_TEX;
                buffer.begin(
                    new Object[] { 7, simpleQuadVertexFormat }
                );
            }
        } else {
            BlendMode simpleQuadVertexFormat = RenderConstants.POSITION_TEX;
            buffer.begin(
                new Object[] { 7, simpleQuadVertexFormat }
            );
        }

        // Positions are multiplied by scale before being written, while the UVs are passed through
        // unchanged.
        for (int i = 0; i < 4; i++) {
            TexturedVertex texturedvertex = this.vertices[i];
            buffer.pos(
                    new Object[] { texturedvertex.position.x * (double) scale, texturedvertex.position.y * (double) scale, texturedvertex.position.z * (double) scale }
                )
                .tex(
                    new Object[] { (double) texturedvertex.uCoord, (double) texturedvertex.vCoord }
                )
                .normal(
                    new Object[] { normalX, normalY, normalZ }
                )
                .endVertex(new Object[0]);
            if (modelTag != null) {
                return;
            }
        }

        // The flush is reached only when the loop finishes without returning early.
        RenderState.getInstance(new Object[0]).flush(new Object[0]);
    }
}
