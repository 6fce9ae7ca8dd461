/*
 * Bucket-style item holding one block kind, where Blocks.AIR marks the empty bucket. applyEffect
 * ray-traces from the player. An empty bucket takes up water or lava whose level is 0 and hands
 * back the filled bucket. A filled bucket tries to place its block in the cell beside the hit face
 * through spawnSmoke. reduceAndReturn delivers the filled item while keeping the rest of a larger
 * stack.
 */
package unnamed;

public class SmokeInteract
extends Material {
   /**
    * The block this item holds. Blocks.AIR means empty and selects the pickup path.
    */
   private Block kind;
   private static final String soundName;

   static {
      // XOR-decodes the string constant in place
      char[] cArray = "".toCharArray();
      int n = 0;
      while (n < cArray.length) {
         int n2;
         switch (n % 7) {
            case 0:
               n2 = 79;
               break;
            case 1:
               n2 = 97;
               break;
            case 2:
               n2 = 64;
               break;
            case 3:
               n2 = 69;
               break;
            case 4:
               n2 = 50;
               break;
            case 5:
               n2 = 5;
               break;
            default:
               n2 = 49;
               break;
         }
         cArray[n] = (char)(cArray[n] ^ (56 ^ n2));
         ++n;
      }
      // The interned result is the sound name that spawnSmoke plays.
      soundName = new String(cArray).intern();
   }

   public SmokeInteract(Block block) {
      // Stack size one is set straight on the field rather than through a setter.
      this.maxStackSize = 1;
      this.kind = block;
      this.setActionKind(new Object[]{ActionKind.MISC});
   }

   @Override
   public ItemStack applyEffect(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      boolean bl = ItemStack.getInitKey() != 0;
      // The empty state both selects the pickup branch and is passed to rayTrace as its flag.
      boolean bl2 = this.kind == Blocks.AIR;
      HitResult hitResult = this.rayTrace(new Object[]{world, player, bl2});
      if (hitResult == null) {
         return itemStack;
      }
      // Only block hits go on; a null result or any other hit type returns the stack unchanged.
      if (hitResult.type != HitResult.Type.BLOCK) return itemStack;
      GridPos gridPos = hitResult.getBlockPos(new Object[0]);
      // The player must be allowed to modify the hit cell before anything changes.
      if (!world.isModifiable(new Object[]{player, gridPos})) {
         return itemStack;
      }
      if (bl2) {
         // Placement permission is checked on the neighbour of the hit face, while the liquid is
         // read from the hit cell itself.
         GridPos gridPos2 = gridPos.offset(new Object[]{hitResult.side});
         if (!player.canPlaceAt(new Object[]{gridPos2, hitResult.side, itemStack})) {
            return itemStack;
         }
         OptionSource state = world.getBlockState(new Object[]{gridPos});
         Rule rule = state.getBlock(new Object[0]).getRule(new Object[0]);
         if (rule == Rule.WATER) {
            // Only a level value of 0 is taken; any other level falls through to the next check.
            if ((Integer)state.getSortKey(new Object[]{LiquidBlock.stateKey}) == 0) {
               // The liquid block is removed before the filled bucket is handed over.
               world.removeBlock(new Object[]{gridPos});
               player.playSound(new Object[]{SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})]});
               return this.reduceAndReturn(new Object[]{itemStack, player, Items2.WATER_BUCKET});
            }
         }
         if (rule == Rule.LAVA) {
            if ((Integer)state.getSortKey(new Object[]{LiquidBlock.stateKey}) == 0) {
               world.removeBlock(new Object[]{gridPos});
               player.playSound(new Object[]{SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})]});
               return this.reduceAndReturn(new Object[]{itemStack, player, Items2.LAVA_BUCKET});
            }
         }
         if (bl) return itemStack;
      }
      // An empty bucket that took no liquid ends here and returns a new plain bucket stack.
      if (this.kind == Blocks.AIR) {
         return new ItemStack(Items2.BUCKET);
      }
      // A filled bucket places into the cell beside the hit face.
      GridPos gridPos3 = gridPos.offset(new Object[]{hitResult.side});
      if (!player.canPlaceAt(new Object[]{gridPos3, hitResult.side, itemStack})) {
         return itemStack;
      }
      // After a successful placement a survival player gets a plain bucket back. A creative player
      // keeps the filled stack, and a failed placement returns the stack unchanged.
      if (this.spawnSmoke(new Object[]{world, gridPos3}) && !player.abilities.creative) {
         player.playSound(new Object[]{SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})]});
         return new ItemStack(Items2.BUCKET);
      }
      return itemStack;
   }

   /**
    * Creative players get the stack back unchanged. Otherwise one item is taken. If some remain,
    * the new item goes into the inventory or is dropped when that fails; for example, 3 becomes 2
    * plus one new item. If none remain, the new item replaces the stack.
    */
   private ItemStack reduceAndReturn(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      Player player = (Player)os[1];
      Material material = (Material)os[2];
      if (player.abilities.creative) {
         return itemStack;
      }
      if (--itemStack.count > 0) {
         if (!player.inventory.addItemStackToInventory(new Object[]{new ItemStack(material)})) {
            player.dropItem(new Object[]{new ItemStack(material, 1, 0), false});
         }
         return itemStack;
      }
      return new ItemStack(material);
   }

   /**
    * Returns false for the empty kind, or for an occupied cell whose rule allows all. It returns
    * true once the block is set or the water effect has played.
    */
   public boolean spawnSmoke(Object[] os) {
      World world = (World)os[0];
      GridPos gridPos = (GridPos)os[1];
      boolean bl = ItemStack.getMask() != 0;
      if (this.kind == Blocks.AIR) {
         return false;
      }
      Rule rule = world.getBlockState(new Object[]{gridPos}).getBlock(new Object[0]).getRule(new Object[0]);
      // n is 1 when the occupant's rule does not allow all. Only such an occupant, or air, may be
      // replaced.
      int n = !rule.allowsAll(new Object[0]) ? 1 : 0;
      if (!world.isAir(new Object[]{gridPos})) {
         if (n == 0) return false;
      }
      // Water in a dimension with effects is not placed. The method plays a sound, emits smoke and
      // returns true from either exit below.
      if (world.dimension.hasEffects(new Object[0]) && this.kind == Blocks.WATER) {
         int n2 = gridPos.getX(new Object[0]);
         int n3 = gridPos.getY(new Object[0]);
         int n4 = gridPos.getZ(new Object[0]);
         String string = soundName;
         // The pitch is 2.6 plus a spread of up to 0.8 either way, because the difference of two
         // random floats lies between -1 and 1.
         float f = 2.6f + (world.random.nextFloat() - world.random.nextFloat()) * 0.8f;
         // The sound is centred on the cell at volume 0.5. For example, cell (1,2,3) plays at
         // (1.5,2.5,3.5).
         world.playSoundAt(new Object[]{(double)(n2 + 0.5f), (double)(n3 + 0.5f), (double)(n4 + 0.5f), string, 0.5f, f});
         int n5 = 0;
         while (n5 < 8) {
            // Each large smoke particle starts at a random point inside the cell, and at most 8
            // are spawned.
            world.spawnParticle(new Object[]{ParticleType.SMOKE_LARGE, n2 + Math.random(), n3 + Math.random(), n4 + Math.random(), 0.0, 0.0, 0.0, new int[0]});
            n5++;
            if (bl) {
               return true;
            }
            if (bl) {
               break;
            }
         }
         if (!bl) {
            return true;
         }
      }
      if (!world.isRemote) {
         // Only the non-remote side destroys a non-solid occupant that may be replaced, passing
         // true to destroyBlock, before the new block is set.
         if (n != 0 && !rule.isSolid(new Object[0])) {
            world.destroyBlock(new Object[]{gridPos, true});
         }
      }
      OptionSource state = this.kind.getDefaultState(new Object[0]);
      world.setBlockState(new Object[]{gridPos, state, 3});
      return true;
   }
}
