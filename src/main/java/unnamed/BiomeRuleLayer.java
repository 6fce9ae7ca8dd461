/*
 * Turns each cell of a parent biome grid into either its own id or a border id, such as a shore or
 * beach, chosen from the cell's four direct neighbours. generate asks the parent for the area
 * grown by one cell on every side. It walks the requested cells row by row and seeds the
 * per-position generator from world coordinates. It then applies one rule set per cell in a fixed
 * order: mushroom island, forest class, snowy, plain land, mesa, and finally hills through
 * applyRule. isWaterLike, isLandType and the inherited isOceanic classify neighbour ids for these
 * rules, and results go into a buffer taken from IntCache with one int per requested cell.
 */
package unnamed;

public class BiomeRuleLayer extends GridFilter {

   /**
    * The parent is the layer whose output this one reads; generate calls it once per request.
    */
   public BiomeRuleLayer(long seed, GridFilter parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] generate(Object[] args) {
      int areaX = (Integer) args[0];
      int areaZ = (Integer) args[1];
      int areaWidth = (Integer) args[2];
      int areaHeight = (Integer) args[3];
      boolean flag = GridFilter.isFlagSet();
      GridFilter source = this.parent;
      // The parent area starts one cell up and left and is two cells wider and taller, so every
      // requested cell has all four neighbours present; a 4 by 3 request at (10, 20) asks the
      // parent for 6 by 5 at (9, 19).
      Object[] parentArgs = new Object[4];
      parentArgs[3] = areaHeight + 2;
      parentArgs[2] = areaWidth + 2;
      parentArgs[1] = areaZ - 1;
      parentArgs[0] = areaX - 1;
      int[] parentValues = source.generate(parentArgs);
      boolean proceed = flag;
      int[] result = IntCache.getIntCache(new Object[]{areaWidth * areaHeight});
      int row = 0;
      rowLoop:
      while (true) {
         int left = row;
         int right = areaHeight;
         while (left < right) {
            int column = 0;
            while (true) {
               if (column < areaWidth) {
                  Object[] seedArgs = new Object[2];
                  seedArgs[1] = (long) (row + areaZ);
                  seedArgs[0] = (long) (column + areaX);
                  // Seeding from world coordinates rather than loop indices gives a cell the same
                  // random sequence whatever area it is requested in.
                  initPositionSeed(seedArgs);
                  // Parent rows are areaWidth + 2 wide and shifted by one, so cell (0, 0) with
                  // areaWidth 4 reads index 7, with north at 1, west at 6, east at 8 and south at
                  // 13.
                  int biomeId = parentValues[column + 1 + (row + 1) * (areaWidth + 2)];
                  Biome2 biome = Biome2.byId(new Object[]{biomeId});
                  left = biomeId;
                  right = Biome2.MUSHROOM_ISLAND.id;
                  // The rules run only while proceed, read from GridFilter.isFlagSet(), is true;
                  // otherwise this break leads straight to returning result with no cell written.
                  if (!proceed) {
                     break;
                  }
                  handled:
                  {
                     // This test compares neighbours with OCEAN.id alone, unlike the isOceanic
                     // tests used by the later rules.
                     if (left == right) {
                        int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                        int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                        int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                        int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                        if (north != Biome2.OCEAN.id && east != Biome2.OCEAN.id && west != Biome2.OCEAN.id && south != Biome2.OCEAN.id) {
                           result[column + row * areaWidth] = biomeId;
                           if (!proceed) {
                              result[column + row * areaWidth] = Biome2.MUSHROOM_SHORE.id;
                           }
                        } else {
                           result[column + row * areaWidth] = Biome2.MUSHROOM_SHORE.id;
                        }
                        if (proceed) {
                           break handled;
                        }
                     }
                     // For a biome whose class is ForestBiome2, a neighbour failing isWaterLike
                     // makes the cell JUNGLE_EDGE, all passing but one oceanic makes it BEACH, and
                     // otherwise it keeps its id; a null biome from byId skips this rule.
                     if (biome != null && biome.getBiomeClass(new Object[0]) == ForestBiome2.class) {
                        int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                        int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                        int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                        int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                        jungleCase:
                        {
                           if (isWaterLike(new Object[]{north}) && isWaterLike(new Object[]{east}) && isWaterLike(new Object[]{west})
                                 && isWaterLike(new Object[]{south})) {
                              if (!isOceanic(new Object[]{north}) && !isOceanic(new Object[]{east}) && !isOceanic(new Object[]{west})
                                    && !isOceanic(new Object[]{south})) {
                                 result[column + row * areaWidth] = biomeId;
                                 if (proceed) {
                                    break jungleCase;
                                 }
                              }
                              // With proceed true this BEACH stays, since the JUNGLE_EDGE
                              // overwrite below needs proceed to be false.
                              result[column + row * areaWidth] = Biome2.BEACH.id;
                              if (!proceed) {
                                 result[column + row * areaWidth] = Biome2.JUNGLE_EDGE.id;
                              }
                           } else {
                              result[column + row * areaWidth] = Biome2.JUNGLE_EDGE.id;
                           }
                        }
                        if (proceed) {
                           break handled;
                        }
                     }
                     // Hills ids skip the snowy, land and mesa rules and fall through to applyRule
                     // with STONE_BEACH below.
                     if (biomeId != Biome2.HILLS.id && biomeId != Biome2.HILLS_PLUS.id && biomeId != Biome2.HILLS_EDGE.id) {
                        if (biome != null && biome.isSnowy(new Object[0])) {
                           int replacement = Biome2.COLD_BEACH.id;
                           // applyRule takes its inputs by position: parent grid, output, column,
                           // row, width, own id, replacement.
                           Object[] ruleArgs = new Object[7];
                           ruleArgs[6] = replacement;
                           ruleArgs[5] = biomeId;
                           ruleArgs[4] = areaWidth;
                           ruleArgs[3] = row;
                           ruleArgs[2] = column;
                           ruleArgs[1] = result;
                           ruleArgs[0] = parentValues;
                           applyRule(ruleArgs);
                           if (proceed) {
                              break handled;
                           }
                        }
                        if (biomeId != Biome2.MESA.id && biomeId != Biome2.MESA_PLATEAU.id) {
                           // Ordinary land becomes BEACH when any neighbour is oceanic and keeps
                           // its id otherwise; the four water and swamp ids listed here are copied
                           // unchanged at the next step.
                           if (biomeId != Biome2.OCEAN.id && biomeId != Biome2.DEEP_OCEAN.id && biomeId != Biome2.RIVER.id && biomeId != Biome2.SWAMP.id) {
                              int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                              int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                              int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                              int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                              if (!isOceanic(new Object[]{north}) && !isOceanic(new Object[]{east}) && !isOceanic(new Object[]{west})
                                    && !isOceanic(new Object[]{south})) {
                                 result[column + row * areaWidth] = biomeId;
                                 if (!proceed) {
                                    result[column + row * areaWidth] = Biome2.BEACH.id;
                                 }
                              } else {
                                 result[column + row * areaWidth] = Biome2.BEACH.id;
                              }
                              if (proceed) {
                                 break handled;
                              }
                           }
                           result[column + row * areaWidth] = biomeId;
                           if (proceed) {
                              break handled;
                           }
                        }
                        int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                        int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                        int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                        int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                        // A mesa cell keeps its id when a neighbour is oceanic or when all four
                        // neighbours are MesaBiome; with no oceanic neighbour but at least one
                        // non-mesa neighbour it becomes DESERT.
                        mesaCase:
                        {
                           if (!isOceanic(new Object[]{north}) && !isOceanic(new Object[]{east}) && !isOceanic(new Object[]{west})
                                 && !isOceanic(new Object[]{south})) {
                              if (isLandType(new Object[]{north}) && isLandType(new Object[]{east}) && isLandType(new Object[]{west})
                                    && isLandType(new Object[]{south})) {
                                 result[column + row * areaWidth] = biomeId;
                                 if (proceed) {
                                    break mesaCase;
                                 }
                              }
                              result[column + row * areaWidth] = Biome2.DESERT.id;
                              if (!proceed) {
                                 result[column + row * areaWidth] = biomeId;
                              }
                           } else {
                              result[column + row * areaWidth] = biomeId;
                           }
                        }
                        if (proceed) {
                           break handled;
                        }
                     }
                     // Reached only by the hills ids excluded above, which end as STONE_BEACH or
                     // their own id depending on applyRule.
                     int replacement = Biome2.STONE_BEACH.id;
                     Object[] ruleArgs = new Object[7];
                     ruleArgs[6] = replacement;
                     ruleArgs[5] = biomeId;
                     ruleArgs[4] = areaWidth;
                     ruleArgs[3] = row;
                     ruleArgs[2] = column;
                     ruleArgs[1] = result;
                     ruleArgs[0] = parentValues;
                     applyRule(ruleArgs);
                  }
                  column++;
                  // continue returns to the column test, so each row is finished before row
                  // advances.
                  if (proceed) {
                     continue;
                  }
               }
               row++;
               if (!proceed) {
                  return result;
               }
               continue rowLoop;
            }
         }
         return result;
      }
   }

