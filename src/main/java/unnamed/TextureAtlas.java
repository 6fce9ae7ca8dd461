package unnamed;

/** The texture atlas that the block sprites are stitched into. */
public class TextureAtlas {
	public static final ResourceLocation BLOCKS_TEXTURE = new ResourceLocation("blocks/atlas.png");

	/** Where a block's sprite lies on the atlas; no block art is stitched, so each block takes the whole texture. */
	public TextureAtlasSprite getSprite(Object... args) {
		// A new sprite on each call, spanning 0..1 in u and v whatever args hold.
		return new TextureAtlasSprite(0.0F, 0.0F, 1.0F, 1.0F);
	}

	/** location: the sprite for a texture stitched in for a rule (the whole texture, as any other) */
	public TextureAtlasSprite registerSprite(Object[] args) {
		// Same as getSprite; the location plays no part.
		return this.getSprite(args);
	}
}
