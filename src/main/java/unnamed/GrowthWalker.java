/*
 * Walks a position upward one step at a time until y reaches 128, placing the climbing block at
 * air spots against a side where it can attach. At non-air spots it drifts sideways at random
 * instead of placing, so the column meanders around obstacles. Returns true in every case.
 */
package unnamed;

import java.util.Random;

public class GrowthWalker extends Feature {
   @Override
   public boolean place(Object[] args) {
      World2 iworld = (World2)args[0];
      Random r = (Random)args[1];
      GridPos pos = (GridPos)args[2];

      while(pos.getY(new Object[0]) < 128) {
         if (!iworld.isAir(new Object[]{pos})) {
            // Each offset is a difference of two values in 0..3, so it lies in -3..3 and leans
            // toward 0; y stays unchanged here.
            int i = r.nextInt(4) - r.nextInt(4);
            int j = r.nextInt(4) - r.nextInt(4);
            pos = pos.addInts(new Object[]{i, 0, j});
         } else {
            Direction[] directions = Direction.Plane.HORIZONTAL.directions(new Object[0]);
            int count = directions.length;

            for(int index = 0; index < count; ++index) {
               Direction direction = directions[index];
               if (Blocks.climbingBlock.canPlaceAt(new Object[]{iworld, pos, direction})) {
                  // Only the property for the chosen direction is set true; the other three are
                  // false, e.g. EAST gives east=true and north, south, west false.
                  BlockState blockstate = Blocks.climbingBlock.getDefaultState(new Object[0]).withOffset(new Object[]{ConnectingBlock4.northProperty, direction == Direction.NORTH}).withOffset(new Object[]{ConnectingBlock4.eastProperty, direction == Direction.EAST}).withOffset(new Object[]{ConnectingBlock4.southProperty, direction == Direction.SOUTH}).withOffset(new Object[]{ConnectingBlock4.westProperty, direction == Direction.WEST});
                  iworld.setBlockState(new Object[]{pos, blockstate, 2});
                  // only the first side that can hold the block is used
                  break;
               }
            }
         }

         // Runs after both branches, so the loop advances even when nothing was placed, which
         // keeps it ending at y 128.
         pos = pos.up(new Object[0]);
      }

      return true;
   }
}
