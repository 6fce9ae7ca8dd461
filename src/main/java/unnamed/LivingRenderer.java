/*
 * Renders a horse entity with a biped model and zero shadow size, stacking an armor layer, a
 * held-item layer and a head layer, always with one fixed texture. Name rendering and the accepts
 * check both depend only on whether the entity's custom name is visible. The overrides that take
 * entity types cast and forward to helpers that take the horse type.
 */
package unnamed;

public class LivingRenderer extends EntityRenderer<HorseEntity> {
    public static final ResourceLocation TEXTURE;

    static {
        // XOR-decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch (i % 7) {
                case 0: key = 37; break;
                case 1: key = 45; break;
                case 2: key = 103; break;
                case 3: key = 124; break;
                case 4: key = 32; break;
                case 5: key = 81; break;
                default: key = 108; break;
            }
            // The mask is 61 XOR a key chosen by i % 7, so it repeats every seven characters.
            chars[i] = (char) (chars[i] ^ (61 ^ key));
            i++;
        }
        TEXTURE = new ResourceLocation(new String(chars).intern());
    }

    public LivingRenderer(final RenderManager renderManager) {
        super(renderManager,new BipedModel2(),0.0f);
        // The anonymous subclass replaces StateFlagger's inner and outer models with posed armor
        // models of the same 0.5 and 1.0 sizes. Layers are added in the order of these calls.
        final StateFlagger stateFlagger = new StateFlagger((EntityRenderer<?>)this) {
            @Override
            protected void initModels(final Object[] array) {
                this.innerModel = new PosedArmorModel(0.5f);
                this.outerModel = new PosedArmorModel(1.0f);
            }
        };
        super.addRenderLayer(new Object[]{stateFlagger});
        super.addRenderLayer(new Object[]{new HeldItemRenderer(this)});
        // The head layer takes the model's head, which is available once the superclass
        // constructor has stored the model.
        final ArmorModelPart armorModelPart = new ArmorModelPart(this.getRenderer(new Object[0]).head);
        super.addRenderLayer(new Object[]{armorModelPart});
    }

    public BipedModel2 getRenderer(final Object[] array) {
        // Calls the superclass version explicitly, because calling getRenderState here would reach
        // the override below and loop back to this method.
        return (BipedModel2)super.getRenderState(new Object[0]);
    }

    protected boolean checkReady(final Object[] array) {
        return ((HorseEntity)array[0]).isCustomNameVisible(new Object[0]);
    }

    protected void applyRotation(final Object[] array) {
        final HorseEntity horseEntity = (HorseEntity)array[0];
        final float age = (float) array[1];
        final float bodyYaw = (float) array[2];
        final float partialTicks = (float) array[3];
        // A body yaw of 30 gives a turn of 150 degrees about the Y axis.
        final float angle = 180.0f - bodyYaw;
        GlState.rotate(new Object[] { angle, 0.0f, 1.0f, 0.0f });
    }

    @Override
    protected boolean canRenderName(final Object[] array) {
        return this.checkReady(new Object[] { (HorseEntity)(Entity)array[0]});
    }

    @Override
    protected boolean accepts(final Object[] array) {
        return this.checkReady(new Object[] { (HorseEntity)(Entity2)array[0]});
    }

    @Override
    protected void applyEntityRotation(final Object[] array) {
        final Entity entity = (Entity)array[0];
        final float age = (float) array[1];
        final float bodyYaw = (float) array[2];
        final float partialTicks = (float) array[3];
        this.applyRotation(new Object[]{(HorseEntity)entity,age,bodyYaw,partialTicks});
    }

    @Override
    public BaseModel getRenderState(final Object[] array) {
        return this.getRenderer(new Object[0]);
    }

    @Override
    protected ResourceLocation getEntityTexture(final Object[] array) {
        final HorseEntity horseEntity = (HorseEntity)(Entity2)array[0];
        return this.getTexture(new Object[]{horseEntity});
    }

    protected ResourceLocation getTexture(final Object[] array) {
        final HorseEntity horseEntity = (HorseEntity)array[0];
        return LivingRenderer.TEXTURE;
    }
}
