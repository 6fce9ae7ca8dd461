/*
 * Draws an animated additive overlay on a Creeper when hasOverlay is true. It scrolls the texture
 * matrix with the entity's age and renders a BipedModel posed like the parent renderer's model.
 * Texture-matrix, blend, alpha and depth-mask changes are undone before returning. handle unpacks
 * the eight layer arguments and forwards them to render.
 */
package unnamed;

public class OverlayRenderer implements Handler3<Creeper> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("");
    private final EntityRenderer<?> context;
    private final BipedModel model = new BipedModel(2.0F);

    public OverlayRenderer(EntityRenderer<?> context) {
        this.context = context;
    }

    public void render(Object[] params) {
        Creeper entity = (Creeper)params[0];
        float limbSwing = (Float)params[1];
        float limbSwingAmount = (Float)params[2];
        float partialTicks = (Float)params[3];
        float ageInTicks = (Float)params[4];
        float yaw = (Float)params[5];
        float headPitch = (Float)params[6];
        float pixelSize = (Float)params[7];
        if (entity.hasOverlay(new Object[0])) {
            boolean flag = entity.isInvisible(new Object[0]);
            // Depth writes are on for visible creepers and off for invisible ones while the
            // overlay is drawn.
            GlStateManager.depthMask(new Object[]{!flag});
            this.context.bindTexture(new Object[]{TEXTURE});
            // OpenGL texture-matrix mode: the translation below scrolls texture coordinates, not
            // the model.
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.loadIdentity(new Object[0]);
            float rotation = entity.ticksExisted + partialTicks;
            // Scroll is 0.01 per tick on both axes; at 150 ticks plus 0.5 partial the texture
            // shifts by 1.505.
            GlStateManager.translate(new Object[]{rotation * 0.01F, rotation * 0.01F, 0.0F});
            // Back to the modelview matrix so the model is placed normally.
            GlStateManager.matrixMode(new Object[]{5888});
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.color(new Object[]{0.5F, 0.5F, 0.5F, 1.0F});
            GlStateManager.enableAlpha(new Object[0]);
            // One-and-one blending adds the overlay's colour to the scene; the 0.5 grey above
            // halves its strength.
            GlStateManager.blendFunc(new Object[]{1, 1});
            this.model.copyProperties(new Object[]{this.context.getRenderState(new Object[0])});
            this.model.prepareRender(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, yaw, headPitch, pixelSize});
            // The texture matrix is reset to identity so later draws are not scrolled.
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.loadIdentity(new Object[0]);
            GlStateManager.matrixMode(new Object[]{5888});
            GlStateManager.disableAlpha(new Object[0]);
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.depthMask(new Object[]{flag});
        }

    }

    @Override
    public boolean accepts(Object[] params) {
        // The layer declines every entity offered to it.
        return false;
    }

    @Override
    public void handle(Object[] params) {
        this.render(new Object[]{(Entity)params[0], (Float)params[1], (Float)params[2], (Float)params[3], (Float)params[4], (Float)params[5], (Float)params[6], (Float)params[7]});
    }
}
