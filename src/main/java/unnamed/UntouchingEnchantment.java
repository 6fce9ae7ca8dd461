/*
 * Single-level digging enchantment with a fixed minimum enchantability of 15. It refuses to
 * combine with the enchantment whose id equals EnchantmentHelper.FORTUNE.
 */
package unnamed;

public class UntouchingEnchantment extends Enchantment {
    protected UntouchingEnchantment(int id, Identifier location, int weight) {
        super(id, location, weight, EnchantmentType.DIGGER);
        setName(new Object[] { "untouching" });
    }

    @Override
    public int getMinEnchantability(Object[] args) {
        int level = (int)args[0];
        // The level is read but not used, so every level needs 15.
        return 15;
    }

    @Override
    public int getMaxEnchantability(Object[] args) {
        int level = (int)args[0];
        // Adds 50 to the superclass minimum for the same level, not to the fixed 15 above.
        return super.getMinEnchantability(new Object[] { level }) + 50;
    }

    @Override
    public int getMaxLevel(Object[] args) {
        return 1;
    }

    @Override
    public boolean canApplyTogether(Object[] args) {
        Enchantment other = (Enchantment)args[0];
        // Both the superclass test and the id check must pass, so either one alone can block the
        // pair.
        return super.canApplyTogether(new Object[] { other }) && other.id != EnchantmentHelper.FORTUNE;
    }

    @Override
    public boolean canApply(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        // Matches the item by reference against ItemCategory.EXTRA_DIGGER; any other item falls
        // back to the superclass test.
        return stack.getItem(new Object[0]) == ItemCategory.EXTRA_DIGGER ? true : super.canApply(new Object[] { stack });
    }
}
