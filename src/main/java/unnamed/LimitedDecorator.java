/*
 * Weighted entry that returns a copy of its stack, optionally damaged and optionally enchanted.
 */
package unnamed;

import java.util.Random;

public class LimitedDecorator
        extends WeightedRandom.WeightedEntry {
    private final ItemStack stack;
    /**
     * Fraction of max damage used as a damage cap; 0 leaves damage untouched.
     */
    private float scale;
    private boolean extraStep;

    public LimitedDecorator(ItemStack stack, int itemWeightIn) {
        super(itemWeightIn);
        this.stack = stack;
    }

    public ItemStack generate(Object[] args) {
        Random random = (Random) args[0];

        ItemStack itemstack = this.stack.copy(new Object[0]);

        if (this.scale > 0.0F) {
            int i = (int) (this.scale * this.stack.getMaxDamage());

            // Requires i to be at least 1 for nextInt. Scale 0.5 and max damage 100 give i 50, and
            // j starts near 100 before it is clamped to the range 1 to 50.
            int j = itemstack.getMaxDamage() - random.nextInt(random.nextInt(i) + 1);

            if (j > i) {
                j = i;
            }

            if (j < 1) {
                j = 1;
            }

            itemstack.setDamage(new Object[]{
                    Integer.valueOf(j)});
        }


        // When enabled, passes 30 to addRandomEnchantment.
        if (this.extraStep)
            EnchantmentHelper.addRandomEnchantment(new Object[]{
                    random, itemstack, 30});

        return itemstack;
    }

    /**
     * Returns this so setters can chain.
     */
    public LimitedDecorator setScale(Object[] args) {
        float scaleIn = (Float) args[0];

        this.scale = scaleIn;
        return this;
    }

    public LimitedDecorator enableExtraStep(Object[] args) {
        this.extraStep = true;
        return this;
    }
}
