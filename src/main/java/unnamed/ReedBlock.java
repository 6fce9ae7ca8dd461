/*
 * Implements a thin upright block with no collision, backed by an InteractiveBlockEntity. On the
 * server, activation is forwarded to that entity's onUse. On the client, it reports success
 * without touching the entity. It drops and picks as Items2.SIGN. getBoundingBox refreshes the
 * bounds from the world before delegating. Placement needs no existing connection plus the
 * parent's placement check.
 */
package unnamed;

import java.util.Random;

public class ReedBlock extends ConnectingBlock2 {
   protected ReedBlock() {
      super((Rule) Rule.heavyDirt);
      // Gives 0.25 and 0.75 for indices 0/3 and 2/5, a half-block span centred on 0.5, and 0 to 1
      // for indices 1/4.
      float halfWidth = 0.25F;
      Object[] shapeArgs = new Object[6];
      shapeArgs[5] = 0.5F + halfWidth;
      shapeArgs[4] = 1.0F;
      shapeArgs[3] = 0.5F + halfWidth;
      shapeArgs[2] = 0.5F - halfWidth;
      shapeArgs[1] = 0.0F;
      shapeArgs[0] = 0.5F - halfWidth;
      this.setBlockBounds(shapeArgs);
   }

   @Override
   public AxisAlignedBox getCollisionBox(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      return null;
   }

   @Override
   public AxisAlignedBox getBoundingBox(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Object[] updateArgs = new Object[2];
      updateArgs[1] = pos;
      updateArgs[0] = world;
      // Bounds are refreshed from the world first, so the parent builds the box from the current
      // shape.
      this.setBlockBoundsBasedOnState(updateArgs);
      Object[] superArgs = new Object[2];
      superArgs[1] = pos;
      superArgs[0] = world;
      return super.getBoundingBox(superArgs);
   }

   @Override
   public boolean isOpaque(Object[] args) {
      return false;
   }

   @Override
   public boolean isPassable(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      return true;
   }

   @Override
   public boolean isReplaceable(Object[] args) {
      return false;
   }

   @Override
   public boolean isNormalCube(Object[] args) {
      return true;
   }

   @Override
   public BlockEntity createNewTileEntity(Object[] args) {
      World2 world = (World2)args[0];
      int meta = (Integer)args[1];
      return new InteractiveBlockEntity();
   }

   @Override
   public Material getItemDropped(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int fortune = (Integer)args[2];
      return Items2.SIGN;
   }

   @Override
   public Material getPickBlock(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      return Items2.SIGN;
   }

   @Override
   public boolean onActivated(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Player2 player = (Player2)args[3];
      Direction side = (Direction)args[4];
      float hitX = (Float)args[5];
      float hitY = (Float)args[6];
      float hitZ = (Float)args[7];
      // The client reports success without reading the block entity.
      if (world.isClient) {
         return true;
      } else {
         BlockEntity be = world.getBlockEntity(new Object[]{pos});
         // A missing or different block entity makes activation fail with false.
         if (be instanceof InteractiveBlockEntity) {
            return ((InteractiveBlockEntity)be).onUse(new Object[]{player});
         } else {
            return false;
         }
      }
   }

   @Override
   public boolean canPlaceAt(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Object[] args1 = new Object[2];
      args1[1] = pos;
      args1[0] = world;
      // Placement fails if the block already has any connection at pos, even where the parent
      // would allow it.
      if (!this.hasAnyConnection(args1)) {
         Object[] args2 = new Object[2];
         args2[1] = pos;
         args2[0] = world;
         if (super.canPlaceAt(args2)) {
            return true;
         }
      }

      return false;
   }
}
