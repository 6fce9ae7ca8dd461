/*
 * Enchantment for breakable items with levels 1 to 3. Its minimum enchantability rises by 8 per
 * level, and a static roll decides whether a given level spares an item from damage.
 */
package unnamed;

import java.util.Random;

public class DurabilityEnchantment extends Enchantment {
    protected DurabilityEnchantment(int id, Identifier location, int weight) {
        super(id, location, weight, EnchantmentType.BREAKABLE);
        setName(new Object[] { "durability" });
    }

    @Override
    public int getMinEnchantability(Object[] args) {
        int level = (int)args[0];
        // Level 1 needs 5, level 2 needs 13, and level 3 needs 21.
        return 5 + (level - 1) * 8;
    }

    @Override
    public int getMaxEnchantability(Object[] args) {
        int level = (int)args[0];
        // Adds 50 to the superclass minimum rather than to the override above, so the upper bound
        // follows Enchantment's own formula.
        return super.getMinEnchantability(new Object[] { level }) + 50;
    }

    @Override
    public int getMaxLevel(Object[] args) {
        return 3;
    }

    @Override
    public boolean canApply(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        // Damageable stacks always qualify; any other stack falls back to the superclass test.
        return stack.isDamageable(new Object[0]) ? true : super.canApply(new Object[] { stack });
    }

    public static boolean preventsDamage(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        int level = (int)args[1];
        Random random = (Random)args[2];
        // Armor items lose protection whenever nextFloat is below 0.6. Otherwise damage is
        // prevented unless nextInt(level + 1) rolls 0, so level 3 prevents it with chance 3/4 and
        // level 0 never does.
        return stack.getItem(new Object[0]) instanceof ArmorItem && random.nextFloat() < 0.6F ? false :
                random.nextInt(level + 1) > 0;
    }
}
