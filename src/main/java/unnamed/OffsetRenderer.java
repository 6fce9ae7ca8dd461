/*
 * Renders an entity by passing its bounding box and a per-axis offset to renderOffsetBox inside a
 * pushed matrix, then runs the parent render. It supplies no texture, returning null.
 */
package unnamed;

public class OffsetRenderer extends RenderCache<Entity2> {
    public OffsetRenderer(final RenderManager renderManager) {
        super(renderManager);
    }
    
    @Override
    public void render(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        final double x = (double) array[1];
        final double y = (double) array[2];
        final double z = (double) array[3];
        final float yaw = (float) array[4];
        final float partialTicks = (float) array[5];
        GlState.pushMatrix(new Object[0]);
        final AABB aabb = entity.getBoundingBox(new Object[0]);
        // The offset is the render position minus the previous position on each axis: x 3.2 with
        // prevPosX 10 gives dx = -6.8.
        final double dx = x - entity.prevPosX;
        final double dy = y - entity.prevPosY;
        final double dz = z - entity.prevPosZ;
        this.renderOffsetBox(new Object[] { aabb, dx, dy, dz });
        GlState.popMatrix(new Object[0]);
        super.render(new Object[] { entity, x, y, z, yaw, partialTicks });
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Object[] array) {
        final Entity2 entity = (Entity2)array[0];
        return null;
    }
}
