/*
 * A block eaten in portions: each right-click or left-click routes to tryGrow, which feeds a
 * player who can eat and then advances an AGE_7 counter from 0 toward 6 until the block is
 * removed. The counter sets the shape, moving the box's low-x edge inward by 2/16 per step while
 * the other faces keep a 1/16 inset and a height of 0.5. The block needs a solid-material block
 * beneath it, checked at placement and on every neighbor change. It drops nothing and stores the
 * counter as its metadata.
 */
package unnamed;

import java.util.Random;

public class CropBlock2 extends Block3 {
   /**
    * Counter of portions taken, kept within 0 to 6 by the range set in the static block.
    */
   public static final IntegerProperty AGE_7;
   
   protected CropBlock2() {
      super(Rule.CROP);
      // The default state starts at count 0, which gives the widest box; random ticking is
      // switched on with true.
      setDefaultState(new Object[]{stateContainer.getBaseState(new Object[0]).withOffset(new Object[]{AGE_7, 0})});
      setTicksRandomly(new Object[]{true});
   }

   /**
    * The low-x edge is (1 + 2*age)/16: age 0 gives 1/16, equal to the other insets, and age 6
    * gives 13/16, leaving a slice 2/16 wide up to the 15/16 face.
    */
   @Override
   public void setBlockBoundsBasedOnState(Object[] args) {
      WorldAccess2 region = (WorldAccess2) args[0];
      GridPos pos = (GridPos) args[1];

      float inset = 0.0625F;
      float minX = ((float)(1 + ((Integer)region.getRegion(new Object[]{pos}).getSortKey(new Object[]{AGE_7})).intValue() * 2)) / 16.0F;
      float height = 0.5F;
      setBounds(new Object[]{minX, 0.0F, inset, 1.0F - inset, height, 1.0F - inset});
   }

   /**
    * Restores the age-0 box: a 1/16 inset on all four sides and half a block tall.
    */
   @Override
   public void resetBounds(Object[] args) {
      float f = 0.0625F;
      float height = 0.5F;
      setBounds(new Object[]{f, 0.0F, f, 1.0F - f, height, 1.0F - f});
   }

   /**
    * Uses the same formula as setBlockBoundsBasedOnState, but reads the passed state and offsets
    * to world coordinates; for example, age 2 at x = 10 spans x 10.3125 to 10.9375 and y up to y +
    * 0.5.
    */
   @Override
   public AxisAlignedBox getCollisionBox(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];

