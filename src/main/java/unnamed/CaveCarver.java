/*
 * Carves cave tunnels and rooms into one chunk's block buffer by moving a point along a randomly
 * wandering path and clearing stone, dirt and grass inside an ellipsoid around each step.
 * processSample picks start points with this.random and gives each room or tunnel its own seed.
 * carveRoom forwards to carveTunnel, which seeds a private Random, so one seed traces the same
 * path whatever chunk is being carved and only that chunk's blocks change. A tunnel may split once
 * into two narrower tunnels by calling itself.
 */
package unnamed;

import java.util.Random;

public class CaveCarver extends TerrainCarver {
   /**
    * Draws the width (1 to 7) from this.random rather than from args[0]. Passing -1 as both step
    * and maxSteps is what makes carveTunnel treat the call as a room.
    */
   protected void carveRoom(Object[] args) {
      long seed = (Long)args[0];
      int chunkX = (Integer)args[1];
      int chunkZ = (Integer)args[2];
      ChunkAccess buffer = (ChunkAccess)args[3];
      double x = (Double)args[4];
      double y = (Double)args[5];
      double z = (Double)args[6];
      float width = 1.0F + this.random.nextFloat() * 6.0F;
      Object[] tunnelArgs = new Object[13];
      tunnelArgs[12] = 0.5D;
      tunnelArgs[11] = -1;
      tunnelArgs[10] = -1;
      tunnelArgs[9] = 0.0F;
      tunnelArgs[8] = 0.0F;
      tunnelArgs[7] = width;
      tunnelArgs[6] = z;
      tunnelArgs[5] = y;
      tunnelArgs[4] = x;
      tunnelArgs[3] = buffer;
      tunnelArgs[2] = chunkZ;
      tunnelArgs[1] = chunkX;
      tunnelArgs[0] = seed;
      this.carveTunnel(tunnelArgs);
   }

