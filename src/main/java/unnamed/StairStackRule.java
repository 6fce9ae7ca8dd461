/*
 * A slab item that can merge a half slab into its full-block counterpart. The stack's raw damage
 * picks a variant through sourceBlock, and that variant is compared by identity with the variant
 * property of placed half slabs. useOn first tries to merge the clicked half slab when the face
 * points into it, then tries the cell beyond the face through tryMoveOne, and only then falls back
 * to the parent's placement. canPlaceItem repeats the same tests without changing the world.
 */
package unnamed;

public class StairStackRule extends BakedModel {
   private final SlabBlock sourceBlock;
   private final SlabBlock targetBlock;

   /**
    * sourceBlock is the half slab that gets merged; targetBlock supplies the full-block state and
    * its placement sound.
    */
   public StairStackRule(Block block, SlabBlock sourceBlock, SlabBlock targetBlock) {
      super(block);
      this.sourceBlock = sourceBlock;
      this.targetBlock = targetBlock;
      // Max damage 0 with subtypes on, so the damage value here selects a variant, as
      // getDisplayName shows.
      this.setMaxDamage(new Object[]{Integer.valueOf(0)});
      this.setHasSubtypes(new Object[]{Boolean.valueOf(true)});
   }

   @Override
   public int getStateFor(Object[] args) {
      int value = ((Integer)args[0]).intValue();
      // Returns the incoming value unchanged; for example 3 maps to 3.
      return value;
   }

   @Override
   public String getDisplayName(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      SlabBlock block = this.sourceBlock;
      // The raw damage is the variant index passed to sourceBlock to pick the name.
      int damage = stack.getRawDamage(new Object[0]);
      Object[] nameArgs = new Object[]{Integer.valueOf(damage)};
      return block.getBlockName(nameArgs);
   }

