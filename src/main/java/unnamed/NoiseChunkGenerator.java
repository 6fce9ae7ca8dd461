/*
 * Builds chunk terrain from layered noise. generateChunk reseeds the shared Random from the chunk
 * coordinates and then runs its steps in order: sampleNoiseColumns makes a coarse 5x17x5 density
 * grid, fillTerrainNoise interpolates that grid into stone and lava, generateSurfaceNoise reshapes
 * each column's upper solid layers and lays bedrock, and the cave carver and optional structure
 * pass run last, before the builder is wrapped in a Chunk2 that receives biome ids. populate later
 * scatters features over a chunk using the same Random, so the order of calls changes the output.
 * Noise buffers live in fields and are passed back into each sampling call.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class NoiseChunkGenerator implements Generator {
   private final World2 world;
   private final boolean structuresEnabled;
   private final Random random;
   /**
    * Per-column buffers for one 16x16 chunk, filled by generateSurfaceNoise; each generate3D
    * result replaces the field and is passed in again on the next call.
    */
   private double[] minNoise = new double[256];
   private double[] maxNoise = new double[256];
   private double[] depthNoise = new double[256];
   /**
    * Starts null, so the first sampleNoiseColumns call allocates it at 5*17*5 = 425 doubles; later
    * calls pass the same array back in.
    */
   private double[] terrainNoise;
   private final NoiseGenerator lowerNoiseGen;
   private final NoiseGenerator upperNoiseGen;
   private final NoiseGenerator mainNoiseGen;
   private final NoiseGenerator surfaceNoiseGen;
   private final NoiseGenerator depthNoiseGen;
   public final NoiseGenerator sandNoiseGen;
   public final NoiseGenerator gravelNoiseGen;
   private final LavaLakeGenerator lavaLakeGen;
   private final ClayGenerator clayGen;
   private final GravelGenerator gravelGen;
   private final Feature liquidGen;
   private final GroundFeatureGenerator ironOreGen;
   private final GroundFeatureGenerator plantGen;
   private final BlockPatchGenerator dirtPatchGen;
   private final BlockPatchGenerator gravelPatchGen;
   private final StructureGenerator structureGen;
   private final ChunkPopulator caveGen;
   /**
    * Working buffers of sampleNoiseColumns, kept between calls in the same way as the surface
    * buffers.
    */
   double[] selectorNoise;
   double[] lowerNoise;
   double[] upperNoise;
   double[] sandNoise;
   double[] gravelNoise;
   /**
    * Returned by getName; set once in the static initializer.
    */
   private static final String worldName;
   /**
    * Read only by decodeLong, which XORs an entry with its second argument and stores the boxed
    * result in decodeCache.
    */
   private static final long[] decodeKeys;
   private static final Long[] decodeCache;

   static {
      // Builds worldName by XORing each character with 13 ^ key, where the key is picked by index
      // % 7, then packs each eight-character slice of the encoded text into a big-endian long
      // XORed with mask to fill decodeKeys.
      try {
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         // A one-character string is decoded before the length check.
         boolean decrypt = length == 1;

         // For inputs longer than one character the length check runs first and sets decrypt, so
         // each index is transformed exactly once before index moves on; with length 3 the loop
         // transforms 0, 1, 2 and then exits.
         while (true) {
            if (decrypt) {
               int key;
               // Case 0 and the default branch share a key. Example: index 9 gives 9 % 7 = 2, key
               // 15, and the character is XORed with 13 ^ 15 = 2.
               switch (index % 7) {
                  case 0:
                     key = 11;
                     break;
                  case 1:
                     key = 46;
                     break;
                  case 2:
                     key = 15;
                     break;
                  case 3:
                     key = 13;
                     break;
                  case 4:
                     key = 106;
                     break;
                  case 5:
                     key = 111;
                     break;
                  default:
                     key = 11;
                     break;
               }

               chars[index] = (char) (chars[index] ^ (13 ^ key));
               ++index;
               decrypt = false;
               continue;
            }

            if (length <= index) {
               break;
            }

            decrypt = true;
         }

         worldName = (new String(chars)).intern();
         long mask = 8172854284952031514L;
         long[] keys = new long[2];
         int keyIndex = 0;
         String encoded = "";
         int encodedLength = "".length();
         int offset = 0;

         // Each pass consumes eight characters, so the encoded length must be a multiple of eight
         // and at most sixteen, since keys holds two entries.
         while (offset < encodedLength) {
            int start = offset;
            offset += 8;
            byte[] bytes = encoded.substring(start, offset).getBytes("");
            // The first byte lands in the top eight bits and the eighth in the lowest, so the
            // slice is read big-endian before being XORed with mask.
            keys[keyIndex++] = ((bytes[0] & 255L) << 56 | (bytes[1] & 255L) << 48 | (bytes[2] & 255L) << 40
                  | (bytes[3] & 255L) << 32 | (bytes[4] & 255L) << 24 | (bytes[5] & 255L) << 16
                  | (bytes[6] & 255L) << 8 | bytes[7] & 255L) ^ mask;
         }

         decodeKeys = keys;
         decodeCache = new Long[2];
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves the initializer unwrapped by this code, and the
         // JVM then reports it as a class initialization failure.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Every NoiseGenerator draws from the one Random seeded here, so reordering these constructions
    * or adding a draw before them changes every noise field the generator produces for the same
    * seed.
    */
   public NoiseChunkGenerator(World2 world, boolean structuresEnabled, long seed) {
      super();
      this.lavaLakeGen = new LavaLakeGenerator();
      this.clayGen = new ClayGenerator();
      this.gravelGen = new GravelGenerator();
      BlockState oreState = Blocks.ore.getDefaultState(new Object[0]);
      Block stone = Blocks.stone;
      this.liquidGen = new FeatureGenerator(oreState, 14, TypeMatchPredicate.of(new Object[]{stone}));
      this.ironOreGen = new GroundFeatureGenerator(Blocks.fluid, true);
      this.plantGen = new GroundFeatureGenerator(Blocks.fluid, false);
      this.dirtPatchGen = new BlockPatchGenerator(new Checks(Blocks.dirt));
      this.gravelPatchGen = new BlockPatchGenerator(new Checks(Blocks.looseGravel));
      this.structureGen = new StructureGenerator();
      this.caveGen = new CaveCarver();
      this.world = world;
      this.structuresEnabled = structuresEnabled;
      this.random = new Random(seed);
      this.lowerNoiseGen = new NoiseGenerator(this.random, 16);
      this.upperNoiseGen = new NoiseGenerator(this.random, 16);
      this.mainNoiseGen = new NoiseGenerator(this.random, 8);
      this.surfaceNoiseGen = new NoiseGenerator(this.random, 4);
      this.depthNoiseGen = new NoiseGenerator(this.random, 4);
      this.sandNoiseGen = new NoiseGenerator(this.random, 10);
      this.gravelNoiseGen = new NoiseGenerator(this.random, 16);
      // The sea level is given to the world here; fillTerrainNoise computes its own lava level
      // from the world height instead.
      world.setSeaLevel(new Object[]{63});
   }

   /**
    * Expects args as chunkX, chunkZ and the ChunkBuilder to fill. The grid origin is chunkX * 4
    * cells, because each cell covers 4 blocks horizontally.
    */
   public void fillTerrainNoise(Object[] args) {
      int chunkX = (Integer) args[0];
      int chunkZ = (Integer) args[1];
      ChunkBuilder primer = (ChunkBuilder) args[2];
      int guard = ChunkPopulator.getGuardOffset();
      int cellsPerSide = 4;
      // With a world height of 128 this gives 65, so block rows 0 to 64 default to lava wherever
      // the density is not positive.
      int seaLevel = this.world.getHeight(new Object[0]) / 2 + 1;
      int sizeX = cellsPerSide + 1;
      int sizeY = 17;
      int sizeZ = cellsPerSide + 1;
      Object[] noiseArgs = new Object[7];
      noiseArgs[6] = sizeZ;
      noiseArgs[5] = sizeY;
      noiseArgs[4] = sizeX;
      noiseArgs[3] = chunkZ * cellsPerSide;
      noiseArgs[2] = 0;
      noiseArgs[1] = chunkX * cellsPerSide;
      noiseArgs[0] = this.terrainNoise;
      // The grid holds one more sample than cells on each axis, 5x17x5 for 4x16x4 cells, so every
      // cell has its far corners available.
      this.terrainNoise = this.sampleNoiseColumns(noiseArgs);

      // Trilinear interpolation of the coarse density grid into blocks.
      for (int cellX = 0; cellX < cellsPerSide; cellX++) {
         for (int cellZ = 0; cellZ < cellsPerSide; cellZ++) {
            for (int cellY = 0; cellY < 16; cellY++) {
               double yStep = 0.125;
               // The index order ((x * sizeZ) + z) * sizeY + y matches the x, z, y nesting in
               // sampleNoiseColumns. Example: cellX 1, cellZ 2, cellY 3 reads ((1 * 5 + 2) * 17 +
               // 3) = 122.
               double n00 = this.terrainNoise[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double n01 = this.terrainNoise[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               double n10 = this.terrainNoise[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
               double n11 = this.terrainNoise[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
               // A cell is eight blocks tall, so the difference to the sample above is spread over
               // eight steps of 0.125.
               double n00Step = (this.terrainNoise[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - n00) * yStep;
               double n01Step = (this.terrainNoise[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - n01) * yStep;
               double n10Step = (this.terrainNoise[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - n10) * yStep;
               double n11Step = (this.terrainNoise[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - n11) * yStep;

               // Each block row walks the four corner values up by their y steps, then
               // interpolates across x in four steps of 0.25 and across z in four more, which
               // gives trilinear interpolation built from running sums.
               for (int subY = 0; subY < 8; subY++) {
                  double xStep = 0.25;
                  double edge0 = n00;
                  double edge1 = n01;
                  double edge0Step = (n10 - n00) * xStep;
                  double edge1Step = (n11 - n01) * xStep;

                  for (int subX = 0; subX < 4; subX++) {
                     double zStep = 0.25;
                     double density = edge0;
                     double densityStep = (edge1 - edge0) * zStep;

                     for (int subZ = 0; subZ < 4; subZ++) {
                        BlockState state = null;
                        // Stone wins over lava: positive density always overwrites, and a position
                        // that is neither below the lava level nor dense passes a null state to
                        // the builder.
                        if (cellY * 8 + subY < seaLevel) {
                           state = Blocks.lava.getDefaultState(new Object[0]);
                        }

                        if (density > 0.0) {
                           state = Blocks.stone.getDefaultState(new Object[0]);
                        }

                        // Block coordinates span 0 to 15 horizontally and 0 to 127 vertically,
                        // since there are 16 cells of 8 rows each.
                        primer.setBlockState(new Object[]{subX + cellX * 4, subY + cellY * 8, subZ + cellZ * 4, state});
                        density += densityStep;
                        if (guard == 0) {
                           break;
                        }
                     }

                     edge0 += edge0Step;
                     edge1 += edge1Step;
                     if (guard == 0) {
                        break;
                     }
                  }

                  n00 += n00Step;
                  n01 += n01Step;
                  n10 += n10Step;
                  n11 += n11Step;
                  if (guard == 0) {
                     break;
                  }
               }

               if (guard == 0) {
                  break;
               }
            }

            if (guard == 0) {
               break;
            }
         }

         if (guard == 0) {
            return;
         }
      }
   }

   /**
    * Expects the same args as fillTerrainNoise and must run after it, because it reads the stone
    * that fill placed. The height band used below is one more than the world height.
    */
   public void generateSurfaceNoise(Object[] args) {
      int chunkX = (Integer) args[0];
      int chunkZ = (Integer) args[1];
      ChunkBuilder primer = (ChunkBuilder) args[2];
      int guard = ChunkPopulator.getGuardOffset();
      int height = this.world.getHeight(new Object[0]) + 1;
      double scale = 0.03125;
      // Both calls sample at a scale of 1/32: the first lays the 16x16 grid on the x-z plane, and
      // the second fixes its middle coordinate at 109 and spreads over the first and third, which
      // gives two independent layers.
      this.minNoise = this.surfaceNoiseGen.generate3D(new Object[]{this.minNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale, scale, 1.0});
      this.maxNoise = this.surfaceNoiseGen.generate3D(new Object[]{this.maxNoise, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, scale, 1.0, scale});
      // Depth noise is sampled at twice the surface scale, 1/16, on every axis.
      this.depthNoise = this.depthNoiseGen.generate3D(new Object[]{this.depthNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale * 2.0, scale * 2.0, scale * 2.0});

      for (int z = 0; z < 16; z++) {
         for (int x = 0; x < 16; x++) {
            // The buffers are indexed z + x * 16, and up to 0.2 of random jitter is added before
            // each sign test.
            double firstValue = this.minNoise[z + x * 16] + this.random.nextDouble() * 0.2;
            boolean firstLayer = firstValue > 0.0;
            boolean secondLayer = this.maxNoise[z + x * 16] + this.random.nextDouble() * 0.2 > 0.0;
            // The cast truncates toward zero. Example: a noise value of 1.5 gives 0.5 + 3 + at
            // most 0.25, so depth is 3; noise at or below -9 yields a depth of 0 or less.
            int depth = (int) (this.depthNoise[z + x * 16] / 3.0 + 3.0 + this.random.nextDouble() * 0.25);
            // Holds -1 while the walk is not inside a run below an exposed stone surface;
            // otherwise it counts the filler rows still to place.
            int remaining = -1;
            BlockState top = Blocks.stone.getDefaultState(new Object[0]);
            BlockState filler = Blocks.stone.getDefaultState(new Object[0]);

            // The walk goes from top to bottom, so the first stone reached after air or above the
            // column is treated as the surface.
            for (int y = 127; y >= 0; y--) {
               column: {
                  // Two fresh draws are made for every y, which gives ragged edges. Rows 127 and 0
                  // always fail this test and fall through to bedrock; row 123 passes unless the
                  // first draw is 4.
                  if (y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                     BlockState current = primer.getBlockState(new Object[]{x, y, z});
                     placement: {
                        if (current.getBlock(new Object[0]) != null
                              && current.getBlock(new Object[0]).getMaterial(new Object[0]) != Material.air) {
                           if (current.getBlock(new Object[0]) == Blocks.stone) {
                              // Only the first stone of a run chooses the surface materials; later
                              // stone in the same run only consumes filler.
                              if (remaining == -1) {
                                 if (depth <= 0) {
                                    top = null;
                                    filler = Blocks.stone.getDefaultState(new Object[0]);
                                 } else if (y >= height - 4 && y <= height + 1) {
                                    top = Blocks.stone.getDefaultState(new Object[0]);
                                    filler = Blocks.stone.getDefaultState(new Object[0]);
                                    if (secondLayer) {
                                       top = Blocks.gravel.getDefaultState(new Object[0]);
                                       filler = Blocks.stone.getDefaultState(new Object[0]);
                                    }

                                    if (firstLayer) {
                                       top = Blocks.sand.getDefaultState(new Object[0]);
                                       filler = Blocks.sand.getDefaultState(new Object[0]);
                                    }
                                 }

                                 // A surface below height with no solid top gets lava as its top.
                                 if (y < height && (top == null
                                       || top.getBlock(new Object[0]).getMaterial(new Object[0]) == Material.air)) {
                                    top = Blocks.lava.getDefaultState(new Object[0]);
                                 }

                                 remaining = depth;
                                 if (y >= height - 1) {
                                    primer.setBlockState(new Object[]{x, y, z, top});
                                    if (guard != 0) {
                                       break placement;
                                    }
                                 }

                                 primer.setBlockState(new Object[]{x, y, z, filler});
                                 if (guard != 0) {
                                    break placement;
                                 }
                              }

                              // Each later stone row in the run becomes filler until the count
                              // reaches zero.
                              if (remaining > 0) {
                                 --remaining;
                                 primer.setBlockState(new Object[]{x, y, z, filler});
                                 if (guard == 0) {
                                    remaining = -1;
                                 }
                              }
                           }
                        } else {
                           // Air or a missing block ends the run, so the next stone below starts a
                           // new surface with fresh materials.
                           remaining = -1;
                        }
                     }

                     if (guard != 0) {
                        break column;
                     }
                  }

                  BlockState bedrockState = Blocks.bedrock.getDefaultState(new Object[0]);
                  primer.setBlockState(new Object[]{x, y, z, bedrockState});
               }

               if (guard == 0) {
                  break;
               }
            }

            if (guard == 0) {
               break;
            }
         }

         if (guard == 0) {
            return;
         }
      }
   }

   /**
    * Reseeds from the chunk coordinates multiplied by two constants from decodeLong, so a given
    * chunk always sees the same random sequence no matter which chunks were generated before it.
    */
   @Override
   public Chunk2 generateChunk(Object[] args) {
      int chunkX = (Integer) args[0];
      int chunkZ = (Integer) args[1];
      int guard = ChunkPopulator.getGuardOffset();
      this.random.setSeed((long) chunkX * decodeLong(17906, 967823130812653446L) + (long) chunkZ * decodeLong(3107, 6616809784628172374L));
      ChunkBuilder primer = new ChunkBuilder();
      // Terrain must come first, because the surface pass reads its stone; caves and structures
      // then carve into the finished columns.
      this.fillTerrainNoise(new Object[]{chunkX, chunkZ, primer});
      this.generateSurfaceNoise(new Object[]{chunkX, chunkZ, primer});
      this.caveGen.generate(new Object[]{this, this.world, chunkX, chunkZ, primer});
      if (this.structuresEnabled) {
         this.structureGen.generate(new Object[]{this, this.world, chunkX, chunkZ, primer});
      }

      Chunk2 chunk = new Chunk2(this.world, primer, chunkX, chunkZ);
      BiomeSource biomeSource = this.world.getBiomeSource(new Object[0]);
      // Biomes are requested for the 16x16 columns starting at the chunk's block corner; each id
      // is narrowed to a byte when copied, and biomes needs at least as many entries as
      // biomeArray.
      Biome2[] biomes = biomeSource.getBiomes(new Object[]{(Biome2[]) null, chunkX * 16, chunkZ * 16, 16, 16});
      byte[] biomeArray = chunk.getBiomeArray(new Object[0]);
      int i = 0;

      while (i < biomeArray.length) {
         biomeArray[i] = (byte) biomes[i].id;
         ++i;
         if (guard == 0) {
            return chunk;
         }
      }

      // Runs only after every biome id has been copied.
      chunk.finishGeneration(new Object[0]);
      return chunk;
   }

   /**
    * Expects args as the reuse buffer, the grid origin x, y and z, and the grid sizes. It returns
    * density values in x, z, y order, where positive means solid.
    */
   private double[] sampleNoiseColumns(Object[] args) {
      double[] noise = (double[]) args[0];
      int startX = (Integer) args[1];
      int startY = (Integer) args[2];
      int startZ = (Integer) args[3];
      int sizeX = (Integer) args[4];
      int sizeY = (Integer) args[5];
      int sizeZ = (Integer) args[6];
      int guard = ChunkPopulator.getGuardState();
      // A supplied buffer is used as given, so it must hold at least sizeX * sizeY * sizeZ values.
      if (noise == null) {
         noise = new double[sizeX * sizeY * sizeZ];
      }

      double horizontalScale = 684.412;
      double verticalScale = 2053.236;
      this.sandNoise = this.sandNoiseGen.generate3D(new Object[]{this.sandNoise, startX, startY, startZ, sizeX, 1, sizeZ, 1.0, 0.0, 1.0});
      this.gravelNoise = this.gravelNoiseGen.generate3D(new Object[]{this.gravelNoise, startX, startY, startZ, sizeX, 1, sizeZ, 100.0, 0.0, 100.0});
      // The selector uses lower frequencies than the other two fields: 684.412 / 80 is about 8.56
      // horizontally and 2053.236 / 60 is about 34.22 vertically.
      this.selectorNoise = this.mainNoiseGen.generate3D(new Object[]{this.selectorNoise, startX, startY, startZ, sizeX, sizeY, sizeZ,
            horizontalScale / 80.0, verticalScale / 60.0, horizontalScale / 80.0});
      this.lowerNoise = this.lowerNoiseGen.generate3D(new Object[]{this.lowerNoise, startX, startY, startZ, sizeX, sizeY, sizeZ,
            horizontalScale, verticalScale, horizontalScale});
      this.upperNoise = this.upperNoiseGen.generate3D(new Object[]{this.upperNoise, startX, startY, startZ, sizeX, sizeY, sizeZ,
            horizontalScale, verticalScale, horizontalScale});
      int index = 0;
      double[] heightOffsets = new double[sizeY];

      // Vertical density offsets, pushed down sharply near the top and bottom.
      for (int y = 0; y < sizeY; y++) {
         // The cosine runs through 6 * pi over the column, about 2.8 periods when sizeY is 17, and
         // adds a wave of amplitude 2 to the offset.
         heightOffsets[y] = Math.cos(y * 3.141592653589793 * 6.0 / sizeY) * 2.0;
         double distance = y;
         // Distance is measured to the nearer end; with sizeY 17, rows above 8 use 16 - y, so row
         // 16 has distance 0.
         if (y > sizeY / 2) {
            distance = sizeY - 1 - y;
         }

         // Within four rows of either end the offset drops by (4 - distance)^3 * 10. Row 0 gets 2
         // - 640 = -638, and because the offset is subtracted from density, the ends come out
         // strongly solid.
         if (distance < 4.0) {
            double falloff = 4.0 - distance;
            heightOffsets[y] -= falloff * falloff * falloff * 10.0;
         }

         if (guard != 0) {
            break;
         }
      }

      for (int x = 0; x < sizeX; x++) {
         for (int z = 0; z < sizeZ; z++) {
            double bottomFade = 0.0;

            for (int y = 0; y < sizeY; y++) {
               double density = 0.0;
               double offset = heightOffsets[y];
               double lower = this.lowerNoise[index] / 512.0;
               double upper = this.upperNoise[index] / 512.0;
               // A selector of 0 gives a blend of 0.5. At or below -10 only the lower field is
               // used, and at or above 10 only the upper one.
               double blend = (this.selectorNoise[index] / 10.0 + 1.0) / 2.0;
               double value;
               if (blend < 0.0) {
                  value = lower;
               } else if (blend > 1.0) {
                  value = upper;
               } else {
                  value = lower + (upper - lower) * blend;
               }

               density = value - offset;
               // The top three rows fade toward -10. With sizeY 17, row 14 moves a third of the
               // way and row 16 is exactly -10, which overrides the solid push from the offset on
               // that row.
               if (y > sizeY - 4) {
                  double fade = (y - (sizeY - 4)) / 3.0F;
                  density = density * (1.0 - fade) + -10.0 * fade;
               }

               if (y < bottomFade) {
                  double fade = (bottomFade - y) / 4.0;
                  double clamped = MathHelper.clamp(new Object[]{fade, 0.0, 1.0});
                  density = density * (1.0 - clamped) + -10.0 * clamped;
               }

               // Writing with a single running index ties the storage order to the x, z, y loop
               // nesting that fillTerrainNoise indexes by.
               noise[index] = density;
               ++index;
               if (guard != 0) {
                  break;
               }
            }

            if (guard != 0) {
               break;
            }
         }

         if (guard != 0) {
            return noise;
         }
      }

      return noise;
   }

   /**
    * Unboxing the two coordinates still requires Integer arguments, but the answer is always true.
    */
   @Override
   public boolean isChunkReady(Object[] args) {
      ((Integer) args[0]).intValue();
      ((Integer) args[1]).intValue();
      return true;
   }

   /**
    * Expects args as the provider and the chunk coordinates. Flags.disableSpread stays set while
    * features are placed and is cleared at the end. Most positions are offset by 8, so features
    * centre on the area where this chunk meets its neighbours.
    */
   @Override
   public void populate(Object[] args) {
      Generator provider = (Generator) args[0];
      int chunkX = (Integer) args[1];
      int chunkZ = (Integer) args[2];
      Flags.disableSpread = true;
      BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
      int guard = ChunkPopulator.getGuardState();
      ChunkCoord coord = new ChunkCoord(chunkX, chunkZ);
      // Structures are placed before any feature, so they consume random draws first and shift
      // every later position.
      this.structureGen.generateStructure(new Object[]{this.world, this.random, coord});

      for (int i = 0; i < 8; i++) {
         // Heights fall in 4 to 123; the other two draws give x and z from 8 to 23.
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8});
         this.plantGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            break;
         }
      }

      // The bound is drawn again on every iteration.
      for (int i = 0; i < this.random.nextInt(this.random.nextInt(10) + 1) + 1; i++) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8});
         this.lavaLakeGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            break;
         }
      }

      // Unlike the loop above, this bound has no +1, so it can be zero and the loop may not run at
      // all.
      for (int i = 0; i < this.random.nextInt(this.random.nextInt(10) + 1); i++) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(120) + 4, this.random.nextInt(16) + 8});
         this.clayGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            break;
         }
      }

      // Ten gravel placements at any height from 0 to 127.
      for (int i = 0; i < 10; i++) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8});
         this.gravelGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            break;
         }
      }

      // Each patch generator runs on its own coin flip, so a chunk gets neither, one, or both.
      if (this.random.nextBoolean()) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8});
         this.dirtPatchGen.generate(new Object[]{this.world, this.random, pos});
      }

      if (this.random.nextBoolean()) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16) + 8, this.random.nextInt(128), this.random.nextInt(16) + 8});
         this.gravelPatchGen.generate(new Object[]{this.world, this.random, pos});
      }

      // These positions use no +8 offset and stay within the chunk's own 16x16 area, at heights
      // from 10 to 117.
      for (int i = 0; i < 16; i++) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)});
         this.liquidGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            break;
         }
      }

      for (int i = 0; i < 16; i++) {
         BlockPos pos = origin.add(new Object[]{this.random.nextInt(16), this.random.nextInt(108) + 10, this.random.nextInt(16)});
         this.ironOreGen.generate(new Object[]{this.world, this.random, pos});
         if (guard != 0) {
            return;
         }
      }

      Flags.disableSpread = false;
   }

   /**
    * Always false; the arguments are cast and unboxed but do not affect the result.
    */
   @Override
   public boolean shouldPopulate(Object[] args) {
      Generator provider = (Generator) args[0];
      Chunk2 chunk = (Chunk2) args[1];
      ((Integer) args[2]).intValue();
      ((Integer) args[3]).intValue();
      return false;
   }

   /**
    * Unboxes the flag and casts the handler, then reports success without writing anything.
    */
   @Override
   public boolean saveChunks(Object[] args) {
      ((Boolean) args[0]).booleanValue();
      Handler progress = (Handler) args[1];
      return true;
   }

   @Override
   public void saveExtraData(Object[] args) {
   }

   /**
    * Always false, so no unload work is reported.
    */
   @Override
   public boolean unloadQueued(Object[] args) {
      return false;
   }

   /**
    * Always true.
    */
   @Override
   public boolean canSave(Object[] args) {
      return true;
   }

   /**
    * Returns the name built in the static initializer.
    */
   @Override
   public String getName(Object[] args) {
      return worldName;
   }

   /**
    * Monsters inside a structure get the structure's spawn list, and so do monsters in a
    * structure's area standing on brick; every other case falls back to the biome's list for the
    * creature type.
    */
   @Override
   public List getMobSpawns(Object[] args) {
      CreatureType type = (CreatureType) args[0];
      BlockPos pos = (BlockPos) args[1];
      if (type == CreatureType.MONSTER) {
         if (this.structureGen.isInsideStructure(new Object[]{pos})) {
            return this.structureGen.getSpawnList(new Object[0]);
         }

         if (this.structureGen.isPositionInStructure(new Object[]{this.world, pos})) {
            BlockPos below = pos.down(new Object[0]);
            if (this.world.getBlockState(new Object[]{below}).getBlock(new Object[0]) == Blocks.brick) {
               return this.structureGen.getSpawnList(new Object[0]);
            }
         }
      }

      return this.world.getBiome(new Object[]{pos}).getSpawnableList(new Object[]{type});
   }

   /**
    * Casts its arguments and always returns null, so callers must handle a missing position.
    */
   @Override
   public BlockPos getSpawnPosition(Object[] args) {
      World2 targetWorld = (World2) args[0];
      String name = (String) args[1];
      BlockPos pos = (BlockPos) args[2];
      return null;
   }

   /**
    * Always 0.
    */
   @Override
   public int getSpawnHeight(Object[] args) {
      return 0;
   }

   /**
    * Runs the structure pass for the chunk again with a null builder, so that call gets no block
    * buffer to write into.
    */
   @Override
   public void postProcess(Object[] args) {
      Chunk2 chunk = (Chunk2) args[0];
      int chunkX = (Integer) args[1];
      int chunkZ = (Integer) args[2];
      this.structureGen.generate(new Object[]{this, this.world, chunkX, chunkZ, (ChunkBuilder) null});
   }

   /**
    * The arithmetic shift is floor division by 16, so block x = -1 maps to chunk -1 and x = 17 to
    * chunk 1.
    */
   @Override
   public Chunk2 generateChunkAt(Object[] args) {
      BlockPos pos = (BlockPos) args[0];
      int chunkX = pos.getX(new Object[0]) >> 4;
      int chunkZ = pos.getZ(new Object[0]) >> 4;
      return this.generateChunk(new Object[]{chunkX, chunkZ});
   }

   /**
    * Mixes key1, the low 32 bits of key2 and 0x5A75, then masks the result to 0 to 32767 to pick
    * the slot. Caching the boxed result means repeat calls skip the XOR.
    */
   private static long decodeLong(int key1, long key2) {
      // The cache slot is derived from both keys; the value is decoded on first use.
      int location = key1 ^ (int) key2 ^ 0x5A75;
      location &= Short.MAX_VALUE;

      if (decodeKeys[location] == 0L) {
         return 0L; // not decoded: the data is empty
      }
      if (decodeCache[location] == null) {
         decodeCache[location] = decodeKeys[location] ^ key2;
      }
      // Unboxes the cached value; once filled, the slot is never recomputed.
      return (long) decodeCache[location];
   }

   /**
    * The cast to T is erased at run time, so a checked throwable leaves without being declared.
    * The RuntimeException return type lets callers write throw sneakyThrow(...), although the
    * method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
