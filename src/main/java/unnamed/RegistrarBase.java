package unnamed;

/**
 * A thrown thing's renderer: the item it stands for (create) drawn flat, turned to face the viewer. Its kinds
 * (EntityRegistrar) say which item stack that is.
 */
public abstract class RegistrarBase<T extends Entity2> extends RenderCache<T> {
	protected final Material item;
	private final ItemRenderer2 itemRenderer;

	protected RegistrarBase(RenderManager renderManager, Material item, ItemRenderer2 itemRenderer) {
		super(renderManager);
		this.item = item;
		this.itemRenderer = itemRenderer;
	}

	/** entity: the item stack it is drawn as. */
	public abstract ItemStack create(Object[] args);

	@Override
	public void render(Object[] args) {
		Entity2 entity = (Entity2) args[0];
		// The push and pop keep this entity's move and turn from reaching later drawing.
		GlStateManager.pushMatrix(new Object[0]);
		GlStateManager.translate(new Object[] { ((Double) args[1]).floatValue(), ((Double) args[2]).floatValue(), ((Double) args[3]).floatValue() });
		// Turned about the vertical axis by 90 minus the yaw that cacheActiveRenderInfo stored.
		GlStateManager.rotate(new Object[] { 90.0F - EnumOption.cameraYaw, 0.0F, 1.0F, 0.0F });
		GlStateManager.translate(new Object[] { 0.0F, 0.25F, 0.0F });
		this.itemRenderer.renderItem(new Object[] { entity, this.create(new Object[] { entity }), 0 });
		GlStateManager.popMatrix(new Object[0]);
		// Runs after the pop, so the name label is placed from the untransformed x, y, z.
		super.render(args);
	}

	@Override
	protected ResourceLocation getEntityTexture(Object[] args) {
		// null makes bindEntityTexture bind nothing and return false.
		return null;
	}
}
