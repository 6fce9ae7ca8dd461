/*
 * Draws a primed TNT entity in three steps: it swells the model as the fuse nears zero, draws the
 * parent layer's model, and then, in alternating five-tick windows, lays a translucent white copy
 * of the TNT block over it. renderModel only unpacks its arguments and hands them to renderFlash,
 * which does the work. The order matters: the scale is applied before the model is drawn, and the
 * overlay is drawn after it so it sits on top.
 */
package unnamed;

public class FuseFlashRenderer extends LayerRenderer<TntEntity> {
    public FuseFlashRenderer(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    protected void renderModel(Object[] params) {
        AbstractMinecart minecart = (AbstractMinecart) params[0];
        float partialTicks = (float) params[1];
        OptionSource renderOptions = (OptionSource) params[2];
        TntEntity tnt = (TntEntity) minecart;
        renderFlash(new Object[]{tnt, partialTicks, renderOptions});
    }

    protected void renderFlash(Object[] params) {
        TntEntity tnt = (TntEntity) params[0];
        float partialTicks = (float) params[1];
        OptionSource flags = (OptionSource) params[2];
        int fuse = tnt.getFuse(new Object[0]);
        // Swelling starts only in the last ten ticks of the fuse, counted with the partial tick.
        // For example, fuse 5 at partialTicks 0.5 gives 5.5, so flash = 1 - 0.55 = 0.45.
        if (fuse > -1 && fuse - partialTicks + 1.0F < 10.0F) {
            float flash = 1.0F - (fuse - partialTicks + 1.0F) / 10.0F;
            Object[] clampParams = new Object[3];
            clampParams[0] = flash;
            clampParams[1] = 0.0F;
            clampParams[2] = 1.0F;
            flash = MathHelper2.clamp(clampParams);
            // Squaring twice raises flash to the fourth power, which keeps the swell tiny until
            // the very end. With 0.45 this gives about 0.041, so scale is about 1.012; at most it
            // reaches 1.3.
            flash = flash * flash;
            flash = flash * flash;
            float scale = 1.0F + flash * 0.3F;
            Object[] scaleParams = new Object[3];
            scaleParams[0] = scale;
            scaleParams[1] = scale;
            scaleParams[2] = scale;
            GlStateManager.scale(scaleParams);
        }

        Object[] superParams = new Object[3];
        superParams[0] = tnt;
        superParams[1] = partialTicks;
        superParams[2] = flags;
        super.renderModel(superParams);

        // Integer division makes the overlay blink in five-tick windows: it is on for fuse 0–4,
        // off for 5–9, on for 10–14, and so on.
        if (fuse > -1 && (fuse / 5) % 2 == 0) {
            BlockRenderer renderer = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
            GlStateManager.disableTexture2D(new Object[0]);
            GlStateManager.disableLighting(new Object[0]);
            GlStateManager.enableBlend(new Object[0]);
            Object[] blendParams = new Object[2];
            // In OpenGL these are GL_SRC_ALPHA and GL_DST_ALPHA, so the white block is blended in
            // by its alpha.
            blendParams[0] = 770;
            blendParams[1] = 772;
            GlStateManager.blendFunc(blendParams);
            // The overlay fades as the remaining fuse grows. Fuse 20 at partialTicks 0 gives (1 -
            // 21/100) * 0.8 = 0.632.
            float alpha = (1.0F - (fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;
            Object[] colorParams = new Object[4];
            colorParams[0] = 1.0F;
            colorParams[1] = 1.0F;
            colorParams[2] = 1.0F;
            colorParams[3] = alpha;
            GlStateManager.color(colorParams);
            GlStateManager.pushMatrix(new Object[0]);
            OptionSource blockState = Blocks.TNT.getDefaultState(new Object[0]);
            Object[] renderParams = new Object[2];
            renderParams[0] = blockState;
            renderParams[1] = 1.0F;
            renderer.renderBlock(renderParams);
            GlStateManager.popMatrix(new Object[0]);
            // Resetting to opaque white and restoring blend, lighting and texturing keeps later
            // draws from inheriting the overlay's state.
            Object[] resetParams = new Object[4];
            resetParams[0] = 1.0F;
            resetParams[1] = 1.0F;
            resetParams[2] = 1.0F;
            resetParams[3] = 1.0F;
            GlStateManager.color(resetParams);
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.enableLighting(new Object[0]);
            GlStateManager.enableTexture2D(new Object[0]);
        }
    }
}
