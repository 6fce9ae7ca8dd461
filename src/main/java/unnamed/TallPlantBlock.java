/*
 * Implements a block backed by a PlantBlockEntity. It has no dropped item and no pick-block item.
 * When broken, the parent's drop logic runs first, then 15 to 43 experience is released. It ticks
 * at rate 3 and renders in the cutout layer.
 */
package unnamed;

import java.util.Random;

public class TallPlantBlock extends ConnectingBlock2 {
   protected TallPlantBlock() {
      super((Rule) Rule.lightAny);
   }

   @Override
   public BlockEntity createNewTileEntity(Object[] args) {
      World2 world = (World2)args[0];
      int n = (Integer)args[1];
      return new PlantBlockEntity();
   }

   @Override
   public Material getItemDropped(Object[] args) {
      BlockState state = (BlockState)args[0];
      Random random = (Random)args[1];
      int fortune = (Integer)args[2];
      // Returns null whatever the state, random source or fortune.
      return null;
   }

   /**
    * Always 0. The experience is granted in dropItems instead.
    */
   public int getDropExperience(Object[] args) {
      Random random = (Random)args[0];
      return 0;
   }

   @Override
   public void dropItems(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      float chance = (Float)args[3];
      int fortune = (Integer)args[4];
      Object[] superArgs = new Object[5];
      superArgs[4] = fortune;
      superArgs[3] = chance;
      superArgs[2] = state;
      superArgs[1] = pos;
      superArgs[0] = world;
      // The parent's drops run first, with the same chance and fortune, before the experience is
      // added.
      super.dropItems(superArgs);
      // Each nextInt(15) gives 0 to 14, so xp ranges from 15 (0 + 0) to 43 (14 + 14).
      int xp = 15 + world.random.nextInt(15) + world.random.nextInt(15);
      Object[] xpArgs = new Object[3];
      xpArgs[2] = xp;
      xpArgs[1] = pos;
      xpArgs[0] = world;
      this.dropXpOnBlockBreak(xpArgs);
   }

   @Override
   public boolean isReplaceable(Object[] args) {
      return false;
   }

   @Override
   public int getTickRate(Object[] args) {
      // Fixed tick rate of 3, for every state.
      return 3;
   }

   @Override
   public RenderLayer getRenderLayer(Object[] args) {
      return RenderLayer.CUTOUT;
   }

   @Override
   public Material getPickBlock(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      // Returns null for any world and position.
      return null;
   }
}
