package unnamed;

/** The texture atlas that the block sprites are stitched into. */
public class TextureAtlas {
	public static final ResourceLocation BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
}
