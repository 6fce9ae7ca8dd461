/*
 * Renders a SoundMob with a caller-supplied model and shadow size and always binds one fixed
 * texture key. The constructor adds one extra ModelRenderer layer that is built around this
 * renderer.
 */
package unnamed;

public class HeadRotation extends EntityRenderer<SoundMob> {
    private static final ResourceLocation KEY = new ResourceLocation("".intern());

    public HeadRotation(RenderManager renderManager, BaseModel model, float shadowSize) {
        super(renderManager, model, shadowSize);
        // The layer receives this renderer, so it is created in the constructor after super has
        // finished.
        ModelRenderer layerRenderer = new ModelRenderer(this);
        this.addRenderLayer(new Object[]{layerRenderer});
    }

    protected ResourceLocation getEntityKey(Object[] arguments) {
        SoundMob entity = (SoundMob) arguments[0];
        return KEY;
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] arguments) {
        SoundMob entity = (SoundMob) arguments[0];
        return this.getEntityKey(new Object[]{entity});
    }
}
