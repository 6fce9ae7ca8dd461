/*
 * Implements a horizontally facing, non-opaque block that reads a redstone-style input from its
 * neighbour on the facing side and outputs power along its facing. Placement faces it opposite to
 * the placer's horizontal facing. hasNeighborGrowth turns the input from getLightLevel into a
 * yes/no. In randomTick and tryScheduleUpdate, that answer and fullCube decide whether the block
 * switches to the state from getAltState or getNormalState, or queues a tick. getStrongPower gives
 * getGrowthChance (15) only when fullCube is set and the queried direction matches the facing.
 * Subclasses supply the delay and both replacement states.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractGrowBlock extends AbstractHorizontalBlock {
   /**
    * Selects between the two variants. When true, the block emits power and randomTick may switch
    * it to getAltState. When false, randomTick switches it to getNormalState and may schedule a
    * tick.
    */
   protected final boolean fullCube;

   protected AbstractGrowBlock(boolean fullCube) {
      super((Rule) Rule.wrapDirt);
      this.fullCube = fullCube;
      // In index order the six bounds are 0, 0, 0, 1, 0.125, 1; only index 4 differs from a full
      // cube's 1.
      Object[] shapeArgs = new Object[6];
      shapeArgs[5] = 1.0F;
      shapeArgs[4] = 0.125F;
      shapeArgs[3] = 1.0F;
      shapeArgs[2] = 0.0F;
      shapeArgs[1] = 0.0F;
      shapeArgs[0] = 0.0F;
      this.setBlockBounds(shapeArgs);
   }

   @Override
   public boolean isOpaque(Object[] args) {
      return false;
   }


   /**
    * Needs a solid top surface on the block below, then defers to the parent's canPlaceAt with a
    * two-element array, not to this class's three-argument canPlaceAt, which always fails.
    */
   public boolean canPlaceOn(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      GridPos downPos = pos.down(new Object[0]);
      Object[] soilArgs = new Object[2];
      soilArgs[1] = downPos;
      soilArgs[0] = world;
      if (World2.hasSolidTopSurface(soilArgs)) {
         Object[] superArgs = new Object[2];
         superArgs[1] = pos;
         superArgs[0] = world;
         return super.canPlaceAt(superArgs);
      } else {
         return false;
      }
   }

   /**
    * Performs the same soil test as canPlaceOn but skips the parent check; onBlockAdded uses it to
    * decide whether the block survives.
    */
   public boolean isSolidBelow(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      pos = pos.down(new Object[0]);
      Object[] soilArgs = new Object[2];
      soilArgs[1] = pos;
      soilArgs[0] = world;
      return World2.hasSolidTopSurface(soilArgs);
   }


   /**
    * Unpacks its arguments but has no effect.
    */
   public void animateTick(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
   }

   @Override
   public void randomTick(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Random random = (Random)args[3];
      // flags is only compared with null to choose early returns and loop exits; its contents are
      // never read.
      int[] flags = Profiler.TreeType.flags();
      Object[] placeArgs = new Object[3];
      placeArgs[2] = state;
      placeArgs[1] = pos;
      placeArgs[0] = world;
      // canPlaceAt in this class always returns false, so this branch always runs unless a
      // subclass overrides it.
      if (!this.canPlaceAt(placeArgs)) {
         Object[] growthArgs = new Object[3];
         growthArgs[2] = state;
         growthArgs[1] = pos;
         growthArgs[0] = world;
         boolean result = this.hasNeighborGrowth(growthArgs);
         // A fullCube block with no input switches to the alt state; a fullCube block with input
         // is left unchanged.
         if (this.fullCube && !result) {
            BlockState alt = this.getAltState(new Object[]{state});
            Object[] altArgs = new Object[3];
            altArgs[2] = 2;
            altArgs[1] = alt;
            altArgs[0] = pos;
            world.setBlockState(altArgs);
            // When flags is null the method continues, but the next test fails for a fullCube
            // block, so nothing more happens.
            if (flags != null) {
               return;
            }
         }

         // A block that is not fullCube is always replaced with its normal state here, whatever
         // the input.
         if (!this.fullCube) {
            BlockState normal = this.getNormalState(new Object[]{state});
            Object[] normalArgs = new Object[3];
            normalArgs[2] = 2;
            normalArgs[1] = normal;
            normalArgs[0] = pos;
            world.setBlockState(normalArgs);
            // A tick is scheduled only when the input is absent, using the replacement block and
            // the delay from getDelay.
            if (!result) {
               Block bloc = this.getNormalState(new Object[]{state}).getBlock(new Object[0]);
               int delay = this.getDelay(new Object[]{state});
               Object[] tickArgs = new Object[4];
               tickArgs[3] = -1;
               tickArgs[2] = delay;
               tickArgs[1] = bloc;
               tickArgs[0] = pos;
               world.scheduleBlockTick(tickArgs);
            }
         }
      }

   }


   /**
    * Accepts any direction whose axis is not Y, so only the four horizontal sides count.
    */
   public boolean isSideValid(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      return ((Direction)args[2]).getAxis(new Object[0]) != Direction.Axis.Y;
   }

   /**
    * Ignores the state and depends only on fullCube, so a block that is not fullCube never emits
    * power.
    */
   protected boolean canGrowOn(Object[] args) {
      BlockState state = (BlockState)args[0];
      return this.fullCube;
   }

   @Override
   public int getWeakPower(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Direction dir = (Direction)args[3];
      Object[] strongArgs = new Object[4];
      strongArgs[3] = dir;
      strongArgs[2] = state;
      strongArgs[1] = pos;
      strongArgs[0] = view;
      return this.getStrongPower(strongArgs);
   }

   @Override
   public int getStrongPower(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Direction dir = (Direction)args[3];
      // Example: fullCube true and facing north; a query for north gives getGrowthChance, 15 here,
      // and any other direction gives 0.
      if (!this.canGrowOn(new Object[]{state})) {
         return 0;
      } else {
         EnumProperty facingProperty = HORIZONTAL_ORIENTATION;
         if (state.getSortKey(new Object[]{facingProperty}) == dir) {
            Object[] chanceArgs = new Object[3];
            chanceArgs[2] = state;
            chanceArgs[1] = pos;
            chanceArgs[0] = view;
            return this.getGrowthChance(chanceArgs);
         } else {
            return 0;
         }
      }
   }

   @Override
   public void onBlockAdded(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Block oldBlock = (Block)args[3];
      int[] flags = Profiler.TreeType.flags();
      Object[] belowArgs = new Object[2];
      belowArgs[1] = pos;
      belowArgs[0] = world;
      // The block stays only when the block below has a solid top; it then may queue an update
      // instead of dropping.
      if (this.isSolidBelow(belowArgs)) {
         Object[] updateArgs = new Object[3];
         updateArgs[2] = state;
         updateArgs[1] = pos;
         updateArgs[0] = world;
         this.tryScheduleUpdate(updateArgs);
         if (flags != null) {
            return;
         }
      }

      Object[] dropArgs = new Object[4];
      dropArgs[3] = 0;
      dropArgs[2] = state;
      dropArgs[1] = pos;
      dropArgs[0] = world;
      // Without soil the block drops as an item and is removed, then the neighbours are
      // notified.
      this.dropAsItem(dropArgs);
      Object[] removeArgs = new Object[]{pos};
      world.setBlockToAir(removeArgs);
      world.notifyNeighborsOfStateChange(pos, this);
      Direction[] directions = Direction.values();
      int count = directions.length;

      // Notifies neighbours in Direction.values() order; when flags is null the loop stops after
      // the first one.
      for(int i = 0; i < count; ++i) {
         Direction dir = directions[i];
         GridPos facing = pos.offset(new Object[]{dir});
         Object[] neighborArgs = new Object[2];
         neighborArgs[1] = this;
         neighborArgs[0] = facing;
         world.notifyBlockOfStateChange(neighborArgs);
         if (flags == null) {
            break;
         }
      }

   }

   protected void tryScheduleUpdate(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      int[] flags = Profiler.TreeType.flags();
      Object[] placeArgs = new Object[3];
      placeArgs[2] = state;
      placeArgs[1] = pos;
      placeArgs[0] = world;
      // Only continues when canPlaceAt fails, which in this class is every time.
      if (!this.canPlaceAt(placeArgs)) {
         Object[] growthArgs = new Object[3];
         growthArgs[2] = state;
         growthArgs[1] = pos;
         growthArgs[0] = world;
         boolean bl = this.hasNeighborGrowth(growthArgs);
         // Schedules only when input and variant disagree: a fullCube block with no input, or a
         // block that is not fullCube with input.
         if (this.fullCube && !bl || !this.fullCube && bl) {
            Object[] scheduledArgs = new Object[2];
            scheduledArgs[1] = this;
            scheduledArgs[0] = pos;
            // No second tick is queued while one for this block at pos is still pending.
            if (!world.isTickPending((GridPos) scheduledArgs[0], (Block3) this)) {
               // tick priority: -3, -2 when fullCube, else -1
               int priority = -1;
               Object[] updateArgs = new Object[3];
               updateArgs[2] = state;
               updateArgs[1] = pos;
               updateArgs[0] = world;
               choosePriority: {
                  if (this.shouldUpdateState(updateArgs)) {
                     priority = -3;
                     // The break keeps -3 only when flags is non-null; otherwise a fullCube block
                     // overwrites it with -2.
                     if (flags != null) {
                        break choosePriority;
                     }
                  }

                  if (this.fullCube) {
                     priority = -2;
                  }
               }

               // Uses getBaseDelay directly, so an override of getDelay does not change this
               // delay.
               int delay = this.getBaseDelay(new Object[]{state});
               Object[] tickArgs = new Object[4];
               tickArgs[3] = priority;
               tickArgs[2] = delay;
               tickArgs[1] = this;
               tickArgs[0] = pos;
               world.scheduleBlockTick(tickArgs);
            }

         }
      }
   }

   /**
    * Always false for any world, position or state; subclasses may override it to stop randomTick
    * and tryScheduleUpdate from acting.
    */
   public boolean canPlaceAt(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      return false;
   }

   /**
    * True when getLightLevel is above 0.
    */
   protected boolean hasNeighborGrowth(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Object[] lightArgs = new Object[3];
      lightArgs[2] = state;
      lightArgs[1] = pos;
      lightArgs[0] = world;
      return this.getLightLevel(lightArgs) > 0;
   }

   /**
    * Reads the power arriving from the neighbour on the facing side. A value of 15 or more is
    * returned as is. Otherwise, if that neighbour is redstone wire, the larger of the two is used.
    * Example: signal 3 and wire POWER 7 give 7.
    */
   protected int getLightLevel(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      EnumProperty facingProperty = HORIZONTAL_ORIENTATION;
      Direction dir = (Direction)state.getSortKey(new Object[]{facingProperty});
      GridPos facing = pos.offset(new Object[]{dir});
      Object[] signalArgs = new Object[2];
      signalArgs[1] = dir;
      signalArgs[0] = facing;
      int signal = world.getRedstonePower(signalArgs);
      if (signal >= 15) {
         return signal;
      } else {
         BlockState bs = world.getBlockState(new Object[]{facing});
         int wirePower;
         if (bs.getBlock(new Object[0]) == Blocks.REDSTONE_WIRE) {
            IntegerProperty powerProperty = ContainerComparatorBlock.POWER;
            wirePower = (Integer)bs.getSortKey(new Object[]{powerProperty});
         } else {
            wirePower = 0;
         }

         return Math.max(signal, wirePower);
      }
   }

   /**
    * Checks the two sides perpendicular to the facing, rotateY and its opposite, and returns the
    * larger of the two getNeighborLight values.
    */
   protected int getMaxNeighborLight(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      EnumProperty facingProperty = HORIZONTAL_ORIENTATION;
      Direction dir1 = (Direction)state.getSortKey(new Object[]{facingProperty});
      Direction dir2 = dir1.rotateY(new Object[0]).getOpposite(new Object[0]);
      Direction dir3 = dir1.rotateY(new Object[0]);
      GridPos facing = pos.offset(new Object[]{dir2});
      Object[] leftArgs = new Object[3];
      leftArgs[2] = dir2;
      leftArgs[1] = facing;
      leftArgs[0] = view;
      int leftLight = this.getNeighborLight(leftArgs);
      facing = pos.offset(new Object[]{dir3});
      Object[] rightArgs = new Object[3];
      rightArgs[2] = dir3;
      rightArgs[1] = facing;
      rightArgs[0] = view;
      int rightLight = this.getNeighborLight(rightArgs);
      return Math.max(leftLight, rightLight);
   }

   /**
    * Counts only neighbours whose block reports isFullBlock. Redstone wire gives its POWER
    * property, any other such block gives view.getHeight toward dir, and all others give 0.
    */
   protected int getNeighborLight(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction dir = (Direction)args[2];
      BlockState bs = view.getBlockState(new Object[]{pos});
      Block bloc = bs.getBlock(new Object[0]);
      int light;
      if (this.isBlockSupported(new Object[]{bloc})) {
         if (bloc == Blocks.REDSTONE_WIRE) {
            IntegerProperty powerProperty = ContainerComparatorBlock.POWER;
            light = (Integer)bs.getSortKey(new Object[]{powerProperty});
         } else {
            Object[] heightArgs = new Object[2];
            heightArgs[1] = dir;
            heightArgs[0] = pos;
            light = view.getHeight(heightArgs);
         }
      } else {
         light = 0;
      }

      return light;
   }

   /**
    * Because isBlockSupported tests isFullBlock, a neighbouring block of this kind passes that
    * check in getNeighborLight.
    */
   @Override
   public boolean isFullBlock(Object[] args) {
      return true;
   }

   @Override
   public BlockState getStateForPlacement(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction dir = (Direction)args[2];
      float hitX = (Float)args[3];
      float hitY = (Float)args[4];
      float hitZ = (Float)args[5];
      int meta = (Integer)args[6];
      Entity ent = (Entity)args[7];
      BlockState state = this.getDefaultState(new Object[0]);
      EnumProperty property = HORIZONTAL_ORIENTATION;
      // The block faces back toward the placer, the opposite of the placer's horizontal facing.
      Direction facing = ent.getHorizontalFacing(new Object[0]).getOpposite(new Object[0]);
      Object[] withArgs = new Object[2];
      withArgs[1] = facing;
      withArgs[0] = property;
      return state.withOffset(withArgs);
   }


   public void onPlacedBy(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Entity ent = (Entity)args[3];
      ItemStack stack = (ItemStack)args[4];
      Object[] growthArgs = new Object[3];
      growthArgs[2] = state;
      growthArgs[1] = pos;
      growthArgs[0] = world;
      // If input is already present at placement, neighbours are notified at once, with 1 passed
      // as the third argument.
      if (this.hasNeighborGrowth(growthArgs)) {
         Object[] notifyArgs = new Object[3];
         notifyArgs[2] = 1;
         notifyArgs[1] = this;
         notifyArgs[0] = pos;
         world.notifyNeighbors(notifyArgs);
      }

   }


   /**
    * Every scheduled tick is handled by growOnTick.
    */
   public void updateTick(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      Object[] growArgs = new Object[3];
      growArgs[2] = state;
      growArgs[1] = pos;
      growArgs[0] = world;
      this.growOnTick(growArgs);
   }

   /**
    * Notifies the block behind (opposite the facing) first, then that block's own neighbours
    * except the one in the facing direction.
    */
   protected void growOnTick(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      EnumProperty facingProperty = HORIZONTAL_ORIENTATION;
      Direction dir = (Direction)state.getSortKey(new Object[]{facingProperty});
      Direction dir2 = dir.getOpposite(new Object[0]);
      GridPos pos2 = pos.offset(new Object[]{dir2});
      Object[] notifyArgs = new Object[2];
      notifyArgs[1] = this;
      notifyArgs[0] = pos2;
      world.notifyBlockOfStateChange(notifyArgs);
      Object[] exceptArgs = new Object[3];
      exceptArgs[2] = dir;
      exceptArgs[1] = this;
      exceptArgs[0] = pos2;
      world.notifyNeighborsExcept(exceptArgs);
   }

   @Override
   public void onBlockRemoved(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      int[] flags = Profiler.TreeType.flags();
      // Only fullCube blocks notify their neighbours on removal. When flags is null the method
      // returns after the first neighbour, and the parent call below does not run.
      if (this.fullCube) {
         Direction[] directions = Direction.values();
         int count = directions.length;

         for(int i = 0; i < count; ++i) {
            Direction facing = directions[i];
            GridPos facPos = pos.offset(new Object[]{facing});
            Object[] neighborArgs = new Object[2];
            neighborArgs[1] = this;
            neighborArgs[0] = facPos;
            world.notifyBlockOfStateChange(neighborArgs);
            if (flags == null) {
               return;
            }
         }
      }

      Object[] superArgs = new Object[3];
      superArgs[2] = state;
      superArgs[1] = pos;
      superArgs[0] = world;
      super.onBlockRemoved(superArgs);
   }

   @Override
   public boolean isReplaceable(Object[] args) {
      return false;
   }

   /**
    * Decides by the neighbour block's isFullBlock only; the block's state is not consulted.
    */
   protected boolean isBlockSupported(Object[] args) {
      Block bl = (Block)args[0];
      return bl.isFullBlock(new Object[0]);
   }

   protected int getGrowthChance(Object[] args) {
      WorldAccess2 view = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      return 15;
   }

   /**
    * Asks the shared REPEATER and COMPARATOR instances whether the block is one of their variants;
    * true if either says yes.
    */
   public static boolean isBoneMealable(Object[] args) {
      Block block = (Block)args[0];
      Object[] firstArgs = new Object[]{block};
      Object[] secondArgs = new Object[]{block};
      return Blocks.REPEATER.isValidGrowth(firstArgs) || Blocks.COMPARATOR.isValidGrowth(secondArgs);
   }

   /**
    * Compares the block with the blocks of the normal and alt states, both derived from the
    * default state rather than any placed state.
    */
   public boolean isValidGrowth(Object[] args) {
      Block block = (Block)args[0];
      BlockState bs = this.getDefaultState(new Object[0]);
      if (block == this.getNormalState(new Object[]{bs}).getBlock(new Object[0])) {
         return true;
      } else {
         BlockState altDefault = this.getDefaultState(new Object[0]);
         return block == this.getAltState(new Object[]{altDefault}).getBlock(new Object[0]);
      }
   }

   /**
    * Looks at the block behind this one. It returns true only when that block is a repeater or
    * comparator variant not facing directly away. Example: facing east, dir is west; a neighbour
    * facing west gives false, and any other facing gives true.
    */
   public boolean shouldUpdateState(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BlockState state = (BlockState)args[2];
      EnumProperty facingProperty = HORIZONTAL_ORIENTATION;
      Direction dir = ((Direction)state.getSortKey(new Object[]{facingProperty})).getOpposite(new Object[0]);
      GridPos pos2 = pos.offset(new Object[]{dir});
      Block bloc = world.getBlockState(new Object[]{pos2}).getBlock(new Object[0]);
      Object[] blockArgs = new Object[]{bloc};
      if (isBoneMealable(blockArgs)) {
         BlockState bs = world.getBlockState(new Object[]{pos2});
         EnumProperty property = HORIZONTAL_ORIENTATION;
         return bs.getSortKey(new Object[]{property}) != dir;
      }

      return false;
   }

   /**
    * Defaults to getBaseDelay. Only randomTick uses this method.
    */
   protected int getDelay(Object[] args) {
      BlockState state = (BlockState)args[0];
      return this.getBaseDelay(new Object[]{state});
   }

   /**
    * Delay in ticks for tryScheduleUpdate and, through getDelay, for randomTick.
    */
   protected abstract int getBaseDelay(Object[] args);

   /**
    * Receives the current state and returns the state used when the block is not fullCube.
    * isValidGrowth calls it with the default state.
    */
   protected abstract BlockState getNormalState(Object[] args);

   /**
    * Receives the current state and returns the state that replaces a fullCube block when it has
    * no input.
    */
   protected abstract BlockState getAltState(Object[] args);


   /**
    * Gives the same result as isValidGrowth.
    */
   public boolean isValidGrowthBlock(Object[] args) {
      Block block = (Block)args[0];
      return this.isValidGrowth(new Object[]{block});
   }

   @Override
   public RenderLayer getRenderLayer(Object[] args) {
      return RenderLayer.CUTOUT;
   }

}
