package unnamed;

/**
 * Lays out a creature's inventory screen above the player's inventory and moves stacks between the
 * two. The constructor tells the creature inventory it was opened. It then adds a saddle slot, a
 * second gated slot, an optional 3×5 grid, and the player's 27 main and 9 hotbar slots. close
 * tells the inventory it was closed. transferStackInSlot routes each stack by the slot it came
 * from and relies on that slot order.
 */
public class HorseInventoryContainer extends Container3 {

   private Inventory owner;
   private CreatureEntity horse;


   public HorseInventoryContainer(Inventory playerInventory, Inventory inventory, final CreatureEntity horse1, Player2 player) {
      this.owner = inventory;
      this.horse = horse1;
      byte rows = 3;
      inventory.onOpen(new Object[]{player});
      // rows is 3, so yOffset is (3-4)*18 = -18, which lifts the player slots up by one row.
      int yOffset = (rows - 4) * 18;
      int[] invFlags = Container3.getFlags();
      // Slot 0 accepts only a saddle, and only while it holds no stack.
      this.addSlot(new Object[]{new SlotBinding(inventory, 0, 8, 18) {
         public boolean isEnabled(Object[] vargs) {
            ItemStack item = (ItemStack)vargs[0];
            return super.isEnabled(new Object[]{item}) && item.getItem(new Object[0]) == Items2.SADDLE && !this.isPresent(new Object[0]);
         }
      }});
      // Slot 1 accepts an item only while horse1.isWild is true and CreatureEntity.isTerminalState
      // approves the item. isValid ties the slot to the same isWild check.
      this.addSlot(new Object[]{new SlotBinding(inventory, 1, 8, 36) {
         public boolean isEnabled(Object[] vargs) {
            ItemStack item = (ItemStack)vargs[0];
            if(super.isEnabled(new Object[]{item}) && horse1.isWild(new Object[0])) {
               Material material = item.getItem(new Object[0]);
               return CreatureEntity.isTerminalState(new Object[]{material});
            } else {
               return false;
            }
         }

         public boolean isValid(Object[] vargs) {
            return horse1.isWild(new Object[0]);
         }
      }});
      // The grid uses inventory indices 2 to 16. For example, row 1, column 2 is index 2+2+5 = 9,
      // placed at x 116, y 36.
      if(horse1.isSleeping(new Object[0])) {
         for(int row1 = 0; row1 < rows; ++row1) {
            if(invFlags != null) {
               break;
            }

            for(int column1 = 0; column1 < 5; ++column1) {
               this.addSlot(new Object[]{new SlotBinding(inventory, 2 + column1 + row1 * 5, 80 + column1 * 18, 18 + row1 * 18)});
               if(invFlags != null) {
                  break;
               }
            }

            if(invFlags != null) {
               break;
            }
         }
      }

      int row;
      int column;
      for(row = 0; row < 3; ++row) {
         if(invFlags != null) {
            break;
         }

         for(column = 0; column < 9; ++column) {
            // Player main inventory, indices 9 to 35. Row 0 sits at y 102-18 = 84.
            this.addSlot(new Object[]{new SlotBinding(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 + yOffset)});
            if(invFlags != null) {
               break;
            }
         }

         if(invFlags != null) {
            break;
         }
      }

      for(row = 0; row < 9; ++row) {
         // Hotbar, indices 0 to 8, in one row at y 160-18 = 142.
         this.addSlot(new Object[]{new SlotBinding(playerInventory, row, 8 + row * 18, 160 + yOffset)});
         if(invFlags != null) {
            break;
         }
      }

   }

   public boolean isAllowedToOpen(Object[] vargs) {
      Player2 player = (Player2)vargs[0];
      // The player must also be within 8 units of the creature.
      return this.owner.canBeUsedBy(new Object[]{player}) && this.horse.canBeCollidedWith(new Object[0]) && this.horse.distanceTo(new Object[]{player}) < 8.0F;
   }

   public ItemStack transferStackInSlot(Object[] vargs) {
      Player2 player = (Player2)vargs[0];
      int slot = ((Integer)vargs[1]).intValue();
      int[] transferFlags = Container3.getFlags();
      ItemStack transfered = null;
      SlotBinding slotBinding = (SlotBinding)this.inventorySlots.get(slot);
      if(slotBinding != null && slotBinding.isPresent(new Object[0])) {
         ItemStack slotStack = slotBinding.lookup(new Object[0]);
         // The copy taken before merging is what gets returned, so the caller sees the stack as it
         // was. A null return means nothing moved.
         transfered = slotStack.copy(new Object[0]);
         // Slots below the owner's size belong to the creature. Their stacks go to the player
         // slots that follow, with the flag set to true.
         if(slot < this.owner.getSize(new Object[0])) {
            if(!this.mergeItemStack(new Object[]{slotStack, Integer.valueOf(this.owner.getSize(new Object[0])), Integer.valueOf(this.inventorySlots.size()), Boolean.valueOf(true)})) {
               return (ItemStack)null;
            }
         } else if(this.getSlotAt(new Object[]{Integer.valueOf(1)}).isEnabled(new Object[]{slotStack}) && !this.getSlotAt(new Object[]{Integer.valueOf(1)}).isPresent(new Object[0])) {
            if(!this.mergeItemStack(new Object[]{slotStack, Integer.valueOf(1), Integer.valueOf(2), Boolean.valueOf(false)})) {
               return (ItemStack)null;
            }
         } else if(this.getSlotAt(new Object[]{Integer.valueOf(0)}).isEnabled(new Object[]{slotStack})){
            if(!this.mergeItemStack(new Object[]{slotStack, Integer.valueOf(0), Integer.valueOf(1), Boolean.valueOf(false)})) {
               return (ItemStack)null;
            }
         } else if(this.owner.getSize(new Object[0]) <= 2) {
            return (ItemStack)null;
         } else if(!this.mergeItemStack(new Object[]{slotStack, Integer.valueOf(2), Integer.valueOf(this.owner.getSize(new Object[0])), Boolean.valueOf(false)})) {
            return (ItemStack)null;
         }

         // An emptied stack clears its slot.
         if(slotStack.count == 0) {
            ItemStack emptyStack = (ItemStack)null;
            slotBinding.reinsert(new Object[]{emptyStack});
            if(transferFlags == null) {
               return (ItemStack)transfered;
            }
         }

         slotBinding.flush(new Object[0]);
      }

      return (ItemStack)transfered;
   }

   public void close(Object[] vargs) {
      Player2 player = (Player2)vargs[0];
      super.close(new Object[]{player});
      this.owner.onClose(new Object[]{player});
   }
}
