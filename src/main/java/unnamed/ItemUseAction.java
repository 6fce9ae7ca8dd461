/*
 * A single, non-stacking tool item that wears out over 64 uses, and whose use either reels in the
 * player's hook or casts a new bobber. applyEffect reads the stack, world and player from its
 * argument array. When a hook is out, it wears the stack by the amount reelIn returns. Casting
 * plays a sound, spawns a FishingBobber only where world.isRemote is false, then swings and plays
 * the item's use sound.
 */
package unnamed;

public class ItemUseAction extends Material {
   private static final String sound;

   static {
      // XOR-masked sound name, unmasked at class load
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 7) {
            case 0:
               key = 25;
               break;
            case 1:
               key = 115;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 42;
               break;
            case 4:
               key = 16;
               break;
            case 5:
               key = 10;
               break;
            default:
               key = 106;
               break;
         }
         // The key repeats every 7 indices; for example index 8 takes case 1, so that char is
         // XORed with 50 ^ 115 = 65.
         chars[index] = (char)(chars[index] ^ (50 ^ key));
         index++;
      }
      // intern returns the pooled instance, so equal names share one String object.
      sound = new String(chars).intern();
   }

   public ItemUseAction() {
      // the rod wears down over 64 uses and does not stack
      this.setMaxDamage(new Object[]{Integer.valueOf(64)});
      this.setMaxStackSize(new Object[]{Integer.valueOf(1)});
      this.setKind(new Object[]{ActionKind.TOOLS});
   }

   public boolean isUsable(Object[] args) {
      // Returns true whatever the arguments.
      return true;
   }

   public boolean isAutoUsable(Object[] args) {
      return true;
   }

   @Override
   public ItemStack applyEffect(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      Player2 player = (Player2)args[2];
      int mask = ItemStack.getMask();
      if (player.fishHook != null) {
         int damage = player.fishHook.reelIn(new Object[0]);
         stack.damageItem(new Object[]{Integer.valueOf(damage), player});
         player.swingItem(new Object[0]);
         // Reeling in ends the use only when the mask is zero; otherwise control falls through and
         // a new bobber is cast as well.
         if (mask == 0) {
            return stack;
         }
      }

      String soundName = sound;
      // nextFloat is in [0,1), so the divisor is in [0.8,1.2) and the pitch is in (0.333,0.5]; a
      // draw of 0.5 gives 0.4 / 1.0 = 0.4.
      float pitch = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
      world.playSound(new Object[]{player, soundName, 0.5F, pitch});
      if (!world.isRemote) {
         FishingBobber bobber = new FishingBobber(world, player);
         world.spawnEntity(new Object[]{bobber});
      }

      player.swingItem(new Object[0]);
      // The use sound is looked up by this item's id, so that id must be a valid index into
      // USE_SOUNDS.
      SoundEvent event = SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})];
      player.playSound(new Object[]{event});
      return stack;
   }

   @Override
   public boolean isSingle(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      // Hands only the stack to the parent and returns its answer unchanged.
      boolean result = super.isSingle(new Object[]{stack});
      return result;
   }

   @Override
   public int getUseDuration(Object[] args) {
      return 1;
   }
}
