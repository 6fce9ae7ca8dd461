/*
 * Grows a tree of dark oak logs (NEW_LOG with WoodType.DARK_OAK) and LEAVES2 leaves: a 2x2 trunk
 * of height 6 to 9 on grass or dirt that can shift sideways near its top, topped by several leaf
 * layers and a ring of short hanging branches with their own leaf clusters. generate reads the
 * world, random source and base position from its argument array. It asks hasClearSpace for room,
 * turns the 2x2 ground under the trunk to dirt, then places logs through placeLog and leaves
 * through placeLeaves. Both helpers write the two shared static states via setLevelOne. The mode
 * value fetched from Feature steers every loop; the traces below follow a nonzero mode.
 */
package unnamed;

import java.util.Random;

public class DarkOakTreeFeature extends AbstractTreeFeature {
   /**
    * Log state used for every trunk and branch block: the NEW_LOG default state with its
    * JungleBlock.WOOD_PREDICATE property set to DARK_OAK.
    */
   private static final BlockState darkOakLog = Blocks.NEW_LOG.getDefaultState(new Object[0]).withProperty(new Object[]{JungleBlock.WOOD_PREDICATE, WoodType.DARK_OAK});
   private static final BlockState darkOakLeaves = Blocks.LEAVES2.getDefaultState(new Object[0]); // Blocks.LEAVES2 has no wood kind yet: the plain block's state

   /**
    * notify is passed unchanged to AbstractTreeFeature.
    */
   public DarkOakTreeFeature(boolean notify) {
      super(notify);
   }

