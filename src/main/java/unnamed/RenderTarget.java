package unnamed;

// The witch's renderer: the villager-like CrouchingModel (hat and wart), with the item in her hand (RenderHandler).
public class RenderTarget extends EntityRenderer<WitchEntity> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("");

	public RenderTarget(RenderManager renderManager) {
		super(renderManager, new CrouchingModel(0.0F), 0.5F);
		// The hand-item layer is added once, here, with this renderer as its owner.
		this.addRenderLayer(new Object[] { new RenderHandler(this) });
	}

	public CrouchingModel getMainModel(Object[] args) {
		// The cast holds only while renderState is the CrouchingModel given to super.
		return (CrouchingModel) this.renderState;
	}

	// a tool in her hand is drawn a little lower
	public void applyHandheldTransform(Object[] args) {
		GlStateManager.translate(new Object[] { 0.0F, 0.1F, 0.0F });
	}

	protected ResourceLocation getEntityTexture(Object[] args) {
		return TEXTURE;
	}
}
