/*
 * A consumable item that throws a SegmentedWorm. applyEffect spends one item unless the player is
 * in creative mode, then plays a sound. It spawns the projectile only where world.isRemote is
 * false, then plays the item's use sound and returns the same stack.
 */
package unnamed;

public class ProjectileUseAction extends Material {
   private static final String sound;

   static {
      // XOR-masked sound name, unmasked at class load
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 7) {
            case 0:
               key = 121;
               break;
            case 1:
               key = 116;
               break;
            case 2:
               key = 77;
               break;
            case 3:
               key = 84;
               break;
            case 4:
               key = 77;
               break;
            case 5:
               key = 26;
               break;
            default:
               key = 40;
               break;
         }
         chars[index] = (char)(chars[index] ^ (95 ^ key));
         index++;
      }
      sound = new String(chars).intern();
   }

   public ProjectileUseAction() {
      this.setKind(new Object[]{ActionKind.MISC});
   }

   /**
    * Always true, because allowsUse ignores its stack, so the null passed in is only cast and
    * never used.
    */
   public boolean isFoil() {
      return this.allowsUse(new Object[]{null});
   }

   public boolean allowsUse(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      return true;
   }

   @Override
   public ItemStack applyEffect(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      Player2 player = (Player2)args[2];
      // The count drops before the sound and the spawn, so after the last throw the returned stack
      // may hold 0.
      if (!player.abilities.creative) {
         --stack.count;
      }

      String soundName = sound;
      // Same formula as the rod's casting pitch, so the result lies in (0.333,0.5].
      float pitch = 0.4F / (random.nextFloat() * 0.4F + 0.8F);
      world.playSound(new Object[]{player, soundName, 0.5F, pitch});
      if (!world.isRemote) {
         SegmentedWorm projectile = new SegmentedWorm(world, player);
         world.spawnEntity(new Object[]{projectile});
      }

      // Indexed by this item's id, which must fall within the bounds of USE_SOUNDS.
      SoundEvent event = SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})];
      player.playSound(new Object[]{event});
      return stack;
   }
}
