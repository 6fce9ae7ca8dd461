/*
 * Weapon enchantment with two levels whose minimum enchantability rises by 20 per level.
 */
package unnamed;

public class KnockbackEnchantment extends Enchantment {
    protected KnockbackEnchantment(int id, Identifier location, int weight) {
        super(id, location, weight, EnchantmentType.WEAPON);
        setName(new Object[] { "knockback" });
    }

    @Override
    public int getMinEnchantability(Object[] args) {
        int level = (int)args[0];
        // Level 1 needs 5 and level 2 needs 25.
        return 5 + 20 * (level - 1);
    }

    @Override
    public int getMaxEnchantability(Object[] args) {
        int level = (int)args[0];
        // Adds 50 to the superclass minimum, not to the override above.
        return super.getMinEnchantability(new Object[] { level }) + 50;
    }

    @Override
    public int getMaxLevel(Object[] args) {
        return 2;
    }
}
