package unnamed;

// The many-legged mob's renderer: SpiderModel, with its glowing eyes layer (ScreenRenderer).
public class CreatureRenderer extends EntityRenderer<Creature> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("");

	public CreatureRenderer(RenderManager renderManager) {
		super(renderManager, new SpiderModel(), 1.0F);
		this.addRenderLayer(new Object[] { new ScreenRenderer(this) });
	}

	protected ResourceLocation getEntityTexture(Object[] args) {
		return TEXTURE;
	}
}