      float inset = 0.0625F;
      float minX = ((float)(1 + (int)state.getSortKey(new Object[]{AGE_7}) * 2)) / 16.0F;
      return new AxisAlignedBox((double)((float)pos.getX(new Object[0]) + minX), (double)pos.getY(new Object[0]), (double)((float)pos.getZ(new Object[0]) + inset), (double)((float)(pos.getX(new Object[0]) + 1) - inset), (double)((float)pos.getY(new Object[0]) + 0.5F), (double)((float)(pos.getZ(new Object[0]) + 1) - inset));
   }

   /**
    * Looks up the current state at pos, so the selection box always matches the collision box.
    */
   @Override
   public AxisAlignedBox getBoundingBox(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];

      OptionSource state = world.getBlockState(new Object[]{pos});
      return this.getCollisionBox(new Object[]{world, pos, state});
   }

   /**
    * The shape is smaller than a cube, so this and isOpaqueCube both return false.
    */
   @Override
   public boolean isFullCube(Object[] args) {
      return false;
   }

   @Override
   public boolean isOpaqueCube(Object[] args) {
      return false;
   }

   /**
    * Every activation attempts a portion and reports the click as handled, whatever the outcome.
    */
   @Override
   public boolean onBlockActivated(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      Player2 player = (Player2) args[3];
      Direction side = (Direction) args[4];
      float hitX = ((Float) args[5]).floatValue();
      float hitY = ((Float) args[6]).floatValue();
      float hitZ = ((Float) args[7]).floatValue();
      this.tryGrow(new Object[]{world, pos, state, player});
      return true;
   }

   /**
    * A left-click supplies no state, so it is read from the world before taking a portion.
    */
   @Override
   public void onBlockClicked(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      Player2 player = (Player2) args[2];

      OptionSource state = world.getBlockState(new Object[]{pos});
      this.tryGrow(new Object[]{world, pos, state, player});
   }

   // Takes one portion; after the last one the block is removed.
   private void tryGrow(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      Player2 player = (Player2) args[3];
      int[] flags = Profiler.TreeType.getTypeFlags();
      // Nothing happens unless canEat(false) passes; the player then gains 2 and 0.1 in food stats
      // before the counter is checked.
      if (player.canEat(new Object[]{false})) {
         SoundEvent sound = SoundEvents.FOOD_EATEN;
         player.addStat(sound);
         player.getFoodStats(new Object[0]).add(new Object[]{2, 0.1F});
         int age = (int)state.getSortKey(new Object[]{AGE_7});
         // Below 6, the next count is written with update flag 3; at 6 the property has no higher
         // value, so the block is removed instead.
         if (age < 6) {
            state = state.withOffset(new Object[]{AGE_7, age + 1});
            world.setBlockState(new Object[]{pos, state, 3});
            if (flags != null) {
               return;
            }
         }

         world.removeBlock(new Object[]{pos});
      }
   }

   @Override
   public boolean canPlaceAt(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];

      // Placement needs both the parent's check and a solid-material block below.
      return super.canPlaceAt(new Object[]{world, pos}) ? this.canSurvive(new Object[]{world, pos}) : false;
   }

   @Override
   public void onNeighborChange(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = (OptionSource) args[2];
      Block neighbor = (Block) args[3];
      // Runs on each neighbor change, so losing the supporting block removes this one.
      if (!this.canSurvive(new Object[]{world, pos})) {
         world.removeBlock(new Object[]{pos});
      }
   }

   // The block below must be of a solid material.
   private boolean canSurvive(Object[] args) {
      World2 world = (World2) args[0];
      GridPos below = ((GridPos) args[1]).down(new Object[0]);
      return world.getBlockState(new Object[]{below}).getBlock(new Object[0]).getMaterial(new Object[0]).isSolid(new Object[0]);
   }

   /**
    * The block yields no drops: a zero count here and a null item below.
    */
   @Override
   public int getDropCount(Object[] args) {
      Random random = (Random) args[0];
      return 0;
   }

   @Override
   public Material getItemDropped(Object[] args) {
      OptionSource state = (OptionSource) args[0];
      Random random = (Random) args[1];
      int fortune = ((Integer) args[2]).intValue();
      return null;
   }

   @Override
   public Material getPickBlock(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      return Items2.CAKE;
   }

   @Override
   public RenderLayer getRenderLayer(Object[] args) {
      return RenderLayer.CUTOUT;
   }

   /**
    * Metadata is the age itself, so this and getMetaFromState round-trip the values 0 to 6.
    */
   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int age = ((Integer) args[0]).intValue();
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{AGE_7, age});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state = (OptionSource) args[0];
      return (int)state.getSortKey(new Object[]{AGE_7});
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, AGE_7);
   }

   /**
    * Returns twice the steps remaining up to 7: age 0 gives 14 and age 6 gives 2.
    */
   public int getOffsetY(Object[] args) {
      World2 world = (World2) args[0];
      GridPos pos = (GridPos) args[1];
      OptionSource state = world.getBlockState(new Object[]{pos});
      return (7 - (int)state.getSortKey(new Object[]{AGE_7})) * 2;
   }

   public boolean requiresSupport(Object[] args) {
      return true;
   }

   static {
      // The range is 0 to 6; tryGrow's age < 6 check keeps its writes within it.
      AGE_7 = IntegerProperty.create(new Object[]{"".intern(), 0, 6});
   }
}
