/*
 * Renders a boss mob as a TNT block that swells near the end of its fuse and blinks a translucent
 * white overlay, then hands off to the parent renderer. render unpacks its arguments and calls
 * renderEffect. getEntityTexture routes through getTexture, which returns the block atlas for any
 * mob.
 */
package unnamed;

public class EffectRenderer extends RenderCache<BossMob> {
    public EffectRenderer(final RenderManager renderManager) {
        super(renderManager);
        this.shadowSize = 0.5f;
    }
    
    public void renderEffect(final Object[] array) {
        final BossMob bossMob = (BossMob)array[0];
        final double x = (double) array[1];
        final double y = (double) array[2];
        final double z = (double) array[3];
        final float yaw = (float) array[4];
        final float partialTicks = (float) array[5];
        final BlockRenderer blockRenderDispatcher = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
        GlState.pushMatrix(new Object[0]);
        GlState.translate(new Object[] { (float)x, (float)y + 0.5f, (float)z });
        // A fuse value (fuse - partialTicks + 1) under 10 swells the block. Fuse 1 with
        // partialTicks 1 gives 1, so fade is 0.9; the two squarings raise it to the fourth power,
        // 0.6561, for a scale of about 1.197.
        if (bossMob.fuse - partialTicks + 1.0f < 10.0f) {
            float fade = 1.0f - (bossMob.fuse - partialTicks + 1.0f) / 10.0f;
            fade = MathHelper2.clamp(new Object[] { fade, 0.0f, 1.0f });
            fade *= fade;
            fade *= fade;
            final float scale = 1.0f + fade * 0.3f;
            GlState.scale(new Object[] { scale, scale, scale });
        }
        // Alpha falls as the fuse count rises: fuse 40 with partialTicks 0 gives (1 - 41/100)·0.8
        // = 0.472.
        final float alpha = (1.0f - (bossMob.fuse - partialTicks + 1.0f) / 100.0f) * 0.8f;
        this.bindEntityTexture(new Object[] { bossMob });
        GlState.translate(new Object[] { -0.5f, -0.5f, 0.5f });
        final OptionSource state = Blocks.TNT.getDefaultState(new Object[0]);
        final float brightness = bossMob.getBrightness(new Object[] { partialTicks });
        blockRenderDispatcher.renderBlock(new Object[] { state, brightness });
        GlState.translate(new Object[] { 0.0f, 0.0f, 1.0f });
        // flashes white every five ticks
        if (bossMob.fuse / 5 % 2 == 0) {
            // Each state switch made here is undone in reverse order after the overlay draw, so
            // later rendering starts from default state. The negative polygon offset pulls the
            // overlay's depth toward the viewer so the block drawn at the same place does not hide
            // it.
            GlState.disableTexture2D(new Object[0]);
            GlState.disableLighting(new Object[0]);
            GlState.enableBlend(new Object[0]);
            GlState.blendFunc(new Object[] { 770, 772 });
            GlState.color(new Object[] { 1.0f, 1.0f, 1.0f, alpha });
            GlState.doPolygonOffset(new Object[] { -3.0f, -3.0f });
            GlState.enablePolygonOffset(new Object[0]);
            final OptionSource state2 = Blocks.TNT.getDefaultState(new Object[0]);
            blockRenderDispatcher.renderBlock(new Object[] { state2, 1.0f });
            GlState.doPolygonOffset(new Object[] { 0.0f, 0.0f });
            GlState.disablePolygonOffset(new Object[0]);
            GlState.color(new Object[] { 1.0f, 1.0f, 1.0f, 1.0f });
            GlState.disableBlend(new Object[0]);
            GlState.enableLighting(new Object[0]);
            GlState.enableTexture2D(new Object[0]);
        }
        // Pops the matrix pushed at the start before the parent render runs with the original
        // arguments.
        GlState.popMatrix(new Object[0]);
        super.render(new Object[] { bossMob, x, y, z, yaw, partialTicks });
    }
    
    protected ResourceLocation getTexture(final Object[] array) {
        final BossMob bossMob = (BossMob)array[0];
        return TextureAtlas.BLOCKS_TEXTURE;
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Object[] array) {
        final BossMob bossMob = (BossMob)(Entity2)array[0];
        return this.getTexture(new Object[] { bossMob });
    }
    
    @Override
    public void render(final Object[] array) {
        this.renderEffect(new Object[] { (BossMob)(Entity2)array[0], (double) array[1], (double) array[2], (double) array[3], (float) array[4], (float) array[5] });
    }
}
