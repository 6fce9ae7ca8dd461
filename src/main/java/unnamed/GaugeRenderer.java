/*
 * Renders SquishyEntity instances, narrowing the model sideways and stretching it upward by an
 * interpolated squish amount, and scaling both the model and its shadow with the entity's size.
 * doRender, renderEntity and renderBase each cast their first argument and forward the same
 * six-slot array (entity, x, y, z, yaw, partial ticks) to renderSquishy, which passes it to the
 * superclass renderer. The superclass calls back into applyDepthState for the scale transform and
 * into getEntityTexture for the single shared texture built in the static initializer.
 */
package unnamed;

public class GaugeRenderer extends EntityRenderer<SquishyEntity> {
    /**
     * Shared by every instance; getSprite returns it whatever entity is passed in.
     */
    private static final ResourceLocation sprite;

    static {
        // decodes the obfuscated string in place
        char[] chars = "".toCharArray();
        int i = 0;
        // stops where the (hidden, now empty) data ends
        while (i < chars.length) {
            // Each character is XORed with 10 ^ key, where key is picked from seven constants by
            // index mod 7, so the mask pattern repeats every seven characters.
            int key;
            switch (i % 7) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 46;
                    break;
                case 4:
                    key = 20;
                    break;
                case 5:
                    key = 24;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (10 ^ key));
            i++;
        }
        sprite = new ResourceLocation(new String(chars).intern());
    }

    public GaugeRenderer(RenderManager renderManager, BaseModel model, float shadowSize) {
        super(renderManager, model, shadowSize);
        // The layer is given this renderer and registered once for each renderer instance.
        BlendedRenderer layer = new BlendedRenderer(this);
        this.addRenderLayer(new Object[]{layer});
    }

    public void renderSquishy(Object[] args) {
        SquishyEntity entity = (SquishyEntity) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float yaw = (float) args[4];
        float partialTicks = (float) args[5];
        float size = entity.getSize(new Object[0]);
        // The shadow radius grows linearly with size: a size of 2 gives 0.5.
        this.shadowSize = 0.25f * size;
        Object[] renderArgs = new Object[6];
        renderArgs[5] = partialTicks;
        renderArgs[4] = yaw;
        renderArgs[3] = z;
        renderArgs[2] = y;
        renderArgs[1] = x;
        renderArgs[0] = entity;
        // Calls the superclass version directly, because the renderEntity override below forwards
        // back into this method, so calling this.renderEntity here would recurse without end.
        super.renderEntity(renderArgs);
    }

    protected void applyTransform(Object[] args) {
        SquishyEntity entity = (SquishyEntity) args[0];
        float partialTicks = (float) args[1];
        float size = entity.getSize(new Object[0]);
        // Interpolates squish between ticks, damps it by size * 0.5 + 1, and inverts. With size 2
        // and an interpolated squish of 0.5, 0.5 / 2 + 1 = 1.25, so factor is 0.8. A squish of 0
        // gives factor 1 and a plain uniform scale of size.
        float factor = 1.0f / ((entity.prevSquish + (entity.squish - entity.prevSquish) * partialTicks) / (size * 0.5f + 1.0f) + 1.0f);
        Object[] scaleArgs = new Object[3];
        scaleArgs[2] = factor * size;
        // Y is scaled by the reciprocal of factor. In the example, x and z become 1.6 and y
        // becomes 2.5, so a positive squish narrows the sides while stretching the height.
        scaleArgs[1] = 1.0f / factor * size;
        scaleArgs[0] = factor * size;
        GlState.scale(scaleArgs);
    }

    protected ResourceLocation getSprite(Object[] args) {
        SquishyEntity entity = (SquishyEntity) args[0];
        return sprite;
    }

    public void doRender(Object[] args) {
        Animal animal = (Animal) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float yaw = (float) args[4];
        float partialTicks = (float) args[5];
        SquishyEntity entity = (SquishyEntity) animal;
        Object[] renderArgs = new Object[6];
        renderArgs[5] = partialTicks;
        renderArgs[4] = yaw;
        renderArgs[3] = z;
        renderArgs[2] = y;
        renderArgs[1] = x;
        renderArgs[0] = entity;
        this.renderSquishy(renderArgs);
    }

    /**
     * This is the superclass's transform hook. Here it only repackages (entity, partial ticks) for
     * applyTransform.
     */
    @Override
    protected void applyDepthState(Object[] args) {
        Entity base = (Entity) args[0];
        float partialTicks = (float) args[1];
        SquishyEntity entity = (SquishyEntity) base;
        Object[] transformArgs = new Object[2];
        transformArgs[1] = partialTicks;
        transformArgs[0] = entity;
        this.applyTransform(transformArgs);
    }

    @Override
    public void renderEntity(Object[] args) {
        Entity base = (Entity) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float yaw = (float) args[4];
        float partialTicks = (float) args[5];
        SquishyEntity entity = (SquishyEntity) base;
        Object[] renderArgs = new Object[6];
        renderArgs[5] = partialTicks;
        renderArgs[4] = yaw;
        renderArgs[3] = z;
        renderArgs[2] = y;
        renderArgs[1] = x;
        renderArgs[0] = entity;
        this.renderSquishy(renderArgs);
    }

    /**
     * Casts through Entity2 to SquishyEntity, so any other entity type throws ClassCastException.
     */
    @Override
    protected ResourceLocation getEntityTexture(Object[] args) {
        SquishyEntity entity = (SquishyEntity) (Entity2) args[0];
        return this.getSprite(new Object[]{entity});
    }

    public void renderBase(Object[] args) {
        Entity2 base = (Entity2) args[0];
        double x = (double) args[1];
        double y = (double) args[2];
        double z = (double) args[3];
        float yaw = (float) args[4];
        float partialTicks = (float) args[5];
        SquishyEntity entity = (SquishyEntity) base;
        Object[] renderArgs = new Object[6];
        renderArgs[5] = partialTicks;
        renderArgs[4] = yaw;
        renderArgs[3] = z;
        renderArgs[2] = y;
        renderArgs[1] = x;
        renderArgs[0] = entity;
        this.renderSquishy(renderArgs);
    }
}
