/*
 * Attribute that, after a modifier is applied, clamps the living entity's health down to its new
 * maximum. Lowering max health then never leaves current health above it.
 */
package unnamed;

public class HealthAttribute extends Attribute {

    public HealthAttribute(int id, ResourceLocation translationKey, boolean hasCategory, int effectSet) {
        super(id, translationKey, hasCategory, effectSet);
    }

    @Override
    public void applyModifier(Object[] params) {
        LivingEntity entity = (LivingEntity)params[0];
        super.applyModifier(new Object[]{entity, (AttributeMap)params[1], (Integer)params[2]});
        if (entity.getHealth(new Object[0]) > entity.getMaxHealth(new Object[0])) {
            entity.setHealth(new Object[]{entity.getMaxHealth(new Object[0])});
        }

    }
}
