/*
 * Draws the item an entity holds, placed at its right arm, inside its own pushed GL matrix. The
 * transform is built in order: an optional half-size step when the render state is visible, the
 * arm's own transform, a fixed hand offset, extra steps for block items of render type 2 and for
 * sneaking; then the item is rendered in third person and the matrix popped.
 */
package unnamed;

public class HeldItemRenderer implements Handler3<Entity> {

    private final EntityRenderer<?> context;

    public HeldItemRenderer(EntityRenderer<?> renderer) {
        this.context = renderer;
    }

    @Override
    public void handle(Object[] objectArray) {
        Entity entity = (Entity)objectArray[0];
        float f = ((Float)objectArray[1]).floatValue();
        float f2 = ((Float)objectArray[2]).floatValue();
        float f3 = ((Float)objectArray[3]).floatValue();
        float f4 = ((Float)objectArray[4]).floatValue();
        float f5 = ((Float)objectArray[5]).floatValue();
        float f6 = ((Float)objectArray[6]).floatValue();
        float f7 = ((Float)objectArray[7]).floatValue();
        ItemStack itemStack = entity.getHeldItem(new Object[0]);
        // Returning before pushMatrix keeps push and pop balanced.
        if (itemStack == null) {
            return;
        }
        GlStateManager.pushMatrix(new Object[0]);
        if (this.context.getRenderState(new Object[0]).visible) {
            GlStateManager.translate(new Object[]{0.0f, 0.625f, 0.0f});
            GlStateManager.rotate(new Object[]{-20.0f, -1.0f, 0.0f, 0.0f});
            GlStateManager.scale(new Object[]{0.5f, 0.5f, 0.5f});
        }
        ((HumanoidModel)this.context.getRenderState(new Object[0])).rightArm.applyTransform(new Object[]{0.0625f});
        GlStateManager.translate(new Object[]{-0.0625f, 0.4375f, 0.0625f});
        // A player with a fishing hook out is drawn holding a fishing rod stack of count 0 in
        // place of the held stack.
        if (entity instanceof Player2 && ((Player2)entity).fishHook != null) {
            itemStack = new ItemStack(Items2.FISHING_ROD, 0);
        }
        Material item = itemStack.getItem(new Object[0]);
        GameContext game = GameContext.getInstance(new Object[0]);
        if (item instanceof BakedModel && Block.fromItem(new Object[]{item}).getRenderType(new Object[0]) == 2) {
            GlStateManager.translate(new Object[]{0.0f, 0.1875f, -0.3125f});
            GlStateManager.rotate(new Object[]{20.0f, 1.0f, 0.0f, 0.0f});
            GlStateManager.rotate(new Object[]{45.0f, 0.0f, 1.0f, 0.0f});
            GlStateManager.scale(new Object[]{-0.375f, -0.375f, 0.375f});
        }
        if (entity.isSneaking(new Object[0])) {
            GlStateManager.translate(new Object[]{0.0f, 0.203125f, 0.0f});
        }
        game.getRenderer(new Object[0]).renderItem(new Object[]{entity, itemStack, Camera.Perspective.THIRD_PERSON});
        GlStateManager.popMatrix(new Object[0]);
    }

    @Override
    public boolean accepts(Object[] objectArray) {
        // Always false.
        return false;
    }
}