   /**
    * Writes the cell's own id when that id is oceanic or when no neighbour is oceanic, and
    * replacement otherwise; when GridFilter.isModeSet() is true neither early return fires, so the
    * cell ends as replacement. width must be the requested width, since the neighbour indexing
    * adds 2 itself.
    */
   private void applyRule(Object[] args) {
      int[] parentValues = (int[]) args[0];
      int[] result = (int[]) args[1];
      int column = (Integer) args[2];
      int row = (Integer) args[3];
      int width = (Integer) args[4];
      int biomeId = (Integer) args[5];
      int replacement = (Integer) args[6];
      boolean mode = GridFilter.isModeSet();
      if (isOceanic(new Object[]{biomeId})) {
         result[column + row * width] = biomeId;
         if (!mode) {
            return;
         }
      }
      int north = parentValues[column + 1 + (row + 1 - 1) * (width + 2)];
      int east = parentValues[column + 1 + 1 + (row + 1) * (width + 2)];
      int west = parentValues[column + 1 - 1 + (row + 1) * (width + 2)];
      int south = parentValues[column + 1 + (row + 1 + 1) * (width + 2)];
      if (!isOceanic(new Object[]{north}) && !isOceanic(new Object[]{east}) && !isOceanic(new Object[]{west}) && !isOceanic(new Object[]{south})) {
         result[column + row * width] = biomeId;
         if (!mode) {
            return;
         }
      }
      result[column + row * width] = replacement;
   }

   /**
    * True for any id whose biome class is ForestBiome2, for the jungle, forest and taiga ids
    * listed, and for any id isOceanic accepts; an id that byId maps to null is tested against the
    * list only.
    */
   private boolean isWaterLike(Object[] args) {
      int biomeId = (Integer) args[0];
      return Biome2.byId(new Object[]{Integer.valueOf(biomeId)}) != null
            && Biome2.byId(new Object[]{Integer.valueOf(biomeId)}).getBiomeClass(new Object[0]) == ForestBiome2.class ? true
            : biomeId == Biome2.JUNGLE_EDGE.id || biomeId == Biome2.JUNGLE.id || biomeId == Biome2.JUNGLE_HILLS.id || biomeId == Biome2.FOREST.id
            || biomeId == Biome2.TAIGA.id || isOceanic(new Object[]{Integer.valueOf(biomeId)});
   }

   /**
    * True only when byId returns a MesaBiome instance; a null lookup yields false, as instanceof
    * is false for null.
    */
   private boolean isLandType(Object[] args) {
      int biomeId = (Integer) args[0];
      return Biome2.byId(new Object[]{biomeId}) instanceof MesaBiome;
   }
}
