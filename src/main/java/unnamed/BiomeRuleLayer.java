package unnamed;

public class BiomeRuleLayer extends GridFilter {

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
                  initPositionSeed(seedArgs);
                  int biomeId = parentValues[column + 1 + (row + 1) * (areaWidth + 2)];
                  Biome biome = Biome.byId(new Object[]{biomeId});
                  left = biomeId;
                  right = Biome.mushroomIsland.id;
                  if (!proceed) {
                     break;
                  }
                  handled:
                  {
                     if (left == right) {
                        int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                        int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                        int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                        int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                        if (north != Biome.ocean.id && east != Biome.ocean.id && west != Biome.ocean.id && south != Biome.ocean.id) {
                           result[column + row * areaWidth] = biomeId;
                           if (!proceed) {
                              result[column + row * areaWidth] = Biome.mushroomShore.id;
                           }
                        } else {
                           result[column + row * areaWidth] = Biome.mushroomShore.id;
                        }
                        if (proceed) {
                           break handled;
                        }
                     }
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
                              result[column + row * areaWidth] = Biome.beach.id;
                              if (!proceed) {
                                 result[column + row * areaWidth] = Biome.jungleEdge.id;
                              }
                           } else {
                              result[column + row * areaWidth] = Biome.jungleEdge.id;
                           }
                        }
                        if (proceed) {
                           break handled;
                        }
                     }
                     if (biomeId != Biome.extremeHills.id && biomeId != Biome.extremeHillsPlus.id && biomeId != Biome.extremeHillsEdge.id) {
                        if (biome != null && biome.isSnowy(new Object[0])) {
                           int replacement = Biome.coldBeach.id;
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
                        if (biomeId != Biome.mesa.id && biomeId != Biome.mesaPlateau.id) {
                           if (biomeId != Biome.ocean.id && biomeId != Biome.deepOcean.id && biomeId != Biome.river.id && biomeId != Biome.swampland.id) {
                              int north = parentValues[column + 1 + (row + 1 - 1) * (areaWidth + 2)];
                              int east = parentValues[column + 1 + 1 + (row + 1) * (areaWidth + 2)];
                              int west = parentValues[column + 1 - 1 + (row + 1) * (areaWidth + 2)];
                              int south = parentValues[column + 1 + (row + 1 + 1) * (areaWidth + 2)];
                              if (!isOceanic(new Object[]{north}) && !isOceanic(new Object[]{east}) && !isOceanic(new Object[]{west})
                                    && !isOceanic(new Object[]{south})) {
                                 result[column + row * areaWidth] = biomeId;
                                 if (!proceed) {
                                    result[column + row * areaWidth] = Biome.beach.id;
                                 }
                              } else {
                                 result[column + row * areaWidth] = Biome.beach.id;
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
                              result[column + row * areaWidth] = Biome.desert.id;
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
                     int replacement = Biome.stoneBeach.id;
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

   private boolean isWaterLike(Object[] args) {
      int biomeId = (Integer) args[0];
      return Biome.byId(new Object[]{Integer.valueOf(biomeId)}) != null
            && Biome.byId(new Object[]{Integer.valueOf(biomeId)}).getBiomeClass(new Object[0]) == ForestBiome2.class ? true
            : biomeId == Biome.jungleEdge.id || biomeId == Biome.jungle.id || biomeId == Biome.jungleHills.id || biomeId == Biome.forest.id
            || biomeId == Biome.taiga.id || isOceanic(new Object[]{Integer.valueOf(biomeId)});
   }

   private boolean isLandType(Object[] args) {
      int biomeId = (Integer) args[0];
      return Biome.byId(new Object[]{biomeId}) instanceof MesaBiome;
   }
}
