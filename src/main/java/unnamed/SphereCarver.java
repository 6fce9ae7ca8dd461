/*
 * Drops a start position down until it rests on one of three ground blocks, then fills up to three
 * overlapping rough spheres of the given block, each centred a little lower and sideways of the
 * last. Fails when no ground is found above y 3. The radius sets both sphere size and how far each
 * centre can shift.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class SphereCarver extends Feature {
   private final Block baseBlock;
   private final int radius;

   public SphereCarver(Block blockIn, int radiusIn) {
      super(false);
      this.baseBlock = blockIn;
      this.radius = radiusIn;
   }

   @Override
   public boolean place(Object[] args) {
      World2 iworld = (World2)args[0];
      Random rand = (Random)args[1];
      GridPos mutableblockpos = (GridPos)args[2];

      // move down until one of the ground blocks lies directly below
      while(mutableblockpos.getY(new Object[0]) > 3) {
         GridPos blockpos = mutableblockpos.down(new Object[0]);
         if (!iworld.isAir(new Object[]{blockpos})) {
            Block block = iworld.getBlockState(new Object[]{mutableblockpos.down(new Object[0])}).getBlock(new Object[0]);
            if (block == Blocks.groundCover || block == Blocks.groundSoil || block == Blocks.groundStone) {
               break;
            }
         }
         mutableblockpos = mutableblockpos.down(new Object[0]);
      }

      // Reaching y 3 means the descent found no ground, so nothing is placed.
      if (mutableblockpos.getY(new Object[0]) <= 3) {
         return false;
      } else {
         int j = this.radius;
         int i = 0;

         // j is never changed, so a radius of 0 or more gives exactly three spheres and a negative
         // radius gives none while still returning true.
         while(j >= 0 && i < 3) {
            int k = j + rand.nextInt(2);
            int l = j + rand.nextInt(2);
            int i1 = j + rand.nextInt(2);
            // Radius is roughly the mean half-extent plus 0.5; with k=2, l=3, i1=2 it is 7 * 0.333
            // + 0.5 = 2.831.
            float f = (float)(k + l + i1) * 0.333F + 0.5F;
            Iterator iterator = ((Iterable<GridPos>)GridPos.getAllInBox(new Object[]{mutableblockpos.addInts(new Object[]{-k, -l, -i1}), mutableblockpos.addInts(new Object[]{k, l, i1})})).iterator();

            while(iterator.hasNext()) {
               GridPos blockpos1 = (GridPos)iterator.next();
               // Only box positions within f of the centre are filled, rounding the box into a
               // sphere.
               if (blockpos1.distanceSq(new Object[]{mutableblockpos}) <= (double)(f * f)) {
                  iworld.setBlockState(new Object[]{blockpos1, this.baseBlock.getDefaultState(new Object[0]), 4});
               }
            }

            // Horizontal shift ranges from -(j+1) to j, e.g. -3..2 for j=2, and the centre drops
            // by 0 or 1.
            mutableblockpos = mutableblockpos.addInts(new Object[]{-(j + 1) + rand.nextInt(2 + j * 2), 0 - rand.nextInt(2), -(j + 1) + rand.nextInt(2 + j * 2)});
            ++i;
         }

         return true;
      }
   }
}