   /**
    * Expects args as {World2, Random, GridPos base}. Returns false when the height range, ground
    * block or clearance test fails, and true once the branches are done.
    */
   @Override
   public boolean generate(Object[] args) {
      World2 world = (World2)args[0];
      Random random = (Random)args[1];
      GridPos pos = (GridPos)args[2];
      // every loop below branches on this mode value
      int mode = Feature.getGenerateMode();
      // Height is 6 to 9: nextInt(3) gives 0..2 and nextInt(2) gives 0..1, both added to 6.
      int height = random.nextInt(3) + random.nextInt(2) + 6;
      int x = pos.getX(new Object[0]);
      int y = pos.getY(new Object[0]);
      int z = pos.getZ(new Object[0]);
      // Keeps the whole tree plus one layer below y 256; e.g. height 9 allows a base y up to 245,
      // since 245+9+1 is 255.
      if (y >= 1 && y + height + 1 < 256) {
         GridPos below = pos.down(new Object[0]);
         Block ground = world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
         // Only the block under the base corner is tested; the other three ground blocks under the
         // trunk are converted without a check.
         if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
         }
         if (!this.hasClearSpace(new Object[]{world, pos, height})) {
            return false;
         }
         // The four ground blocks under the 2x2 trunk go to placeDirt: the base corner plus its
         // east, south and southeast neighbours.
         this.placeDirt(new Object[]{world, below});
         this.placeDirt(new Object[]{world, below.east(new Object[0])});
         this.placeDirt(new Object[]{world, below.south(new Object[0])});
         this.placeDirt(new Object[]{world, below.south(new Object[0]).east(new Object[0])});
         Direction direction = Direction.Plane.HORIZONTAL.random(new Object[]{random});
         // Bending may start at trunk layer bendStart, which is height-3 to height; e.g. height 8
         // and nextInt 2 give 6, so layers 6 and 7 are eligible, while bendStart equal to height
         // allows no bend at all.
         int bendStart = height - random.nextInt(4);
         // bendsLeft is 0 to 2 and caps how many eligible layers actually shift; with 0 the trunk
         // stays straight.
         int bendsLeft = 2 - random.nextInt(3);
         int trunkX = x;
         int trunkZ = z;
         // topY is the highest trunk layer, y+height-1, and every leaf layer and branch is placed
         // relative to it.
         int topY = y + height - 1;
         // left, right and pending carry comparison values and the next step across the labelled
         // loops below.
         int index = 0;
         int left = 0;
         int right = 0;
         int pending;
         while (true) {
            // 2x2 trunk, bending sideways near the top
            if (index < height) {
               left = index;
               right = bendStart;
               if (mode == 0) {
                  pending = 1;
                  break;
               }
               // A shifting layer moves trunkX and trunkZ one block toward direction before its
               // logs are placed. The rest of the column, and all leaves placed later relative to
               // trunkX and trunkZ, move with it.
               if (left >= right && bendsLeft > 0) {
                  trunkX += direction.getXOffset(new Object[0]);
                  trunkZ += direction.getZOffset(new Object[0]);
                  bendsLeft--;
               }
               GridPos logPos = new GridPos(trunkX, y + index, trunkZ);
               Material material = world.getBlockState(new Object[]{logPos}).getBlock(new Object[0]).getMaterial(new Object[0]);
               // Only the northwest log cell is tested here; if it is air or leaves, all four
               // cells go to placeLog, which tests each one again with isReplaceable.
               if (material == Material.AIR || material == Material.LEAVES) {
                  this.placeLog(new Object[]{world, logPos});
                  this.placeLog(new Object[]{world, logPos.east(new Object[0])});
                  this.placeLog(new Object[]{world, logPos.south(new Object[0])});
                  this.placeLog(new Object[]{world, logPos.east(new Object[0]).south(new Object[0])});
               }
               index++;
               if (mode != 0) {
                  continue;
               }
            }
            // With the trunk finished, index is reused as the x offset -2..0 of the two small leaf
            // layers around topY.
            index = -2;
            topLeaves:
            while (true) {
               int value;
               if (index <= 0) {
                  value = -2;
                  if (mode != 0) {
                     int dz = value;
                     while (dz <= 0) {
                        int dyLow = -1;
                        // The four calls mirror each offset across the 2x2 trunk: x offsets index
                        // and 1-index, z offsets dz and 1-dz. E.g. index -2, dz -1 reaches x -2
                        // and 3, z -1 and 2, so this layer at topY-1 fills a 6x6 square.
                        this.placeLeaves(new Object[]{world, trunkX + index, topY + dyLow, trunkZ + dz});
                        this.placeLeaves(new Object[]{world, 1 + trunkX - index, topY + dyLow, trunkZ + dz});
                        this.placeLeaves(new Object[]{world, trunkX + index, topY + dyLow, 1 + trunkZ - dz});
                        this.placeLeaves(new Object[]{world, 1 + trunkX - index, topY + dyLow, 1 + trunkZ - dz});
                        left = index;
                        right = -2;
                        if (mode == 0) {
                           pending = 1;
                           break topLeaves;
                        }
                        // The layer at topY+1 is smaller. Index -2 keeps only dz 0, index -1 keeps
                        // dz -1 and 0, and index 0 keeps all three, so each quadrant gets 6 of its
                        // 9 cells and the square loses its corner triangles.
                        if ((left > right || dz > -1) && (index != -1 || dz != -2)) {
                           int dyHigh = 1;
                           this.placeLeaves(new Object[]{world, trunkX + index, topY + dyHigh, trunkZ + dz});
                           this.placeLeaves(new Object[]{world, 1 + trunkX - index, topY + dyHigh, trunkZ + dz});
                           this.placeLeaves(new Object[]{world, trunkX + index, topY + dyHigh, 1 + trunkZ - dz});
                           this.placeLeaves(new Object[]{world, 1 + trunkX - index, topY + dyHigh, 1 + trunkZ - dz});
                        }
                        dz++;
                        if (mode == 0) {
                           break;
                        }
                     }
                     index++;
                     if (mode != 0) {
                        continue;
                     }
                     // A coin flip decides whether a 2x2 cap of leaves sits at topY+2.
                     value = random.nextBoolean() ? 1 : 0;
                  }
               } else {
                  value = random.nextBoolean() ? 1 : 0;
               }
               if (value != 0) {
                  // The cap covers exactly the top of the 2x2 trunk, at its possibly shifted
                  // position.
                  this.placeLeaves(new Object[]{world, trunkX, topY + 2, trunkZ});
                  this.placeLeaves(new Object[]{world, trunkX + 1, topY + 2, trunkZ});
                  this.placeLeaves(new Object[]{world, trunkX + 1, topY + 2, trunkZ + 1});
                  this.placeLeaves(new Object[]{world, trunkX, topY + 2, trunkZ + 1});
               }
               // index -3 is the first x offset of the wide canopy. pending 0 makes the next loop
               // first fall through to its bottom, which sets left to index, right to 4 and
               // pending to 1.
               index = -3;
               pending = 0;
               break;
            }
            break;
         }

         // Each pass with pending set handles one x offset index, from -3 up to 4. Once index
         // passes 4, left exceeds right and control moves on to the branches.
         canopy:
         while (true) {
            if (pending != 0) {
               int value;
               if (left <= right) {
                  value = -3;
                  if (mode != 0) {
                     int dz = value;
                     while (dz <= 4) {
                        left = index;
                        right = -3;
                        if (mode == 0) {
                           pending = 1;
                           continue canopy;
                        }
                        // Leaves at topY fill offsets -3..4 in x and z, an 8x8 square around the
                        // trunk, minus every cell where both |index| and |dz| are at least 3; e.g.
                        // (3,2) gets leaves but (3,3), (-3,4) and (4,4) do not.
                        if ((left != right || dz != -3) && (index != -3 || dz != 4) && (index != 4 || dz != -3)
                              && (index != 4 || dz != 4) && (Math.abs(index) < 3 || Math.abs(dz) < 3)) {
                           this.placeLeaves(new Object[]{world, trunkX + index, topY, trunkZ + dz});
                        }
                        dz++;
                        if (mode == 0) {
                           break;
                        }
                     }
                     // After each column, pending 0 sends control back to the bottom of the canopy
                     // loop so that left is refreshed from the new index.
                     index++;
                     if (mode != 0) {
                        pending = 0;
                        continue;
                     }
                     value = -1;
                  }
               } else {
                  value = -1;
               }
               // side branches with their own leaf clusters
               int offsetX = value;
               branchColumns:
               while (true) {
                  int checkX = offsetX;
                  branchRows:
                  while (checkX <= 2) {
                     int result = -1;
                     if (mode == 0) {
                        return result != 0;
                     }
                     int offsetZ = result;
                     while (true) {
                        int checkZ = offsetZ;
                        branchCells:
                        while (true) {
                           if (checkZ <= 2) {
                              checkX = offsetX;
                              if (mode == 0) {
                                 continue branchRows;
                              }
                              // checkX equals offsetX here, so the test selects the 12 grid cells
                              // outside the footprint [0,1]x[0,1]. nextInt(3) <= 0 holds only for
                              // 0, giving each of those cells a one-in-three branch.
                              if ((checkX < 0 || offsetX > 1 || offsetZ < 0 || offsetZ > 1) && random.nextInt(3) <= 0) {
                                 // branchLength is 2 to 4 logs.
                                 int branchLength = random.nextInt(3) + 2;
                                 int step = 0;
                                 while (true) {
                                    if (step >= branchLength) {
                                       // step -1 starts the 3x3 leaf loop that follows.
                                       step = -1;
                                       break;
                                    }
                                    // Logs hang down from topY-1, e.g. length 3 fills topY-1,
                                    // topY-2 and topY-3. They are placed at x and z of the base
                                    // position, not trunkX and trunkZ, so a shifted trunk does not
                                    // move them.
                                    GridPos branchPos = new GridPos(x + offsetX, topY - step - 1, z + offsetZ);
                                    this.placeLog(new Object[]{world, branchPos});
                                    step++;
                                    if (mode == 0) {
                                       break;
                                    }
                                    if (mode == 0) {
                                       step = -1;
                                       break;
                                    }
                                 }
                                 int leafStart;
                                 while (true) {
                                    if (step <= 1) {
                                       leafStart = -1;
                                       if (mode == 0) {
                                          break;
                                       }
                                       int leafZ = leafStart;
                                       while (true) {
                                          if (leafZ <= 1) {
                                             // step -1..1 and leafZ -1..1 place a 3x3 patch at
                                             // topY, centred on trunkX+offsetX, trunkZ+offsetZ,
                                             // which is measured from the shifted trunk.
                                             this.placeLeaves(new Object[]{world, trunkX + offsetX + step, topY, trunkZ + offsetZ + leafZ});
                                             leafZ++;
                                             if (mode == 0) {
                                                break;
                                             }
                                             if (mode != 0) {
                                                continue;
                                             }
                                          }
                                          step++;
                                          break;
                                       }
                                       if (mode != 0) {
                                          continue;
                                       }
                                    }
                                    // leafStart -2 starts the 5x5 patch one layer lower.
                                    leafStart = -2;
                                    break;
                                 }
                                 int leafX = leafStart;
                                 branchLeaves:
                                 while (true) {
                                    int checkLeafX = leafX;
                                    int limit = 2;
                                    leafRows:
                                    while (checkLeafX <= limit) {
                                       checkZ = -2;
                                       if (mode == 0) {
                                          continue branchCells;
                                       }
                                       int leafZ = checkZ;
                                       while (leafZ <= 2) {
                                          checkLeafX = Math.abs(leafX);
                                          limit = 2;
                                          if (mode == 0) {
                                             continue leafRows;
                                          }
                                          // A 5x5 patch at topY-1 around the same centre, skipping
                                          // only the four cells where both |leafX| and |leafZ| are
                                          // 2: 21 blocks.
                                          if (checkLeafX != limit || Math.abs(leafZ) != 2) {
                                             this.placeLeaves(new Object[]{world, trunkX + offsetX + leafX, topY - 1, trunkZ + offsetZ + leafZ});
                                          }
                                          leafZ++;
                                          if (mode == 0) {
                                             break;
                                          }
                                       }
                                       leafX++;
                                       if (mode == 0) {
                                          break;
                                       }
                                       continue branchLeaves;
                                    }
                                    break;
                                 }
                              }
                              // Next z offset; the break returns to the loop above branchCells,
                              // which reloads checkZ from offsetZ.
                              offsetZ++;
                              if (mode != 0) {
                                 break;
                              }
                           }
                           // After offsetZ 2, the next x offset; once offsetX reaches 3 the
                           // branchRows test fails and generate returns true.
                           offsetX++;
                           if (mode == 0) {
                              return true;
                           }
                           continue branchColumns;
                        }
                     }
                  }
                  return true;
               }
            }
            left = index;
            right = 4;
            pending = 1;
         }
      }
      // Reached when the base y or the tree's top is out of range.
      return false;
   }

   /**
    * Takes {World2, GridPos base, Integer height} and returns false at the first block in the test
    * volume that isReplaceable rejects. With check mode 0 it scans layers dy 0..height+1, in a
    * square of offsets -radius..radius around the base corner. Radius is 0 at dy 0, 1 above that,
    * and 2 from dy height-1 up; e.g. height 8 checks 1 block, then 3x3 for dy 1..6, then 5x5 for
    * dy 7..9. With a nonzero check mode it returns (dy & 1) != 0 while dy is still 0, which is
    * false.
    */
   private boolean hasClearSpace(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      int height = (Integer)args[2];
      int mode = Feature.getCheckMode();
      int x = pos.getX(new Object[0]);
      int y = pos.getY(new Object[0]);
      int z = pos.getZ(new Object[0]);
      // One Mutable is moved to each probed cell instead of creating a new GridPos per block.
      GridPos.Mutable mutablePos = new GridPos.Mutable();
      int dy = 0;
      layers:
      while (true) {
         int check = dy;
         rows:
         while (check <= height + 1) {
            int radius = 1;
            int result = dy;
            if (mode != 0) {
               return (result & 1) != 0;
            }
            if (result == 0) {
               radius = 0;
            }
            if (dy >= height - 1) {
               radius = 2;
            }
            int dx = -radius;
            columns:
            while (true) {
               int inner = dx;
               cells:
               while (inner <= radius) {
                  check = -radius;
                  if (mode != 0) {
                     continue rows;
                  }
                  int dz = check;
                  while (dz <= radius) {
                     GridPos.Mutable current = mutablePos.setPosition(new Object[]{x + dx, y + dy, z + dz});
                     Block block = world.getBlockState(new Object[]{current}).getBlock(new Object[0]);
                     // inner holds the test result here; continue columns reloads inner from dx,
                     // so this reuse does not disturb the column count.
                     inner = this.isReplaceable(new Object[]{block}) ? 1 : 0;
                     if (mode != 0) {
                        continue cells;
                     }
                     if (inner == 0) {
                        return false;
                     }
                     dz++;
                     if (mode != 0) {
                        break;
                     }
                  }
                  dx++;
                  if (mode != 0) {
                     break;
                  }
                  continue columns;
               }
               dy++;
               if (mode != 0) {
                  return true;
               }
               continue layers;
            }
         }
         return true;
      }
   }

   /**
    * Writes the dark oak log at pos only when isReplaceable accepts the block already there;
    * blocks it rejects are left as they are.
    */
   private void placeLog(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
      if (this.isReplaceable(new Object[]{block})) {
         BlockState log = darkOakLog;
         this.setLevelOne(new Object[]{world, pos, log});
      }

   }

   /**
    * Takes {World2, Integer x, y, z} and sets leaves only on air. Logs placed earlier and cells
    * already filled by overlapping leaf layers and clusters are therefore left untouched on
    * repeated calls.
    */
   private void placeLeaves(Object[] args) {
      World2 world = (World2)args[0];
      int x = (Integer)args[1];
      int y = (Integer)args[2];
      int z = (Integer)args[3];
      GridPos leafPos = new GridPos(x, y, z);
      if (world.getBlockState(new Object[]{leafPos}).getBlock(new Object[0]).getMaterial(new Object[0]) == Material.AIR) {
         BlockState leaves = darkOakLeaves;
         this.setLevelOne(new Object[]{world, leafPos, leaves});
      }

   }
}
