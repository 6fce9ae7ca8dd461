/*
 * Defines twelve shared vertex formats and six vertex attributes, and fills each format with
 * attributes in a static block. Static initializers run in textual order. The attributes are
 * declared after the formats but before the block, so they exist when the block adds them; moving
 * the block above them would add nulls.
 */
package unnamed;

/**
 * Default vertex buffer layouts, each built from the shared vertex attributes below.
 */
public class VertexFormats2 {
    /**
     * Receives position, color, uv and short uv, in that order.
     */
    public static final VertexFormat fullVertexBuffer = new VertexFormat();
    /**
     * Receives position, color, uv, normal and padding.
     */
    public static final VertexFormat colorNormalBuffer = new VertexFormat();
    /**
     * Receives position, uv, normal and padding, with no color.
     */
    public static final VertexFormat normalBuffer = new VertexFormat();
    /**
     * Receives position, uv, color and short uv; here uv comes before color, unlike
     * fullVertexBuffer.
     */
    public static final VertexFormat colorUvBuffer = new VertexFormat();
    public static final VertexFormat positionBuffer = new VertexFormat();
    public static final VertexFormat positionColorBuffer = new VertexFormat();
    /**
     * Receives position, then uv.
     */
    public static final VertexFormat positionUvBuffer = new VertexFormat();
    /**
     * Receives position, normal and padding, with no uv.
     */
    public static final VertexFormat normalPaddingBuffer = new VertexFormat();
    /**
     * Receives position, uv and color.
     */
    public static final VertexFormat uvBuffer = new VertexFormat();
    /**
     * Receives position, uv, normal and padding, the same sequence as normalBuffer.
     */
    public static final VertexFormat normalUvBuffer = new VertexFormat();
    /**
     * Receives position, uv, short uv and color.
     */
    public static final VertexFormat shortUvBuffer = new VertexFormat();
    /**
     * Receives position, uv, color, normal and padding: the same five attributes as
     * colorNormalBuffer, but with color after uv.
     */
    public static final VertexFormat positionNormalBuffer = new VertexFormat();
    public static final VertexAttribute positionAttribute = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.POSITION, 0, 3);
    public static final VertexAttribute colorAttribute = new VertexAttribute(VertexAttribute.ElementType.UBYTE, VertexAttribute.AttributeUsage.COLOR, 0, 4);
    /**
     * The two uv attributes differ in element type (FLOAT versus SHORT) and in the third
     * constructor value (0 versus 1).
     */
    public static final VertexAttribute uvAttribute = new VertexAttribute(VertexAttribute.ElementType.FLOAT, VertexAttribute.AttributeUsage.UV, 0, 2);
    public static final VertexAttribute uvShortAttribute = new VertexAttribute(VertexAttribute.ElementType.SHORT, VertexAttribute.AttributeUsage.UV, 1, 2);
    /**
     * Declared as BYTE; in every format below it is added directly before paddingAttribute.
     */
    public static final VertexAttribute normalAttribute = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.NORMAL, 0, 3);
    public static final VertexAttribute paddingAttribute = new VertexAttribute(VertexAttribute.ElementType.BYTE, VertexAttribute.AttributeUsage.PADDING, 0, 1);
    
    static {
    	fullVertexBuffer.addAttribute(new Object[] {positionAttribute});
    	fullVertexBuffer.addAttribute(new Object[] {colorAttribute});
    	fullVertexBuffer.addAttribute(new Object[] {uvAttribute});
    	fullVertexBuffer.addAttribute(new Object[] {uvShortAttribute});
    	colorNormalBuffer.addAttribute(new Object[] {positionAttribute});
    	colorNormalBuffer.addAttribute(new Object[] {colorAttribute});
    	colorNormalBuffer.addAttribute(new Object[] {uvAttribute});
    	colorNormalBuffer.addAttribute(new Object[] {normalAttribute});
    	colorNormalBuffer.addAttribute(new Object[] {paddingAttribute});
    	normalBuffer.addAttribute(new Object[] {positionAttribute});
    	normalBuffer.addAttribute(new Object[] {uvAttribute});
    	normalBuffer.addAttribute(new Object[] {normalAttribute});
    	normalBuffer.addAttribute(new Object[] {paddingAttribute});
    	colorUvBuffer.addAttribute(new Object[] {positionAttribute});
    	colorUvBuffer.addAttribute(new Object[] {uvAttribute});
    	colorUvBuffer.addAttribute(new Object[] {colorAttribute});
    	colorUvBuffer.addAttribute(new Object[] {uvShortAttribute});
    	positionBuffer.addAttribute(new Object[] {positionAttribute});
    	positionColorBuffer.addAttribute(new Object[] {positionAttribute});
    	positionColorBuffer.addAttribute(new Object[] {colorAttribute});
    	positionUvBuffer.addAttribute(new Object[] {positionAttribute});
    	positionUvBuffer.addAttribute(new Object[] {uvAttribute});
    	normalPaddingBuffer.addAttribute(new Object[] {positionAttribute});
    	normalPaddingBuffer.addAttribute(new Object[] {normalAttribute});
    	normalPaddingBuffer.addAttribute(new Object[] {paddingAttribute});
    	uvBuffer.addAttribute(new Object[] {positionAttribute});
    	uvBuffer.addAttribute(new Object[] {uvAttribute});
    	uvBuffer.addAttribute(new Object[] {colorAttribute});
    	normalUvBuffer.addAttribute(new Object[] {positionAttribute});
    	normalUvBuffer.addAttribute(new Object[] {uvAttribute});
    	normalUvBuffer.addAttribute(new Object[] {normalAttribute});
    	normalUvBuffer.addAttribute(new Object[] {paddingAttribute});
    	shortUvBuffer.addAttribute(new Object[] {positionAttribute});
    	shortUvBuffer.addAttribute(new Object[] {uvAttribute});
    	shortUvBuffer.addAttribute(new Object[] {uvShortAttribute});
    	shortUvBuffer.addAttribute(new Object[] {colorAttribute});
    	positionNormalBuffer.addAttribute(new Object[] {positionAttribute});
    	positionNormalBuffer.addAttribute(new Object[] {uvAttribute});
    	positionNormalBuffer.addAttribute(new Object[] {colorAttribute});
    	positionNormalBuffer.addAttribute(new Object[] {normalAttribute});
    	positionNormalBuffer.addAttribute(new Object[] {paddingAttribute});
    }
    
}
