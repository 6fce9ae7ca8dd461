/*
 * Slot binding for a crafting result that counts the items taken from it and, when a result stack
 * is handed over, runs that stack's pickup hook with the count and awards stats for certain
 * results. getSlot and apply add to the shared accumulated count, and onReset spends and clears it
 * before checking the stack against each award condition. onTick calls onReset first, then takes
 * one item from each grid slot and places the recipe's remainders in the grid or hands them to the
 * player.
 */
package unnamed;

public class AdvancementTrigger extends SlotBinding {
    private final Grid container;
    private final Player2 player;
    /**
     * Items taken since the last onReset; onReset passes it to the pickup hook and then sets it
     * back to 0.
     */
    private int accumulated;

    public AdvancementTrigger(Player2 pe, Grid cont, Inventory inventoryIn, int index, int xPosition, int yPosition) {
        super(inventoryIn, index, xPosition, yPosition);
        this.player = pe;
        this.container = cont;
    }

    @Override
    public boolean isEnabled(Object[] args) {
        // Returns false whatever stack is passed in.
        ItemStack is = (ItemStack) args[0];
        return false;
    }

    @Override
    public ItemStack getSlot(Object[] args) {
        int a = (Integer) args[0];
        if (isPresent(new Object[]{})){
            // Counts at most what the slot holds, so asking for 64 from a stack of 4 adds 4;
            // nothing is counted when the slot is empty.
            this.accumulated += Math.min(a, this.lookup(new Object[]{}).count);
        }
        // The removal itself is left to the superclass, with the same requested amount.
        return super.getSlot(new Object[]{a});
    }

    @Override
    protected void apply(Object[] args) {
        ItemStack i = (ItemStack) args[0];
        int c = (Integer) args[1];
        // Adds the given amount and then settles it at once through onReset.
        this.accumulated += c;
        this.onReset(new Object[]{i});
    }

    @Override
    protected void onReset(Object[] args) {
        ItemStack stackIn = (ItemStack) args[0];
        // The hook runs only for a positive count; clearing afterwards keeps a later call from
        // counting the same items again.
        if (accumulated > 0) {
            stackIn.onPickup(new Object[]{this.player.world, this.player, this.accumulated});
        }
        this.accumulated = 0;

        // Every award check is a separate if, so one stack can earn several stats; a non-wood tool
        // earns both the tool stat and the non-wood tool stat.
        if (stackIn.getItem(new Object[]{}) == Material.fromBlock(Blocks.firstAwardBlock)){
            this.player.addStat(new Object[]{SoundRegistry.firstBlockCrafted});
        }

        if (stackIn.getItem(new Object[]{}) instanceof ToolItem){
            this.player.addStat(new Object[]{SoundRegistry.toolCrafted});
        }

        if (stackIn.getItem(new Object[]{}) == Material.fromBlock(Blocks.secondAwardBlock)){
            this.player.addStat(new Object[]{SoundRegistry.secondBlockCrafted});
        }

        // WrappedBehavior (the hoe) is not in the build yet; its award waits for it:
        // if (stackIn.getItem(new Object[]{}) instanceof WrappedBehavior){
        //     this.player.addStat(new Object[]{SoundRegistry.wrappedBehaviorCrafted});
        // }

        if (stackIn.getItem(new Object[]{}) == Items2.firstAwardItem){
            this.player.addStat(new Object[]{SoundRegistry.firstItemCrafted});
        }

        if (stackIn.getItem(new Object[]{}) == Items2.secondAwardItem){
            this.player.addStat(new Object[]{SoundRegistry.secondItemCrafted});
        }

        if (stackIn.getItem(new Object[]{}) instanceof ToolItem){
            if (((ToolItem)stackIn.getItem(new Object[]{})).getToolMaterial(new Object[]{}) != Material.ToolMaterial.WOOD) {
                this.player.addStat(new Object[]{SoundRegistry.nonWoodToolCrafted});
            }
        }

        if (stackIn.getItem(new Object[]{}) instanceof WalkingCreature){
            this.player.addStat(new Object[]{SoundRegistry.walkingCreatureCrafted});
        }

        if (stackIn.getItem(new Object[]{}) == Material.fromBlock(Blocks.thirdAwardBlock)){
            this.player.addStat(new Object[]{SoundRegistry.thirdBlockCrafted});
        }

        if (stackIn.getItem(new Object[]{}) == Material.fromBlock(Blocks.fourthAwardBlock)){
            this.player.addStat(new Object[]{SoundRegistry.fourthBlockCrafted});
        }

        // This award also needs the stack's raw damage to be exactly 1.
        if (stackIn.getItem(new Object[]{}) == Items2.variantAwardItem && stackIn.getRawDamage(new Object[]{}) == 1){
            this.player.addStat(new Object[]{SoundRegistry.variantItemCrafted});
        }
    }

    @Override
    public void onTick(Object[] args) {
        Player2 thePlayer = (Player2) args[0];
        ItemStack crafting = (ItemStack) args[1];
        // Settles the count and the awards before the grid is changed.
        this.onReset(new Object[]{crafting});
        int[] markers = Container3.getMarkers();
        RecipeRegistry craftingmanager = RecipeRegistry.getInstance(new Object[]{});
        // Remainders are worked out from the grid as it stands, before any ingredient is consumed.
        ItemStack[] remaining = craftingmanager.getRemainingItems(new Object[]{this.container, thePlayer.world});

        for(int k = 0; k < remaining.length; ++k){
            ItemStack itemstack = this.container.get(new Object[]{k});
            ItemStack itemstack1 = remaining[k];
            if (itemstack != null){
                // Consumes one item from each non-empty slot.
                this.container.take(new Object[]{k, 1});
            }
            if (itemstack1 != null) {
                // Checked after the take, so a slot that the take emptied receives its remainder.
                boolean slotEmpty = this.container.get(new Object[]{k}) == null;
                if (slotEmpty) {
                    this.container.put(new Object[]{k, itemstack1});
                }
                // a filled slot, or the marker state, sends the remainder to the inventory
                if ((!slotEmpty || markers != null) && !this.player.inventory.addItemStackToInventory(new Object[]{itemstack1})){
                    // When the inventory refuses the remainder, it is dropped by the player
                    // instead.
                    this.player.dropItem(new Object[]{itemstack1, false});
                }
            }
            // With markers set, only slot 0 is processed.
            if (markers != null){
                break;
            }
        }
    }
}