   /**
    * Args in order are the seed, the target chunk x and z, the buffer, the start position, width,
    * yaw, pitch, first step, step count and the vertical-to-horizontal radius ratio (0.5 for
    * tunnels and rooms, 1.0 for branches).
    */
   protected void carveTunnel(Object[] args) {
      long seed = (Long)args[0];
      int chunkX = (Integer)args[1];
      int chunkZ = (Integer)args[2];
      ChunkAccess buffer = (ChunkAccess)args[3];
      double x = (Double)args[4];
      double y = (Double)args[5];
      double z = (Double)args[6];
      float width = (Float)args[7];
      float yaw = (Float)args[8];
      float pitch = (Float)args[9];
      int step = (Integer)args[10];
      int maxSteps = (Integer)args[11];
      double heightScale = (Double)args[12];
      // Centre block of the target chunk; chunk 2 gives 2 * 16 + 8 = 40.
      double centerX = (double)(chunkX * 16 + 8);
      double centerZ = (double)(chunkZ * 16 + 8);
      float yawChange = 0.0F;
      float pitchChange = 0.0F;
      // Path, branch point and drift come only from this seed, never from which chunk is being
      // carved.
      Random rand = new Random(seed);
      // Flag from the base class that steers the loops below
      int guard = TerrainCarver.getGuardState();
      // A non-positive maxSteps is derived from range; range 8 gives span 112 and maxSteps 85 to
      // 112. With range below 2, span / 4 is not positive and nextInt throws
      // IllegalArgumentException.
      if (maxSteps <= 0) {
         int span = this.range * 16 - 16;
         maxSteps = span - rand.nextInt(span / 4);
      }

      boolean isRoom = false;
      // Room mode starts halfway, where sin(step * pi / maxSteps) is near 1, so the radius is at
      // its widest.
      if (step == -1) {
         step = maxSteps / 2;
         isRoom = true;
      }

      // Branch step lies in [maxSteps/4, 3*maxSteps/4), which is 25 to 74 for 100 steps; maxSteps
      // below 2 would make nextInt throw.
      int branchStep = rand.nextInt(maxSteps / 2) + maxSteps / 4;
      // One tunnel in six keeps its pitch longer, because its pitch decays by 0.92 per step
      // instead of 0.7.
      boolean steep = rand.nextInt(6) == 0;

      // With guard at 0 the inner loop breaks back here after each step, reloading loopIndex from
      // step, and the tunnel ends when step reaches maxSteps.
      while (true) {
         int loopIndex = step;
         int loopLimit = maxSteps;

         stepLoop:
         while (true) {
            if (loopIndex < loopLimit) {
               // Radius follows a sine bump along the tunnel: width 3 over 100 steps gives 1.5 at
               // step 0 and 4.5 at step 50.
               double radius = 1.5D + (double)(MathHelper2.sin(new Object[]{(float)step * 3.1415927F / (float)maxSteps}) * width * 1.0F);
               double verticalRadius = radius * heightScale;
               float cosPitch = MathHelper2.cos(new Object[]{pitch});
               float sinPitch = MathHelper2.sin(new Object[]{pitch});
               // Unit-length step along the heading given by yaw and pitch.
               x += (double)(MathHelper2.cos(new Object[]{yaw}) * cosPitch);
               y += (double)sinPitch;
               z += (double)(MathHelper2.sin(new Object[]{yaw}) * cosPitch);
               if (steep) {
                  pitch *= 0.92F;
                  if (guard != 0) {
                     pitch *= 0.7F;
                  }
               } else {
                  pitch *= 0.7F;
               }

               // Heading drifts through damped change terms that get random kicks in (-2, 2) for
               // pitch and (-4, 4) for yaw, so turns build and fade over several steps.
               pitch += pitchChange * 0.1F;
               yaw += yawChange * 0.1F;
               pitchChange *= 0.9F;
               yawChange *= 0.75F;
               pitchChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
               yawChange += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;
               // A non-room tunnel wider than 1 splits here into two tunnels at yaw minus and plus
               // pi/2, each with a third of the pitch, width 0.5 to 1, a round cross-section and
               // the same remaining steps, and then this tunnel returns. The branch width is below
               // 1, so branches never split.
               if (!isRoom && step == branchStep && width > 1.0F) {
                  long leftSeed = rand.nextLong();
                  float leftWidth = rand.nextFloat() * 0.5F + 0.5F;
                  Object[] leftArgs = new Object[13];
                  leftArgs[12] = 1.0D;
                  leftArgs[11] = maxSteps;
                  leftArgs[10] = step;
                  leftArgs[9] = pitch / 3.0F;
                  leftArgs[8] = yaw - 1.5707964F;
                  leftArgs[7] = leftWidth;
                  leftArgs[6] = z;
                  leftArgs[5] = y;
                  leftArgs[4] = x;
                  leftArgs[3] = buffer;
                  leftArgs[2] = chunkZ;
                  leftArgs[1] = chunkX;
                  leftArgs[0] = leftSeed;
                  this.carveTunnel(leftArgs);
                  long rightSeed = rand.nextLong();
                  float rightWidth = rand.nextFloat() * 0.5F + 0.5F;
                  Object[] rightArgs = new Object[13];
                  rightArgs[12] = 1.0D;
                  rightArgs[11] = maxSteps;
                  rightArgs[10] = step;
                  rightArgs[9] = pitch / 3.0F;
                  rightArgs[8] = yaw + 1.5707964F;
                  rightArgs[7] = rightWidth;
                  rightArgs[6] = z;
                  rightArgs[5] = y;
                  rightArgs[4] = x;
                  rightArgs[3] = buffer;
                  rightArgs[2] = chunkZ;
                  rightArgs[1] = chunkX;
                  rightArgs[0] = rightSeed;
                  this.carveTunnel(rightArgs);
                  return;
               }

               // Rooms test every step, while other tunnels skip about a quarter of their steps.
               // Short-circuiting means rooms draw nothing from rand here.
               if (isRoom || rand.nextInt(4) != 0) {
                  double dx = x - centerX;
                  double dz = z - centerZ;
                  double remaining = (double)(maxSteps - step);
                  double reach = (double)(width + 2.0F + 16.0F);
                  // Stops once the chunk is out of reach: 60 blocks away with 10 steps left and
                  // width 2 gives 3600 - 100 = 3500 > 20 * 20, so it returns.
                  if (dx * dx + dz * dz - remaining * remaining > reach * reach) {
                     return;
                  }

                  // Carves only if the ellipsoid can touch this chunk, meaning within 16 + 2 *
                  // radius of its centre on both x and z.
                  if (x >= centerX - 16.0D - radius * 2.0D && z >= centerZ - 16.0D - radius * 2.0D && x <= centerX + 16.0D + radius * 2.0D && z <= centerZ + 16.0D + radius * 2.0D) {
                     // Chunk-local bounds padded by one block, then clamped to columns 0..16 and
                     // heights 1..120.
                     int minX = MathHelper2.floor(new Object[]{x - radius}) - chunkX * 16 - 1;
                     int maxX = MathHelper2.floor(new Object[]{x + radius}) - chunkX * 16 + 1;
                     int minY = MathHelper2.floor(new Object[]{y - verticalRadius}) - 1;
                     int maxY = MathHelper2.floor(new Object[]{y + verticalRadius}) + 1;
                     int minZ = MathHelper2.floor(new Object[]{z - radius}) - chunkZ * 16 - 1;
                     int maxZ = MathHelper2.floor(new Object[]{z + radius}) - chunkZ * 16 + 1;
                     if (minX < 0) {
                        minX = 0;
                     }

                     if (maxX > 16) {
                        maxX = 16;
                     }

                     if (minY < 1) {
                        minY = 1;
                     }

                     if (maxY > 120) {
                        maxY = 120;
                     }

                     if (minZ < 0) {
                        minZ = 0;
                     }

                     if (maxZ > 16) {
                        maxZ = 16;
                     }

                     // Leave this section intact when water lies within the bounds
                     boolean hitWater = false;
                     // With guard at 0 this scans the shell of the box: every height from maxY + 1
                     // to minY - 1 on edge columns, and only those two layers on interior columns.
                     // Water anywhere stops all three loops.
                     int blockX = minX;
                     while (!hitWater) {
                        loopIndex = blockX;
                        loopLimit = maxX;
                        if (guard != 0) {
                           continue stepLoop;
                        }

                        if (loopIndex >= loopLimit) {
                           break;
                        }

                        int blockZ = minZ;
                        while (!hitWater) {
                           loopIndex = blockZ;
                           loopLimit = maxZ;
                           if (guard != 0) {
                              continue stepLoop;
                           }

                           if (loopIndex >= loopLimit) {
                              break;
                           }

                           int blockY = maxY + 1;
                           while (!hitWater) {
                              loopIndex = blockY;
                              loopLimit = minY - 1;
                              if (guard != 0) {
                                 continue stepLoop;
                              }

                              if (loopIndex < loopLimit) {
                                 break;
                              }

                              if (blockY >= 0 && blockY < 128) {
                                 OptionSource state = buffer.getBlockState(new Object[]{blockX, blockY, blockZ});
                                 if (state.getBlock(new Object[0]) == Blocks.WATER || state.getBlock(new Object[0]) == Blocks.FLOWING_WATER) {
                                    hitWater = true;
                                 }

                                 // On an interior column, setting blockY to minY lets the
                                 // decrement land on minY - 1, skipping straight to the bottom
                                 // layer.
                                 if (blockY != minY - 1 && blockX != minX && blockX != maxX - 1 && blockZ != minZ && blockZ != maxZ - 1) {
                                    blockY = minY;
                                 }
                              }

                              --blockY;
                              if (guard != 0) {
                                 break;
                              }
                           }

                           ++blockZ;
                           if (guard != 0) {
                              break;
                           }
                        }

                        ++blockX;
                        if (guard != 0) {
                           break;
                        }
                     }

                     if (!hitWater) {
                        // Hollow out the ellipsoid around the current point
                        int localX = minX;

                        carveX:
                        while (true) {
                           int xCheck = localX;
                           int regionFlag;

                           checkX:
                           while (true) {
                              inRange: {
                                 if (xCheck < maxX) {
                                    // Offsets are taken at block centres (+0.5) and divided by the
                                    // radius, turning the ellipsoid into a unit-sphere test.
                                    double scaledX = (localX + chunkX * 16 + 0.5D - x) / radius;
                                    regionFlag = minZ;
                                    if (guard == 0) {
                                       int localZ = regionFlag;

                                       carveZ:
                                       while (true) {
                                          int zCheck = localZ;

                                          checkZ:
                                          while (zCheck < maxZ) {
                                             double scaledZ = (localZ + chunkZ * 16 + 0.5D - z) / radius;
                                             xCheck = maxY;
                                             if (guard != 0) {
                                                continue checkX;
                                             }

                                             int localY = xCheck;
                                             while (localY > minY) {
                                                double scaledY = (localY - 1 + 0.5D - y) / verticalRadius;
                                                // zCheck now holds the sign of scaledY + 0.7. Only
                                                // points above -0.7 are cleared, leaving the bottom
                                                // of each ellipsoid solid as a flat floor.
                                                zCheck = scaledY > -0.7D ? 1 : (scaledY == -0.7D ? 0 : -1);
                                                if (guard != 0) {
                                                   continue checkZ;
                                                }

                                                if (zCheck > 0 && scaledX * scaledX + scaledY * scaledY + scaledZ * scaledZ < 1.0D) {
                                                   OptionSource state = buffer.getBlockState(new Object[]{localX, localY, localZ});
                                                   // Only stone, dirt and grass become air; any other
                                                   // block stays.
                                                   if (state.getBlock(new Object[0]) == Blocks.STONE || state.getBlock(new Object[0]) == Blocks.DIRT || state.getBlock(new Object[0]) == Blocks.GRASS) {
                                                      OptionSource air = Blocks.AIR.getDefaultState(new Object[0]);
                                                      buffer.setBlockState(new Object[]{localX, localY, localZ, air});
                                                   }
                                                }

                                                --localY;
                                                if (guard != 0) {
                                                   break;
                                                }
                                             }

                                             ++localZ;
                                             if (guard != 0) {
                                                break;
                                             }

                                             continue carveZ;
                                          }

                                          ++localX;
                                          if (guard != 0) {
                                             break inRange;
                                          }

                                          continue carveX;
                                       }
                                    }

                                    break;
                                 }
                              }

                              // Reached once localX passes maxX. For a room the flag ends the
                              // method below, so a room stops after the first step it carves.
                              regionFlag = isRoom ? 1 : 0;
                              break;
                           }

                           if (regionFlag != 0 && guard == 0) {
                              return;
                           }

                           break;
                        }
                     }
                  }
               }

               ++step;
               if (guard == 0) {
                  break;
               }
            }

            return;
         }
      }
   }

