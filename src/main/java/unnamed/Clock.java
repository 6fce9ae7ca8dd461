package unnamed;

/**
 * The armour layer of a humanoid renderer: each armour piece the entity wears (its equipment slots 4, the head, to 1,
 * the feet) drawn over it with the outer model, or the inner one for the legs' piece, showing only the parts that piece
 * covers (applyFlagsTo). The armour textures are blank placeholders.
 */
public abstract class Clock<T extends BaseModel> implements Handler3<Entity> {
	/**
	 * Every armour piece binds this same empty location.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("");
	protected T innerModel;
	protected T outerModel;
	private final EntityRenderer<?> renderer;

	public Clock(EntityRenderer<?> renderer) {
		this.renderer = renderer;
		// Called from the constructor, so a subclass's initModels runs before that subclass's own
		// field initialisers.
		this.initModels(new Object[0]);
	}

	// the tag whose presence lets the subclasses' branches fall through: none
	public static String getRenderTag() {
		return null;
	}

	protected abstract void initModels(Object[] args);

	// model, slot: shows the model's parts that the slot's piece covers
	protected abstract void applyFlagsTo(Object[] args);

	@Override
	public boolean accepts(Object[] args) {
		// Never accepts.
		return false;
	}

	@Override
	public void handle(Object[] args) {
		Entity entity = (Entity) args[0];
		// Slot 4 down to 1; slot 0 is never drawn.
		for (int slot = 4; slot >= 1; --slot) {
			ItemStack stack = entity.getEquipmentInSlot(slot);
			// An empty slot, or an item that is not armour, draws nothing.
			if (stack == null || !(stack.getItem() instanceof ItemArmor)) {
				continue;
			}
			// Slot 2, the legs, uses the inner model.
			T model = slot == 2 ? this.innerModel : this.outerModel;
			// Properties are copied before renderBase and applyFlagsTo, so the parts shown match
			// this frame.
			model.copyProperties(this.renderer.getRenderState(new Object[0]));
			model.renderBase(entity, args[1], args[2], args[3]);
			this.applyFlagsTo(new Object[]{model, slot});
			this.renderer.bindTexture(new Object[]{TEXTURE});
			// Opaque white, so a tint left by earlier drawing does not colour the armour.
			GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
			model.prepareRender(entity, args[1], args[2], args[4], args[5], args[6], args[7]);
		}
	}
}