   @Override
   public boolean useOn(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      Player2 player = (Player2)args[1];
      World2 world = (World2)args[2];
      GridPos pos = (GridPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      // An empty stack can neither place nor merge anything.
      if (stack.count == 0) {
         return false;
      } else {
         GridPos placePos = pos.offset(new Object[]{side});
         // The initial values are overwritten, so the slots end as placePos, side, stack.
         Object[] placeArgs = new Object[]{null, player, stack};
         placeArgs[0] = placePos;
         placeArgs[1] = side;
         placeArgs[2] = stack;
         if (!player.canPlaceAt(placeArgs)) {
            return false;
         } else {
            // The variant this stack would place. It is compared by reference, not by equals, with
            // block-state values below.
            Object itemValue = this.sourceBlock.getWoodTypeForMeta(new Object[]{stack});
            OptionSource state = world.getBlockState(new Object[]{pos});
            if (state.getBlock(new Object[0]) == this.sourceBlock) {
               BlockProperty property = this.sourceBlock.getWoodProperty(new Object[0]);
               Object value = state.getSortKey(new Object[]{property});
               BlockProperty halfProperty = SlabBlock.HALF;
               SlabBlock.Height half = (SlabBlock.Height)state.getSortKey(new Object[]{halfProperty});
               // A merge needs the face to point into the slab's empty half: the top face of a
               // bottom slab, or the bottom face of a top slab.
               if (side == Direction.UP && half == SlabBlock.Height.BOTTOM || side == Direction.DOWN && half == SlabBlock.Height.TOP) {
                  if (value == itemValue) {
                     OptionSource newState = this.targetBlock.getDefaultState(new Object[0]);
                     // The full block keeps the half slab's variant.
                     newState = newState.withOffset(new Object[]{property, value});
                     AABB box = this.targetBlock.getCollisionBox(new Object[]{world, pos, newState});
                     // Merges only if no entity overlaps the full block's collision box at pos.
                     if (world.checkNoEntityCollision(new Object[]{box})) {
                        // Flag 3 is passed straight to setBlockState; the sound and the item use
                        // happen only when it reports success.
                        if (world.setBlockState(new Object[]{pos, newState, Integer.valueOf(3)})) {
                           double x = (double)((float)pos.getX(new Object[0]) + 0.5F);
                           double y = (double)((float)pos.getY(new Object[0]) + 0.5F);
                           double z = (double)((float)pos.getZ(new Object[0]) + 0.5F);
                           String placeSound = this.targetBlock.stepSound.getPlaceSound(new Object[0]);
                           // Volume is the average of the step volume and 1, and pitch is 80% of
                           // the step pitch; a step volume of 1.0 and pitch of 1.0 give 1.0 and
                           // 0.8.
                           float volume = (this.targetBlock.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
                           float pitch = this.targetBlock.stepSound.getPitch(new Object[0]) * 0.8F;
                           world.playSound(new Object[]{x, y, z, placeSound, volume, pitch});
                           --stack.count;
                        }
                     }

                     // Returns true once the variant matches, even if an entity or a failed set
                     // stopped the merge, so the click ends here.
                     return true;
                  }
               }
            }

            // No merge happened at the clicked slab, so the cell beyond the face is tried next,
            // then the parent's normal placement.
            GridPos adjacent = pos.offset(new Object[]{side});
            return this.tryMoveOne(new Object[]{stack, world, adjacent, itemValue}) ? true : super.useOn(new Object[]{stack, player, world, pos, side, Float.valueOf(hitX), Float.valueOf(hitY), Float.valueOf(hitZ)});
         }
      }
   }

   @Override
   public boolean canPlaceItem(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction side = (Direction)args[2];
      Player2 player = (Player2)args[3];
      ItemStack stack = (ItemStack)args[4];
      GridPos originalPos = pos;
      // Validity uses the same two merge cases as useOn, but checks neither entities nor the stack
      // count.
      BlockProperty property = this.sourceBlock.getWoodProperty(new Object[0]);
      Object itemValue = this.sourceBlock.getWoodTypeForMeta(new Object[]{stack});
      OptionSource state = world.getBlockState(new Object[]{pos});
      if (state.getBlock(new Object[0]) == this.sourceBlock) {
         BlockProperty halfProperty = SlabBlock.HALF;
         // isTop is false for every half other than TOP, and such a half is treated as bottom in
         // the UP case.
         boolean isTop = state.getSortKey(new Object[]{halfProperty}) == SlabBlock.Height.TOP;
         if (side == Direction.UP && !isTop || side == Direction.DOWN && isTop) {
            if (itemValue == state.getSortKey(new Object[]{property})) {
               return true;
            }
         }
      }

      GridPos adjacent = pos.offset(new Object[]{side});
      OptionSource adjacentState = world.getBlockState(new Object[]{adjacent});
      // The neighbour must match on block and variant only; unlike the clicked slab, its half is
      // not checked.
      if (adjacentState.getBlock(new Object[0]) == this.sourceBlock && itemValue == adjacentState.getSortKey(new Object[]{property})) {
         return true;
      } else {
         // Otherwise the parent decides, using the clicked position.
         Object[] superArgs = new Object[]{null, null, side, player, stack};
         superArgs[0] = world;
         superArgs[1] = originalPos;
         return super.canPlaceItem(superArgs);
      }
   }

   /**
    * Merges the half slab at pos into targetBlock when its variant matches itemValue. It returns
    * true on a variant match even if a collision or setBlockState blocked the change. It returns
    * false when pos holds another block or variant, so the caller can fall back.
    */
   private boolean tryMoveOne(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      GridPos pos = (GridPos)args[2];
      Object itemValue = (Object)args[3];
      OptionSource state = world.getBlockState(new Object[]{pos});
      if (state.getBlock(new Object[0]) == this.sourceBlock) {
         BlockProperty property = this.sourceBlock.getWoodProperty(new Object[0]);
         Object value = state.getSortKey(new Object[]{property});
         if (value == itemValue) {
            OptionSource newState = this.targetBlock.getDefaultState(new Object[0]);
            // The variant property is fetched again from sourceBlock and carried over to the full
            // block.
            newState = newState.withOffset(new Object[]{this.sourceBlock.getWoodProperty(new Object[0]), value});
            AABB box = this.targetBlock.getCollisionBox(new Object[]{world, pos, newState});
            if (world.checkNoEntityCollision(new Object[]{box})) {
               if (world.setBlockState(new Object[]{pos, newState, Integer.valueOf(3)})) {
                  double x = (double)((float)pos.getX(new Object[0]) + 0.5F);
                  double y = (double)((float)pos.getY(new Object[0]) + 0.5F);
                  double z = (double)((float)pos.getZ(new Object[0]) + 0.5F);
                  String placeSound = this.targetBlock.stepSound.getPlaceSound(new Object[0]);
                  float volume = (this.targetBlock.stepSound.getVolume(new Object[0]) + 1.0F) / 2.0F;
                  float pitch = this.targetBlock.stepSound.getPitch(new Object[0]) * 0.8F;
                  world.playSound(new Object[]{x, y, z, placeSound, volume, pitch});
                  // One item is spent per successful merge, whatever the player's mode.
                  --stack.count;
               }
            }

            return true;
         }
      }

      return false;
   }
}
