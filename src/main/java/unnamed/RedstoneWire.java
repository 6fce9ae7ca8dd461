/*
 * Drives a flowing liquid block through scheduled ticks. updateTick recomputes the level at a
 * position from its four horizontal neighbours and the block above, then writes it back or removes
 * the block, and then flows downward or sideways. computePower folds neighbour levels into a
 * minimum and counts level-0 neighbours in the shared zeroPowerNeighbors field, which updateTick
 * resets before each scan. Sideways flow goes only in the directions that
 * findShortestPathDirections picks, using the recursive findPathLength to find the nearest drop
 * within four steps. Levels of 8 and above mark liquid arriving from above.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

public class RedstoneWire extends LiquidBlock {
   /**
    * Counts the horizontal neighbours at level 0 that computePower has seen since updateTick last
    * reset it; the count only means something right after that neighbour scan.
    */
   int zeroPowerNeighbors;

   protected RedstoneWire(Rule rule) {
      super(rule);
   }

   private void updateWireNeighbors(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      // Swaps in the default state of the block that getRenderHelper returns for this material,
      // carrying over only the current level; it is used once the level has settled.
      OptionSource staticState = getRenderHelper(new Object[]{material}).getDefaultState(new Object[0]);

      world.setBlockState(new Object[]{pos, staticState.withOffset(new Object[]{stateKey, state.getSortKey(new Object[]{stateKey})}), 2});
   }

   @Override
   public void updateTick(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Random random = (Random)params[3];
      int[] flags = Profiler.TreeType.flags();
      int level = (Integer)state.getSortKey(new Object[]{stateKey});
      int decay = 1;
      // Decay is the level step per block: 1 normally, or 2 for proxyBasic in a world whose
      // provider has sky.
      if (material == Rule.proxyBasic && !world.provider.hasNoSky(new Object[0])) {
         decay = 2;
      }

      int delay = getTickRate(new Object[]{world});
      spread: {
         if (level > 0) {
            this.zeroPowerNeighbors = 0;
            // -100 marks that no neighbour has been found yet; computePower replaces it with the
            // first non-negative neighbour level.
            int minLevel = -100;
            Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

            while(iterator.hasNext()) {
               Direction direction = (Direction)iterator.next();
               GridPos neighbor = pos.offset(new Object[]{direction});
               // Example: neighbour levels 3, 9, none and 1 fold to 0, because 9 counts as 0; only
               // a true level 0 increments zeroPowerNeighbors.
               minLevel = computePower(new Object[]{world, neighbor, minLevel});
               if (flags == null) {
                  break spread;
               }
               if (flags == null) {
                  break;
               }
            }

            int newLevel = minLevel + decay;
            // With no neighbour (minLevel still negative), or with a level that decays to 8 or
            // more, the block is removed; for example, minLevel 6 with decay 2 gives 8 and so -1.
            if (newLevel >= 8 || minLevel < 0) {
               newLevel = -1;
            }

            // Liquid above overrides the sideways result: a level below 8 becomes level + 8 (for
            // example, 3 becomes 11), while 8 or more is kept as is.
            if (findNeighborAge(new Object[]{world, pos.up(new Object[0])}) >= 0) {
               int aboveLevel = findNeighborAge(new Object[]{world, pos.up(new Object[0])});
               if (aboveLevel >= 8) {
                  newLevel = aboveLevel;
                  if (flags == null) {
                     newLevel = aboveLevel + 8;
                  }
               } else {
                  newLevel = aboveLevel + 8;
               }
            }

            // two or more neighbouring sources turn this block into a source
            if (this.zeroPowerNeighbors >= 2 && material == Rule.proxyHeavy) {
               // The new source also needs support below, either a solid block or a level-0 block
               // of the same material.
               OptionSource belowState = world.getBlockState(new Object[]{pos.down(new Object[0])});
               if (belowState.getBlock(new Object[0]).getMaterial(new Object[0]).isSolid(new Object[0])) {
                  newLevel = 0;
                  if (flags != null) {
                  } else {
                     if (belowState.getBlock(new Object[0]).getMaterial(new Object[0]) == material && (Integer)belowState.getSortKey(new Object[]{stateKey}) == 0) {
                        newLevel = 0;
                     }
                  }
               } else {
                  if (belowState.getBlock(new Object[0]).getMaterial(new Object[0]) == material && (Integer)belowState.getSortKey(new Object[]{stateKey}) == 0) {
                     newLevel = 0;
                  }
               }
            }

            // A rising proxyBasic level below 8 waits four times the tick rate on three rolls out
            // of four, which slows its spread.
            if (material == Rule.proxyBasic && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0) {
               delay *= 4;
            }

            levelChange: {
               if (newLevel == level) {
                  // An unchanged level settles the block into its static state, and no new update
                  // is scheduled.
                  updateWireNeighbors(new Object[]{world, pos, state});
                  if (flags != null) {
                     break levelChange;
                  }
               }

               level = newLevel;
               if (newLevel < 0) {
                  world.setBlockToAir(new Object[]{pos});
                  if (flags != null) {
                     break levelChange;
                  }
               }

               state = state.withOffset(new Object[]{stateKey, newLevel});
               world.setBlockState(new Object[]{pos, state, 2});
               // A changed level schedules another tick after delay and notifies neighbours so the
               // flow keeps going.
               world.scheduleUpdate(new Object[]{pos, this, delay});
               world.notifyNeighbors(new Object[]{pos, this});
            }

            if (flags != null) {
               break spread;
            }
         }

         // This line is reached only when the starting level is 0 or below, which settles the
         // block at once.
         updateWireNeighbors(new Object[]{world, pos, state});
      }

      OptionSource below = world.getBlockState(new Object[]{pos.down(new Object[0])});
      // Downward flow takes priority: when the block below can be entered, sideways spreading is
      // skipped.
      if (shouldUpdateNeighbor(new Object[]{world, pos.down(new Object[0]), below})) {
         if (material == Rule.proxyBasic) {
            // proxyBasic flowing onto proxyHeavy turns the block below into stone and stops there.
            if (world.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.proxyHeavy) {
               world.setBlockState(new Object[]{pos.down(new Object[0]), Blocks.STONE.getDefaultState(new Object[0])});
               playFizzEffects(new Object[]{world, pos.down(new Object[0])});
               return;
            }
         }

         if (level >= 8) {
            setPowerLevel(new Object[]{world, pos.down(new Object[0]), below, level});
            if (flags != null) {
               return;
            }
         }

         // Liquid sent downward is marked as falling by adding 8; for example, level 2 becomes 10
         // below.
         setPowerLevel(new Object[]{world, pos.down(new Object[0]), below, level + 8});
         if (flags != null) {
            return;
         }
      }

      if (level >= 0) {
         // A block that is not a source spreads sideways only while it rests on a block that stops
         // flow.
         if (level != 0 && !canConnectTo2(new Object[]{world, pos.down(new Object[0]), below})) {
            return;
         }

         Set directions = findShortestPathDirections(new Object[]{world, pos});
         int spreadLevel = level + decay;
         // Falling liquid (level 8 or more) spreads sideways at level 1; otherwise the step adds
         // decay, and a result of 8 or more, such as 6 + 2, means no spread.
         if (level >= 8) {
            spreadLevel = 1;
         }

         if (spreadLevel >= 8) {
            return;
         }

         Iterator iterator = directions.iterator();

         do {
            if (!iterator.hasNext()) {
               return;
            }

            Direction direction = (Direction)iterator.next();
            GridPos target = pos.offset(new Object[]{direction});
            OptionSource targetState = world.getBlockState(new Object[]{pos.offset(new Object[]{direction})});
            setPowerLevel(new Object[]{world, target, targetState, spreadLevel});
         } while (flags != null);
      }

   }

   private void setPowerLevel(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      int level = (Integer)params[3];
      int[] flags = Profiler.TreeType.flags();
      // Only positions that shouldUpdateNeighbor accepts are replaced; a non-air block there gets
      // fizz effects for proxyBasic and is dropped as an item for other materials.
      if (shouldUpdateNeighbor(new Object[]{world, pos, state})) {
         replace: {
            if (state.getBlock(new Object[0]) != Blocks.AIR) {
               if (material == Rule.proxyBasic) {
                  playFizzEffects(new Object[]{world, pos});
                  if (flags != null) {
                     break replace;
                  }
               }

               state.getBlock(new Object[0]).dropAsItem(new Object[]{world, pos, state, 0});
            }
         }

         OptionSource newState = getDefaultState(new Object[0]);
         newState = newState.withOffset(new Object[]{stateKey, level});
         world.setBlockState(new Object[]{pos, newState, 3});
      }

   }

   /**
    * Returns the number of steps to the nearest cell whose floor lets liquid fall, searching up to
    * distance 4 and never stepping straight back toward from; 1000 means no drop was found.
    */
   private int findPathLength(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      int distance = (Integer)params[2];
      Direction from = (Direction)params[3];
      int best = 1000;
      int[] flags = Profiler.TreeType.flags();

      Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Direction direction = (Direction)iterator.next();
         if (direction != from) {
            GridPos neighbor = pos.offset(new Object[]{direction});
            OptionSource neighborState = world.getBlockState(new Object[]{neighbor});
            if (!canConnectTo2(new Object[]{world, neighbor, neighborState})) {
               // an empty source of the same liquid is not a path
               if (neighborState.getBlock(new Object[0]).getMaterial(new Object[0]) != material || (Integer)neighborState.getSortKey(new Object[]{stateKey}) > 0) {
                  // An open cell with an open cell below is a drop, so the current distance is
                  // returned at once, without checking the remaining directions.
                  if (!canConnectTo2(new Object[]{world, neighbor.down(new Object[0]), neighborState})) {
                     return distance;
                  }

                  // Recursion stops at distance 4, which limits the search to four steps.
                  if (distance < 4) {
                     int length = findPathLength(new Object[]{world, neighbor, distance + 1, direction.getOpposite(new Object[0])});
                     if (length < best) {
                        best = length;
                     }
                  }
               }
            }
         }

         if (flags == null) {
            break;
         }
      }

      return best;
   }

   /**
    * Collects the horizontal directions with the shortest path to a drop, keeping all ties; when
    * no drop is in reach, every open direction scores 1000 and all are kept. Example: a drop
    * directly below east scores 0, so north, scoring 2, is left out, giving {east}.
    */
   private Set findShortestPathDirections(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      int best = 1000;
      int[] flags = Profiler.TreeType.flags();
      Set directions;
      directions = EnumSet.noneOf(Direction.class);

      Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

      while(iterator.hasNext()) {
         Direction direction = (Direction)iterator.next();
         GridPos neighbor = pos.offset(new Object[]{direction});
         OptionSource neighborState = world.getBlockState(new Object[]{neighbor});
         if (!canConnectTo2(new Object[]{world, neighbor, neighborState})) {
            if (neighborState.getBlock(new Object[0]).getMaterial(new Object[0]) != material || (Integer)neighborState.getSortKey(new Object[]{stateKey}) > 0) {
               OptionSource belowState = world.getBlockState(new Object[]{neighbor.down(new Object[0])});
               boolean belowBlocked = canConnectTo2(new Object[]{world, neighbor.down(new Object[0]), belowState});
               int length;
               // A cell that is already open below is a drop at distance 0; otherwise the search
               // continues from that cell at distance 1.
               if (belowBlocked) {
                  length = findPathLength(new Object[]{world, neighbor, 1, direction.getOpposite(new Object[0])});
                  if (flags == null) {
                     length = 0;
                  }
               } else {
                  length = 0;
               }

               if (length < best) {
                  directions.clear();
               }

               if (length <= best) {
                  directions.add(direction);
                  best = length;
               }
            }
         }

         if (flags == null) {
            break;
         }
      }

      return directions;
   }

   /**
    * True means the position stops flow: a GoalSelector, standing sign, ladder or reeds block, a
    * blockProxy material, or a material whose isValid returns true. The block is read from world
    * at pos.
    */
   private boolean canConnectTo2(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
      return !(((Object) block) instanceof GoalSelector) && block != Blocks.STANDING_SIGN && block != Blocks.LADDER && block != Blocks.REEDS ? (block.material == Rule.blockProxy ? true : block.material.isValid(new Object[0])) : true;
   }

   protected int computePower(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      int current = (Integer)params[2];
      int level = findNeighborAge(new Object[]{world, pos});
      if (level < 0) {
         return current;
      } else {
         if (level == 0) {
            ++this.zeroPowerNeighbors;
         }

         if (level >= 8) {
            level = 0;
         }

         // Keeps the smaller non-negative value; a negative current, such as the -100 start, is
         // always replaced.
         return current >= 0 && level >= current ? current : level;
      }
   }

   private boolean shouldUpdateNeighbor(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      Rule targetMaterial = state.getBlock(new Object[0]).getMaterial(new Object[0]);
      // A position can be entered only if its material differs from this one, is not proxyBasic,
      // and does not stop flow.
      return targetMaterial != material && targetMaterial != Rule.proxyBasic && !canConnectTo2(new Object[]{world, pos, state});
   }

   @Override
   public void onBlockAdded(Object[] params) {
      World2 world = (World2)params[0];
      GridPos pos = (GridPos)params[1];
      OptionSource state = (OptionSource)params[2];
      // The first tick is scheduled only when tryFreeze reports false.
      if (!tryFreeze(new Object[]{world, pos, state})) {
         int delay = getTickRate(new Object[]{world});
         world.scheduleUpdate(new Object[]{pos, this, delay});
      }

   }
}
