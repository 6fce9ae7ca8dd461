package unnamed;

/**
 * An entity whose world comes from a value supplier, and which uses that supplier as a rule to
 * decide which hits count.
 */
public class ThreatRule extends Entity5
{
    public final ValueSupplier rule;
    public final String label;

    public ThreatRule(ValueSupplier rule, String label, float width, float height)
    {
        super(rule.resolve(new Object[0]));
        // Applies the given width and height after the superclass is built from the resolved
        // value.
        setSize(new Object[]{width, height});
        this.rule = rule;
        this.label = label;
    }

    @Override
    protected void entityInit(Object[] objects) { }

    @Override
    public void readEntityFromNBT(Object[] parameters) {
        CompoundTag tag = (CompoundTag) parameters[0];
    }

    @Override
    public void writeEntityToNBT(Object[] varargs) {
        CompoundTag tag = (CompoundTag) varargs[0];
    }

    @Override
    public boolean canBeCollidedWith(Object[] parameters) {
        return true;
    }

    @Override
    public boolean attackEntityFrom(Object[] parameters)
    {
        DamageSource source = (DamageSource) parameters[0];
        float damage = (float) parameters[1];

        // Immune sources are refused before the rule is consulted.
        if (isImmune(new Object[]{source})) return false;
        // Any other hit counts when the rule matches this entity, the source and the damage
        // amount.
        return rule.matches(new Object[]{this, source, damage});
    }

    @Override
    public boolean isOwnedBy(Object[] parameters) {
        Entity2 other = (Entity2) parameters[0];
        // Owned by itself, or by an entity that is the same object as its rule.
        return this == other || rule == other;
    }
}
