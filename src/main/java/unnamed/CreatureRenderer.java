package unnamed;

// The creatures' renderer: the many-legged kind with SpiderModel and its glowing eyes layer (ScreenRenderer), the
// four-legged kind with QuadrupedModel2.
public class CreatureRenderer extends EntityRenderer<Creature> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("");

	public CreatureRenderer(RenderManager renderManager, BaseModel model) {
		super(renderManager, model, 1.0F);
		// Only a SpiderModel renderer gets the eyes layer; a QuadrupedModel2 renderer draws none.
		if (model instanceof SpiderModel) {
			this.addRenderLayer(new Object[] { new ScreenRenderer(this) });
		}
	}

	/**
	 * One texture for every creature, whichever model draws it.
	 */
	protected ResourceLocation getEntityTexture(Object[] args) {
		return TEXTURE;
	}
}
