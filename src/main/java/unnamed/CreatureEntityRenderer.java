package unnamed;

// The rideable animal's renderer (CreatureEntity), with its model CreatureModel2.
public class CreatureEntityRenderer extends EntityRenderer<CreatureEntity> {
	/**
	 * Every creature of this kind gets the same texture, whatever the args.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("");

	public CreatureEntityRenderer(RenderManager renderManager) {
		super(renderManager, new CreatureModel2(), 0.75F);
	}

	protected ResourceLocation getEntityTexture(Object[] args) {
		return TEXTURE;
	}
}
