package unnamed;

public class RenderConstants {
	public static final VertexFormat POSITION = VertexFormats2.positionBuffer;
	public static final VertexFormat POSITION_COLOR = VertexFormats2.positionColorBuffer;
	public static final VertexFormat POSITION_TEX = VertexFormats2.positionUvBuffer;
	// the world's blocks: position, texture, colour (the light and face shade are in the colour)
	public static final VertexFormat BLOCK_FORMAT = VertexFormats2.uvBuffer;
	/**
	 * The same format object as BLOCK_FORMAT; both are VertexFormats2.uvBuffer.
	 */
	public static final VertexFormat POSITION_TEX_COLOR = VertexFormats2.uvBuffer;
}
