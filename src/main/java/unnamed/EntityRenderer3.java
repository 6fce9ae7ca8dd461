/*
 * Draws a Boat as a spinning, pulsing model. render casts the generic entity and forwards to
 * renderEntity. renderEntity translates to the entity's position inside a pushed matrix, binds the
 * fixed texture, derives spin and scale from the entity's rotation counter, and calls
 * prepareRender on the model. It then pops the matrix and passes the same arguments to the parent
 * render.
 */
package unnamed;

public class EntityRenderer3 extends RenderCache<Boat> {
    private BaseModel model;
    private static final ResourceLocation RENDER_KEY = new ResourceLocation("".intern());

    public EntityRenderer3(RenderManager renderManager) {
        super(renderManager);
        this.model = new SpinningModel(0.0F, true);
        this.shadowSize = 0.5F;
    }

    @Override
    public void render(Object[] arguments) {
        Entity2 entity2 = (Entity2) arguments[0];
        double posX = (Double) arguments[1];
        double posY = (Double) arguments[2];
        double posZ = (Double) arguments[3];
        float ignored = (Float) arguments[4];
        float partialTicks = (Float) arguments[5];
        Boat entity = (Boat) entity2;
        Object[] args = {entity, posX, posY, posZ, ignored, partialTicks};
        this.renderEntity(args);
    }

    public void renderEntity(Object[] arguments) {
        Boat entity = (Boat) arguments[0];
        double posX = (Double) arguments[1];
        double posY = (Double) arguments[2];
        double posZ = (Double) arguments[3];
        float ignored = (Float) arguments[4];
        float partialTicks = (Float) arguments[5];
        // Adding the tick fraction advances the animation smoothly between game ticks.
        float wobble = entity.innerRotation + partialTicks;
        // Every push here is matched by the popMatrix below, so the translation applies only to
        // this model.
        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.translate(new Object[]{(float) posX, (float) posY, (float) posZ});

        ResourceLocation key = RENDER_KEY;
        this.bindTexture(new Object[]{key});

        // Treating cos as a cosine: at wobble 0 the cosine is 1, so scale is 1.0 and then 1.0 +
        // 1.0 = 2.0. A cosine of -1 gives 0, so the value ranges from 0 to 2.
        float scale = 0.5F + MathHelper2.cos(new Object[]{0.2F * wobble}) / 2.0F;
        scale += scale * scale;

        BaseModel entityModel = this.model;
        // The spin argument grows three times as fast as wobble, and 0.2 * scale keeps the pulse
        // between 0 and 0.4.
        Object[] args = {entity, 0.0F, wobble * 3.0F, 0.2F * scale, 0.0F, 0.0F, 0.0625F};
        entityModel.prepareRender(args);

        // The matrix is popped before super.render, so the parent's drawing does not inherit the
        // translation.
        GlStateManager.popMatrix(new Object[0]);
        Object[] renderArgs = {entity, posX, posY, posZ, ignored, partialTicks};
        super.render(renderArgs);
    }

    protected ResourceLocation getRenderKey(Object[] arguments) {
        Boat entity = (Boat) arguments[0];
        return RENDER_KEY;
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] arguments) {
        Boat entity = (Boat) arguments[0];
        return this.getRenderKey(new Object[]{entity});
    }
}
