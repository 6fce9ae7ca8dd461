package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Random;

public class GrowableCrop extends PlantBehaviorBase implements Fertilizable {
   public static final IntegerProperty AGE;
   public static final EnumProperty CONNECTION_FILTER;
   private final Block blockType;

   protected GrowableCrop(Block block) {
      setDefaultState(new Object[] {stateContainer.getBaseState(new Object[0]).with(new Object[] {AGE, 0}).with(new Object[] {CONNECTION_FILTER, Direction.UP})});
      this.blockType = block;
      setTicksRandomly(new Object[] {true});
      float f = 0.125F;
      setBounds(new Object[] {0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f});
      setActionKind(new Object[] {(ActionKind)null});
   }

   @Override
   public OptionSource getActualState(Object[] args) {
      OptionSource neighbor;
      OptionSource state;
      WorldAccess2 access;
      GridPos pos;
      OptionSource result;
      int[] ids;
      state = (OptionSource)args[0];
      access = (WorldAccess2)args[1];
      pos = (GridPos)args[2];
      result = state.with(new Object[] {CONNECTION_FILTER, Direction.UP});
      ids = Profiler.TreeType.flags();
      Iterator iterator = Direction.Plane.HORIZONTAL.iterator();

      // point towards a neighbouring grown block, if any
      while(iterator.hasNext()) {
         Object next = iterator.next();
         Direction direction = (Direction)next;
         GridPos offset = pos.offset(new Object[] {direction});
         neighbor = access.getBlockState(new Object[] {offset});
         if (ids == null) {
            return neighbor;
         }

         if (neighbor.getBlock(new Object[0]) == this.blockType) {
            result = result.with(new Object[] {CONNECTION_FILTER, (Direction)next});
            if (ids != null) {
               break;
            }
         }

         if (ids == null) {
            break;
         }
      }

      neighbor = result;
      return neighbor;
   }

   @Override
   protected boolean isSupportedPlant(Object[] args) {
      return (Block)args[0] == Blocks.FARMLAND;
   }

   @Override
   public void randomTick(Object[] args) {
      World2 world;
      GridPos pos;
      OptionSource state;
      Random random;
      int[] ids;
      world = (World2)args[0];
      pos = (GridPos)args[1];
      state = (OptionSource)args[2];
      random = (Random)args[3];
      ids = Profiler.TreeType.flags();
      super.randomTick(new Object[] {world, pos, state, random});
      GridPos above = pos.up(new Object[0]);
      if (world.getLight(new Object[] {above}) >= 9) {
         if (random.nextInt((int)(25.0F / SpreadingPlant2.getGrowthChance(new Object[] {this, world, pos})) + 1) == 0) {
            int age = ((Integer)state.get(new Object[] {AGE})).intValue();
            if (age < 7) {
               OptionSource grown = state.with(new Object[] {AGE, age + 1});
               world.setState(new Object[] {pos, grown, 2});
               if (ids != null) {
                  return;
               }
            }

            Iterator iterator = Direction.Plane.HORIZONTAL.iterator();
            Block block;

            // fully grown: stop if a neighbour already holds the grown block, else pick a random side
            while(true) {
               if (iterator.hasNext()) {
                  Direction direction = (Direction)iterator.next();
                  GridPos neighborPos = pos.offset(new Object[] {direction});
                  block = world.getState(new Object[] {neighborPos}).getBlock(new Object[0]);
                  if (ids == null) {
                     break;
                  }

                  if (block == this.blockType) {
                     return;
                  }

                  if (ids != null) {
                     continue;
                  }
               }

               Direction direction = Direction.Plane.HORIZONTAL.pickRandom(new Object[] {random});
               pos = pos.offset(new Object[] {direction});
               GridPos groundPos = pos.down(new Object[0]);
               block = world.getState(new Object[] {groundPos}).getBlock(new Object[0]);
               break;
            }

            if (world.getState(new Object[] {pos}).getBlock(new Object[0]).material == Rule.EMPTY && (block == Blocks.FARMLAND || block == Blocks.DIRT || block == Blocks.GRASS)) {
               OptionSource fruit = this.blockType.getDefaultState(new Object[0]);
               world.setBlock(new Object[] {pos, fruit});
            }

            return;
         }
      }

   }

   @Override
   public boolean isGrowable(Object[] args) {
      World2 world;
      GridPos pos;
      OptionSource state;
      boolean client;
      world = (World2)args[0];
      pos = (GridPos)args[1];
      state = (OptionSource)args[2];
      client = ((Boolean)args[3]).booleanValue();
      return ((Integer)state.get(new Object[] {AGE})).intValue() != 7;
   }

   @Override
   public boolean isBonemealSuccess(Object[] args) {
      World2 world;
      Random random;
      GridPos pos;
      OptionSource state;
      world = (World2)args[0];
      random = (Random)args[1];
      pos = (GridPos)args[2];
      state = (OptionSource)args[3];
      return true;
   }

   @Override
   public void performBonemeal(Object[] args) {
      World2 world;
      Random random;
      GridPos pos;
      OptionSource state;
      world = (World2)args[0];
      random = (Random)args[1];
      pos = (GridPos)args[2];
      state = (OptionSource)args[3];
      this.grow(new Object[] {world, pos, state});
   }

   public void grow(Object[] args) {
      World2 world;
      GridPos pos;
      OptionSource state;
      Random random;
      world = (World2)args[0];
      pos = (GridPos)args[1];
      state = (OptionSource)args[2];
      int current = ((Integer)state.get(new Object[] {AGE})).intValue();
      random = world.rand;
      int age = current + MathHelper2.randomIntInRange(new Object[] {random, 2, 5});
      int capped = Math.min(7, age);
      world.setState(new Object[] {pos, state.with(new Object[] {AGE, capped}), 2});
   }

