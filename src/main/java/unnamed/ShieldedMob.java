package unnamed;

public class ShieldedMob extends Monster
{
    public ShieldedMob(World2 world) {
        super(world);
        setSize(new Object[]{width * 6, height * 6});
    }

    @Override
    protected void onAttach(Object[] objects) {
        super.onAttach(new Object[0]);

        getAttribute(new Object[]{FeatureFlags.maxHealth}).setBaseValue(new Object[]{100d});
        getAttribute(new Object[]{FeatureFlags.movementSpeed}).setBaseValue(new Object[]{0.5d});
        getAttribute(new Object[]{FeatureFlags.attackDamage}).setBaseValue(new Object[]{50d});
    }

    @Override
    public float getSpeed(Object[] varargs) {
        return 10.440001F;
    }

    @Override
    public float getRelativeLight(Object[] parameters) {
        GridPos pos = (GridPos) parameters[0];
        return world.getBrightness(new Object[]{pos}) - 0.5f;
    }
}