   @Override
   protected void processSample(Object[] args) {
      World2 world = (World2)args[0];
      int originChunkX = (Integer)args[1];
      int originChunkZ = (Integer)args[2];
      int chunkX = (Integer)args[3];
      int chunkZ = (Integer)args[4];
      ChunkAccess buffer = (ChunkAccess)args[5];
      int guard = TerrainCarver.getGuardOffset();
      // count = nextInt(nextInt(nextInt(10) + 1) + 1) is skewed toward small values within 0..9,
      // and four draws in five are then forced to 0.
      int count = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);
      if (this.random.nextInt(5) != 0) {
         count = 0;
      }

      int index = 0;
      while (index < count) {
         // Start points lie in the origin chunk at heights 0..127, but chunkX and chunkZ go to the
         // carvers, so a cave started elsewhere is cut only where it crosses the target chunk.
         double x = (double)(originChunkX * 16 + this.random.nextInt(16));
         double y = (double)this.random.nextInt(128);
         double z = (double)(originChunkZ * 16 + this.random.nextInt(16));
         int tunnels = 1;
         // One start in four is a room, followed by 1 to 4 tunnels from the same point instead of
         // 1.
         if (this.random.nextInt(4) == 0) {
            long roomSeed = this.random.nextLong();
            Object[] roomArgs = new Object[7];
            roomArgs[6] = z;
            roomArgs[5] = y;
            roomArgs[4] = x;
            roomArgs[3] = buffer;
            roomArgs[2] = chunkZ;
            roomArgs[1] = chunkX;
            roomArgs[0] = roomSeed;
            this.carveRoom(roomArgs);
            tunnels += this.random.nextInt(4);
         }

         int tunnel = 0;
         while (true) {
            if (tunnel < tunnels) {
               float yaw = this.random.nextFloat() * 3.1415927F * 2.0F;
               // Pitch in (-0.125, 0.125) keeps tunnels near level, and the width passed on is 2 *
               // [0, 3), so 0 to 6.
               float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
               float width = this.random.nextFloat() * 2.0F + this.random.nextFloat();
               long tunnelSeed = this.random.nextLong();
               Object[] tunnelArgs = new Object[13];
               tunnelArgs[12] = 0.5D;
               // With step 0 and maxSteps 0, carveTunnel derives the length and runs a normal,
               // branching tunnel.
               tunnelArgs[11] = 0;
               tunnelArgs[10] = 0;
               tunnelArgs[9] = pitch;
               tunnelArgs[8] = yaw;
               tunnelArgs[7] = width * 2.0F;
               tunnelArgs[6] = z;
               tunnelArgs[5] = y;
               tunnelArgs[4] = x;
               tunnelArgs[3] = buffer;
               tunnelArgs[2] = chunkZ;
               tunnelArgs[1] = chunkX;
               tunnelArgs[0] = tunnelSeed;
               this.carveTunnel(tunnelArgs);
               ++tunnel;
               if (guard == 0) {
                  break;
               }

               if (guard != 0) {
                  continue;
               }
            }

            ++index;
            break;
         }

         if (guard == 0) {
            return;
         }
      }
   }
}
