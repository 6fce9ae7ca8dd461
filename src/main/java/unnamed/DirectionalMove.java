/*
 * Places this item's block, or adds one to a property of an existing block of the same kind
 * instead of placing a second block. useOn first picks the target cell, which is either the
 * clicked cell or its neighbour. It then either raises the stored value in place, plays the
 * block's sound and uses up one item, or hands the chosen position to the parent placement logic.
 */
package unnamed;

public class DirectionalMove
extends BakedModel {
   public DirectionalMove(Block block) {
      super(block);
      this.setMetaOffset(new Object[]{0});
      this.setHasSubtypes(new Object[]{true});
   }

   @Override
   public boolean useOn(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      Player player = (Player)os[1];
      World world = (World)os[2];
      GridPos gridPos = (GridPos)os[3];
      Direction direction = (Direction)os[4];
      float f = (Float)os[5];
      float f2 = (Float)os[6];
      float f3 = (Float)os[7];
      if (itemStack.count == 0) {
         return false;
      }
      if (!player.canPlaceAt(new Object[]{gridPos, direction, itemStack})) {
         return false;
      }
      OptionSource state = world.getBlockState(new Object[]{gridPos});
      Block block = state.getBlock(new Object[0]);
      GridPos gridPos2 = gridPos;
      // Clicking the top face of the same block keeps the clicked cell. Any other click on a cell
      // that is not replaceable moves the target to the neighbour on the clicked side, and the
      // state and block are read again there.
      if (direction != Direction.UP || block != this.block) {
         if (!block.isReplaceable(new Object[]{world, gridPos})) {
            gridPos2 = gridPos.offset(new Object[]{direction});
            state = world.getBlockState(new Object[]{gridPos2});
            block = state.getBlock(new Object[0]);
         }
      }
      if (block == this.block) {
         int n = (Integer)state.getSortKey(new Object[]{StoneBlockRule.PROPERTY});
         // Only values 0 to 7 can be raised, so 3 becomes 4. At 8 or more the code falls through
         // to normal placement.
         if (n <= 7) {
            OptionSource state2 = state.withOffset(new Object[]{StoneBlockRule.PROPERTY, n + 1});
            AABB box = this.block.getCollisionBox(new Object[]{world, gridPos2, state2});
            // The raised shape must have a collision box with no entity inside it, so raising the
            // block never encloses an entity.
            if (box != null && world.checkNoEntityCollision(new Object[]{box})) {
               if (world.setBlockState(new Object[]{gridPos2, state2, 2})) {
                  double d = gridPos2.getX(new Object[0]) + 0.5f;
                  double d2 = gridPos2.getY(new Object[0]) + 0.5f;
                  double d3 = gridPos2.getZ(new Object[0]) + 0.5f;
                  String string = this.block.stepSound.getBreakSound();
                  // Volume is averaged with 1.0 and pitch is scaled by 0.8. For example, volume
                  // 1.0 and pitch 1.0 give 1.0 and 0.8.
                  float f4 = (this.block.stepSound.getVolume(new Object[0]) + 1.0f) / 2.0f;
                  float f5 = this.block.stepSound.getPitch(new Object[0]) * 0.8f;
                  world.playSoundAt(new Object[]{d, d2, d3, string, f4, f5});
                  --itemStack.count;
                  return true;
               }
            }
         }
      }
      // Falls back to parent placement with gridPos2, which may already be the neighbour chosen
      // above.
      return super.useOn(new Object[]{itemStack, player, world, gridPos2, direction, f, f2, f3});
   }

   /**
    * Returns the first argument unchanged as the state value.
    */
   @Override
   public int getStateFor(Object[] os) {
      return (Integer)os[0];
   }
}
