/*
 * Draws a Gear entity as a block model taken from its option source, placed at the render
 * coordinates, and then lets the base renderer draw the rest. render casts the incoming entity to
 * Gear and forwards to applyMove. applyMove binds the block atlas, compares the source state with
 * the world state at the entity's grid position, and renders only when they differ and the block's
 * render type is 3. Lighting and the matrix stack are changed around the buffered draw and
 * restored afterwards.
 */
package unnamed;

public class MoveAction extends RenderCache<FallingBlock>
{
    public MoveAction(final RenderManager rm) {
        super(rm);
        this.shadowSize = 0.5f;
    }
    
    public void applyMove(final Object[] args) {
        final Gear gear = (Gear)args[0];
        final double x = (Double)args[1];
        final double y = (Double)args[2];
        final double z = (Double)args[3];
        final float yaw = (Float)args[4];
        final float partialTicks = (Float)args[5];
        // The block atlas is bound whenever a source exists, even if the later check skips
        // drawing.
        if (gear.getOptionSource(new Object[0]) != null) {
            bindTexture(new Object[] { TextureAtlas.BLOCKS_TEXTURE });
            final OptionSource source = gear.getOptionSource(new Object[0]);
            final Block block = source.getBlock(new Object[0]);
            final GridPos gridPos = new GridPos((Entity2) gear);
            final World2 world = ((Entity2) gear).world;
            if (source != world.getBlockState(gridPos) && block.getRenderType(new Object[0]) != -1 && block.getRenderType(new Object[0]) == 3) {
                GlStateManager.pushMatrix(new Object[0]);
                GlStateManager.translate(new Object[] { (float)x, (float)y, (float)z });
                GlStateManager.disableLighting(new Object[0]);
                final RenderState renderState = RenderState.getInstance(new Object[0]);
                final BufferBuilder buffer = renderState.getStack(new Object[0]);
                buffer.begin(new Object[] { 7, RenderConstants.BLOCK_FORMAT });
                // Offsets the vertices so the block's model, built in grid space, lands centred on
                // the translated origin: grid position (10, 64, -3) gives a translation of (-10.5,
                // -64, 2.5).
                buffer.setTranslation(new Object[] { (double)(-gridPos.getX(new Object[0]) - 0.5f), (double)(-gridPos.getY(new Object[0])), (double)(-gridPos.getZ(new Object[0]) - 0.5f) });
                final BlockRenderer blockRenderer = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
                blockRenderer.renderBlock(new Object[] { source, gridPos, world, buffer });
                // Cleared before flushing so the shared buffer does not carry this offset into
                // later draws.
                buffer.setTranslation(new Object[] { 0.0, 0.0, 0.0 });
                renderState.flush(new Object[0]);
                GlStateManager.enableLighting(new Object[0]);
                GlStateManager.popMatrix(new Object[0]);
                // Sits inside the check, so the base rendering happens only when the block was
                // drawn.
                super.render(new Object[] { gear, x, y, z, yaw, partialTicks });
            }
        }
    }
    
    protected ResourceLocation getHighlight(final Object[] args) {
        return TextureAtlas.BLOCKS_TEXTURE;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Object[] args) {
        final Gear gear = (Gear)args[0];
        return this.getHighlight(new Object[] { gear });
    }
    
    @Override
    public void render(final Object[] args) {
        final Entity2 entity2 = (Entity2)args[0];
        final double x = (Double)args[1];
        final double y = (Double)args[2];
        final double z = (Double)args[3];
        final float yaw = (Float)args[4];
        final float partialTicks = (Float)args[5];
        // An entity that is not a Gear fails this cast with a ClassCastException.
        this.applyMove(new Object[] { (Gear)entity2, x, y, z, yaw, partialTicks });
    }
}
