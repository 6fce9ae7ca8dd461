/*
 * Furnace output slot. It refuses insertion, counts the items a player takes out, and turns that
 * count into experience orbs and stats. getSlot and apply add to collected; onTick and apply then
 * call onReset, which converts collected using the recipe's experience per item and sets it back
 * to 0.
 */
package unnamed;

public class FurnaceOutputSlot extends SlotBinding {
    private Player2 usePlayer;
    private int collected;

    public FurnaceOutputSlot(Player player, Inventory inv, int id, int left, int top) {
        super(inv, id, left, top);
        this.usePlayer = (Player2) player;
    }

    @Override
    public boolean isEnabled(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        // Always false, so items can only be taken out of this slot, never placed in it.
        return false;
    }

    @Override
    public ItemStack getSlot(Object[] args) {
        int amount = (Integer) args[0];
        // Only what the slot holds is counted: asking for 10 from a stack of 4 adds 4.
        if (this.isPresent(new Object[0])) this.collected += Math.min(amount, this.lookup(new Object[0]).count);
        return super.getSlot(new Object[]{amount});
    }

    @Override
    public void onTick(Object[] args) {
        Player player = (Player) args[0];
        ItemStack stack = (ItemStack) args[1];
        this.onReset(new Object[]{stack});
        super.onTick(new Object[]{player, stack});
    }

    @Override
    protected void apply(Object[] args) {
        ItemStack stack = (ItemStack) args[0];
        int amount = (Integer) args[1];
        this.collected += amount;
        this.onReset(new Object[]{stack});
    }

    @Override
    protected void onReset(Object[] args) {
        ItemStack itemStack = (ItemStack) args[0];
        int[] guard = FlowCodes.table();
        // onPickup receives the player's world, the player and the count gathered since the last
        // reset.
        itemStack.onPickup(new Object[]{this.usePlayer.world, this.usePlayer, this.collected});
        reset:
        {
            // Orbs are only spawned when world.isRemote is false.
            if (!this.usePlayer.world.isRemote) {
                int i = this.collected;
                float exp2 = FurnaceRecipes.getInstance(new Object[0]).getExperience(new Object[]{itemStack});
                scale:
                {
                    // A recipe worth no experience gives no orbs.
                    if (exp2 == 0.0F) {
                        i = 0;
                        if (guard == null) break scale;
                    }
                    // A fractional total is rounded down, then rounded up at random by its
                    // remainder: 5 items at 0.3 give 1.5, so 1 point plus a 50% chance of a
                    // second.
                    if (exp2 < 1.0F) {
                        int q1 = MathHelper.floor(new Object[]{i * exp2});
                        if (q1 < MathHelper.ceil(new Object[]{i * exp2}) && Math.random() < (double)((float)i * exp2 - (float)q1)) ++q1;
                        i = q1;
                    }
                }

                // getXPSplit picks each orb's size from the points left, and each orb spawns at
                // the player, offset by 0.5 in y and z.
                while (i > 0) {
                    int k1 = ExperienceOrb.getXPSplit(new Object[]{i});
                    i -= k1;
                    this.usePlayer.world.spawnEntity(new Object[]{new ExperienceOrb(this.usePlayer.world, this.usePlayer.posX, this.usePlayer.posY + 0.5D, this.usePlayer.posZ + 0.5D, k1)});
                    if (guard != null) break reset;
                }
            }

            this.collected = 0;
        }
        // Stats depend only on the item type, not on how many items were taken.
        if (itemStack.getItem(new Object[0]) == Items2.IRON_INGOT) this.usePlayer.addStat(new Object[]{SoundRegistry.ACQUIRE_IRON});
        if (itemStack.getItem(new Object[0]) == Items2.COOKED_FISH) this.usePlayer.addStat(new Object[]{SoundRegistry.COOK_FISH});
    }
}
