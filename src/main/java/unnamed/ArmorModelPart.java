package unnamed;

/** The head layer of a humanoid renderer: what the entity wears on its head (equipment slot 4) drawn at its head part. */
public class ArmorModelPart implements Handler3<Entity> {
	private final ModelPart head;

	public ArmorModelPart(ModelPart head) {
		this.head = head;
	}

	@Override
	public boolean accepts(Object[] args) {
		return true;
	}

	@Override
	public void handle(Object[] args) {
		Entity entity = (Entity) args[0];
		ItemStack stack = entity.getEquipmentInSlot(4);
		// Nothing is drawn for an empty slot or for armour; only other items worn on the head are
		// drawn here.
		if (stack == null || stack.getItem() instanceof ItemArmor) {
			return;
		}
		GlStateManager.pushMatrix(new Object[0]);
		// This moves to the head part first, at 0.0625 (one sixteenth) per model pixel. The offset
		// and scale below apply from there.
		this.head.applyTransform(new Object[]{0.0625F});
		GlStateManager.translate(new Object[]{0.0F, -0.25F, 0.0F});
		GlStateManager.scale(new Object[]{0.625F, -0.625F, -0.625F});
		GameContext.getInstance().getRenderer().renderItem(new Object[]{entity, stack, Camera.Perspective.THIRD_PERSON});
		GlStateManager.popMatrix(new Object[0]);
	}
}
