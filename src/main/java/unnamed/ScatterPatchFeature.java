/*
 * Scatters cactus around a point: each of 64 tries picks a random nearby position and sets a
 * cactus there if it is air with sand directly beneath. place returns true even when no cactus was
 * set.
 */
package unnamed;

import java.util.Random;

public class ScatterPatchFeature extends Feature {
   @Override
   public boolean place(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos origin = (GridPos)args[2];

      for(int i = 0; i < 64; ++i) {
         // A difference of two rolls gives -7..7, with offsets near 0 most likely; dy spans -3..3.
         int dx = random.nextInt(8) - random.nextInt(8);
         int dy = random.nextInt(4) - random.nextInt(4);
         int dz = random.nextInt(8) - random.nextInt(8);
         GridPos pos = origin.addInts(new Object[]{dx, dy, dz});
         if (world.isAir(new Object[]{pos})) {
            GridPos blockPos = pos.down(new Object[0]);
            if (world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]) == Blocks.SAND) {
               world.setBlockState(new Object[]{pos, Blocks.CACTUS.getDefaultState(new Object[0]), 2});
            }
         }
      }

      return true;
   }
}
