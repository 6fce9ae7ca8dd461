/*
 * Supplies the fixed texture key and a constant 180-degree fall-over angle for CrawlingMob, drawn
 * with a LegModel and a shadow size of 0.3.
 */
package unnamed;

public class AngleAnimation extends EntityRenderer<CrawlingMob> {
    private static final ResourceLocation KEY = new ResourceLocation("".intern());

    public AngleAnimation(RenderManager renderManager) {
        super(renderManager, new LegModel(), 0.3F);
    }

    protected float getFixedAngle(Object[] arguments) {
        CrawlingMob entity = (CrawlingMob) arguments[0];
        return 180.0F;
    }

    protected ResourceLocation getEntityKey(Object[] arguments) {
        CrawlingMob entity = (CrawlingMob) arguments[0];
        return KEY;
    }

    /**
     * Every CrawlingMob gets the same 180-degree angle, because getFixedAngle ignores the entity
     * it is given.
     */
    @Override
    protected float getFallOverAngle(Object[] arguments) {
        CrawlingMob mob = (CrawlingMob) arguments[0];
        return this.getFixedAngle(new Object[]{mob});
    }

    @Override
    protected ResourceLocation getEntityTexture(Object[] arguments) {
        CrawlingMob entity = (CrawlingMob) arguments[0];
        return this.getEntityKey(new Object[]{entity});
    }
}
