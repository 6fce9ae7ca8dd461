/*
 * Grows a spruce tree: a single column of LOG with WoodType.SPRUCE on grass, dirt or farmland,
 * under a stack of LEAVES layers whose radius alternates and widens toward the bottom. generate
 * reads {World2, Random, GridPos} from its argument array and scans the surrounding volume for
 * anything other than air or leaves. It then turns the block below to dirt, places the leaf layers
 * from the top down and the trunk from the base up, writing the shared static states with
 * setLevelOne. The mode from Feature steers every loop; the traces below follow a nonzero mode.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeFeature2 extends AbstractTreeFeature {
   /**
    * Log state for every trunk block: the LOG default state with LogBlocks.WOOD_TYPE set to
    * SPRUCE.
    */
   private static final BlockState spruceLog = Blocks.LOG.getDefaultState(new Object[0]).withProperty(new Object[]{LogBlocks.WOOD_TYPE, WoodType.SPRUCE});
   private static final BlockState spruceLeaves = Blocks.LEAVES.getDefaultState(new Object[0]); // Blocks.LEAVES has no wood kind yet: the plain block's state

   public SpruceTreeFeature2(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos pos = (GridPos)args[2];
      // every loop below branches on this mode value
      int mode = Feature.getGenerateMode();
      // Total height is 6 to 9; the topmost leaf sits at y+height.
      int height = random.nextInt(4) + 6;
      // height of the bare trunk below the first leaf layer
      int bareTrunk = 1 + random.nextInt(2);
      // leafLayers is 4 to 8. Layers run from 0 through leafLayers inclusive, so the lowest leaves
      // land at y+bareTrunk.
      int leafLayers = height - bareTrunk;
      // maxRadius (2 or 3) caps the leaf radius and sets the clearance radius above the bare
      // trunk.
      int maxRadius = 2 + random.nextInt(2);
      // clear stays 1 while every scanned block is air or leaves; any other block, or a y outside
      // 0..255, sets it to 0, and the loops then stop scanning.
      int clear = 1;
      // The volume from y to y+height+1 must stay within 256 layers.
      if (pos.getY(new Object[0]) >= 1 && pos.getY(new Object[0]) + height + 1 <= 256) {
         int checkY = pos.getY(new Object[0]);
         spaceCheck:
         while (true) {
            int check = checkY;
            int clearResult;
            layerCheck:
            while (true) {
               if (check <= pos.getY(new Object[0]) + 1 + height) {
                  clearResult = clear;
                  if (mode == 0) {
                     break;
                  }
                  if (clearResult != 0) {
                     int radius;
                     // Layers within bareTrunk of the base check only the trunk column, and higher
                     // ones a square of maxRadius; e.g. bareTrunk 2 and maxRadius 3 check 1 block
                     // at y and y+1, then 7x7 up to y+height+1.
                     if (checkY - pos.getY(new Object[0]) < bareTrunk) {
                        radius = 0;
                        if (mode == 0) {
                           radius = maxRadius;
                        }
                     } else {
                        radius = maxRadius;
                     }
                     GridPos.Mutable mutablePos = new GridPos.Mutable();
                     int checkX = pos.getX(new Object[0]) - radius;
                     columnCheck:
                     while (true) {
                        int innerX = checkX;
                        rowCheck:
                        while (innerX <= pos.getX(new Object[0]) + radius) {
                           check = clear;
                           if (mode == 0) {
                              continue layerCheck;
                           }
                           if (check == 0) {
                              break;
                           }
                           int checkZ = pos.getZ(new Object[0]) - radius;
                           while (checkZ <= pos.getZ(new Object[0]) + radius) {
                              innerX = clear;
                              if (mode == 0) {
                                 continue rowCheck;
                              }
                              if (innerX == 0) {
                                 break;
                              }
                              if (checkY >= 0 && checkY < 256) {
                                 GridPos.Mutable current = mutablePos.setPosition(new Object[]{checkX, checkY, checkZ});
                                 Block block = world.getBlockState(new Object[]{current}).getBlock(new Object[0]);
                                 if (block.getMaterial(new Object[0]) != Material.AIR && block.getMaterial(new Object[0]) != Material.LEAVES) {
                                    clear = 0;
                                 }
                                 if (mode == 0) {
                                    clear = 0;
                                 }
                              } else {
                                 clear = 0;
                              }
                              checkZ++;
                              if (mode == 0) {
                                 break;
                              }
                           }
                           checkX++;
                           if (mode != 0) {
                              continue columnCheck;
                           }
                           break;
                        }
                        checkY++;
                        if (mode == 0) {
                           break;
                        }
                        continue spaceCheck;
                     }
                  }
               }
               clearResult = clear;
               break;
            }
            if (clearResult == 0) {
               return false;
            }
            GridPos below = pos.down(new Object[0]);
            Block ground = world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
            // Besides the ground block, this also rejects a base y at or above 256-height-1.
            if (ground != Blocks.GRASS && ground != Blocks.DIRT && ground != Blocks.FARMLAND || pos.getY(new Object[0]) >= 256 - height - 1) {
               return false;
            }
            GridPos dirtPos = pos.down(new Object[0]);
            this.placeDirt(new Object[]{world, dirtPos});
            // The top layer's radius is 0 or 1; radiusLimit and nextRadius drive the widening of
            // the layers below.
            int leafRadius = random.nextInt(2);
            int radiusLimit = 1;
            int nextRadius = 0;
            int layer = 0;
            int layerStart;
            leafLoop:
            while (true) {
               leafLayer: {
                  if (layer <= leafLayers) {
                     // Layers step downward from y+height as layer grows.
                     int layerY = pos.getY(new Object[0]) + height - layer;
                     layerStart = pos.getX(new Object[0]) - leafRadius;
                     if (mode != 0) {
                        int leafX = layerStart;
                        leafColumn:
                        while (true) {
                           int compareX = leafX;
                           int compareLimit = pos.getX(new Object[0]) + leafRadius;
                           int compareValue;
                           leafRow:
                           while (true) {
                              if (compareX <= compareLimit) {
                                 int offsetX = leafX - pos.getX(new Object[0]);
                                 compareValue = pos.getZ(new Object[0]) - leafRadius;
                                 if (mode == 0) {
                                    break;
                                 }
                                 int leafZ = compareValue;
                                 while (leafZ <= pos.getZ(new Object[0]) + leafRadius) {
                                    int offsetZ = leafZ - pos.getZ(new Object[0]);
                                    compareX = Math.abs(offsetX);
                                    compareLimit = leafRadius;
                                    if (mode == 0) {
                                       continue leafRow;
                                    }
                                    // Each square skips its four corners when the radius is above
                                    // 0: radius 1 leaves a plus of 5 blocks, radius 2 leaves 21 of
                                    // 25.
                                    if (compareX != compareLimit || Math.abs(offsetZ) != leafRadius || leafRadius <= 0) {
                                       GridPos leafPos = new GridPos(leafX, layerY, leafZ);
                                       // Leaves go into any cell whose block is not a full block.
                                       if (!world.getBlockState(new Object[]{leafPos}).getBlock(new Object[0]).isFullBlock(new Object[0])) {
                                          BlockState leaves = spruceLeaves;
                                          this.setLevelOne(new Object[]{world, leafPos, leaves});
                                       }
                                    }
                                    leafZ++;
                                    if (mode == 0) {
                                       break;
                                    }
                                 }
                                 leafX++;
                                 if (mode != 0) {
                                    continue leafColumn;
                                 }
                              }
                              compareValue = leafRadius;
                              break;
                           }
                           // A layer that reached radiusLimit drops the next radius to nextRadius
                           // (0 the first time, then 1) and raises radiusLimit, capped at
                           // maxRadius; otherwise the radius grows by one. E.g. start 0 with
                           // maxRadius 2 gives radii 0,1,0,1,2,1,2,1,2.
                           if (compareValue >= radiusLimit) {
                              leafRadius = nextRadius;
                              nextRadius = 1;
                              if (++radiusLimit > maxRadius) {
                                 radiusLimit = maxRadius;
                                 if (mode == 0) {
                                    leafRadius++;
                                 }
                              }
                           } else {
                              leafRadius++;
                           }
                           layer++;
                           if (mode == 0) {
                              break leafLayer;
                           }
                           continue leafLoop;
                        }
                     }
                     break;
                  }
               }
               // layer is reused as 0 to 2, the number of top layers the trunk stops short of.
               layer = random.nextInt(3);
               layerStart = 0;
               break;
            }
            // The trunk fills y through y+height-layer-1, so it ends 1 to 3 blocks below the top
            // leaf; e.g. height 8 and 1 gives logs up to y+6.
            int trunkY = layerStart;
            while (trunkY < height - layer) {
               GridPos trunkPos = pos.upBy(new Object[]{trunkY});
               Block block = world.getBlockState(new Object[]{trunkPos}).getBlock(new Object[0]);
               // Logs go only into air or leaves, so they replace the leaves placed above in the
               // trunk column.
               if (block.getMaterial(new Object[0]) == Material.AIR || block.getMaterial(new Object[0]) == Material.LEAVES) {
                  GridPos logPos = pos.upBy(new Object[]{trunkY});
                  BlockState log = spruceLog;
                  this.setLevelOne(new Object[]{world, logPos, log});
               }
               trunkY++;
               if (mode == 0) {
                  break;
               }
            }
            return true;
         }
      }
      return false;
   }
}
