/*
 * Grows an oak tree with a trunk 5 to 8 blocks high from an argument array holding the world, a
 * random source and a base position. generate first moves the base down through water, checks the
 * height limits and a clearance volume, and requires grass or dirt under the base. It then places
 * a four-layer leaf canopy, then the log trunk, and last the vines that growBranch hangs beside
 * canopy cells. Every false return comes before any block is placed. The two static states are
 * shared by all instances.
 */
package unnamed;

import java.util.Random;

public class OakTreeFeature extends AbstractTreeFeature {
   /**
    * Oak log state placed in each trunk cell.
    */
   private static final OptionSource trunkConfig = Blocks.log.getDefaultState(new Object[0]).withOffset(new Object[]{LogBlocks.WOOD_TYPE, WoodType.OAK});
   private static final OptionSource decorationConfig = Blocks.LEAVES.getDefaultState(new Object[0]); // Blocks.LEAVES has no wood kind yet: the plain block's state
   public OakTreeFeature() {
      super(false);
   }
   @Override
   public boolean generate(Object[] args) {
      World2 worldIn = (World2)args[0];
      Random rand = (Random)args[1];
      GridPos position = (GridPos)args[2];
      int success1 = Feature.mode();
      // i is the trunk height, 5 to 8; the clearance check covers i + 2 levels and the canopy tops
      // out at y + i.
      int i = rand.nextInt(4) + 5;

      // sink the base down through water
      while(true) {
         GridPos octagonIn = position.down(new Object[0]);
         if (worldIn.getBlockState(new Object[]{octagonIn}).getBlock(new Object[0]).getRule(new Object[0]) != Rule.water) {
            break;
         }

         position = position.down(new Object[0]);
         if (success1 == 0) {
            break;
         }
      }

      boolean cylinder = true;
      // The tree must fit in heights 0 to 255: with i = 8 the base may be at most y = 247, since
      // 247 + 8 + 1 = 256.
      if (position.getY(new Object[0]) >= 1 && position.getY(new Object[0]) + i + 1 <= 256) {
         // the space check only runs while the mode flag is set
         if (success1 != 0) {
            // Clearance radius is 0 at the base, 1 above it and 3 for the top three levels; for i
            // = 5 at y = 64, that is 64 alone, 65 to 67 at radius 1 and 68 to 70 at radius 3.
            for(int not = position.getY(new Object[0]); not <= position.getY(new Object[0]) + 1 + i; ++not) {
               int hexagon = 1;
               if (not == position.getY(new Object[0])) {
                  hexagon = 0;
               }

               if (not >= position.getY(new Object[0]) + 1 + i - 2) {
                  hexagon = 3;
               }

               GridPos.Mutable not2 = new GridPos.Mutable();

               for(int b2 = position.getX(new Object[0]) - hexagon; b2 <= position.getX(new Object[0]) + hexagon && cylinder; ++b2) {
                  for(int b3 = position.getZ(new Object[0]) - hexagon; b3 <= position.getZ(new Object[0]) + hexagon && cylinder; ++b3) {
                     // A probed cell below 0 or at 256 and above fails the check.
                     if (not >= 0 && not < 256) {
                        Block existing = worldIn.getBlockState(new Object[]{not2.setPos(new Object[]{Integer.valueOf(b2), Integer.valueOf(not), Integer.valueOf(b3)})}).getBlock(new Object[0]);
                        // A cell passes if its block has the baseDirt or heavyDirtChecked rule;
                        // any other block stops the tree.
                        if (existing.getRule(new Object[0]) != Rule.baseDirt && existing.getRule(new Object[0]) != Rule.heavyDirtChecked) {
                           // water is only accepted at the base level
                           if (existing != Blocks.flowingWater && existing != Blocks.water) {
                              cylinder = false;
                           } else if (not > position.getY(new Object[0])) {
                              cylinder = false;
                           }
                        }
                     } else {
                        cylinder = false;
                     }
                  }
               }
            }
         }

         // Once a cell fails, the inner loops stop and false is returned with nothing placed.
         if (!cylinder) {
            return false;
         } else {
            GridPos iblockstate1 = position.down(new Object[0]);
            Block block = worldIn.getBlockState(new Object[]{iblockstate1}).getBlock(new Object[0]);
            // This bound is one level stricter than the earlier one: with i = 8 a base at y = 247
            // passed there but fails here, since 247 < 247 is false.
            if ((block == Blocks.grass || block == Blocks.dirt) && position.getY(new Object[0]) < 256 - i - 1) {
               this.placeDirt(new Object[]{worldIn, position.down(new Object[0])});
               // The canopy spans the four levels y + i - 3 to y + i.
               int b01 = position.getY(new Object[0]) - 3 + i;

               if (success1 != 0) {
                  for(; b01 <= position.getY(new Object[0]) + i; ++b01) {
                     int i1 = b01 - (position.getY(new Object[0]) + i);
                     // Integer division truncates toward zero, so offsets -3 and -2 give a radius
                     // of 2 - (-1) = 3 and offsets -1 and 0 give 2; the lower two layers are 7 by
                     // 7 and the upper two 5 by 5.
                     int iblockstate = 2 - i1 / 2;

                     for(int iterstate2 = position.getX(new Object[0]) - iblockstate; iterstate2 <= position.getX(new Object[0]) + iblockstate; ++iterstate2) {
                        for(int leafZ = position.getZ(new Object[0]) - iblockstate; leafZ <= position.getZ(new Object[0]) + iblockstate; ++leafZ) {
                           // A corner cell is placed only on a coin flip and never on the top
                           // layer; the flip is drawn only for corners, because the earlier tests
                           // short-circuit.
                           if (Math.abs(iterstate2 - position.getX(new Object[0])) != iblockstate || Math.abs(leafZ - position.getZ(new Object[0])) != iblockstate || rand.nextInt(2) != 0 && i1 != 0) {
                              GridPos leafPos = new GridPos(iterstate2, b01, leafZ);
                              // Leaves never replace a block that reports itself full.
                              if (!worldIn.getBlockState(new Object[]{leafPos}).getBlock(new Object[0]).isFullBlock(new Object[0])) {
                                 this.placeBlock(new Object[]{worldIn, leafPos, OakTreeFeature.decorationConfig});
                              }
                           }
                        }
                     }
                  }

                  b01 = 0;
               } else {
                  b01 = position.getX(new Object[0]) - (2 - (b01 - (position.getY(new Object[0]) + i)) / 2);
               }

               // The trunk fills y to y + i - 1, one level below the top canopy layer, and runs
               // after the leaf pass, so canopy cells in its column get logs when they pass the
               // test below.
               for(; b01 < i; ++b01) {
                  GridPos w1 = position.upBy(new Object[]{Integer.valueOf(b01)});
                  Block iterstate21 = worldIn.getBlockState(new Object[]{w1}).getBlock(new Object[0]);
                  if (success1 == 0) {
                     break;
                  }

                  // Logs also go into water, so a base that was moved down through water gets its
                  // lower trunk underwater.
                  if (iterstate21.getRule(new Object[0]) == Rule.baseDirt || iterstate21.getRule(new Object[0]) == Rule.heavyDirtChecked || iterstate21 == Blocks.water || iterstate21 == Blocks.flowingWater) {
                     GridPos b02 = position.upBy(new Object[]{Integer.valueOf(b01)});
                     this.placeBlock(new Object[]{worldIn, b02, OakTreeFeature.trunkConfig});
                  }
               }

               // After a full trunk loop b01 equals i, so it restarts at the bottom canopy level
               // for the vine pass.
               if (b01 >= i) {
                  b01 = position.getY(new Object[0]) - 3 + i;
               }

               for(; b01 <= position.getY(new Object[0]) + i; ++b01) {
                  int v33 = b01 - (position.getY(new Object[0]) + i);
                  // Same layer radii as the leaf pass, but corner cells are included here.
                  int west = 2 - v33 / 2;
                  GridPos.Mutable v35 = new GridPos.Mutable();
                  if (success1 == 0) {
                     return ((position.getX(new Object[0]) - west) & 1) != 0;
                  }

                  for(int u3 = position.getX(new Object[0]) - west; u3 <= position.getX(new Object[0]) + west; ++u3) {
                     for(int v1 = position.getZ(new Object[0]) - west; v1 <= position.getZ(new Object[0]) + west; ++v1) {
                        v35.setPos(new Object[]{Integer.valueOf(u3), Integer.valueOf(b01), Integer.valueOf(v1)});

                        // hang vines from the open sides of the canopy
                        if (worldIn.getBlockState(new Object[]{v35}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.heavyDirtChecked) {
                           GridPos u2 = v35.west(new Object[0]);
                           GridPos east = v35.east(new Object[0]);
                           GridPos v2 = v35.north(new Object[0]);
                           GridPos south = v35.south(new Object[0]);
                           // Each test draws from rand before it looks at the neighbour, so every
                           // cell with the heavyDirtChecked rule uses four draws; the vine's side
                           // property points back at that cell, so the west neighbour gets
                           // eastProperty.
                           if (rand.nextInt(4) == 0 && worldIn.getBlockState(new Object[]{u2}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.baseDirt) {
                              this.growBranch(new Object[]{worldIn, u2, ConnectingBlock4.eastProperty});
                           }

                           if (rand.nextInt(4) == 0 && worldIn.getBlockState(new Object[]{east}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.baseDirt) {
                              this.growBranch(new Object[]{worldIn, east, ConnectingBlock4.westProperty});
                           }

                           if (rand.nextInt(4) == 0 && worldIn.getBlockState(new Object[]{v2}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.baseDirt) {
                              this.growBranch(new Object[]{worldIn, v2, ConnectingBlock4.southProperty});
                           }

                           if (rand.nextInt(4) == 0 && worldIn.getBlockState(new Object[]{south}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.baseDirt) {
                              this.growBranch(new Object[]{worldIn, south, ConnectingBlock4.northProperty});
                           }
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

   /**
    * Places a vine at pos with the given side property set true, then copies that state into the
    * cells straight below, so one vine is at most five blocks long.
    */
   private void growBranch(Object[] args) {
      World2 worldIn = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      BooleanProperty direction = (BooleanProperty)args[2];
      OptionSource trunkBlockState;
        OptionSource trunk = Blocks.vine.getDefaultState(new Object[0]);
        trunkBlockState = trunk.withOffset(new Object[]{direction, Boolean.valueOf(true)});
        Object[] args1 = new Object[]{worldIn, pos, trunkBlockState};
        this.placeBlock(args1);
        int day = Feature.token();
        int count = 4;
        // The downward walk stops at the first cell without the baseDirt rule or after four extra
        // vine blocks.
        GridPos down = pos.down(new Object[0]);

        while(worldIn.getBlockState(new Object[]{down}).getBlock(new Object[0]).getRule(new Object[0]) == Rule.baseDirt) {
            if (count <= 0) {
                break;
            }

            this.placeBlock(new Object[]{worldIn, down, trunkBlockState});
            down = down.down(new Object[0]);
            --count;
            if (day != 0) {
                break;
            }
        }

   }
}