   @Override
   public int getBlockColor(Object[] args) {
      OptionSource state;
      int age;
      state = (OptionSource)args[0];
      if (state.getBlock(new Object[0]) != this) {
         return super.getBlockColor(new Object[] {state});
      } else {
         age = ((Integer)state.get(new Object[] {AGE})).intValue();
         return age * 32 << 16 | 255 - age * 8 << 8 | age * 4;
      }
   }

   @Override
   public int getColorMultiplier(Object[] args) {
      WorldAccess2 access;
      GridPos pos;
      int pass;
      access = (WorldAccess2)args[0];
      pos = (GridPos)args[1];
      pass = ((Integer)args[2]).intValue();
      OptionSource state = access.getBlockState(new Object[] {pos});
      return this.getBlockColor(new Object[] {state});
   }

   @Override
   public void resetBounds(Object[] args) {
      float f = 0.125F;
      setBounds(new Object[] {0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f});
   }

   @Override
   public void setBlockBoundsBasedOnState(Object[] args) {
      OptionSource state;
      GridPos pos;
      WorldAccess2 access;
      access = (WorldAccess2)args[0];
      pos = (GridPos)args[1];
      state = access.getBlockState(new Object[] {pos});
      this.maxY = (((Integer)state.get(new Object[] {AGE})).intValue() * 2 + 2) / 16.0F;
      float f = 0.125F;
      float top;
      setBounds(new Object[] {0.5F - f, 0.0F, 0.5F - f, 0.5F + f, top = (float)this.maxY, 0.5F + f});
   }

   @Override
   public void dropItems(Object[] args) {
      World2 world;
      GridPos pos;
      OptionSource state;
      float chance;
      int bonus;
      int[] ids;
      world = (World2)args[0];
      pos = (GridPos)args[1];
      state = (OptionSource)args[2];
      chance = ((Float)args[3]).floatValue();
      bonus = ((Integer)args[4]).intValue();
      ids = Profiler.TreeType.flags();
      super.dropItems(new Object[] {world, pos, state, chance, bonus});
      if (!world.isRemote) {
         Material seeds;
         if ((seeds = this.getRequiredBlock(new Object[0])) != null) {
            int age = ((Integer)state.get(new Object[] {AGE})).intValue();
            int count = 0;

            // up to three tries, each more likely the older the plant
            do {
               if (count >= 3) {
                  return;
               }

               if (world.rand.nextInt(15) <= age) {
                  ItemStack stack = new ItemStack(seeds);
                  spawnItemStack(new Object[] {world, pos, stack});
               }

               ++count;
            } while(ids != null);
         }
      }

   }

   protected Material getRequiredBlock(Object[] args) {
      return this.blockType == Blocks.PUMPKIN ? Items2.PUMPKIN_SEEDS : (this.blockType == Blocks.MELON ? Items2.MELON_SEEDS : null);
   }

   @Override
   public Material getPickBlock(Object[] args) {
      Material seeds;
      World2 world;
      GridPos pos;
      world = (World2)args[0];
      pos = (GridPos)args[1];
      seeds = this.getRequiredBlock(new Object[0]);
      return seeds != null ? seeds : null;
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, AGE, CONNECTION_FILTER);
   }

   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int age;
      OptionSource state;
      age = ((Integer)args[0]).intValue();
      state = this.getDefaultState(new Object[0]);
      return state.with(new Object[] {AGE, age});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state;
      state = (OptionSource)args[0];
      return ((Integer)state.get(new Object[] {AGE})).intValue();
   }

   @Override
   public Material getItemDropped(Object[] args) {
      OptionSource state;
      Random random;
      int level;
      state = (OptionSource)args[0];
      random = (Random)args[1];
      level = ((Integer)args[2]).intValue();
      return null;
   }

   static {
      String[] names = new String[2];
      int count = 0;
      String packed = "";
      int length = packed.length();
      char segmentLength = '\u0006';
      int start = -1;

      // each segment is xor-ed with 1 and a key that repeats every 7 characters;
      // the character after a segment gives the length of the next one
      while(true) {
         ++start;
         if (start + segmentLength > length) {
            // the packed names are empty: the decoding stops where they end
            java.util.Arrays.fill(names, count, names.length, "");
            break;
         }
         char[] chars = packed.substring(start, start + segmentLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch(index % 7) {
            case 0:
               key = 127;
               break;
            case 1:
               key = 91;
               break;
            case 2:
               key = 6;
               break;
            case 3:
               key = 27;
               break;
            case 4:
               key = 2;
               break;
            case 5:
               key = 44;
               break;
            default:
               key = 59;
            }

            chars[index] = (char)(chars[index] ^ (1 ^ key));
            ++index;
         } while(index < chars.length);

         names[count++] = new String(chars).intern();
         if ((start += segmentLength) >= length) {
            break;
         }

         segmentLength = packed.charAt(start);
      }

      AGE = IntegerProperty.create(new Object[] {names[1], 0, 7});
      CONNECTION_FILTER = EnumProperty.createFiltered(new Object[] {names[0], new Predicate() {
         public boolean isAllowed(Object[] args) {
            Direction direction;
            direction = (Direction)args[0];
            return direction != Direction.DOWN;
         }

         @Override
         public boolean apply(Object value) {
            Direction direction;
            direction = (Direction)value;
            return this.isAllowed(new Object[] {direction});
         }
      }});
   }
}
