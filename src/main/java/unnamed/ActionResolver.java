/*
 * Block whose pushEntity takes one item from a slot of its inventory and either hands the stack to
 * a shared ProjectileAction selector or moves one item into an inventory in front of the block. It
 * then writes the resulting stack back into that same slot. getSelector and createNewTileEntity
 * ignore their arguments and return the shared selector and a new Lockable.
 */
package unnamed;

public class ActionResolver extends DirectionalBlock {
   private final ResultSelector defaultHandler = new ProjectileAction();

   @Override
   protected ResultSelector getSelector(Object[] arguments) {
      ItemStack stack = (ItemStack)arguments[0];
      return this.defaultHandler;
   }

   @Override
   public BlockEntity createNewTileEntity(Object[] arguments) {
      World2 world2 = (World2)arguments[0];
      int metaData = ((Integer)arguments[1]).intValue();
      return new Lockable();
   }

   @Override
   protected void pushEntity(Object[] arguments) {
      World2 world2 = (World2)arguments[0];
      GridPos gridPos = (GridPos)arguments[1];
      ConstantValueWrapper generatorBlockEntity = new ConstantValueWrapper(world2, gridPos);
      int[] flags = WoodType.flags();
      Container2 inventory = (Container2)generatorBlockEntity.getRange(new Object[0]);
      if(inventory != null) {
         int slot = inventory.getSlotIndex(new Object[0]);
         // A negative index means no slot was picked, and world event 1001 is played at the
         // block's position.
         if(slot < 0) {
            world2.playEvent(new Object[]{Integer.valueOf(1001), gridPos, Integer.valueOf(0)});
            if(flags != null) {
               return;
            }
         }

         ItemStack stack = inventory.getStack(new Object[]{Integer.valueOf(slot)});
         if(stack != null) {
            OptionSource state = world2.getState(new Object[]{gridPos});
            EnumProperty property = FACING;
            Direction facing = (Direction)state.getSortKey(new Object[]{property});
            GridPos offset = gridPos.offset(new Object[]{facing});
            double offsetX = offset.getX(new Object[0]);
            double offsetY = offset.getY (new Object[0]);
            double offsetZ = offset.getZ(new Object[0]);
            // The inventory is looked up at the cell one step along the block's FACING value, and
            // the item is inserted from the opposite side.
            Inventory container = InventoryHelper.getInventoryAt(new Object[]{world2, Double.valueOf(offsetX), Double.valueOf(offsetY), Double.valueOf(offsetZ)});
            ItemStack result;
            dispense: {
               if(container == null) {
                  result = this.defaultHandler.select(new Object[]{generatorBlockEntity, stack});
                  // A null result or one that still holds items is stored as it is; a stack
                  // emptied to zero is replaced by null.
                  if(result == null || result.count > 0) {
                     break dispense;
                  }

                  result = null;
                  if(flags != null) {
                     break dispense;
                  }
               }

               // Only one item is offered. A null return from insertStack counts as full
               // acceptance, so the slot keeps the stack less one: 3 becomes 2, and 1 becomes
               // null, which empties the slot. Any other return leaves the count unchanged.
               ItemStack itemstack2 = stack.copy(new Object[0]).split(1);
               Direction enumfacing = facing.getOpposite(new Object[0]);
               if(InventoryHelper.insertStack(new Object[]{container, itemstack2, enumfacing}) == null) {
                  result = stack.copy(new Object[0]);
                  if(--result.count <= 0) {
                     result = null;
                  }
               } else {
                  result = stack.copy(new Object[0]);
               }
            }

            inventory.setStack(new Object[]{Integer.valueOf(slot), result});
         }
      }

   }
}
