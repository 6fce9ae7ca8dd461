/*
 * Renders an extra translucent layer for a SquishyEntity. A ShoulderModel takes on the parent
 * renderer's current render state and is drawn with alpha blending, and this is skipped for
 * invisible entities. handle unpacks the eight layer arguments and forwards them to render.
 */
package unnamed;

public class BlendedRenderer implements Handler3<SquishyEntity> {
    private final GaugeRenderer parent;
    private final BaseModel vertexBuffer = new ShoulderModel(0);

    public BlendedRenderer(GaugeRenderer parent) {
        this.parent = parent;
    }

    /**
     * params holds the entity followed by seven floats; partialTicks is read but not passed to the
     * model.
     */
    public void render(Object[] params) {
        SquishyEntity entity = (SquishyEntity)params[0];
        float limbSwing = (Float)params[1];
        float limbSwingAmount = (Float)params[2];
        float partialTicks = (Float)params[3];
        float ageInTicks = (Float)params[4];
        float yaw = (Float)params[5];
        float headPitch = (Float)params[6];
        float pixelSize = (Float)params[7];
        if (!entity.isInvisible(new Object[0])) {
            // White colour leaves the layer's texture untinted; rescale-normal keeps lighting
            // right under scaled matrices.
            GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            GlStateManager.enableRescaleNormal(new Object[0]);
            GlStateManager.enableBlend(new Object[0]);
            // These are the OpenGL source-alpha and one-minus-source-alpha factors, so the layer
            // mixes with what is already drawn according to its alpha.
            GlStateManager.blendFunc(new Object[]{770, 771});
            // The model takes the parent's pose and state first, so the layer lines up with the
            // body drawn beneath it.
            this.vertexBuffer.copyProperties(new Object[]{this.parent.getRenderState(new Object[0])});
            this.vertexBuffer.prepareRender(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, yaw, headPitch, pixelSize});
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.enableDepth(new Object[0]);
        }

    }

    @Override
    public boolean accepts(Object[] params) {
        // The layer claims every entity it is offered.
        return true;
    }

    @Override
    public void handle(Object[] params) {
        // The first argument is cast to Entity here and again to SquishyEntity in render, so any
        // other entity type throws ClassCastException.
        this.render(new Object[]{(Entity)params[0], (Float)params[1], (Float)params[2], (Float)params[3], (Float)params[4], (Float)params[5], (Float)params[6], (Float)params[7]});
    }
}
