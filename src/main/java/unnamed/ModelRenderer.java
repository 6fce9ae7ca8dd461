package unnamed;

public class ModelRenderer implements Handler3<SoundMob> {

    private final HeadRotation renderer;

    public ModelRenderer(final HeadRotation renderer) {
        this.renderer = renderer;
    }

    public void drawFrame(Object[] os) {
        final SoundMob entity = (SoundMob) os[0];
        // The remaining float arguments are not used.
        ((Float) os[1]).floatValue();
        ((Float) os[2]).floatValue();
        ((Float) os[3]).floatValue();
        ((Float) os[4]).floatValue();
        ((Float) os[5]).floatValue();
        ((Float) os[6]).floatValue();
        ((Float) os[7]).floatValue();
        if (entity.isInvisible(new Object[0]) || entity.isSpectator(new Object[0])) {
            return;
        }
        final BlockRenderer blockRenderer = GameContext.getInstance(new Object[0]).getBlockRenderer(new Object[0]);
        this.renderer.bindTexture(new Object[]{Colours.glintTexture});
        GlStateManager.enableBlend(new Object[0]);
        GlStateManager.cullFace(new Object[]{1028});
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.scale(new Object[]{1.0f, -1.0f, 1.0f});
        GlStateManager.translate(new Object[]{0.2f, 0.35f, 0.5f});
        GlStateManager.rotate(new Object[]{42.0f, 1.0f, 0.0f, 0.0f});
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{-0.5f, -0.5f, 0.5f});
        final OptionSource right = Blocks.sampleBlock.getDefaultState(new Object[0]);
        blockRenderer.renderBlock(new Object[]{right, 1.0f});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{0.1f, 0.0f, -0.6f});
        GlStateManager.rotate(new Object[]{42.0f, 1.0f, 0.0f, 0.0f});
        GlStateManager.translate(new Object[]{-0.5f, -0.5f, 0.5f});
        final OptionSource left = Blocks.sampleBlock.getDefaultState(new Object[0]);
        blockRenderer.renderBlock(new Object[]{left, 1.0f});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.popMatrix(new Object[0]);

        GlStateManager.pushMatrix(new Object[0]);
        ((ModelQuadruped) this.renderer.getRenderState(new Object[0])).head.applyTransform(new Object[]{0.0625f});
        GlStateManager.scale(new Object[]{1.0f, -1.0f, 1.0f});
        GlStateManager.translate(new Object[]{0.0f, 0.7f, -0.2f});
        GlStateManager.rotate(new Object[]{12.0f, 1.0f, 0.0f, 0.0f});
        GlStateManager.translate(new Object[]{-0.5f, -0.5f, 0.5f});
        final OptionSource hat = Blocks.sampleBlock.getDefaultState(new Object[0]);
        blockRenderer.renderBlock(new Object[]{hat, 1.0f});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.cullFace(new Object[]{1029});
        GlStateManager.disableBlend(new Object[0]);
    }

    @Override
    public boolean accepts(Object[] os) {
        return true;
    }

    @Override
    public void handle(Object[] os) {
        final Object event = os[0];
        final float f = (Float) os[1];
        final float f2 = (Float) os[2];
        final float f3 = (Float) os[3];
        final float f4 = (Float) os[4];
        final float f5 = (Float) os[5];
        final float f6 = (Float) os[6];
        final float f7 = (Float) os[7];
        drawFrame(new Object[]{(SoundMob) event, f, f2, f3, f4, f5, f6, f7});
    }
}
