/*
 * Item that places a two-block-tall target on the top face of the clicked block, plus the
 * placement routine that picks its side. useOn checks the face, the target cell and both placement
 * permissions. It then calls applyMoveRules with the player's horizontal facing and takes one item
 * from the stack.
 */
package unnamed;

public class PieceMoveRule extends Material {
   /**
    * Block placed by this item, and also the block that applyMoveRules compares the neighbouring
    * cells against.
    */
   private Block target;

   public PieceMoveRule(Block target) {
      this.target = target;
      setActionKind(new Object[]{ActionKind.REDSTONE});
   }

   @Override
   public boolean useOn(Object[] arguments) {
      ItemStack stack = (ItemStack)arguments[0];
      Player2 player = (Player2)arguments[1];
      World2 world2 = (World2)arguments[2];
      GridPos gridPos = (GridPos)arguments[3];
      Direction direction = (Direction)arguments[4];
      float offsetX = ((Float)arguments[5]).floatValue();
      float offsetY = ((Float)arguments[6]).floatValue();
      float offsetZ = ((Float)arguments[7]).floatValue();
      // Only the upper face accepts placement; any other face returns false and changes nothing.
      if(direction != Direction.UP) {
         return false;
      } else {
         Block block = world2.getState(new Object[]{gridPos}).getBlock(new Object[0]);
         // A replaceable block is placed into directly; otherwise the lower half goes into the
         // cell above the clicked one.
         if(!block.isReplaceable(new Object[]{world2, gridPos})) {
            gridPos = gridPos.offset(new Object[]{direction});
         }

         if(!player.canPlaceAt(new Object[]{gridPos, direction, stack})) {
            return false;
         } else if(!this.target.canPlaceAt(new Object[]{world2, gridPos})) {
            return false;
         } else {
            Direction facing = player.getHorizontalFacing(new Object[0]);

            applyMoveRules(new Object[]{world2, gridPos, facing, this.target});
            stack.count--;
            return true;
         }
      }
   }

   public static void applyMoveRules(Object[] arguments) {
      World2 world2 = (World2)arguments[0];
      GridPos gridPos = (GridPos)arguments[1];
      Direction facing = (Direction)arguments[2];
      Block target = (Block)arguments[3];
      // Two side cells are examined, one on the rotateY side of facing and one on the
      // rotateCounterClockwise side, each together with the cell above it.
      Direction facingBack = facing.rotateY(new Object[0]);
      GridPos quickMove = gridPos.offset(new Object[]{facingBack});
      Direction slowMove = facing.rotateCounterClockwise(new Object[0]);
      GridPos gridPos2 = gridPos.offset(new Object[]{slowMove});
      int qmPoints = 0;
      if(world2.getState(new Object[]{gridPos2}).getBlock(new Object[0]).isSolid(new Object[0])) {
         ++qmPoints;
      }

      GridPos gridPos2Up = gridPos2.up(new Object[0]);
      if(world2.getState(new Object[]{gridPos2Up}).getBlock(new Object[0]).isSolid(new Object[0])) {
         ++qmPoints;
      }

      int smPoints = 0;
      if(world2.getState(new Object[]{quickMove}).getBlock(new Object[0]).isSolid(new Object[0])) {
         ++smPoints;
      }

      GridPos quickMoveUp = quickMove.up(new Object[0]);
      if(world2.getState(new Object[]{quickMoveUp}).getBlock(new Object[0]).isSolid(new Object[0])) {
         ++smPoints;
      }

      boolean flag = false;
      if(world2.getState(new Object[]{gridPos2}).getBlock(new Object[0]) == target || world2.getState(new Object[]{gridPos2.up(new Object[0])}).getBlock(new Object[0]) == target) {
         flag = true;
      }

      boolean smSearch = false;
      if(world2.getState(new Object[]{quickMove}).getBlock(new Object[0]) == target || world2.getState(new Object[]{quickMove.up(new Object[0])}).getBlock(new Object[0]) == target) {
         smSearch = true;
      }

      // Side is chosen from matching blocks beside the spot, then from the count of solid neighbours.
      boolean path = false;
      // && binds tighter than ||, so RIGHT is chosen when the target stands only on the gridPos2
      // side, or when the quickMove side has more solid cells. For example, two solid cells at
      // quickMove and one at gridPos2, with no target nearby, gives 2 > 1 and so RIGHT. Equal
      // counts with no target nearby give LEFT.
      if(flag && !smSearch || smPoints > qmPoints) {
         path = true;
      }

      GridPos topDown = gridPos.up(new Object[0]);
      OptionSource top = target.getDefaultState(new Object[0])
              .with(new Object[]{DoubleHeightBlock.FACING, facing})
              .with(new Object[]{DoubleHeightBlock.SIDE, path?DoubleHeightBlock.Side.RIGHT:DoubleHeightBlock.Side.LEFT});
      // Both halves share the same facing and side, and both are written with flag 2. The lower
      // half goes at gridPos and the upper half in the cell above, and then the neighbours of both
      // cells are notified of the target.
      world2.setState (new Object[]{gridPos, top.with(new Object[]{DoubleHeightBlock.HALF, DoubleHeightBlock.Half.LOWER}), Integer.valueOf(2)});
      world2.setState (new Object[]{topDown, top.with(new Object[]{DoubleHeightBlock.HALF, DoubleHeightBlock.Half.UPPER}), Integer.valueOf(2)});
      world2.notifyNeighbors(new Object[]{gridPos, target});
      world2.notifyNeighbors(new Object[]{topDown, target});
   }
}
