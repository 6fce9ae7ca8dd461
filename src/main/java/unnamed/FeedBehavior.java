/*
 * Single-stack, damageable item that feeds the FreezableMob its user is riding, at a cost of 7
 * durability per feeding. applyEffect checks the mount and its hunger, consumes food on the mount
 * and damages the stack. A stack used up this way is swapped for a fishing rod that keeps the old
 * tag.
 */
package unnamed;

public class FeedBehavior extends Material {
    
    public FeedBehavior() {
        super.setTint(new Object[]{Tint.TRANSPORT});
        super.setMaxStackSize(new Object[]{1});
        // Max damage is 25.
        super.setMaxDamage(new Object[]{7*3+4});
    }
    
    @Override
    public boolean isEnabled(Object[] args) {
        return true;
    }
    
    public boolean canContinue(Object[] args) {
        return true;
    }
    
    @Override
    public ItemStack applyEffect(Object[] args) {
        ItemStack item = (ItemStack) args[0];
        World2 world = (World2) args[1];
        Player2 player = (Player2) args[2];
        if (player.isRiding(new Object[]{}) && player.ridingEntity instanceof FreezableMob) {
            FreezableMob h = (FreezableMob) player.ridingEntity;
            // At least 7 durability must be left: with a max of 25, raw damage 18 leaves 7 and
            // feeds, while raw damage 19 leaves 6 and does nothing.
            if (h.getFoodData(new Object[]{}).needsFood(new Object[]{}) && item.getMaxDamage(new Object[]{}) - item.getRawDamage(new Object[]{}) >= 7) {
                h.getFoodData(new Object[]{}).consume(new Object[]{});
                item.damageItem(new Object[]{7, player});
                // A count of 0 here means damageItem used up the stack, so the replacement rod
                // takes over its tag.
                if (item.count == 0) {
                    ItemStack result = new ItemStack(Items2.FISHING_ROD);
                    final CompoundTag tag = item.getTag();
                    result.setTag(tag);
                    return result;
                }
            }
        }
        // Reached whenever no fishing rod is returned, including after a feed that left the stack
        // alive.
        player.playSound(new Object[]{SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})]});
        return item;
    }
}
