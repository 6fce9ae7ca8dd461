/*
 * Turns dirt and clay into clay in a round disc three blocks thick, centred on a position whose
 * block has the water rule. The constructor sets the fill block and the radius bound. generate
 * reads the world, random source and centre from its argument array, picks a size, and rewrites
 * the matching blocks.
 */
package unnamed;

import java.util.Random;

public class DiskFeature2 extends Feature {
   private Block fillState;
   /**
    * Upper bound for the disc size; it must be above 2, since generate passes radius - 2 to
    * Random.nextInt, which throws for a bound of zero or less.
    */
   private int radius;
   public DiskFeature2(int radius2) {
      this.fillState = Blocks.clay;
      this.radius = radius2;
   }
   @Override
   public boolean generate(Object[] args) {
      World2 worldIn = (World2)args[0];
      Random rand = (Random)args[1];
      GridPos position = (GridPos)args[2];
      int success1 = Feature.token();
      // Any centre without the water rule returns false and changes nothing.
      if (worldIn.getBlockState(new Object[]{position}).getBlock(new Object[0]).getRule(new Object[0]) != Rule.water) {
         return false;
      } else {
         // size falls in 2 to radius - 1; radius 4 gives nextInt(2) + 2, so 2 or 3.
         int size = rand.nextInt(this.radius - 2) + 2;
         int yRange = 1;

         for(int x = position.getX(new Object[0]) - size; x <= position.getX(new Object[0]) + size; ++x) {
            if (success1 != 0) {
               return ((position.getZ(new Object[0]) - size) & 1) != 0;
            }

            for(int z = position.getZ(new Object[0]) - size; z <= position.getZ(new Object[0]) + size; ++z) {
               int dx = x - position.getX(new Object[0]);
               int dz = z - position.getZ(new Object[0]);

               // With size 2, offset (1,1) gives 2 <= 4 and is kept, while (2,1) gives 5 and is
               // skipped.
               if (dx * dx + dz * dz <= size * size) {
                  for(int y = position.getY(new Object[0]) - yRange; y <= position.getY(new Object[0]) + yRange; ++y) {
                     GridPos pos = new GridPos(x, y, z);
                     Block block = worldIn.getBlockState(new Object[]{pos}).getBlock(new Object[0]);

                     // Only dirt and clay are replaced; every other block in the disc stays as it
                     // was.
                     if (block == Blocks.dirt || block == Blocks.clay) {
                        OptionSource iblockstate = this.fillState.getDefaultState(new Object[0]);
                        Object[] args1 = new Object[]{pos, iblockstate, Integer.valueOf(2)};
                        worldIn.setBlockState(args1);
                     }
                  }
               }
            }
         }

         return true;
      }
   }
}
