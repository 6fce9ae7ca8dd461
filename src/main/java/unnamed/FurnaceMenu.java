/*
 * Builds a container menu with three fuel slots, one result slot and the player's 36 inventory
 * slots, and moves stacks between them on quick transfer. The constructor fixes the slot order,
 * and the index ranges in transferStackInSlot depend on that order. start sends a new listener the
 * full handler state once. update then resends field 0 only when it has changed since the previous
 * call, and onProgressUpdate writes incoming field values back to the handler. The nested slot
 * classes limit what each block slot accepts and how many items it holds.
 */
package unnamed;

public class FurnaceMenu extends Container3
{
    /**
     * Block-side inventory; the four block slots and every field read and write go through it.
     */
    private Inventory handler;
    private final SlotBinding resultSlot;
    /**
     * Value of handler field 0 seen at the end of the last update; it starts at 0, so a first
     * update with a nonzero field is broadcast.
     */
    private int lastValue;
    
    public FurnaceMenu(PlayerInventory playerInventory, Inventory inventory)
    {
        super();
        handler = inventory;
        // Menu indices 0-2 are the fuel slots and 3 is the result slot; transferStackInSlot
        // hard-codes these indices, so the addSlot order here must stay as is.
        this.addSlot(new Object[]{new FuelSlot((Player2) playerInventory.player, inventory, 0, 56, 46)});
        this.addSlot(new Object[]{new FuelSlot((Player2) playerInventory.player, inventory, 1, 79, 53)});
        this.addSlot(new Object[]{new FuelSlot((Player2) playerInventory.player, inventory, 2, 102, 46)});
        // Kept so transferStackInSlot can ask whether slot 3 is occupied or would accept a stack.
        resultSlot = this.addSlot(new Object[]{new ResultSlot(inventory, 3, 79, 17)});
        
        // Main inventory rows: menu index 4 + y*9 + x maps to player inventory index x + y*9 + 9;
        // for y=1, x=2 that is menu slot 15, inventory index 20, drawn at (44, 102).
        for (int y = 0; y < 3; ++y)
        {
            for (int x = 0; x < 9; ++x)
            {
                this.addSlot(new Object[]{new SlotBinding(playerInventory, x + y * 9 + 9,
                    8 + x * 18, 84 + y * 18)});
            }
        }
        
        // Hotbar: player inventory indices 0-8 become menu slots 31-39 on the row at y 142.
        for (int x = 0; x < 9; ++x)
        {
            this.addSlot(new Object[]{new SlotBinding(playerInventory, x, 8 + x * 18, 142)});
        }
    }
    
    @Override
    public void start(Object ...aobj)
    {
        // The first argument must be a Lifecycle2; it is registered through super.start before it
        // receives the whole handler state via updateProperty.
        Lifecycle2 listener = (Lifecycle2) aobj[0];
        super.start(new Object[] { listener });
        listener.updateProperty((Object[]) new Object[] { this, handler });
    }

    @Override
    public void update(Object ...aobj)
    {
        super.update(new Object[0]);
        
        // Every listener gets the same decision, because the comparison uses lastValue from the
        // previous call rather than anything changed inside the loop.
        for (int i = 0; i < listeners.size(); ++i)
        {
            Lifecycle2 listener = listeners.get(i);
            
            if (lastValue != handler.getField(new Object[] { 0 }))
            {
                listener.updateSlot((Object[]) new Object[] { this, 0,
                    handler.getField(new Object[] { 0 }) });
            }
        }
        
        // Stored only after the loop so that every listener in this pass sees the change before
        // the baseline moves.
        lastValue = handler.getField(new Object[] { 0 });
    }
    
    @Override
    public void onProgressUpdate(Object ...aobj)
    {
        // Expects a field id and a value as ints, which go straight to handler.setField.
        int id = (int) aobj[0];
        int val = (int) aobj[1];
        handler.setField((Object[]) new Object[] { id, val });
    }
    
    @Override
    public boolean isAllowedToOpen(Object ...aobj)
    {
        // Opening is allowed exactly when the handler says this player can use it.
        Player2 player = (Player2) aobj[0];
        return handler.canBeUsedBy(new Object[] { player });
    }
    
