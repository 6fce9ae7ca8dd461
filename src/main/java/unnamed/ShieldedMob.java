/*
 * Configures a large, slow, hard-hitting mob whose threat at a position depends on how bright it
 * is there.
 */
package unnamed;

public class ShieldedMob extends Monster
{
    public ShieldedMob(World2 world) {
        super(world);
        // Scales both dimensions of the inherited size by six.
        setSize(new Object[]{width * 6, height * 6});
    }

    @Override
    protected void initAttributes(Object[] objects) {
        super.initAttributes(new Object[0]);

        getAttribute(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{100d});
        getAttribute(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.5d});
        getAttribute(new Object[]{FeatureFlags.attackDamage}).reset(new Object[]{50d});
    }

    @Override
    public float getEyeHeight(Object... varargs) {
        return 10.440001F;
    }

    @Override
    public float getThreat(Object[] parameters) {
        GridPos pos = (GridPos) parameters[0];
        return world.getBrightness(new Object[]{pos}) - 0.5f;
    }
}
