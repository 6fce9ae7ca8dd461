/*
 * Turns a held item into a potion when the player targets water. Each use takes one item and
 * yields one potion, which goes into the inventory or is dropped.
 */
package unnamed;

public class ItemConsumeAction extends Material {
   public ItemConsumeAction() {
      ActionKind kind = ActionKind.MISC;
      this.setActionKind(new Object[]{kind});
   }

   @Override
   public ItemStack applyEffect(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      Player2 player = (Player2)args[2];
      HitResult hit = this.rayTrace(new Object[]{world, player, Boolean.valueOf(true)});
      if(hit == null) {
         return stack;
      } else {
         if(hit.type == HitResult.Type.BLOCK) {
            GridPos pos = hit.getBlockPos(new Object[0]);
            if(!world.isModifiable(new Object[]{player, pos})) {
               return stack;
            }

            Direction side = hit.side;
            GridPos adjacent = pos.offset(new Object[]{side});
            Direction editSide = hit.side;
            // The hit block must be modifiable and its neighbor on the hit side placeable with
            // this stack; if either check fails, the stack comes back unchanged.
            if(!player.canPlaceAt(new Object[]{adjacent, editSide, stack})) {
               return stack;
            }

            if(world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.WATER) {
               --stack.count;
               SoundEvent event = SoundEvents.USE_SOUNDS[Material.getId(new Object[]{this})];
               player.playSound(new Object[]{event});
               // When the last item goes, the potion replaces the stack itself, e.g. count 1
               // becomes 0 and a new potion stack is returned.
               if(stack.count <= 0) {
                  return new ItemStack(Items2.POTION);
               }

               if(!player.inventory.addItemStackToInventory(new Object[]{new ItemStack(Items2.POTION)})) {
                  player.dropItem(new Object[]{new ItemStack(Items2.POTION, 1, 0), Boolean.valueOf(false)});
               }
            }
         }

         return stack;
      }
   }
}
