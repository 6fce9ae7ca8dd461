package unnamed;

public class RenderConstants {
	public static final VertexFormat POSITION = new VertexFormat(VertexAttribute.POSITION_3F);
	public static final VertexFormat POSITION_COLOR = new VertexFormat(VertexAttribute.POSITION_3F, VertexAttribute.COLOR_4UB);
	public static final VertexFormat POSITION_TEX = new VertexFormat(VertexAttribute.POSITION_3F, VertexAttribute.UV0_2F);
	// the world's blocks: position, texture, colour (the light and face shade are in the colour)
	public static final VertexFormat BLOCK_FORMAT = new VertexFormat(VertexAttribute.POSITION_3F, VertexAttribute.UV0_2F, VertexAttribute.COLOR_4UB);
	public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat(VertexAttribute.POSITION_3F, VertexAttribute.UV0_2F, VertexAttribute.COLOR_4UB);
}
