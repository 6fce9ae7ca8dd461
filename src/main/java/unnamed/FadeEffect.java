/*
 * Renders LivingEntity3 with a BipedWalkModel and a 0.25 shadow size, shrinking the model and
 * adding a vertical offset before the base rotation. The rotation hook routes through applyFadeIn,
 * which bobs non-idle entities and lowers idle ones, then hands off to the base class rotation.
 * The depth hook routes to a uniform 0.35 scale, and the texture lookup always resolves to the
 * fixed LABEL resource.
 */
package unnamed;

public class FadeEffect extends EntityRenderer<LivingEntity3>
{
    private static final ResourceLocation LABEL = new ResourceLocation("");
    
    public FadeEffect(final RenderManager rm) {
        super(rm, (BipedWalkModel)new BipedWalkModel(), 0.25f);
    }
    
    @Override
    protected ResourceLocation getEntityTexture(final Object[] args) {
        final LivingEntity3 entity = (LivingEntity3)args[0];
        return this.getLabel(new Object[] { entity });
    }
    
    protected void applyDefaultMargin(final Object[] args) {
        GlStateManager.scale(new Object[] { 0.35f, 0.35f, 0.35f });
    }
    
    /**
     * Ends with super.applyEntityRotation rather than this.applyEntityRotation, because the
     * override here calls back into this method and would recurse without end.
     */
    protected void applyFadeIn(final Object[] args) {
        final LivingEntity3 entity = (LivingEntity3)args[0];
        final float time = (Float)args[1];
        final float secondValue = (Float)args[2];
        final float thirdValue = (Float)args[3];
        final int[] flags = RenderCache.cacheArray();
        final boolean idle = entity.isIdle(new Object[0]);
        if (!idle) {
            // The bob height is MathUtil.sin of time * 0.3, scaled by 0.1; at time 0 the argument
            // is 0.
            GlStateManager.translate(new Object[] { 0.0f, MathUtil.sin(new Object[] { time * 0.3f }) * 0.1f, 0.0f });
        }
        // This check is independent of the bob, so a non-idle entity with a non-null cache array
        // gets both the bob and the -0.1 drop.
        if (idle || flags != null) {
            GlStateManager.translate(new Object[] { 0.0f, -0.1f, 0.0f });
        }
        super.applyEntityRotation(new Object[] { entity, time, secondValue, thirdValue });
    }
    
    @Override
    protected void applyDepthState(final Object[] args) {
        final LivingEntity3 entity = (LivingEntity3)args[0];
        final float time = (Float)args[1];
        applyDefaultMargin(new Object[] { entity, time });
    }
    
    @Override
    protected void applyEntityRotation(final Object[] args) {
        final LivingEntity3 entity = (LivingEntity3)args[0];
        final float time = (Float)args[1];
        final float secondValue = (Float)args[2];
        final float thirdValue = (Float)args[3];
        this.applyFadeIn(new Object[] { entity, time, secondValue, thirdValue });
    }
    
    protected ResourceLocation getLabel(final Object[] args) {
        return FadeEffect.LABEL;
    }
}
