/*
 * Sizes a Cactus before drawing: applyDepthState casts the entity and calls applyScale. applyScale
 * squashes the entity's size horizontally and stretches it vertically, according to its
 * interpolated squish value.
 */
package unnamed;

public class ScaleAnimation extends EntityRenderer<Cactus> {
    private static final ResourceLocation KEY = new ResourceLocation("".intern());

    public ScaleAnimation(RenderManager renderManager) {
        super(renderManager, new ModelSegmentedTail(), 0.25F);
    }

    protected ResourceLocation getEntityKey(Object[] arguments) {
        Cactus entity = (Cactus) arguments[0];
        return KEY;
    }

    protected void applyScale(Object[] arguments) {
        Cactus entity = (Cactus) arguments[0];
        float partialTicks = (Float) arguments[1];
        int cactusSize = entity.getSize(new Object[0]);
        float interpolatedInflation = entity.prevSquish + (entity.squish - entity.prevSquish) * partialTicks;
        // For size 2 with a squish of 2, the divisor is 2 * 0.5 + 1 = 2, so shrink = 1 / (2 / 2 +
        // 1) = 0.5. With a squish of 0, shrink is 1.
        float shrink = 1.0F / (interpolatedInflation / (cactusSize * 0.5F + 1.0F) + 1.0F);
        // Continuing size 2 with shrink 0.5: X and Z become 2 * 0.5 = 1, and Y becomes 2 * 2 = 4.
        // With shrink 1 the scale is a uniform 2.
        GlStateManager.scale(new Object[]{(float) cactusSize * shrink, (float) cactusSize * (1.0F / shrink), (float) cactusSize * shrink});
    }

    @Override
    protected void applyDepthState(Object[] arguments) {
        Entity entity = (Entity) arguments[0];
        float partialTicks = (Float) arguments[1];
        Cactus cactus = (Cactus) entity;
        Object[] args = {cactus, partialTicks};
        this.applyScale(args);
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] arguments) {
        Cactus entity = (Cactus) arguments[0];
        return this.getEntityKey(new Object[]{entity});
    }
}
