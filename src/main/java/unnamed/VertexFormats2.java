package unnamed;

/**
 * Default vertex buffer layouts, each built from the shared vertex attributes below.
 */
public class VertexFormats2 {
    public static final Handle fullVertexBuffer = new Handle(new BlendMode());
    public static final Handle colorNormalBuffer = new Handle(new BlendMode());
    public static final Handle normalBuffer = new Handle(new BlendMode());
    public static final Handle colorUvBuffer = new Handle(new BlendMode());
    public static final Handle positionBuffer = new Handle(new BlendMode());
    public static final Handle positionColorBuffer = new Handle(new BlendMode());
    public static final Handle positionUvBuffer = new Handle(new BlendMode());
    public static final Handle normalPaddingBuffer = new Handle(new BlendMode());
    public static final Handle uvBuffer = new Handle(new BlendMode());
    public static final Handle normalUvBuffer = new Handle(new BlendMode());
    public static final Handle shortUvBuffer = new Handle(new BlendMode());
    public static final Handle positionNormalBuffer = new Handle(new BlendMode());
    public static final VertexFormat positionAttribute = new VertexFormat(new VertexAttribute(0, VertexAttribute.Anchor.FLOAT, VertexAttribute.AttributeUsage.POSITION, 3));
    public static final VertexFormat colorAttribute = new VertexFormat(new VertexAttribute(0, VertexAttribute.Anchor.UBYTE, VertexAttribute.AttributeUsage.COLOR, 4));
    public static final VertexFormat uvAttribute = new VertexFormat(new VertexAttribute(0, VertexAttribute.Anchor.FLOAT, VertexAttribute.AttributeUsage.UV, 2));
    public static final VertexFormat uvShortAttribute = new VertexFormat(new VertexAttribute(1, VertexAttribute.Anchor.SHORT, VertexAttribute.AttributeUsage.UV, 2));
    public static final VertexFormat normalAttribute = new VertexFormat(new VertexAttribute(0, VertexAttribute.Anchor.BYTE, VertexAttribute.AttributeUsage.NORMAL, 3));
    public static final VertexFormat paddingAttribute = new VertexFormat(new VertexAttribute(0, VertexAttribute.Anchor.BYTE, VertexAttribute.AttributeUsage.PADDING, 1));
    
    static {
    	fullVertexBuffer.add(new Object[] {positionAttribute});
    	fullVertexBuffer.add(new Object[] {colorAttribute});
    	fullVertexBuffer.add(new Object[] {uvAttribute});
    	fullVertexBuffer.add(new Object[] {uvShortAttribute});
    	colorNormalBuffer.add(new Object[] {positionAttribute});
    	colorNormalBuffer.add(new Object[] {colorAttribute});
    	colorNormalBuffer.add(new Object[] {uvAttribute});
    	colorNormalBuffer.add(new Object[] {normalAttribute});
    	colorNormalBuffer.add(new Object[] {paddingAttribute});
    	normalBuffer.add(new Object[] {positionAttribute});
    	normalBuffer.add(new Object[] {uvAttribute});
    	normalBuffer.add(new Object[] {normalAttribute});
    	normalBuffer.add(new Object[] {paddingAttribute});
    	colorUvBuffer.add(new Object[] {positionAttribute});
    	colorUvBuffer.add(new Object[] {uvAttribute});
    	colorUvBuffer.add(new Object[] {colorAttribute});
    	colorUvBuffer.add(new Object[] {uvShortAttribute});
    	positionBuffer.add(new Object[] {positionAttribute});
    	positionColorBuffer.add(new Object[] {positionAttribute});
    	positionColorBuffer.add(new Object[] {colorAttribute});
    	positionUvBuffer.add(new Object[] {positionAttribute});
    	positionUvBuffer.add(new Object[] {uvAttribute});
    	normalPaddingBuffer.add(new Object[] {positionAttribute});
    	normalPaddingBuffer.add(new Object[] {normalAttribute});
    	normalPaddingBuffer.add(new Object[] {paddingAttribute});
    	uvBuffer.add(new Object[] {positionAttribute});
    	uvBuffer.add(new Object[] {uvAttribute});
    	uvBuffer.add(new Object[] {colorAttribute});
    	normalUvBuffer.add(new Object[] {positionAttribute});
    	normalUvBuffer.add(new Object[] {uvAttribute});
    	normalUvBuffer.add(new Object[] {normalAttribute});
    	normalUvBuffer.add(new Object[] {paddingAttribute});
    	shortUvBuffer.add(new Object[] {positionAttribute});
    	shortUvBuffer.add(new Object[] {uvAttribute});
    	shortUvBuffer.add(new Object[] {uvShortAttribute});
    	shortUvBuffer.add(new Object[] {colorAttribute});
    	positionNormalBuffer.add(new Object[] {positionAttribute});
    	positionNormalBuffer.add(new Object[] {uvAttribute});
    	positionNormalBuffer.add(new Object[] {colorAttribute});
    	positionNormalBuffer.add(new Object[] {normalAttribute});
    	positionNormalBuffer.add(new Object[] {paddingAttribute});
    }
    
}