    @Override
    public ItemStack transferStackInSlot(Object ...aobj)
    {
        Player2 player = (Player2) aobj[0];
        int index = (int) aobj[1];
        // Stays null, meaning nothing moved, when the slot is missing or empty.
        ItemStack result = null;
        SlotBinding slot = inventorySlots.get(index);
        
        if (slot != null && slot.isPresent(new Object[0]))
        {
            ItemStack stack = slot.lookup(new Object[0]);
            // Copy of the original stack; comparing its count with the live stack afterwards tells
            // whether anything moved.
            result = stack.copy(new Object[0]);
            
            // Slots 0-3 belong to the block, 4-30 to the main inventory, 31-39 to the hotbar
            if ((index < 0 || index > 2) && index != 3)
            {
                // The source is a player slot. When the result slot is occupied or would reject
                // this stack, the stack is routed by fuel and by section; otherwise it tries slot
                // 3 alone.
                if (resultSlot.isPresent(new Object[0])
                    || !resultSlot.isEnabled(new Object[] { stack }))
                {
                    // Fuel goes to the fuel slots, menu range 0 to 3.
                    if (FuelSlot.isFuel(new Object[] { result }))
                    {
                        if (!mergeItemStack((Object[]) new Object[] { stack, 0, 3, false }))
                        {
                            return null;
                        }
                    }
                    else if (index >= 4 && index < 31)
                    {
                        // Non-fuel items from the main inventory go to the hotbar range 31-39.
                        if (!mergeItemStack((Object[]) new Object[] {
                            stack, 31, 40, false }))
                        {
                            return null;
                        }
                    }
                    else if (index >= 31 && index < 40)
                    {
                        // Non-fuel items from the hotbar go back to the main inventory range 4-30.
                        if (!mergeItemStack((Object[]) new Object[] {
                            stack, 4, 31, false }))
                        {
                            return null;
                        }
                    }
                    else if (!mergeItemStack((Object[]) new Object[] {
                        stack, 4, 40, false }))
                    {
                        return null;
                    }
                }
                else if (!mergeItemStack((Object[]) new Object[] {
                    stack, 3, 4, false }))
                {
                    return null;
                }
            }
            else
            {
                // The source is a block slot, so the stack moves into the player range 4-39; this
                // is the only merge that passes true as the last flag.
                if (!mergeItemStack(new Object[] { stack, 4, 40, true }))
                {
                    return null;
                }
                
                slot.mergeIfEqual(new Object[] { stack, result });
            }
            
            // An emptied stack clears the slot with null; otherwise the slot is flushed.
            if (stack.count == 0)
            {
                slot.reinsert(new Object[] { (ItemStack) null });
            }
            else
            {
                slot.flush(new Object[0]);
            }
            
            // An unchanged count means the merge moved nothing, so null is returned and onTick is
            // skipped.
            if (stack.count == result.count)
            {
                return null;
            }
            
            // Runs the slot's onTick hook with the player and the remaining stack; FuelSlot uses
            // it for the coal stat.
            slot.onTick(new Object[] { player, stack });
        }
        
        return result;
    }
    
    /**
     * Block slot 3 accepts a non-null stack only if that stack's own item approves it through
     * acceptsStack, and it reports 64 from total.
     */
    class ResultSlot extends SlotBinding
    {
        public ResultSlot(Inventory inventory, int index, int x, int y)
        {
            super(inventory, index, x, y);
        }

        @Override
        public boolean isEnabled(Object ...aobj)
        {
            ItemStack stack = (ItemStack) aobj[0];
            return stack != null ? stack.getItem(new Object[0])
                .acceptsStack(new Object[] { stack }) : false;
        }
        
        @Override
        public int total(Object ...aobj)
        {
            return 64;
        }
    }
    
    /**
     * Fuel slots 0-2 accept only coal or a lava bucket, and they report 1 from total.
     */
    static class FuelSlot extends SlotBinding
    {
        /**
         * Player captured at construction; onTick credits the stat to this player, not to the one
         * passed in.
         */
        private Player2 player;
        
        public FuelSlot(Player2 player, Inventory inventory, int index,
            int x, int y)
        {
            super(inventory, index, x, y);
            this.player = player;
        }
        
        @Override
        public boolean isEnabled(Object ...aobj)
        {
            ItemStack stack = (ItemStack) aobj[0];
            return isFuel(new Object[] { stack });
        }
        
        @Override
        public int total(Object ...aobj)
        {
            return 1;
        }
        
        @Override
        public void onTick(Object ...aobj)
        {
            Player2 player = (Player2) aobj[0];
            ItemStack stack = (ItemStack) aobj[1];
            
            // Coal with a raw damage value above 0 adds the stat for the stored player before the
            // base hook runs.
            if (stack.getItem(new Object[0]) == Items2.COAL
                && stack.getRawDamage(new Object[0]) > 0)
            {
                this.player.addStat(SoundRegistry.sound);
            }
            
            super.onTick(new Object[] { player, stack });
        }
        
        /**
         * Static so transferStackInSlot can test a stack without a slot; null is never fuel.
         */
        public static boolean isFuel(Object ...aobj)
        {
            ItemStack stack = (ItemStack) aobj[0];
            return stack != null && (stack.getItem(new Object[0])
                    == Items2.COAL || stack.getItem(new Object[0])
                    == Items2.LAVA_BUCKET);
        }
    }
}
