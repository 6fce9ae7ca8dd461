package unnamed;

// The cart renderer: the cart as its box, and the block it carries drawn inside it (renderModel).
public class LayerRenderer<T extends AbstractMinecart> extends RenderCache<T> {
	public LayerRenderer(RenderManager renderManager) {
		super(renderManager);
		this.shadowSize = 0.5F;
	}

	/** cart, x, y, z, yaw, partial ticks */
	public void render(Object[] args) {
		AbstractMinecart cart = (AbstractMinecart) args[0];
		double x = (Double) args[1], y = (Double) args[2], z = (Double) args[3];
		// The box is moved from world coordinates to the render position by subtracting the cart's
		// own position.
		this.renderOffsetBox(new Object[] { cart.getBoundingBox(new Object[0]), x - cart.posX, y - cart.posY, z - cart.posZ });
		OptionSource state = cart.getDefaultDisplayBlock(new Object[0]);
		// A block whose render type is -1 is skipped, and no matrix is pushed for it.
		if (state.getBlock(new Object[0]).getRenderType(new Object[0]) != -1) {
			GlStateManager.pushMatrix(new Object[0]);
			// The order matters: lift by 0.375, shrink to 0.75, then shift by half a cube. The
			// unit cube ends up centred: its corner at 0 lands at x - 0.375, and its corner at 1
			// at x + 0.375.
			GlStateManager.translate(new Object[] { (float) x, (float) y + 0.375F, (float) z });
			GlStateManager.scale(new Object[] { 0.75F, 0.75F, 0.75F });
			GlStateManager.translate(new Object[] { -0.5F, 0.0F, -0.5F });
			this.bindEntityTexture(new Object[] { cart });
			this.renderModel(new Object[] { cart, (Float) args[5], state });
			GlStateManager.popMatrix(new Object[0]);
		}
		// The base drawing runs after popMatrix, so it sees the transform unchanged.
		super.render(args);
	}

	/** cart, partial ticks, block state: the carried block as a unit cube at the origin */
	protected void renderModel(Object[] args) {
		AbstractMinecart cart = (AbstractMinecart) args[0];
		float brightness = cart.getBrightness(new Object[] { (Float) args[1] });
		GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]).renderBlock(new Object[] { args[2], brightness });
	}

	protected ResourceLocation getEntityTexture(Object[] args) {
		return TextureAtlas.BLOCKS_TEXTURE;
	}
}
