/*
 * Grows a tree with a bent trunk at a given position. place first checks that a tapering column
 * above the origin is replaceable and that grass or dirt lies below. It then lays the trunk, a
 * wide flat canopy on its top log, and sometimes a shorter side branch with its own smaller
 * canopy. Logs and leaves go only into blocks whose material is Rule.baseDirt or
 * Rule.heavyDirtChecked, through placeLog and placeLeaves, which write the two static block states
 * with the inherited setBlock. Every false result is returned before any block is written.
 */
package unnamed;

import java.util.Random;

public class AcaciaTreeFeature extends AbstractTreeFeature {
   /**
    * Block state written for every trunk and branch log, built once in the static initializer.
    */
   private static final OptionSource trunkProvider;
   private static final OptionSource leavesProvider;

   public AcaciaTreeFeature(boolean notify) {
      super(notify);
   }

   @Override
   public boolean place(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos origin = (GridPos)args[2];
      // Height lies in 5..9 and is the sum of two rolls, so middle values are most common; for
      // example, rolls 2 and 1 give 8.
      int heightVal2 = random.nextInt(3) + random.nextInt(3) + 5;
      boolean flag2 = true;
      // Rejects origins below y 1, and origins where the checked column, which reaches height + 1
      // above the origin, would go past y 256.
      if (origin.getY(new Object[0]) >= 1 && origin.getY(new Object[0]) + heightVal2 + 1 <= 256) {
         // The checked radius is 0 on the origin layer, 1 above it, and 2 on the top three layers;
         // with height 5 that is layer y, then y+1..y+3, then y+4..y+6.
         for(int i = origin.getY(new Object[0]); i <= origin.getY(new Object[0]) + 1 + heightVal2; ++i) {
            int j = 1;
            if (i == origin.getY(new Object[0])) {
               j = 0;
            }

            if (i >= origin.getY(new Object[0]) + 1 + heightVal2 - 2) {
               j = 2;
            }

            GridPos.Mutable mutablePos = new GridPos.Mutable();

            // Once flag2 turns false the inner loops stop, but the outer loop still visits the
            // remaining layers without checking them.
            for(int k = origin.getX(new Object[0]) - j; k <= origin.getX(new Object[0]) + j && flag2; ++k) {
               for(int l = origin.getZ(new Object[0]) - j; l <= origin.getZ(new Object[0]) + j && flag2; ++l) {
                  if (i >= 0 && i < 256) {
                     Block blockState = world.getBlockState(new Object[]{mutablePos.setPosition(new Object[]{k, i, l})}).getBlock(new Object[0]);
                     if (!isReplaceable(new Object[]{blockState})) {
                        flag2 = false;
                     }
                  } else {
                     flag2 = false;
                  }
               }
            }
         }

         if (!flag2) {
            return false;
         } else {
            GridPos blockPos = origin.down(new Object[0]);
            Block block = world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]);
            // The block below must be grass or dirt, and this bound is one stricter than the
            // earlier one: the origin may be at most 254 - height.
            boolean isSoil = block == Blocks.GRASS_BLOCK || block == Blocks.DIRT;
            if (isSoil && origin.getY(new Object[0]) < 256 - heightVal2 - 1) {
               GridPos pos = origin.down(new Object[0]);
               placeDirt(new Object[]{world, pos});
               Direction direction = Direction.Plane.HORIZONTAL.randomDirection(new Object[]{random});
               // The trunk starts bending at layer m, 1 to 4 layers below the top, and moves n (1
               // to 3) blocks sideways, one block per layer; for example, height 7, m 4 and n 2
               // shift layers 4 and 5, and layer 6 stays above layer 5.
               int m = heightVal2 - random.nextInt(4) - 1;
               int n = 3 - random.nextInt(3);
               int o = origin.getX(new Object[0]);
               int p = origin.getZ(new Object[0]);
               // q ends as the y of the highest log actually placed, and the canopy is anchored
               // there.
               int q = 0;

               // main trunk, bending towards the chosen direction near the top
               for(int r = 0; r < heightVal2; ++r) {
                  int s = origin.getY(new Object[0]) + r;
                  if (r >= m && n > 0) {
                     o += direction.getStepX(new Object[0]);
                     p += direction.getStepZ(new Object[0]);
                     --n;
                  }

                  GridPos blockPos2 = new GridPos(o, s, p);
                  Rule Rule = world.getBlockState(new Object[]{blockPos2}).getBlock(new Object[0]).getMaterial(new Object[0]);
                  if (Rule == Rule.baseDirt || Rule == Rule.heavyDirtChecked) {
                     placeLog(new Object[]{world, blockPos2});
                     q = s;
                  }
               }

               GridPos blockPos3 = new GridPos(o, q, p);

               // Canopy layer: a 7x7 square minus its four corners, 45 positions level with the
               // top log.
               for(int t = -3; t <= 3; ++t) {
                  for(int u = -3; u <= 3; ++u) {
                     if (Math.abs(t) != 3 || Math.abs(u) != 3) {
                        placeLeaves(new Object[]{world, blockPos3.addInts(new Object[]{t, 0, u})});
                     }
                  }
               }

               // One layer up: a 3x3 square plus one leaf two blocks out in each horizontal
               // direction, 13 positions in all.
               blockPos3 = blockPos3.up(new Object[0]);

               for(int v = -1; v <= 1; ++v) {
                  for(int dz = -1; dz <= 1; ++dz) {
                     placeLeaves(new Object[]{world, blockPos3.addInts(new Object[]{v, 0, dz})});
                  }
               }

               placeLeaves(new Object[]{world, blockPos3.eastBy(new Object[]{2})});
               placeLeaves(new Object[]{world, blockPos3.westBy(new Object[]{2})});
               placeLeaves(new Object[]{world, blockPos3.southBy(new Object[]{2})});
               placeLeaves(new Object[]{world, blockPos3.northBy(new Object[]{2})});
               // The branch starts again from the origin column, not from the bent top.
               o = origin.getX(new Object[0]);
               p = origin.getZ(new Object[0]);
               Direction direction2 = Direction.Plane.HORIZONTAL.randomDirection(new Object[]{random});
               // optional side branch when the second direction differs from the first
               if (direction2 != direction) {
                  // The branch starts one or two layers below m and runs x (1 to 3) steps, each
                  // one up and one sideways, while its layer stays below height.
                  int w = m - random.nextInt(2) - 1;
                  int x = 1 + random.nextInt(3);
                  // After this reset, q > 0 means at least one branch log was placed, because
                  // every branch y is at least origin.y + 1, which is 2 or more.
                  q = 0;

                  for(int y = w; y < heightVal2 && x > 0; --x) {
                     // A layer below 1 still uses up a step, but it neither moves sideways nor
                     // places anything.
                     if (y >= 1) {
                        int z = origin.getY(new Object[0]) + y;
                        o += direction2.getStepX(new Object[0]);
                        p += direction2.getStepZ(new Object[0]);
                        GridPos branchPos = new GridPos(o, z, p);
                        Rule Rule3 = world.getBlockState(new Object[]{branchPos}).getBlock(new Object[0]).getMaterial(new Object[0]);
                        if (Rule3 == Rule.baseDirt || Rule3 == Rule.heavyDirtChecked) {
                           placeLog(new Object[]{world, branchPos});
                           q = z;
                        }
                     }

                     ++y;
                  }

                  if (q > 0) {
                     blockPos3 = new GridPos(o, q, p);

                     // Branch canopy: 5x5 minus its corners (21 positions), then a 3x3 square one
                     // layer above.
                     for(int dx = -2; dx <= 2; ++dx) {
                        for(int dz = -2; dz <= 2; ++dz) {
                           if (Math.abs(dx) != 2 || Math.abs(dz) != 2) {
                              placeLeaves(new Object[]{world, blockPos3.addInts(new Object[]{dx, 0, dz})});
                           }
                        }
                     }

                     blockPos3 = blockPos3.up(new Object[0]);

                     for(int dx = -1; dx <= 1; ++dx) {
                        for(int dz = -1; dz <= 1; ++dz) {
                           placeLeaves(new Object[]{world, blockPos3.addInts(new Object[]{dx, 0, dz})});
                        }
                     }
                  }
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   private void placeLog(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      setBlock(new Object[]{world, pos, trunkProvider});
   }

   /**
    * Leaves fill only blocks of the same two materials the trunk checks, so every other block is
    * left as it is.
    */
   private void placeLeaves(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Rule material = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]).getMaterial(new Object[0]);
      if (material == Rule.baseDirt || material == Rule.heavyDirtChecked) {
         setBlock(new Object[]{world, pos, leavesProvider});
      }

   }

   static {
      trunkProvider = Blocks.ACACIA_LOG.getDefaultState(new Object[0]).withOffset(new Object[]{JungleBlock.WOOD_PREDICATE, WoodType.ACACIA});
      leavesProvider = Blocks.LEAVES2.getDefaultState(new Object[0]); // Blocks.LEAVES2 has no wood kind yet: the plain block's state
   }
}
