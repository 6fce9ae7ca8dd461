/*
 * Drink item that stacks to one and has a use duration of 32. When use finishes it clears the
 * player's active effects on the non-remote side and leaves an empty bucket once the stack runs
 * out.
 */
package unnamed;

public class DrinkItem
extends Material {
   public DrinkItem() {
      this.setMaxStackSize(new Object[]{1});
      this.setActionKind(new Object[]{ActionKind.MISC});
   }

   @Override
   public ItemStack onUseFinish(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      // Creative players keep the item; everyone else loses one.
      if (!player.abilities.creative) {
         --itemStack.count;
      }
      // Effects are cleared only on the non-remote side.
      if (!world.isRemote) {
         player.clearActivePotions(new Object[0]);
      }
      player.playSound(new Object[]{SoundEvents.USE_SOUNDS[Material.getIdOf(new Object[]{this})]});
      // An emptied stack is swapped for a plain bucket. A creative stack keeps its count and is
      // returned as it is.
      if (itemStack.count <= 0) return new ItemStack(Items2.BUCKET);
      return itemStack;
   }

   @Override
   public int getUseDuration(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return 32;
   }

   @Override
   public ArmorPose getUseAction(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      return ArmorPose.DRINK;
   }

   @Override
   public ItemStack applyEffect(Object[] os) {
      ItemStack itemStack = (ItemStack)os[0];
      World world = (World)os[1];
      Player player = (Player)os[2];
      // Starts using the stack for the full duration that getUseDuration reports.
      int n = this.getUseDuration(new Object[]{itemStack});
      ((Player2) player).setActiveItem(itemStack, n);
      return itemStack;
   }
}
